/*
 * Robolectric tests that drive the app's login, registration, password reset, phone binding,
 * main-tab, back-exit, push-notification and pull-to-refresh screens, checking them against the
 * service state that the tests read through Service.state. Each test builds an activity and works
 * it through the inherited type, click and text helpers. It uses waitFor with a label and a
 * condition wherever an asynchronous server answer must arrive. It then checks toasts, started or
 * result intents, AppConfig values and the service's member records. Tests that need the login
 * form call AppConfig.clear() first, because a saved session makes LoginActivity forward to
 * MainActivity. The private helpers pickTrade, visibleFragment, activities and drag are shared by
 * several tests.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.app.MyApplication;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.receiver.MyReceiver;
import com.lanritor.weibilin.ui.login.ForgetPwdActivity;
import com.lanritor.weibilin.ui.login.InputPhoneActivity;
import com.lanritor.weibilin.ui.login.LoginActivity;
import com.lanritor.weibilin.ui.login.RegisterActivity;
import com.lanritor.weibilin.ui.login.SetPwdActivity;
import com.lanritor.weibilin.ui.main.GuanZhuFragment;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.main.MakeMonyFragment;
import com.lanritor.weibilin.ui.main.MineFragment;
import com.lanritor.weibilin.ui.main.ZhuYeFragment;
import com.lanritor.weibilin.ui.personcenter.MyShareActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgCenterActivity;
import com.lanritor.weibilin.utils.Constants;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** The start, login, register, password reset, WeChat and phone binding, the main screen and the push receiver. */
@RunWith(WithService.Runner.class)
public class JobsTest extends WithService {

    /**
     * With a session saved by loggedInMember, LoginActivity never shows its form: it finishes
     * during setup and starts MainActivity.
     */
    @Test
    public void storedLoginGoesStraightOnToMain() {
        loggedInMember();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithPhoneAndPassword() {
        // Clearing AppConfig drops any saved session, so the form stays open instead of forwarding
        // to MainActivity as in the test above.
        AppConfig.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        // The login answer arrives asynchronously, so the test waits for the refusal toast rather
        // than asserting right after the click; a refusal must leave the activity open.
        waitFor("the wrong password's answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitFor("MainActivity", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the member id and the token that the service holds for member
        // "2" into AppConfig.
        assertEquals("2", AppConfig.getInstance().getString("id", "-1"));
        assertEquals(Service.state.member("2").token, AppConfig.getInstance().getString("token", "-1"));
        // a login with phone and password, not through WeChat
        assertEquals(Constants.COMMON_LOGIN, RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0)
                .getInt(MyApplication.KEY_LOGIN_TYPE, 0));
    }

    @Test
    public void loginChecksFieldsAndTakesBackTheRegisteredAccount() {
        AppConfig.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-field checks run before any request: an empty account is refused first, then,
        // once an account is typed, an empty password.
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800138000");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        click(login, R.id.btn_register);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // receiveResult hands LoginActivity a result as if RegisterActivity had returned RESULT_OK
        // with phone and pwd extras, and the form must copy both into its fields.
        Intent result = new Intent().putExtra("phone", "13900139000").putExtra("pwd", "secret1");
        shadowOf(login).receiveResult(register, Activity.RESULT_OK, result);
        assertEquals("13900139000", text(login, R.id.et_account));
        assertEquals("secret1", text(login, R.id.et_pwd));
    }

    @Test
    public void registerWithSmsCodeTradeAndPassword() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ten digits are one too few, so the format check refuses the number before any code is
        // requested.
        type(register, R.id.et_register_account, "1380013800");
        click(register, R.id.tv_get_checkcode);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_account, "13700137000");
        click(register, R.id.tv_get_checkcode);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        // The test requires the get-code button to turn unclickable once a code has been sent.
        assertFalse(register.findViewById(R.id.tv_get_checkcode).isClickable());
        // SMSSDK.lastCodeFor returns the code sent to that number, so the test can type both a
        // wrong code and the right one.
        String code = SMSSDK.lastCodeFor("13700137000");
        assertNotNull(code);
        // Any wrong code will do as long as it differs from the sent one: if the sent code is
        // "0000", "1111" is typed instead.
        type(register, R.id.et_register_checkcode, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.btn_register_complete);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_checkcode, code);
        click(register, R.id.btn_register_complete);
        // The test fixes the order of checks: the code comes before the trade, and the trade
        // before the password length. "abc12" has five characters, one under the minimum of six.
        assertEquals("请您选择所属行业", ShadowToast.getTextOfLatestToast());

        pickTrade(register, "餐饮");
        type(register, R.id.et_register_pwd, "abc12");
        click(register, R.id.btn_register_complete);
        assertEquals("密码长度必须在6到16位之间", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_register_pwd, "abc123");
        click(register, R.id.btn_register_complete);
        // Registration ends by finishing with a result, not by starting a screen. The result
        // carries the phone and password back, and the service's member record must hold the
        // chosen trade's id and the password.
        waitFor("the member", register::isFinishing);
        Intent result = shadowOf(register).getResultIntent();
        assertEquals("13700137000", result.getStringExtra("phone"));
        assertEquals("abc123", result.getStringExtra("pwd"));
        State.Member member = Service.state.memberByPhone("13700137000");
        assertEquals("2", member.tradeId);
        assertEquals("abc123", member.password);
    }

    /** Opens the trade dialog, waits for the server's trades and picks one by name. */
    private static void pickTrade(Activity activity, String name) {
        // The trade dialog is filled from the server's answer, so the code waits until both the
        // dialog and its list exist before reading any rows.
        click(activity, R.id.layout_trade);
        waitFor("the trades", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_lucky_code) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv_lucky_code);
        // Each row is built with getView(i, null, list) to read its tv_name, and the matching row
        // is clicked with position and id both i. If no name matches, nothing is clicked and the
        // tv_trade check below fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name);
            if (name.equals(row.getText().toString())) {
                list.performItemClick(row, i, i);
                break;
            }
        }
        assertEquals(name, text(activity, R.id.tv_trade));
        // Picking an item must both copy the name into tv_trade and dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetTheLoginPasswordWithAnSmsCode() {
        // loggedInMember supplies a known member whose password this test expects to be "123456".
        // Clearing AppConfig afterwards removes only the saved session, and the member stays on
        // the service.
        State.Member member = loggedInMember();
        AppConfig.getInstance().clear();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_account, member.phone);
        click(forget, R.id.tv_get_checkcode);
        type(forget, R.id.et_checkcode, SMSSDK.lastCodeFor(member.phone));
        type(forget, R.id.et_new_pwd, "newpass1");
        type(forget, R.id.et_repeat_new_pwd, "newpass2");
        click(forget, R.id.btn_sure_change);
        // Mismatched new passwords are refused with a toast while the screen stays open.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_repeat_new_pwd, "newpass1");
        click(forget, R.id.btn_sure_change);
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // On success the reset screen shows its toast, finishes and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());

        // A fresh login proves the change reached the service: the old password is refused and the
        // new one logs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, member.phone);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitFor("the old password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "newpass1");
        click(login, R.id.btn_login);
        waitFor("the new password's login", login::isFinishing);
    }

    @Test
    public void wechatLoginReachesTheStandInAndComesBackOnResume() {
        AppConfig.getInstance().clear();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Tapping WeChat login disables the button and starts no activity. Only the pause and
        // resume cycle below makes it clickable again, so the screen must pass through onResume to
        // be usable after that step.
        click(controller.get(), R.id.tv_wechat_login);
        assertFalse(controller.get().findViewById(R.id.tv_wechat_login).isClickable());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().resume();
        assertTrue(controller.get().findViewById(R.id.tv_wechat_login).isClickable());
    }

    @Test
    public void bindAKnownPhoneLogsIn() {
        State.Member member = loggedInMember();
        AppConfig.getInstance().clear();
        InputPhoneActivity input = Robolectric.buildActivity(InputPhoneActivity.class).setup().get();
        type(input, R.id.et_phone, member.phone);
        click(input, R.id.tv_get_checkcode);
        type(input, R.id.et_register_checkcode, SMSSDK.lastCodeFor(member.phone));
        click(input, R.id.btn_login);
        waitFor("the login", input::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertEquals(member.id, AppConfig.getInstance().getString("id", "-1"));
        assertEquals(member.token, AppConfig.getInstance().getString("token", "-1"));
    }

    @Test
    public void bindAnUnknownPhoneSetsTradeAndPasswordThenLogsIn() {
        AppConfig.getInstance().clear();
        InputPhoneActivity input = Robolectric.buildActivity(InputPhoneActivity.class).setup().get();
        type(input, R.id.et_phone, "13600136000");
        click(input, R.id.tv_get_checkcode);
        type(input, R.id.et_register_checkcode, SMSSDK.lastCodeFor("13600136000"));
        click(input, R.id.btn_login);
        // An unknown phone has no account, so InputPhoneActivity finishes and starts
        // SetPwdActivity. That intent is reused to build the next screen, so it gets the same
        // extras.
        waitFor("no account", input::isFinishing);
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());

        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        pickTrade(setPwd, "教育");
        type(setPwd, R.id.et_register_pwd, "bind123");
        click(setPwd, R.id.btn_register_complete);
        waitFor("the login", setPwd::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        int mains = 0;
        // Every started intent is drained and the MainActivity ones are counted. Exactly one must
        // appear, so starting MainActivity twice also fails.
        for (Intent started; (started = shadowOf(setPwd).getNextStartedActivity()) != null; ) {
            mains += MainActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, mains);
        // The service must now hold a member for the new phone with this trade and password, and
        // AppConfig must carry that member's id and the is_login flag.
        State.Member member = Service.state.memberByPhone("13600136000");
        assertEquals("bind123", member.password);
        assertEquals("3", member.tradeId);
        assertEquals(member.id, AppConfig.getInstance().getString("id", "-1"));
        assertTrue(AppConfig.getInstance().getBoolean("is_login", false));
    }

    @Test
    public void mainTabsSwitchFragmentsAndLogoutReturnsToLogin() {
        loggedInMember();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // ZhuYeFragment shows first. Checking each tab in turn must leave exactly its own fragment
        // visible, and the loop ends back on the first tab.
        assertTrue(visibleFragment(main) instanceof ZhuYeFragment);
        int[] tabs = {R.id.tab_makemony, R.id.tab_guanzhu, R.id.tab_mine, R.id.tab_zhuye};
        Class<?>[] fragments = {MakeMonyFragment.class, GuanZhuFragment.class, MineFragment.class, ZhuYeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            // Fragment transactions run on the main looper, so the looper is idled before the code
            // checks which fragment shows.
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i], visibleFragment(main).getClass());
        }

        // Logout reaches MainActivity as a new intent with the exit extra set. It must start
        // LoginActivity and finish itself.
        Intent logout = MainActivity.getCallIntent(main).putExtra("exit", true);
        controller.newIntent(logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the single added, non-hidden fragment, or null if there is none. Null entries in the
     * manager's list are skipped, and a second visible fragment fails the assertion.
     */
    private static Fragment visibleFragment(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                assertNull("one fragment shows", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    /** Back twice within two seconds exits: the second press finishes every activity and ends the process. */
    @Test
    @SuppressWarnings("removal")
    public void backPressedTwiceExits() {
        loggedInMember();
        // a screen closed before leaves the application's list of activities
        Activity closed = Robolectric.buildActivity(MyShareActivity.class).setup().pause().stop().destroy().get();
        // activities() reads the list, and the test requires a destroyed screen to be gone from it
        // before MainActivity is built.
        assertFalse(activities().contains(closed));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast and keeps MainActivity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出蚂蚁圈子", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // System.exit would end the test JVM, so a temporary security manager allows every
        // permission but turns checkExit into a SecurityException carrying the status. The
        // previous manager is restored in finally, so later tests run unchanged.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reaching this line means the second press never called System.exit, and the test
            // fails.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            // The exit status must be 0, and MainActivity must already be finishing when exit is
            // called.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<Activity> activities() {
        try {
            // The list is read by reflection from the private activityList field. Any reflective
            // failure, such as a renamed field, becomes an IllegalStateException that fails the
            // test.
            Field field = MyApplication.class.getDeclaredField("activityList");
            field.setAccessible(true);
            return (List<Activity>) field.get(MyApplication.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void anOpenedNotificationOpensMainOrTheMessageCentre() {
        MyReceiver receiver = new MyReceiver();
        // Only the alert text differs between the two notifications, and it alone picks the
        // target: the first alert opens MainActivity, the second MsgCenterActivity. The extras are
        // an empty JSON object.
        String[] alerts = {"新福利来啦！", "您的提现已到账"};
        Class<?>[] targets = {MainActivity.class, MsgCenterActivity.class};
        for (int i = 0; i < alerts.length; i++) {
            receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_ALERT, alerts[i]).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void pullingTheListDownPastTheHeaderRefreshes() {
        loggedInMember();
        // visible() attaches the activity's window, so the views are laid out and the header can
        // report a positive height.
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().visible().get();
        AbPullToRefreshView pull = (AbPullToRefreshView) share.findViewById(R.id.mPullRefreshView);
        int header = pull.getHeaderView().getHeight();
        assertTrue(header > 0);

        // A pull of half the header height does not refresh, and the view springs back to scroll
        // 0. A pull of four header heights starts a refresh: the view rests at -header, showing
        // the header, until the server's answer brings it back to 0.
        drag(pull, header / 2);
        assertEquals(0, pull.getScrollY());
        drag(pull, header * 4);
        assertEquals(-header, pull.getScrollY());
        waitFor("the refresh to finish with the server's answer", () -> pull.getScrollY() == 0);
    }

    private static void drag(AbPullToRefreshView view, int distance) {
        // A drag is one down, ten moves and one up, all at the view's horizontal centre and
        // starting at y 10. Each move adds a tenth of the distance, 10 ms apart. With distance 60
        // the moves reach y 16, 22 and so on up to 70, and the up at 120 ms lands at 70.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + distance * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
