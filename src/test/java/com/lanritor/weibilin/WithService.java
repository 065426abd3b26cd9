/*
 * Shared base of the Robolectric tests. A static block starts the service once per JVM and
 * publishes its address in a system property before any test touches Constants, and the nested
 * runner keeps the service's classes out of Robolectric's sandboxes, so one server and one state
 * serve every test. Before each test it clears leftovers from earlier activities. The helpers log
 * in members, poll the main looper until answers from the service's threads arrive, drive
 * pull-to-load-more, make an endpoint fail for a while, and check that a screen's request threads
 * end with it.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import service.Service;
import service.State;

/**
 * Base of the tests: starts the service replacement once in this JVM and points Constants at it (the weibilin.service
 * property, read when Constants loads, so every test class extends this one). Helpers for the jobs' tests.
 */
public abstract class WithService {

    /**
     * Robolectric, with the service's classes loaded once for the JVM rather than once per sandbox (tests in native
     * graphics mode get a sandbox of their own): one server, one state, one address for every test class.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquirePackage("service.") leaves service classes to the parent class loader,
            // so every sandbox sees the same Service.state object.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("service.").build();
        }
    }

    static {
        try {
            // Runs once when the class loads, ahead of any subclass test, so Constants finds the
            // property; an IOException from start aborts class initialization.
            System.setProperty("weibilin.service", Service.start(0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activities of earlier tests are never destroyed here, as they would be in the app: drop their SMS handlers, */
    @Before
    public void dropSmsHandlers() throws ReflectiveOperationException {
        SMSSDK.unregisterAllEventHandler();
        // and a ButterKnife click whose re-enabling post never ran (its view was not attached) blocks no later click
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A new member (password 123456) in the service, logged in and stored as LoginActivity stores a login. */
    protected static State.Member loggedInMember() {
        // Id, phone and token come from the state. The phone is 139 plus the id padded to eight
        // digits, so id 42 gives 13900000042, and parseInt needs a numeric id. login(member)
        // supplies the token stored below.
        State.Member member = new State.Member();
        synchronized (Service.state) {
            member.id = Service.state.nextId();
            member.phone = "139" + String.format("%08d", Integer.parseInt(member.id));
            member.password = "123456";
            member.nickname = "会员" + member.id;
            member.tradeId = "1";
            Service.state.members.add(Service.state.login(member));
        }
        AppConfig config = AppConfig.getInstance();
        // These keys hold the login state that the app's screens read.
        config.putBoolean("is_login", true);
        config.putString("token", member.token);
        config.putString("id", member.id);
        config.putString("name", member.nickname);
        config.putString("PHONE", member.phone);
        return member;
    }

    /** Runs the main looper until the condition holds (the answers come from the service's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second deadline. Each round drains the main looper, checks the condition, then
        // sleeps 20 ms so the service threads can answer; the check comes before the deadline
        // test, so a condition that turns true in the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Scrolls the list to its end and drags its pull view (the list's parent) up past the footer: load more. */
    protected static void pullUp(ListView list) {
        // Selecting the last row puts the list at its end, so the drag below pulls the footer
        // instead of scrolling the list.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        AbPullToRefreshView pull = (AbPullToRefreshView) list.getParent();
        // The drag covers four footer heights in ten even steps: with a 50 px footer, y moves up
        // 20 px per step and ends 200 px above the start.
        int footer = pull.getFooterView().getHeight();
        long now = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - footer * 4 * step / 10f, 0));
        }
        // The up event lands at the full distance, ending the gesture.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y - footer * 4, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the steps while the endpoint (a Constants address) answers 404, as a failed request, then serves it again. */
    protected static void failing(String endpoint, Runnable steps) {
        // The route key is the two path segments after /Mobile/: ".../Mobile/Task/list" gives
        // "Task/list". An endpoint with fewer than two segments throws
        // ArrayIndexOutOfBoundsException.
        String[] path = endpoint.substring(endpoint.indexOf("/Mobile/") + "/Mobile/".length()).split("/");
        String key = path[0] + "/" + path[1];
        try {
            Field field = Service.class.getDeclaredField("routes");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Service.Route> routes = (Map<String, Service.Route>) field.get(null);
            // Removing the route makes the service answer 404; the finally puts it back even if
            // the steps throw, so later tests find it.
            Service.Route route = routes.remove(key);
            try {
                steps.run();
            } finally {
                routes.put(key, route);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Load more while the list's endpoint fails: the footer stops spinning. Then a pull again, for the page that failed. */
    protected static void pullUpThroughAFailure(ListView list, String endpoint) {
        // Waiting for the spinner to stop means the failed request has been handled before the
        // route returns, so the second pull makes a fresh request for the same page.
        failing(endpoint, () -> {
            pullUp(list);
            waitFor("the failed load to end", () -> !loadingMore(list));
        });
        pullUp(list);
    }

    /** The footer of the list's pull view spins. */
    protected static boolean loadingMore(ListView list) {
        // The footer's first child is read as the spinner.
        return ((AbPullToRefreshView) list.getParent()).getFooterView().getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Opens the screen and closes it once it has sent its requests: the threads of its request queue end with it. */
    protected static void openAndClose(Class<? extends Activity> screen, Intent intent) {
        openAndClose(screen, intent, activity -> { });
    }

    /** The same, with a use of the screen before it closes: for a screen that sends its requests when used. */
    protected static <T extends Activity> void openAndClose(Class<T> screen, Intent intent, Consumer<T> use) {
        // Live NoHttp threads are recorded first. The first wait ends when a thread not in that
        // set appears, the second when every thread beyond it has ended; threads of other screens
        // already in the set do not count.
        Set<Thread> before = requestThreads();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        use.accept(controller.get());
        waitFor(screen.getSimpleName() + "'s requests", () -> !before.containsAll(requestThreads()));
        controller.pause().stop().destroy();
        waitFor(screen.getSimpleName() + "'s request threads to end", () -> before.containsAll(requestThreads()));
    }

    private static Set<Thread> requestThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Request threads are recognized only by the exact name NoHttp.
            if (thread.getName().equals("NoHttp") && thread.isAlive()) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /**
     * The device's media provider, as far as starting the camera with a file to write needs it (the start scans the
     * file): the file's own address.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries, inserts, deletes and updates are not needed and answer null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    protected static void click(Activity activity, int id) {
        // The idle after the click runs whatever the click posted to the main thread before the
        // caller checks.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        // The view must be a TextView; any other view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
