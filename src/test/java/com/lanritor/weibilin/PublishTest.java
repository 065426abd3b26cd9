/*
 * Drives the ad-publishing screens end to end against the in-process service, for a member given a
 * 1000 recharge before each test. The common and week forms are pages of `PublishAdActivity`, or
 * whole screens when an ad is edited again. A form starts `PriviewActivity` with an intent, and
 * the preview takes a pay password in a popup before the service publishes the ad and charges the
 * member. The helpers fill forms, play back the results of gallery and camera requests, pick dates
 * and look up ads in `Service.state` so tests can assert the stored ad and the balance. Native
 * graphics mode is used so the PNGs written for pictures are real encoded images.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.personcenter.MyHistoryActivity;
import com.lanritor.weibilin.ui.publish.PcEditUrlActivity;
import com.lanritor.weibilin.ui.publish.PriviewActivity;
import com.lanritor.weibilin.ui.publish.PublishAdActivity;
import com.lanritor.weibilin.ui.publish.PublishCommonActivity;
import com.lanritor.weibilin.ui.publish.PublishCommonFragment;
import com.lanritor.weibilin.ui.publish.PublishSuccessActivity;
import com.lanritor.weibilin.ui.publish.PublishWeekActivity;
import com.lanritor.weibilin.ui.publish.PublishWeekFragment;
import com.lanritor.weibilin.utils.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Publishing ads: the two forms, the preview and its pay password, the PC link, re-editing a published ad. */
@RunWith(WithService.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest extends WithService {

    /**
     * Set afresh by `advertiserWithMoney` before each test; the non-static helpers `preview` and
     * `seedAd` read it.
     */
    private State.Member member;

    @Before
    public void advertiserWithMoney() {
        member = loggedInMember();
        synchronized (Service.state) {
            // The recharge of 1000 is the starting balance that each test's charge is subtracted
            // from.
            Service.state.addEntry(member.id, "recharge", 1000, "充值", null);
        }
    }

    @Test
    public void tabsSwitchBetweenCommonAndWeekAd() {
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals("发布广告", text(activity, R.id.tv_title));
        click(activity, R.id.tv_week);
        // Clicking a tab moves the pager to its page and colours that tab in the main colour and
        // the other tab in grey.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(color(R.color.main_color), ((TextView) activity.findViewById(R.id.tv_week)).getCurrentTextColor());
        assertEquals(color(R.color.gray_text_color), ((TextView) activity.findViewById(R.id.tv_common)).getCurrentTextColor());
        click(activity, R.id.tv_common);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(color(R.color.main_color), ((TextView) activity.findViewById(R.id.tv_common)).getCurrentTextColor());
    }

    @Test
    public void publishCommonAdOnChosenDays() throws IOException {
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        View form = page(activity, PublishCommonFragment.class);
        fill(form, R.id.et_title, "普通广告" + member.id);
        fill(form, R.id.et_content, "新品上市");
        fill(form, R.id.et_url, "http://shop.example/new");
        addPicture(activity, form, "common1");
        addPicture(activity, form, "common2");
        // Two pictures plus the "+" cell make three cells; unchecking cell 1 removes one picture,
        // leaving two cells and one image on the published ad.
        tap(gridCell(form, 1).findViewById(R.id.main_gridView_item_cb));
        assertEquals(2, grid(form).getCount());
        // days chosen, then a new start date: its days replace them
        tap(form.findViewById(R.id.cb_off));
        tap(form.findViewById(R.id.cb_date1));
        tap(form.findViewById(R.id.cb_date3));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 3);
        // Picking a start date clears the days chosen before, so date1 and date3 are tapped again
        // afterwards. The expected start time is that day at midnight, turned into the stored form
        // by `TimeUtil.data`.
        pickDate(form, start);
        String startTime = TimeUtil.data(start.get(Calendar.YEAR) + "年" + (start.get(Calendar.MONTH) + 1) + "月"
                + start.get(Calendar.DAY_OF_MONTH) + "日00时00分00秒");
        tap(form.findViewById(R.id.cb_date1));
        tap(form.findViewById(R.id.cb_date3));
        fill(form, R.id.et_reward, "1.5");
        fill(form, R.id.et_share_num, "100");
        // A reward of 1.5 times 100 shares times 2 chosen days is 300.
        assertEquals("for each chosen day", 300.0, Double.parseDouble(((TextView) form.findViewById(R.id.tv_total_money)).getText().toString()), 0.01);
        tap(form.findViewById(R.id.btn_to_preview));

        PriviewActivity preview = preview(activity, "普通广告" + member.id, "新品上市", 1);
        GridView images = (GridView) preview.findViewById(R.id.gv_preview_img);
        images.performItemClick(null, 0, 0);
        // The full-size pager is shown after a short delay, so the looper runs 100 ms before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.layout_content).getVisibility());
        pager.getChildAt(0).performClick();
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.layout_content).getVisibility());
        click(preview, R.id.btn_goto_pc);
        assertEquals(PcEditUrlActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // A wrong password is refused with a toast, and a new popup with a retry title replaces
        // the first one. The `assertNotSame` proves it is a new window.
        PopupWindow first = pay(preview, "654321");
        waitFor("the wrong password's answer", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        PopupWindow retry = latestPopup();
        assertNotSame(first, retry);
        assertEquals("输入支付密码错误，请重新输入", ((TextView) retry.getContentView().findViewById(R.id.dialog_title)).getText().toString());
        // "123456" is accepted here because this member has no pay password set; the last pay test
        // shows the same value refused once one is set.
        enterPassword(retry, "123456");
        waitFor("the published ad", preview::isFinishing);
        assertEquals(PublishSuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        synchronized (Service.state) {
            State.Article article = article("普通广告" + member.id);
            assertEquals("0", article.isWeek);
            assertEquals("1.50", article.shareMoney);
            assertEquals("http://shop.example/new", article.linkUrl);
            assertEquals(1, article.images.size());
            assertTrue(Service.state.images.containsKey(article.headImg));
            assertEquals(startTime, article.startTime);
            assertEquals(2, article.times.size());
            // The charge is 1.5 × 100 × 2 = 300, recorded as an expense with the ad's title, and
            // the member is sent a message that names the ad.
            assertEquals(1000 - 1.5 * 100 * 2, Service.state.balance(member.id), 0.001);
            assertEquals("普通广告" + member.id, Service.state.entries(member.id, "expense").get(0).desc);
            assertTrue(messageOf(member).content.contains("普通广告" + member.id));
        }
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        ListView rows = (ListView) history.findViewById(R.id.lv_task);
        waitFor("the ad in the history", () -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void publishWeekAd() throws IOException {
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        click(activity, R.id.tv_week);
        View form = page(activity, PublishWeekFragment.class);
        fill(form, R.id.et_title, "周广告" + member.id);
        fill(form, R.id.et_content, "连续七天打卡");
        addPicture(activity, form, "week1");
        fill(form, R.id.et_reward, "9");
        fill(form, R.id.et_person_num, "50");
        // The week form checks the reward first (at least 10) and then the number of people (at
        // least 50), one toast per tap.
        tap(form.findViewById(R.id.btn_to_preview));
        assertEquals("奖励金额不能少于10元", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_reward, "10");
        fill(form, R.id.et_person_num, "49");
        tap(form.findViewById(R.id.btn_to_preview));
        assertEquals("参与人数不能少于50人", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_person_num, "50");
        // For a reward of 10 and 50 people the form shows 550, and the same 550 is taken from the
        // balance after paying.
        assertEquals(550.0, Double.parseDouble(((TextView) form.findViewById(R.id.tv_total_money)).getText().toString()), 0.01);
        tap(form.findViewById(R.id.btn_to_preview));

        PriviewActivity preview = preview(activity, "周广告" + member.id, "连续七天打卡", 1);
        pay(preview, "123456");
        waitFor("the published ad", preview::isFinishing);
        synchronized (Service.state) {
            State.Article article = article("周广告" + member.id);
            assertEquals("1", article.isWeek);
            assertEquals("50", article.joinPerson);
            assertEquals("10.00", article.shareMoney);
            assertEquals(1000 - 550, Service.state.balance(member.id), 0.001);
        }
        PublishSuccessActivity success = Robolectric.buildActivity(PublishSuccessActivity.class).setup().get();
        click(success, R.id.btn_go_main);
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void pcLinkIsTheServersAddressAndIsShared() {
        PcEditUrlActivity activity = Robolectric.buildActivity(PcEditUrlActivity.class).setup().get();
        // The expected address is the service's base URL from the "weibilin.service" system
        // property with "/admin" appended.
        String address = System.getProperty("weibilin.service") + "/admin";
        waitFor("the address", () -> address.equals(text(activity, R.id.tv_url)));
        click(activity, R.id.tv_url);
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        share.clickOnItem(0);
        boolean shared = false;
        // Sharing is checked through the messages logged under the "ShareSDK" tag: at least one of
        // them must contain the address.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            shared |= item.msg.contains(address);
        }
        assertTrue(shared);
    }

    @Test
    public void republishAFinishedAdFromTheHistory() throws IOException {
        seedAd("0", "老广告" + member.id);
        seedAd("1", "老周广告" + member.id);
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        ListView rows = (ListView) history.findViewById(R.id.lv_task);
        waitFor("the member's ads", () -> rows.getAdapter().getCount() == 2);
        // no folder to keep the ad's picture in (a file has its name): told, and no picture without its file
        File folder = new File(Environment.getExternalStorageDirectory(), "mayiquan");
        assertTrue(folder.createNewFile());
        for (String title : new String[]{"老广告", "老周广告"}) {
            Intent intent = edit(history, rows, title + member.id);
            // The toasts are reset so the wait sees this screen's failure, not the toast the
            // previous loop left.
            ShadowToast.reset();
            Class<? extends Activity> screen = title.equals("老广告") ? PublishCommonActivity.class : PublishWeekActivity.class;
            Activity failed = Robolectric.buildActivity(screen, intent).setup().get();
            waitFor("the failed save", () -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, grid(failed.getWindow().getDecorView()).getCount());
        }
        // With the file deleted, the saved image can be stored again, so the next edit screen
        // shows the image and the "+" cell.
        assertTrue(folder.delete());

        PublishCommonActivity edit = Robolectric.buildActivity(PublishCommonActivity.class, edit(history, rows, "老广告" + member.id)).setup().get();
        waitFor("the saved ad and its image", () -> grid(edit.getWindow().getDecorView()).getCount() == 2);
        assertEquals("老广告" + member.id, text(edit, R.id.et_title));
        assertEquals("120", text(edit, R.id.et_share_num));
        // As in the new common ad, a new start date clears the days chosen before it. Days 1 and 2
        // are then chosen, so a reward of 2 × the saved 120 shares × 2 days = 480.
        tap(edit.findViewById(R.id.cb_off));
        tap(edit.findViewById(R.id.cb_date1));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(edit.getWindow().getDecorView(), start);
        tap(edit.findViewById(R.id.cb_date1));
        tap(edit.findViewById(R.id.cb_date2));
        type(edit, R.id.et_reward, "2");
        assertEquals("for each chosen day", 480.0, Double.parseDouble(text(edit, R.id.tv_total_money)), 0.01);
        click(edit, R.id.btn_to_preview);
        PriviewActivity preview = preview(edit, "老广告" + member.id, "旧内容", 1);
        pay(preview, "123456");
        waitFor("the published ad", preview::isFinishing);
        synchronized (Service.state) {
            // Publishing again adds a second ad with the same title and keeps the old one; the
            // balance falls by 480.
            assertEquals(2, articles("老广告" + member.id).size());
            assertEquals(1000 - 2.0 * 120 * 2, Service.state.balance(member.id), 0.001);
        }

        PublishWeekActivity editWeek = Robolectric.buildActivity(PublishWeekActivity.class, edit(history, rows, "老周广告" + member.id)).setup().get();
        waitFor("the saved week ad", () -> grid(editWeek.getWindow().getDecorView()).getCount() == 2);
        assertEquals("60", text(editWeek, R.id.et_person_num));
        click(editWeek, R.id.btn_to_preview);
        // The week edit screen passes flag 7 and the saved 60 people to the preview, the same flag
        // that `getCallIntent` gets in the re-editing test.
        Intent next = shadowOf(editWeek).getNextStartedActivity();
        assertEquals(7, next.getIntExtra("flag", 0));
        assertEquals("60", next.getStringExtra("join_person"));
    }

    @Test
    public void commonFormNamesWhatIsMissing() throws IOException {
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        View form = page(activity, PublishCommonFragment.class);
        // Each step holds the toast expected on the next tap, the id name of the field to fill,
        // and its value. A picture step adds an image instead. The last step's 99 shares is
        // refused as below 100.
        String[][] steps = {{"广告标题不能为空", "et_title", "标题"}, {"广告内容不能为空", "et_content", "内容"},
                {"请选择您要上传的图片", null, null}, {"奖励金额不能为空", "et_reward", "1"},
                {"每天分享次数不能为空", "et_share_num", "99"}, {"每天分享次数不能低于100次", null, null}};
        for (String[] step : steps) {
            tap(form.findViewById(R.id.btn_to_preview));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) {
                // The id name is looked up in the app's resources so the table can hold names
                // rather than `R.id` values.
                fill(form, activity.getResources().getIdentifier(step[1], "id", activity.getPackageName()), step[2]);
            } else if (step[0].startsWith("请选择")) {
                addPicture(activity, form, "check");
            }
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A date before today is refused with a toast when it is picked, without going to the
        // preview.
        pickDate(form, yesterday);
        assertEquals("您不能选择过去的时间哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordOnceSetAndTooLittleBalanceStopThePublishing() throws IOException {
        synchronized (Service.state) {
            // With a pay password set, 123456 is refused. The expense of −900 leaves 100, while
            // the ad needs a reward of 2 × 100 shares = 200.
            member.payPassword = "888888";
            Service.state.addEntry(member.id, "expense", -900, "旧广告", null);
        }
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        View form = page(activity, PublishCommonFragment.class);
        fill(form, R.id.et_title, "太贵的广告" + member.id);
        fill(form, R.id.et_content, "内容");
        fill(form, R.id.et_reward, "2");
        fill(form, R.id.et_share_num, "100");
        addPicture(activity, form, "dear");
        tap(form.findViewById(R.id.btn_to_preview));
        PriviewActivity preview = preview(activity, "太贵的广告" + member.id, "内容", 1);
        pay(preview, "123456");
        waitFor("the login password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword(latestPopup(), "888888");
        waitFor("the balance refused", () -> "余额不足，需支付200.00元，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the preview open, creates no ad and leaves the balance at 100.
        assertTrue(!preview.isFinishing());
        synchronized (Service.state) {
            assertEquals(0, articles("太贵的广告" + member.id).size());
            assertEquals(100, Service.state.balance(member.id), 0.001);
        }
    }

    /** Re-editing from the publish screen: the saved ad fills its form, on its page. */
    @Test
    public void reEditingAWeekAdFillsItsPage() {
        seedAd("1", "再编辑" + member.id);
        String artId = article("再编辑" + member.id).id;
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class,
                PublishAdActivity.getCallIntent(RuntimeEnvironment.getApplication(), 7, artId)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        waitFor("the saved week ad", () -> pager.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("再编辑" + member.id, ((EditText) page(activity, PublishWeekFragment.class).findViewById(R.id.et_title)).getText().toString());
    }

    /** The process may go while the camera runs: the screen comes back and takes the photo. */
    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsAdded() throws IOException {
        // The test's `MediaProvider` is registered under the media authority so the camera flow's
        // storage calls have a provider to answer them.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        takePhotoThroughARecreation(Robolectric.buildActivity(PublishAdActivity.class).setup(), PublishCommonFragment.class);
        ActivityController<PublishAdActivity> weekForm = Robolectric.buildActivity(PublishAdActivity.class).setup();
        click(weekForm.get(), R.id.tv_week);
        takePhotoThroughARecreation(weekForm, PublishWeekFragment.class);
        // The same flow runs on both pages of a new ad and on both edit screens. The edit screens
        // start from a seeded ad, so they already hold one image.
        seedAd("0", "拍照" + member.id);
        seedAd("1", "拍照周" + member.id);
        Application app = RuntimeEnvironment.getApplication();
        takePhotoThroughARecreation(Robolectric.buildActivity(PublishCommonActivity.class,
                PublishCommonActivity.getCallIntent(app, article("拍照" + member.id).id)).setup(), null);
        takePhotoThroughARecreation(Robolectric.buildActivity(PublishWeekActivity.class,
                PublishWeekActivity.getCallIntent(app, article("拍照周" + member.id).id)).setup(), null);
    }

    /** The form: the page of that type, or the whole screen. */
    private static View form(Activity activity, Class<? extends Fragment> page) {
        // A null type means an edit screen, whose form is the whole window; otherwise the
        // fragment's view on the publish screen is used.
        return page == null ? activity.getWindow().getDecorView() : page((PublishAdActivity) activity, page);
    }

    private static void takePhotoThroughARecreation(ActivityController<? extends Activity> controller, Class<? extends Fragment> page)
            throws IOException {
        // A new form has only the "+" cell; an edit screen also has the saved image, so the "+"
        // cell is at index `cells - 1`.
        int cells = page == null ? 2 : 1;
        waitFor("the form's pictures", () -> grid(form(controller.get(), page)).getCount() == cells);
        GridView grid = grid(form(controller.get(), page));
        grid.performItemClick(null, cells - 1, 0);
        latestPopup().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the output URI the capture intent names, as a camera would,
        // before the screen is recreated.
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Recreating the activity makes a new instance. The result is delivered to that new
        // instance with no data, so the screen has to find the photo through what it kept across
        // recreation, and the grid must gain one cell.
        controller.recreate();
        waitFor("the form again", () -> grid(form(controller.get(), page)).getCount() == cells);
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(cells + 1, grid(form(controller.get(), page)).getCount());
    }

    @Test
    public void closedScreensEndTheirRequests() throws IOException {
        openAndClose(PcEditUrlActivity.class, null);
        PublishAdActivity activity = Robolectric.buildActivity(PublishAdActivity.class).setup().get();
        click(activity, R.id.tv_week);
        View form = page(activity, PublishWeekFragment.class);
        fill(form, R.id.et_title, "预览");
        fill(form, R.id.et_content, "预览内容");
        addPicture(activity, form, "preview");
        fill(form, R.id.et_reward, "10");
        fill(form, R.id.et_person_num, "50");
        tap(form.findViewById(R.id.btn_to_preview));
        // The filled week form starts the preview; that intent is used so the preview opens with
        // real data before it is closed.
        openAndClose(PriviewActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    // helpers

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private static View page(PublishAdActivity activity, Class<? extends Fragment> type) {
        // The looper is idled first so the pager's fragments are attached and have views; an
        // `AssertionError` is thrown if no fragment of that type exists.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap, then the looper runs (ButterKnife re-arms its clicks through a posted Runnable). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static GridView grid(View form) {
        return (GridView) form.findViewById(R.id.gv_upload_img);
    }

    private static View gridCell(View form, int position) {
        GridView grid = grid(form);
        // The adapter builds a fresh cell view for the position, so clicks on it reach the
        // adapter's own listeners.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps the "+" cell, picks the gallery in the menu and gives back a PNG written here. */
    private static void addPicture(Activity activity, View form, String name) throws IOException {
        GridView grid = grid(form);
        // The last cell is always the "+" cell; its menu's gallery item must start an
        // `ACTION_PICK` request.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        latestPopup().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the PNG's file URI; the looper is then idled so the picture reaches
        // the grid before the caller goes on.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    /** Taps "edit" on the history's row of that title and answers the screen it opens. */
    private static Intent edit(MyHistoryActivity history, ListView rows, String title) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (title.equals(((TextView) row.findViewById(R.id.tv_ad_title)).getText().toString())) {
                tap(row.findViewById(R.id.tv_edit));
                // The edit tap starts the publish screen for the row's kind; its intent is
                // returned so the test can build that screen with the same extras.
                return shadowOf(history).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void pickDate(View form, Calendar day) {
        tap(form.findViewById(R.id.layout_start_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's date is set and its positive button pressed, as a user would; the looper is
        // then idled so the form's listener has run.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the preview the form started and checks the texts, the images and the member's name. */
    private PriviewActivity preview(Activity form, String title, String content, int images) {
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(PriviewActivity.class.getName(), intent.getComponent().getClassName());
        PriviewActivity preview = Robolectric.buildActivity(PriviewActivity.class, intent).setup().get();
        assertEquals(title, text(preview, R.id.tv_preview_title));
        assertEquals(content, text(preview, R.id.tv_preview_content));
        // The preview shows the texts and image list at once, from the intent; only the member's
        // name waits for a service answer.
        assertEquals(images, ((GridView) preview.findViewById(R.id.gv_preview_img)).getAdapter().getCount());
        waitFor("the member's name", () -> member.nickname.equals(text(preview, R.id.tv_preview_name)));
        return preview;
    }

    private static PopupWindow pay(PriviewActivity preview, String password) {
        click(preview, R.id.btn_sure_publlish);
        PopupWindow popup = latestPopup();
        // Tapping publish must open the popup titled for entering a pay password; the popup is
        // returned so a caller can tell it from a later retry popup.
        assertEquals("请输入支付密码", ((TextView) popup.getContentView().findViewById(R.id.dialog_title)).getText().toString());
        enterPassword(popup, password);
        return popup;
    }

    private static void enterPassword(PopupWindow popup, String password) {
        ((EditText) popup.getContentView().findViewById(R.id.et_password)).setText(password);
        // The looper is idled after the confirm button so the click's posted work has run before
        // the caller reads toasts or popups.
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A published ad of the member, as Article/addArticle or weekAddArticle leaves it. */
    private void seedAd(String isWeek, String title) {
        // Unlike `PersonCentreTest.article`, this ad has content, an image list and the member
        // field set here, and no times or top/transfer flags.
        synchronized (Service.state) {
            State.Article article = new State.Article();
            article.id = Service.state.nextId();
            article.userId = member.id;
            article.title = title;
            article.content = "旧内容";
            article.linkUrl = "";
            article.isWeek = isWeek;
            // Week ads get 12.00 and 60 people; common ads get 2.00 and a share count of 120. The
            // re-edit tests read back the 60 and the 120.
            article.shareMoney = isWeek.equals("1") ? "12.00" : "2.00";
            article.shareNum = isWeek.equals("1") ? "0" : "120";
            article.joinPerson = isWeek.equals("1") ? "60" : "0";
            article.images.add("ad1.png");
            article.headImg = "ad1.png";
            article.startTime = State.now();
            Service.state.articles.add(article);
        }
    }

    /**
     * Reads the articles list without taking the lock itself; the callers that run while the
     * service is active hold `Service.state` around it.
     */
    private static List<State.Article> articles(String title) {
        List<State.Article> list = new ArrayList<>();
        for (State.Article article : Service.state.articles) {
            if (article.title.equals(title)) {
                list.add(article);
            }
        }
        return list;
    }

    private static State.Article article(String title) {
        List<State.Article> list = articles(title);
        // Anything but exactly one ad with the title fails the test and reports the count, so
        // duplicate or missing titles show up.
        if (list.size() != 1) {
            fail(list.size() + " ads titled " + title);
        }
        return list.get(0);
    }

    private static State.Message messageOf(State.Member member) {
        // The list is scanned from the end, so the member's latest message is returned.
        for (int i = Service.state.messages.size() - 1; i >= 0; i--) {
            if (Service.state.messages.get(i).userId.equals(member.id)) {
                return Service.state.messages.get(i);
            }
        }
        throw new AssertionError("no message");
    }
}
