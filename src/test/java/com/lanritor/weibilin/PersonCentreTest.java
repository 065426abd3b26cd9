/*
 * Drives the person-centre screens under Robolectric against the in-process service, whose shared
 * `Service.state` each test seeds and later inspects. Each test builds a screen with
 * `Robolectric.buildActivity`, waits with `waitFor` for the service's asynchronous answers to
 * reach the views, and then clicks through to the next screen or checks the state the service
 * keeps. State changes are made inside `synchronized (Service.state)` because the service answers
 * from other threads. The helpers `pick` and `article` are shared steps: `pick` chooses a row in a
 * popup list, and `article` adds an ad the way publishing leaves one, so `PublishTest` can use it
 * too.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsWebActivity;
import com.lanritor.weibilin.ui.personcenter.CommonProblemActivity;
import com.lanritor.weibilin.ui.personcenter.CompleteMsgActivity;
import com.lanritor.weibilin.ui.personcenter.MyHistoryActivity;
import com.lanritor.weibilin.ui.personcenter.MyMessageActivity;
import com.lanritor.weibilin.ui.personcenter.MyShareActivity;
import com.lanritor.weibilin.ui.personcenter.OnlineServiceActivity;
import com.lanritor.weibilin.ui.personcenter.UpdateActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyFansIconActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.TaskReviewedActivity;
import com.lanritor.weibilin.ui.publish.PublishCommonActivity;
import com.lanritor.weibilin.ui.publish.PublishWeekActivity;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** The person centre: profile, its editing and avatar, history, shares, questions, service, update, about. */
@RunWith(WithService.Runner.class)
public class PersonCentreTest extends WithService {

    @Test
    public void profileShowsTheMembersData() {
        // The fields are set under the state's lock before the screen is built, so the profile
        // request is answered with them. City id 2 and trade id 3 are expected to show as the two
        // names asserted below.
        State.Member member = loggedInMember();
        synchronized (Service.state) {
            member.sex = "女";
            member.cityId = "2";
            member.tradeId = "3";
            member.address = "上海市静安区";
            member.autograph = "天天向上";
        }
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // The account text is the last thing to wait for; every other field is asserted straight
        // after it, so all of them must be filled by the same answer.
        waitFor("the profile", () -> member.phone.equals(text(profile, R.id.tv_account)));
        assertEquals(member.nickname, text(profile, R.id.tv_user_name));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals("上海", text(profile, R.id.tv_area));
        assertEquals("教育", text(profile, R.id.tv_trade));
        assertEquals("上海市静安区", text(profile, R.id.tv_address));
        assertEquals("天天向上", text(profile, R.id.tv_motto));
    }

    @Test
    public void editingTheProfileWithThePopupsSavesIt() {
        State.Member member = loggedInMember();
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor("the profile", () -> member.phone.equals(text(profile, R.id.tv_account)));
        // The right header button starts the edit screen; its intent is replayed into a real
        // `CompleteMsgActivity` so that screen gets the same extras.
        click(profile, R.id.head_right);
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(CompleteMsgActivity.class.getName(), edit.getComponent().getClassName());

        CompleteMsgActivity complete = Robolectric.buildActivity(CompleteMsgActivity.class, edit).setup().get();
        // Typing before the answer arrives would let the loaded nickname overwrite the typed one,
        // so the test waits for the field to hold the member's nickname first.
        waitFor("the profile", () -> member.nickname.equals(text(complete, R.id.et_user_name)));
        type(complete, R.id.et_user_name, "小明");
        click(complete, R.id.rb_woman);
        pick(complete, R.id.layout_select_area, R.id.lv_city, "杭州");
        pick(complete, R.id.layout_select_trade, R.id.lv_lucky_code, "零售");
        // The area text is checked here, before saving, to show that picking in the popup updates
        // the form at once.
        assertEquals("杭州", text(complete, R.id.tv_area));
        type(complete, R.id.et_address, "西湖边");
        type(complete, R.id.et_motto, "你好");
        click(complete, R.id.btn_save);
        // A successful save finishes the screen; the toast is read after that, because it is shown
        // with the finish.
        waitFor("the saved profile", complete::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A new profile screen loads again from the service, so these assertions prove the save
        // reached `Service.state`, not only the old screen.
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor("the new profile", () -> "小明".equals(text(again, R.id.tv_user_name)));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("杭州", text(again, R.id.tv_area));
        assertEquals("零售", text(again, R.id.tv_trade));
        assertEquals("西湖边", text(again, R.id.tv_address));
        assertEquals("你好", text(again, R.id.tv_motto));
    }

    /** Opens a popup of the screen and picks the row showing that name. */
    private static void pick(Activity activity, int anchor, int list, String name) {
        // Clicking the anchor must open a popup; the latest popup of the application is taken as
        // the one it opened.
        click(activity, anchor);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView().findViewById(list);
        // The rows come from a request, so the list can be empty at first; the loop below would
        // then find nothing.
        waitFor("the rows of the popup", () -> rows.getAdapter().getCount() > 0);
        // Each `getView(i, null, rows)` builds a fresh row just to read its name. Every matching
        // row is clicked, and the popup must close afterwards. With no match the popup stays open
        // and the check below fails.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_name)).getText().toString())) {
                rows.performItemClick(null, i, i);
            }
        }
        assertFalse(popup.isShowing());
    }

    @Test
    public void savingNothingNewOrWithAnOldLoginIsRefused() {
        State.Member member = loggedInMember();
        // An intent from `getCallIntent` with the member's phone and two empty strings opens the
        // edit screen without going through the profile.
        CompleteMsgActivity complete = Robolectric.buildActivity(CompleteMsgActivity.class,
                CompleteMsgActivity.getCallIntent(RuntimeEnvironment.getApplication(), member.phone, "", "")).setup().get();
        waitFor("the profile", () -> member.nickname.equals(text(complete, R.id.et_user_name)));
        click(complete, R.id.btn_save);
        // Saving a form that still holds the loaded values is refused with a toast, and the screen
        // stays open.
        waitFor("the nothing-new answer", () -> "您没有填写新信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(complete.isFinishing());

        // A second login on the service side makes the screen's login an old one, so the next save
        // is refused and the signature stays null on the member.
        synchronized (Service.state) {
            Service.state.login(member);
        }
        type(complete, R.id.et_motto, "新签名");
        click(complete, R.id.btn_save);
        waitFor("the old login's answer", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, member.autograph);
    }

    @Test
    public void aNewAvatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        State.Member member = loggedInMember();
        CompleteMsgActivity complete = Robolectric.buildActivity(CompleteMsgActivity.class,
                CompleteMsgActivity.getCallIntent(RuntimeEnvironment.getApplication(), member.phone, "", "")).setup().get();
        // Tapping the avatar opens a menu popup; its gallery item starts an `ACTION_GET_CONTENT`
        // request whose result is played back below.
        click(complete, R.id.iv_mine_icon);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent gallery = shadowOf(complete).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // An 800×800 PNG is written to the cache directory so that the gallery result points at a
        // real file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picture's file URI must start a crop request on that same URI; the crop's
        // result then carries a 600×600 bitmap in the "data" extra.
        shadowOf(complete).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(complete).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picture), crop.getData());

        Bitmap cropped = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        shadowOf(complete).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // After the crop, the screen writes the image to `Ask/okkk.jpg` on external storage and
        // uploads it. The service then sets `member.url` and keeps the bytes under that key.
        waitFor("the upload", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Ask/okkk.jpg").length() > 0);
        synchronized (Service.state) {
            assertNotNull(member.url);
            assertTrue(Service.state.images.get(member.url).length > 0);
        }
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ImageView icon = (ImageView) profile.findViewById(R.id.iv_mine_icon);
        // the bitmap that ImageLoader loaded from the new avatar's address (the answers may come within setup)
        waitFor("the new avatar in the profile", () -> icon.getDrawable() instanceof BitmapDrawable
                && MemoryCacheUtils.findCachedBitmapsForImageUri(Constants.SERVICE_IMG + member.url,
                        ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) icon.getDrawable()).getBitmap()));
    }

    @Test
    public void historyOpensTheAdsAndTheirEditScreens() {
        State.Member member = loggedInMember();
        // The common ad is added first, with isWeek "0"; the week ad is added second, with isWeek
        // "1".
        State.Article common = article(member, "历史普通" + member.id, "0");
        State.Article week = article(member, "历史周任务" + member.id, "1");
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        ListView rows = (ListView) history.findViewById(R.id.lv_task);
        waitFor("the published ads", () -> rows.getAdapter().getCount() == 2);
        // Row 0 is the week ad, the one added last. Its need count is the `joinPerson` of 30 that
        // `article` gives week ads.
        View weekRow = rows.getAdapter().getView(0, null, rows);
        assertEquals(week.title, ((TextView) weekRow.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals("30", ((TextView) weekRow.findViewById(R.id.tv_need_num)).getText().toString());

        // Clicking a row opens a screen by the ad's kind: a week ad opens `TaskReviewedActivity`
        // with "artId", and a common ad opens `MyFansIconActivity` with "taskId".
        rows.performItemClick(null, 0, 0);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(TaskReviewedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(week.id, opened.getStringExtra("artId"));
        rows.performItemClick(null, 1, 1);
        opened = shadowOf(history).getNextStartedActivity();
        assertEquals(MyFansIconActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(common.id, opened.getStringExtra("taskId"));

        // The edit button in a row opens the publish screen for that row's kind.
        weekRow.findViewById(R.id.tv_edit).performClick();
        assertEquals(PublishWeekActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_edit).performClick();
        assertEquals(PublishCommonActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mySharesListTheArticlesSharedLatestFirst() {
        State.Member member = loggedInMember();
        // Share times are offsets from `State.now()` parsed as a number. With 2001 at now−20, the
        // week task 2005 at now−10 and 2002 at now, the latest-first order is 2002, 2005, 2001,
        // which is what rows 0, 1 and 2 assert.
        long now = Long.parseLong(State.now());
        synchronized (Service.state) {
            // common 2001, then the week task 2005, then common 2002
            for (String artId : new String[]{"2001", "2002"}) {
                State.Share share = new State.Share();
                share.id = Service.state.nextId();
                share.userId = member.id;
                share.artId = artId;
                share.platform = "Wechat";
                share.time = String.valueOf(artId.equals("2001") ? now - 20 : now);
                Service.state.shares.add(share);
            }
            State.WeekTask week = new State.WeekTask();
            week.id = Service.state.nextId();
            week.userId = member.id;
            week.artId = "2005";
            week.startTime = String.valueOf(now - 10);
            Service.state.weekTasks.add(week);
        }
        MyShareActivity shares = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        ListView rows = (ListView) shares.findViewById(R.id.lv_task);
        waitFor("the shared articles", () -> rows.getAdapter().getCount() == 3);
        assertEquals("绿叶餐饮一周打卡", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_ad_content)).getText().toString());
        assertEquals("绿叶餐饮新店开业，全场八折", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_ad_content)).getText().toString());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("绿叶餐饮午市套餐", ((TextView) row.findViewById(R.id.tv_ad_content)).getText().toString());
        // Row 0 is article 2002. Its money, its invisible top mark and its visible transfer mark
        // are read from the state's own data for that article.
        assertEquals("+ 1.20", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_ding).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_zhuan).getVisibility());
    }

    /** A load more that fails (no answer, or an old login's answer) ends, and the next pull brings the page it missed. */
    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() {
        State.Member member = loggedInMember();
        List<State.Article> published = new ArrayList<>();
        // Forty-five ads with a page size of 20 make pages ending at 20, 40 and 45, so each pull's
        // effect can be seen in the count.
        for (int i = 0; i < 45; i++) {
            published.add(article(member, "历史" + i, "0"));
        }
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().visible().get();
        ListView ads = (ListView) history.findViewById(R.id.lv_task);
        waitFor("the first page", () -> ads.getCount() == 20);
        // The first pull goes through a failure of the `getMyPublishedArtical` request; the wait
        // after it shows that the missed page still arrives, giving 40 rows.
        pullUpThroughAFailure(ads, Constants.getMyPublishedArtical);
        waitFor("the page that failed, below the rows", () -> ads.getCount() == 40);
        // With the token changed to "old", the next pull is answered as an old login. The wait
        // only checks that loading ends; the count stays at 40.
        String token = member.token;
        synchronized (Service.state) {
            member.token = "old";
        }
        pullUp(ads);
        waitFor("the old login's answer", () -> !loadingMore(ads));
        synchronized (Service.state) {
            // With the real token back, one more pull must ask for the refused page again and
            // reach all 45 rows.
            member.token = token;
        }
        pullUp(ads);
        waitFor("the page refused before", () -> ads.getCount() == 45);

        synchronized (Service.state) {
            // Twenty-one shares give one full page of 20 and a second page of 1. After the failed
            // pull they must total 21.
            for (int i = 0; i < 21; i++) {
                State.Share share = new State.Share();
                share.id = Service.state.nextId();
                share.userId = member.id;
                share.artId = published.get(i).id;
                share.platform = "Wechat";
                share.time = State.now();
                Service.state.shares.add(share);
            }
        }
        MyShareActivity shares = Robolectric.buildActivity(MyShareActivity.class).setup().visible().get();
        ListView rows = (ListView) shares.findViewById(R.id.lv_task);
        waitFor("the first page of shares", () -> rows.getCount() == 20);
        pullUpThroughAFailure(rows, Constants.getMyShare);
        waitFor("the page that failed, below the rows", () -> rows.getCount() == 21);
    }

    @Test
    public void closedScreensEndTheirRequests() {
        State.Member member = loggedInMember();
        // The week ad gives `TaskReviewedActivity` an id whose data it requests.
        State.Article week = article(member, "周任务" + member.id, "1");
        openAndClose(MyHistoryActivity.class, null);
        openAndClose(MyMessageActivity.class, null);
        openAndClose(TaskReviewedActivity.class, TaskReviewedActivity.getCallIntent(RuntimeEnvironment.getApplication(), week.id));
    }

    @Test
    public void commonQuestionsOpenTheirAnswers() {
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) problems.findViewById(R.id.lv_common);
        waitFor("the questions", () -> list.getExpandableListAdapter() != null);
        // The questions come from the service's state, so the count, the first title and the first
        // answer are compared against that list directly.
        State.Question first = Service.state.questions.get(0);
        assertEquals(Service.state.questions.size(), list.getExpandableListAdapter().getGroupCount());
        assertEquals(first.title, ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list)).getText().toString());
        // Clicking group 0 must expand it; only then is its single child read for the answer text.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals(first.content, ((TextView) list.getExpandableListAdapter().getChildView(0, 0, true, null, list)).getText().toString());
    }

    @Test
    public void onlineServiceQrCodeOpensTheOfficialAccount() {
        OnlineServiceActivity service = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
        click(service, R.id.iv_qrcode);
        assertEquals(QRcodeActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateShowsTheLatestOrDownloadsTheNewerApk() {
        // The state's version at first matches the app, so the screen shows the latest-version
        // text and the button is disabled.
        UpdateActivity latest = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        waitFor("the version answer", () -> text(latest, R.id.tv_vision).contains("已是最新版本"));
        assertFalse(latest.findViewById(R.id.btn_vision).isEnabled());

        // The version number and the apk bytes are saved and then restored in `finally`, because
        // `Service.state` outlives this test and other tests read it.
        int installed = Service.state.version.number;
        byte[] apk = Service.state.images.get(Service.state.version.url);
        Service.state.version.number = installed + 1;
        // a download long enough to be paused (made here, not kept as a file)
        Service.state.images.put(Service.state.version.url, new byte[32 << 20]);
        try {
            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
            waitFor("the newer version", () -> "当前本版1.0(有新版本)".equals(text(update, R.id.tv_vision)));
            click(update, R.id.btn_vision);
            // The pause button of the download dialog stops the transfer and turns the main button
            // into "继续" (continue).
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pause).performClick();
            assertEquals("继续", text(update, R.id.btn_vision));
            File file = new File(Environment.getExternalStorageDirectory(), "mayiquan.apk");
            // `written[0]` holds the last file length seen and `written[1]` holds when it last
            // changed. Starting at −1 makes the first check record the length. The wait ends once
            // the length has stayed the same for more than 300 ms.
            long[] written = {-1, 0};
            waitFor("the paused download to stop", () -> {
                if (file.length() != written[0]) {
                    written[0] = file.length();
                    written[1] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - written[1] > 300;
            });
            // A paused download leaves the file shorter than the 32 MiB it was given, and no
            // install has been started.
            assertTrue(file.length() < 32 << 20);
            assertNull(shadowOf(update).peekNextStartedActivity());

            // Clicking again resumes the download; when it completes, an install intent is
            // started.
            click(update, R.id.btn_vision);
            TextView progress = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_progress);
            waitFor("the downloaded apk", () -> shadowOf(update).peekNextStartedActivity() != null);
            assertEquals("100%", progress.getText().toString());
            Intent install = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The installed file must have the full length, so the resumed download went on to the
            // end rather than stopping short.
            assertEquals(32 << 20, new File(install.getData().getPath()).length());
        } finally {
            Service.state.version.number = installed;
            Service.state.images.put(Service.state.version.url, apk);
        }
    }

    @Test
    public void aboutPagesShowTheServersAboutPage() throws IOException {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about, R.id.head_left);
        assertTrue(about.isFinishing());

        AboutUsWebActivity web = Robolectric.buildActivity(AboutUsWebActivity.class,
                AboutUsWebActivity.getCallIntent(RuntimeEnvironment.getApplication(), "关于蚂蚁圈")).setup().get();
        assertEquals("关于蚂蚁圈", text(web, R.id.tv_title));
        // The web screen's last loaded URL must be `Constants.mayiquan`. It is then read over
        // HTTP, and the `\A` delimiter makes the `Scanner` return the whole body as one token to
        // compare with `state.about`.
        String page = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(Constants.mayiquan, page);
        try (InputStream in = new URL(page).openStream()) {
            assertEquals(Service.state.about, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** An ad of the member, as the publish flow leaves it. */
    static State.Article article(State.Member member, String title, String isWeek) {
        // The id is taken and the ad is added under the state's lock, so ids stay unique while the
        // service serves other threads.
        State.Article article = new State.Article();
        synchronized (Service.state) {
            article.id = Service.state.nextId();
            article.userId = member.id;
            article.title = title;
            article.headImg = "ad1.png";
            article.isWeek = isWeek;
            article.isTop = "0";
            article.isZhuan = "0";
            // Week ads get a share money of 12.00, no share count and 30 people; common ads get
            // 0.40 and a share count of 100.
            article.shareMoney = "1".equals(isWeek) ? "12.00" : "0.40";
            article.shareNum = "1".equals(isWeek) ? "0" : "100";
            article.joinPerson = "1".equals(isWeek) ? "30" : "0";
            article.startTime = State.now();
            article.createTime = State.now();
            Service.state.articles.add(article);
        }
        return article;
    }
}
