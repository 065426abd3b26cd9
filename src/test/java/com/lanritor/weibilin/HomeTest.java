/*
 * Drives MainActivity's four tabs, and the screens they open, under Robolectric against the shared
 * Service.state provided through the WithService base. Each test seeds or edits that state inside
 * synchronized (Service.state), builds the activity and switches tabs with tab(). It then hands
 * conditions to waitFor, because the app's answers arrive asynchronously. Since the state is
 * shared between tests, data is either made unique with new ids, as in advertiser, or chosen to
 * beat whatever other tests left behind. Anything changed globally, such as the version number, is
 * put back in a finally block.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanritor.weibilin.bean.AdItemBean;
import com.lanritor.weibilin.bean.HostDetailBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.concern.AdHostActivity;
import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.main.GuanZhuFragment;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.main.MakeMonyFragment;
import com.lanritor.weibilin.ui.main.MineFragment;
import com.lanritor.weibilin.ui.main.ZhuYeFragment;
import com.lanritor.weibilin.ui.money.IncomeAndExpensesActivity;
import com.lanritor.weibilin.ui.money.RechargeActivity;
import com.lanritor.weibilin.ui.money.WithDrawActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsActivity;
import com.lanritor.weibilin.ui.personcenter.CommonProblemActivity;
import com.lanritor.weibilin.ui.personcenter.MyHistoryActivity;
import com.lanritor.weibilin.ui.personcenter.MyMessageActivity;
import com.lanritor.weibilin.ui.personcenter.MyShareActivity;
import com.lanritor.weibilin.ui.personcenter.OnlineServiceActivity;
import com.lanritor.weibilin.ui.personcenter.UpdateActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgCenterActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyPublishActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.ui.publish.PublishAdActivity;
import com.lanritor.weibilin.ui.tasklist.CommonTaskActivity;
import com.lanritor.weibilin.ui.tasklist.MyTaskActivity;
import com.lanritor.weibilin.ui.tasklist.TaskDetailActivity;
import com.lanritor.weibilin.ui.webviews.BannerWebActivity;
import com.lanritor.weibilin.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Issue 9: the home, earn, follow and mine tabs, advertisers, the QR code, the banner page, the version check. */
@RunWith(WithService.Runner.class)
public class HomeTest extends WithService {

    /** An advertiser (a new member) with ads titled "<name> 广告 1..count", oldest first, as another area publishes them. */
    private static State.Member advertiser(int count) {
        State.Member advertiser = new State.Member();
        // Locked so that the member and all its articles are added together, and requests served
        // in the meantime never see a partial advertiser.
        synchronized (Service.state) {
            advertiser.id = Service.state.nextId();
            // The phone is 137 followed by the id zero-padded to eight digits, so id 42 gives
            // 13700000042 and each advertiser's phone is distinct. This requires nextId to return
            // a numeric string.
            advertiser.phone = "137" + String.format("%08d", Integer.parseInt(advertiser.id));
            advertiser.password = "123456";
            advertiser.nickname = "广告主" + advertiser.id;
            advertiser.url = "head2.png";
            Service.state.members.add(advertiser);
            for (int i = 1; i <= count; i++) {
                State.Article article = new State.Article();
                article.id = Service.state.nextId();
                article.userId = advertiser.id;
                article.title = advertiser.nickname + " 广告 " + i;
                article.headImg = "ad1.png";
                article.isWeek = "0";
                article.isTop = "0";
                article.isZhuan = "0";
                article.shareMoney = "0.10";
                article.shareNum = "100";
                article.joinPerson = "0";
                // The times rise with i, so the last ad is the newest and comes first in a
                // newest-first list.
                article.startTime = article.createTime = String.valueOf(1700000000 + i);
                Service.state.articles.add(article);
            }
        }
        return advertiser;
    }

    private static MainActivity main() {
        // Builds a fully started and visible MainActivity, so list rows are laid out and can be
        // read with getChildAt.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static Fragment tab(MainActivity main, int tab, Class<? extends Fragment> type) {
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        // Idling runs the fragment transaction that the radio button triggers, so the fragment is
        // in the manager before it is searched for.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Finding no fragment of the type means the tab switch failed, and the assertion names the
        // missing class.
        throw new AssertionError(type.getSimpleName());
    }

    private static void clickIn(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        // The looper is idled so that work posted by the click, such as starting an activity or
        // switching tabs, is done before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static String textIn(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String title(ListView list, int position) {
        Object item = list.getAdapter().getItem(position);
        // The lists in these tests hold one of two item types; any other type fails the cast.
        return item instanceof AdItemBean.ListBean.DataBean ? ((AdItemBean.ListBean.DataBean) item).getTitle()
                : ((HostDetailBean.ListBean.DataBean.ArticleBean) item).getTitle();
    }

    private static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(title(list, i))) {
                return i;
            }
        }
        // Returns -1 when no item has the title, which the waits treat as not loaded yet.
        return -1;
    }

    @Test
    public void homeTabShowsTheMembersMoneyTheBannerAndTheRecommendedTasks() throws Exception {
        State.Member member = loggedInMember();
        synchronized (Service.state) {
            // Worked numbers: a recharge of 100 plus shares of 1.5 today and 2 three days ago give
            // a today's income of 1.50, a total income of 3.50 and a balance of 103.50.
            Service.state.addEntry(member.id, "recharge", 100, "充值", null);
            Service.state.addEntry(member.id, "share", 1.5, "绿叶餐饮新店开业，全场八折", "2001");
            // Backdated three days so that this share counts toward the total and the balance but
            // not toward today's income.
            Service.state.addEntry(member.id, "share", 2, "蓝天教育暑期班招生", "2003").time
                    = String.valueOf(System.currentTimeMillis() / 1000 - 3 * 24 * 3600);
        }
        MainActivity main = main();
        Fragment home = tab(main, R.id.tab_zhuye, ZhuYeFragment.class);
        waitFor("the money", () -> "1.50".equals(textIn(home, R.id.tv_today_income)) && "103.50".equals(textIn(home, R.id.tv_account_balance)));
        assertEquals("3.50", textIn(home, R.id.tv_total_income));

        // The banner's pages are in a ViewPager, which is the banner's first child.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == Service.state.banners.size());
        pager.getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), banner.getComponent().getClassName());
        String url = Service.state.banners.get(0).url;
        // The banner url in the state is relative. The page receives it prefixed with the service
        // address from the weibilin.service system property.
        assertEquals(System.getProperty("weibilin.service") + url, banner.getStringExtra("url"));
        BannerWebActivity page = Robolectric.buildActivity(BannerWebActivity.class, banner).setup().get();
        assertEquals(banner.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the page the banner points at and checks that it names the seeded ad, so the url
        // is shown to lead to real content and not merely to be passed along.
        try (InputStream in = new URL(banner.getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("绿叶餐饮新店开业，全场八折"));
        }

        ListView tasks = (ListView) home.getView().findViewById(R.id.lv_recommend_task);
        waitFor("the recommended tasks", () -> position(tasks, "绿叶餐饮一周打卡") >= 0);
        int week = position(tasks, "绿叶餐饮一周打卡");
        // performItemClick is called with no row view and with the position used as both position
        // and id.
        tasks.performItemClick(null, week, week);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The week task must open with its article id and an isWeek value of 1.
        assertEquals("2005", detail.getStringExtra("artId"));
        assertEquals("1", detail.getStringExtra("isWeek"));
    }

    @Test
    public void homeTabShortcutsOpenTheirScreensAndMoreSwitchesToTheEarnTab() {
        loggedInMember();
        MainActivity main = main();
        Fragment home = tab(main, R.id.tab_zhuye, ZhuYeFragment.class);
        // ids and screens are parallel arrays, so a click on ids[i] must start screens[i]. Two ids
        // each lead to CommonTaskActivity, and two to CommonProblemActivity.
        int[] ids = {R.id.layout_tixian, R.id.layout_common, R.id.layout_week, R.id.layout_mine, R.id.layout_publish,
                R.id.layout_problem, R.id.iv_problem};
        Class<?>[] screens = {WithDrawActivity.class, CommonTaskActivity.class, CommonTaskActivity.class, MyTaskActivity.class,
                PublishAdActivity.class, CommonProblemActivity.class, CommonProblemActivity.class};
        for (int i = 0; i < ids.length; i++) {
            clickIn(home, ids[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == CommonTaskActivity.class) {
                // CommonTaskActivity is told which list to show by flag: 1 for the common tasks
                // and 7 for the week tasks. A value of 0 would mean no flag was sent.
                assertEquals(ids[i] == R.id.layout_common ? 1 : 7, started.getIntExtra("flag", 0));
            }
        }
        // The recommended-tasks header starts no activity; it switches to the earn tab and hides
        // the home fragment.
        clickIn(home, R.id.layout_recommend_task);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_makemony)).isChecked());
        assertTrue(home.isHidden());
    }

    @Test
    public void homeTabRefreshesOnASwipeAndOffersARetryWithoutANetwork() {
        State.Member member = loggedInMember();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is removed before the activity is built, so the home tab starts in its
        // no-network state. The original info is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = main();
        ZhuYeFragment home = (ZhuYeFragment) tab(main, R.id.tab_zhuye, ZhuYeFragment.class);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.rlyvi_nonetwork).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.layout_content).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry after restoring the network: the no-network layout hides at once, and then the new
        // member's balance loads as 0.00.
        clickIn(home, R.id.btn_jiazai);
        assertEquals(View.GONE, home.getView().findViewById(R.id.rlyvi_nonetwork).getVisibility());
        waitFor("the balance", () -> "0.00".equals(textIn(home, R.id.tv_account_balance)));

        synchronized (Service.state) {
            Service.state.addEntry(member.id, "share", 0.8, "蓝天教育暑期班招生", "2003");
        }
        home.onRefresh();
        // Two seconds of main-looper time pass after onRefresh before the money is checked. All
        // three figures then read 0.80, from the single new share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the refreshed money", () -> "0.80".equals(textIn(home, R.id.tv_today_income))
                && "0.80".equals(textIn(home, R.id.tv_total_income)) && "0.80".equals(textIn(home, R.id.tv_account_balance)));
    }

    @Test
    public void earnTabSortsByMostSharesOrMostMoneyAndPullsMorePages() {
        loggedInMember();
        State.Member advertiser = advertiser(22);
        String rich, shared;
        synchronized (Service.state) {
            List<State.Article> articles = Service.state.articles;
            // above every reward and share count the other tests left in the service
            double reward = 0;
            int count = 0;
            for (State.Article article : articles) {
                reward = Math.max(reward, Double.parseDouble(article.shareMoney));
                count = Math.max(count, Math.max(Service.state.shares(article.id).size(), Service.state.weekTasks(article.id).size()));
            }
            State.Article richest = articles.get(articles.size() - 1);
            // The last article added is this advertiser's 22nd ad. For example, if the highest
            // reward anywhere is 0.50, this ad is set to 1.50 and so leads the most-money sort.
            richest.shareMoney = State.money(reward + 1);
            rich = richest.title;
            State.Article most = articles.get(articles.size() - 2);
            shared = most.title;
            // i runs from 0 to count inclusive, so the second-to-last article gets count + 1
            // shares, one more than any other article has. With a count of 5 it gets six.
            for (int i = 0; i <= count; i++) {
                State.Share share = new State.Share();
                share.id = Service.state.nextId();
                share.userId = advertiser.id;
                share.artId = most.id;
                share.money = most.shareMoney;
                share.time = State.now();
                Service.state.shares.add(share);
            }
        }
        MainActivity main = main();
        MakeMonyFragment earn = (MakeMonyFragment) tab(main, R.id.tab_makemony, MakeMonyFragment.class);
        ListView tasks = (ListView) earn.getView().findViewById(R.id.lv_task);
        // 20 is the size of the first page the earn list loads. Later waits use it to tell a fresh
        // page 1 apart from appended pages.
        waitFor("the first page", () -> tasks.getAdapter().getCount() == 20);

        clickIn(earn, R.id.layout_most_mony);
        waitFor("the richest task first", () -> rich.equals(title(tasks, 0)));
        clickIn(earn, R.id.layout_most_share);
        waitFor("the most shared task first", () -> shared.equals(title(tasks, 0)));
        tasks.performItemClick(null, 0, 0);
        // Clicking row 0 checks that the click passes on the title of the sorted item, not of the
        // item that sat in that row before sorting.
        assertEquals(shared, shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        pullUpThroughAFailure(tasks, Constants.taskZhuYeMoreTask);
        waitFor("the second page below the first", () -> tasks.getAdapter().getCount() > 20);
        // After the extra page loads, the first row is still the most-shared task, so pages are
        // appended to the list and don't replace it.
        assertEquals(shared, title(tasks, 0));
        clickIn(earn, R.id.layout_most_mony);
        // Changing the sort after paging drops back to a single page of 20 with the richest task
        // on top.
        waitFor("a new sort from page 1", () -> tasks.getAdapter().getCount() == 20 && rich.equals(title(tasks, 0)));
        // A pull-down refresh also reloads only page 1.
        earn.onHeaderRefresh((AbPullToRefreshView) earn.getView().findViewById(R.id.mPullRefreshView));
        waitFor("page 1 again", () -> tasks.getAdapter().getCount() == 20);
    }

    @Test
    public void followTabUnfollowsAndFollowsAgainAndOpensTheAdvertisersAds() {
        State.Member member = loggedInMember();
        State.Member advertiser = advertiser(23);
        synchronized (Service.state) {
            // Twenty followed advertisers with no ads are added first and the one with 23 ads
            // last. That one is therefore newest and fills row 0, and the 21 follows span two
            // pages of 20.
            for (int i = 0; i < 20; i++) {
                member.follows.add(advertiser(0).id);
            }
            member.follows.add(advertiser.id);
        }
        MainActivity main = main();
        GuanZhuFragment follow = (GuanZhuFragment) tab(main, R.id.tab_guanzhu, GuanZhuFragment.class);
        ListView stars = (ListView) follow.getView().findViewById(R.id.lv_star);
        // getChildCount is also waited for because row views exist only after layout, and row 0 is
        // read next.
        waitFor("the advertisers followed, latest first", () -> stars.getAdapter().getCount() == 20 && stars.getChildCount() > 0);
        View row = stars.getChildAt(0);
        assertEquals(advertiser.nickname, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView button = (TextView) row.findViewById(R.id.tv_star);
        assertEquals("点击取消", button.getText().toString());
        button.performClick();
        // The button text flips from cancel to follow and back, and member.follows in the state
        // confirms that the service saw each click.
        waitFor("the unfollow", () -> "关注".equals(button.getText().toString()));
        assertFalse(member.follows.contains(advertiser.id));
        button.performClick();
        waitFor("the follow", () -> "点击取消".equals(button.getText().toString()));
        assertTrue(member.follows.contains(advertiser.id));
        pullUpThroughAFailure(stars, Constants.starList);
        // 21 is the 20 rows already shown plus the one row left for the second page.
        waitFor("the second page below the first", () -> stars.getAdapter().getCount() == 21);

        stars.performItemClick(null, 0, 0);
        Intent host = shadowOf(main).getNextStartedActivity();
        assertEquals(AdHostActivity.class.getName(), host.getComponent().getClassName());
        assertEquals(advertiser.id, host.getStringExtra("hostId"));
        AdHostActivity ads = Robolectric.buildActivity(AdHostActivity.class, host).setup().visible().get();
        assertEquals(advertiser.nickname, text(ads, R.id.tv_name));
        ListView list = (ListView) ads.findViewById(R.id.lv_ad);
        waitFor("the advertiser's ads", () -> list.getAdapter().getCount() == 20);
        // The list is newest first: ad 23 is on top, and ad 1 sits at position 22 once the second
        // page of three is appended.
        assertEquals(advertiser.nickname + " 广告 23", title(list, 0));
        pullUpThroughAFailure(list, Constants.starHostDetail);
        waitFor("the second page below the first", () -> list.getAdapter().getCount() == 23);
        assertEquals(advertiser.nickname + " 广告 1", title(list, 22));
        list.performItemClick(null, 22, 22);
        Intent detail = shadowOf(ads).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(advertiser.nickname + " 广告 1", detail.getStringExtra("title"));
    }

    @Test
    public void mineTabShowsTheNameAndAvatarAndOpensEachRowsScreen() {
        State.Member member = loggedInMember();
        synchronized (Service.state) {
            // Set under the lock before the activity exists, so the first profile answer carries
            // this avatar.
            member.url = "head1.png";
        }
        MainActivity main = main();
        Fragment mine = tab(main, R.id.tab_mine, MineFragment.class);
        waitFor("the name", () -> member.nickname.equals(textIn(mine, R.id.tv_mine_name)));
        ImageView avatar = (ImageView) mine.getView().findViewById(R.id.iv_mine_icon);
        // The avatar counts as loaded only when it is a bitmap 64 pixels wide, the width the test
        // expects of the served head1.png.
        waitFor("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 64);

        // rows and screens are parallel, so a click on rows[i] must start screens[i]. startedClass
        // consumes each started intent before the next click.
        int[] rows = {R.id.layout_person_meg, R.id.tv_in_out_come, R.id.tv_message, R.id.layout_problem, R.id.layout_online,
                R.id.layout_update, R.id.layout_about_us, R.id.layout_my_share, R.id.layout_my_publish, R.id.layout_my_history,
                R.id.layout_recharge, R.id.layout_setting};
        Class<?>[] screens = {MyMessageActivity.class, IncomeAndExpensesActivity.class, MsgCenterActivity.class,
                CommonProblemActivity.class, OnlineServiceActivity.class, UpdateActivity.class, AboutUsActivity.class,
                MyShareActivity.class, MyPublishActivity.class, MyHistoryActivity.class, RechargeActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            clickIn(mine, rows[i]);
            assertEquals(screens[i].getName(), startedClass(main));
        }
    }

    @Test
    public void aStaleLoginIsToldOnTheMineTab() {
        State.Member member = loggedInMember();
        MainActivity main = main();
        synchronized (Service.state) {
            // The token is changed after the activity is built but before the mine tab is shown,
            // so the tab's request carries a token the service no longer accepts.
            member.token = "old";
        }
        Fragment mine = tab(main, R.id.tab_mine, MineFragment.class);
        waitFor("the answer", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The member's name must not appear when the login is rejected.
        assertFalse(member.nickname.equals(textIn(mine, R.id.tv_mine_name)));
    }

    /** Native graphics: MediaStore.insertImage decodes the saved file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrCodeIsShownAndSavedToTheGallery() throws IOException {
        QRcodeActivity qr = Robolectric.buildActivity(QRcodeActivity.class).setup().get();
        assertTrue(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        click(qr, R.id.iv_qrcode);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存二维码，然后扫描关注", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        // no folder to save in (a file has its name): told, not saved
        File folder = new File(Environment.getExternalStorageDirectory(), "mayiquan");
        assertTrue(folder.createNewFile());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // Removing the blocking file lets the second save create the folder and write exactly one
        // non-empty image.
        assertTrue(folder.delete());
        click(qr, R.id.iv_qrcode);
        dialog.findViewById(R.id.btn_sure).performClick();
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void theVersionCheckOffersTheDownloadOnlyWhenTheServerHasANewerVersion() throws Exception {
        loggedInMember();
        main();
        // Waits for the log line that UpdateManager.onSucceed writes for every version answer. The
        // missing offer below then means the server offered no update, not that it hasn't answered
        // yet.
        waitFor("the version answer", () -> ShadowLog.getLogsForTag("weibilin").stream().anyMatch(log -> log.msg.startsWith("版本更新")));
        assertNull(offer());

        synchronized (Service.state) {
            // Raising the service's version number makes the next check answer with an offer.
            Service.state.version.number = 2;
        }
        try {
            MainActivity main = main();
            waitFor("the offer", () -> offer() != null);
            offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
            // take the same install intent afterwards.
            waitFor("the installer", () -> {
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file the installer is pointed at must hold exactly the bytes the service serves
            // as app.apk.
            assertArrayEquals(Service.state.images.get("app.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            synchronized (Service.state) {
                // Restored in finally so that later tests, which share the state, see no update
                // offer.
                Service.state.version.number = 1;
            }
        }
    }

    /** The update offer UpdateManager shows, or null. */
    private static AlertDialog offer() {
        // Matches on the offer's message among dialogs that are still showing, so the download
        // dialog and dismissed offers are skipped.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "发现新版本，是否现在更新？".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
