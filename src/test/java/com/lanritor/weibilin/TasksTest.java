/*
 * Drives the app's task screens against the in-process service: each test seeds Service.state
 * under its lock, opens activities through Robolectric, polls with waitFor until the service's
 * answers reach the views, then checks both the screens and the state. The private helpers at the
 * end seed articles and week tasks, open a task's detail, walk the share and upload dialogs, and
 * read rows, tips and fragment lists. All test classes share one service and one state, so seeded
 * titles carry System.nanoTime() or the member id, which keeps rows from other tests from
 * matching, and every test first logs in a new member.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.weibilin.bean.AdItemBean;
import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.ui.tasklist.CommonTaskActivity;
import com.lanritor.weibilin.ui.tasklist.MyTaskActivity;
import com.lanritor.weibilin.ui.tasklist.MyWcFragment;
import com.lanritor.weibilin.ui.tasklist.MyWwcFragment;
import com.lanritor.weibilin.ui.tasklist.TaskDetailActivity;
import com.lanritor.weibilin.ui.tasklist.TaskInstructionActivity;
import com.lanritor.weibilin.ui.tasklist.UpLoadTaskImgActivity;
import com.lanritor.weibilin.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Task lists, the task's detail, sharing for income, week-task uploads, my tasks. */
@RunWith(WithService.Runner.class)
public class TasksTest extends WithService {

    /**
     * 24 * 3600 = 86400; it is subtracted from and multiplied into the parsed State.now() values
     * to place uploads and tasks whole days apart.
     */
    private static final long DAY = 24 * 3600;

    @Test
    public void commonTasksSortByMoneyOrSharesLoadMoreAndOpen() {
        loggedInMember();
        // The nanoTime suffix keeps these titles distinct from every other test's rows in the
        // shared state; rows are matched below by exact title.
        String mark = "按钱排序" + System.nanoTime() + "-";
        State.Article mostShared;
        // Seeding holds Service.state's lock, as the seeding helpers require of their callers.
        synchronized (Service.state) {
            for (int i = 0; i < 25; i++) {
                // Rewards 90000 to 90024 top everything else seeded, so the money sort puts
                // mark+24 first; these 25 rows fill the 20-row first page and the first 5 rows of
                // page two, in descending order.
                article("0", mark + i, 90000 + i);
            }
            // A 0.1 reward puts this article last by money, and the 300 shares added below should
            // put it first by shares.
            mostShared = article("0", mark + "分享最多", 0.1);
            for (int i = 0; i < 300; i++) {
                State.Share share = new State.Share();
                share.userId = "1";
                share.artId = mostShared.id;
                share.time = State.now();
                Service.state.shares.add(share);
            }
        }
        // Extra 1 opens the common list (its title is checked next); extra 7 opens the week list
        // further down.
        CommonTaskActivity tasks = Robolectric.buildActivity(CommonTaskActivity.class,
                CommonTaskActivity.getCallIntent(RuntimeEnvironment.getApplication(), 1)).setup().visible().get();
        assertEquals("普通任务", text(tasks, R.id.tv_title));
        ListView list = (ListView) tasks.findViewById(R.id.lv_task);
        click(tasks, R.id.layout_most_mony);
        // A full first page of 20 rows whose top row has the highest reward, mark+24.
        waitFor("the richest tasks", () -> list.getCount() == 20 && (mark + 24).equals(row(list, 0).getTitle()));
        // The first load-more is made to fail and is then repeated, so the test also shows that
        // the failed page is fetched again rather than skipped.
        pullUpThroughAFailure(list, Constants.commonTask);
        waitFor("the next page of that sort below", () -> list.getCount() > 20);
        // Rows 20 to 24 hold rewards 90004 down to 90000: row 20 is mark+4 and row 24 is mark+0,
        // so the second page continued the money sort.
        for (int i = 20; i < 25; i++) {
            assertEquals(mark + (24 - i), row(list, i).getTitle());
        }
        click(tasks, R.id.layout_most_share);
        // Switching the sort starts again from a single first page, so the count must fall back to
        // exactly 20.
        waitFor("the most shared first", () -> list.getCount() == 20 && mostShared.title.equals(row(list, 0).getTitle()));
        // The click goes through the list's item listener with no view; only the started intent is
        // checked, and it must carry the article id as artId.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mostShared.id, detail.getStringExtra("artId"));

        // Not made visible: only the loaded adapter is read here, not the layout.
        CommonTaskActivity week = Robolectric.buildActivity(CommonTaskActivity.class,
                CommonTaskActivity.getCallIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        assertEquals("周任务", text(week, R.id.tv_title));
        ListView weekList = (ListView) week.findViewById(R.id.lv_task);
        waitFor("the week tasks", () -> weekList.getCount() > 0);
        // Every row must have isWeek "1"; since the state is shared, the number of rows is not
        // fixed.
        for (int i = 0; i < weekList.getCount(); i++) {
            assertEquals("1", row(weekList, i).getIsWeek());
        }
    }

    /** Native graphics: saving to the gallery decodes the picture (MediaStore.insertImage). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsTheTaskThePublisherAndTheGallery() throws IOException {
        loggedInMember();
        // Article 2002 is not seeded here; the test expects its content text and two images to be
        // in the service's state.
        TaskDetailActivity detail = detail("2002", null, "0");
        assertEquals("工作日午市套餐二十元起。", text(detail, R.id.tv_task_content));
        ListView images = (ListView) detail.findViewById(R.id.lv_task_img);
        assertEquals(2, images.getCount());
        // Tapping image 1 opens the full-screen pager at that page and hides the content; the 100
        // ms idle lets the pager's posted work run.
        images.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager gallery = (ViewPager) detail.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_content).getVisibility());
        assertEquals(1, gallery.getCurrentItem());
        // Child 0 is a page the pager has attached, whatever its index; a long click on it raises
        // the save dialog.
        View page = gallery.getChildAt(0);
        page.performLongClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存到手机", ((TextView) save.findViewById(R.id.btn_sure)).getText().toString());
        // no folder to save in (a file has its name): told, not saved
        File folder = new File(Environment.getExternalStorageDirectory(), "mayiquan");
        // createNewFile returns false if something already exists at the path, so this assert also
        // catches a folder left behind by an earlier run.
        assertTrue(folder.createNewFile());
        save.findViewById(R.id.btn_sure).performClick();
        waitFor("the failed save", () -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the blocking file lets the second save create the folder and succeed.
        assertTrue(folder.delete());
        page.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        // String.valueOf turns a missing toast into "null" rather than failing, and only the
        // prefix is checked because the saved path follows it.
        waitFor("the saved picture", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        // A plain tap on the page closes the gallery and shows the content again.
        page.performClick();
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_content).getVisibility());

        // For article 2004 the body is expected in the web view, with the text view hidden.
        TaskDetailActivity pc = detail("2004", null, "0");
        assertEquals(View.VISIBLE, pc.findViewById(R.id.webview).getVisibility());
        assertEquals(View.GONE, pc.findViewById(R.id.tv_task_content).getVisibility());
    }

    @Test
    public void instructionShowsTitleRewardAndPicture() {
        loggedInMember();
        TaskDetailActivity detail = detail("2001", null, "0");
        // head_right starts the instruction screen; its intent is replayed into a real
        // TaskInstructionActivity so that what it displays can be read.
        click(detail, R.id.head_right);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        TaskInstructionActivity instruction = Robolectric.buildActivity(TaskInstructionActivity.class, intent).setup().get();
        assertEquals("绿叶餐饮新店开业，全场八折", text(instruction, R.id.tv_task_content));
        assertEquals("0.50", text(instruction, R.id.tv_task_money));
        // The picture travels as the taskImg extra and is checked on the intent, not on an image
        // view.
        assertEquals("ad1.png", intent.getStringExtra("taskImg"));
    }

    @Test
    public void followAndUnfollowThePublisher() {
        State.Member member = loggedInMember();
        TaskDetailActivity detail = detail("2003", null, "0");
        // The button's label comes from the follow-state request, so the test waits for the
        // not-following label before tapping.
        waitFor("the follow state", () -> "关注发布者".equals(text(detail, R.id.btn_star_host)));
        click(detail, R.id.btn_star_host);
        // the follow state asked on resume may answer after the follow itself: wait for the follow's own answer
        waitFor("following", () -> "您已成功关注该广告主".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消关注发布者", text(detail, R.id.btn_star_host));
        // The member object is the one held in Service.state, so its follows list shows the
        // service's side; "2" is the publisher expected for article 2003.
        assertTrue(member.follows.contains("2"));
        click(detail, R.id.btn_star_host);
        // The label and the state are checked in one condition because either may lag behind the
        // other.
        waitFor("not following", () -> "关注发布者".equals(text(detail, R.id.btn_star_host)) && !member.follows.contains("2"));
        assertEquals("您已取消关注该广告主", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void officialAccountStateDecidesTheButton() {
        State.Member member = loggedInMember();
        // The controller is kept so that the screen can be paused and resumed after the member
        // changes in the state.
        ActivityController<TaskDetailActivity> controller = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.getCallIntent(RuntimeEnvironment.getApplication(), "t", "2001", null, "0", "0.50")).setup();
        TaskDetailActivity detail = controller.get();
        // The tap is repeated inside the loop because early taps may land before the account state
        // has loaded; the loop ends once a showing dialog has a tv_tips view.
        waitFor("the bind dialog", () -> {
            click(detail, R.id.btn_star_app);
            return tip(R.id.tv_tips) != null;
        });
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有绑定微信,请您到设置中绑定", ((TextView) bind.findViewById(R.id.tv_tips)).getText().toString());
        bind.findViewById(R.id.btn_sure).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Giving the member an openid changes what the service answers; the pause and resume make
        // the screen ask again.
        member.openid = "wx-" + member.id;
        controller.pause().resume();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        waitFor("the QR code", () -> {
            click(detail, R.id.btn_star_app);
            return (started[0] = shadowOf(detail).getNextStartedActivity()) != null;
        });
        assertEquals(QRcodeActivity.class.getName(), started[0].getComponent().getClassName());

        // Once official is set, the button must turn into a label that cannot be clicked.
        member.official = true;
        controller.pause().resume();
        waitFor("followed", () -> "已关注微比邻".equals(text(detail, R.id.btn_star_app)));
        assertFalse(detail.findViewById(R.id.btn_star_app).isClickable());
    }

    @Test
    public void sharingACommonTaskPaysItsRewardOnce() {
        State.Member member = loggedInMember();
        State.Article article;
        synchronized (Service.state) {
            // A 2.5 reward: income and balance must each rise from a new member's zero by exactly
            // that amount.
            article = article("0", "分享赚钱" + System.nanoTime(), 2.5);
        }
        TaskDetailActivity detail = detail(article.id, null, "0");
        share(detail);
        waitFor("the share's thanks", () -> "分享成功".equals(tip(R.id.tv_tips)));
        assertEquals(2.5, Service.state.income(member.id), 0.001);
        assertEquals(2.5, Service.state.balance(member.id), 0.001);
        // Confirming the thanks dialog must finish the detail screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(detail.isFinishing());

        TaskDetailActivity again = detail(article.id, null, "0");
        share(again);
        // shown with the share's own "分享成功", in either order
        waitFor("the refusal", () -> ShadowToast.showedToast("重复分享"));
        // The balance stays at 2.5 and the article keeps a single share, so the refused share
        // recorded nothing.
        assertEquals(2.5, Service.state.balance(member.id), 0.001);
        assertEquals(1, Service.state.shares(article.id).size());
    }

    @Test
    public void theWeekShareStartsTheWeekTask() {
        State.Member member = loggedInMember();
        State.Article article;
        synchronized (Service.state) {
            // isWeek "1" makes this a week article with a reward of 12.
            article = article("1", "周分享" + System.nanoTime(), 12);
        }
        TaskDetailActivity detail = detail(article.id, null, "1");
        assertEquals("连续转发7天任务", text(detail, R.id.tv_task_remark));
        share(detail);
        waitFor("the share's thanks", () -> "分享成功".equals(tip(R.id.tv_tips)));
        // The share must leave exactly one week task for this article, owned by this member.
        assertEquals(1, Service.state.weekTasks(article.id).size());
        assertEquals(member.id, Service.state.weekTasks(article.id).get(0).userId);
    }

    @Test
    public void aStartedWeekTaskOffersTodaysUpload() throws IOException {
        State.Member member = loggedInMember();
        State.WeekTask task;
        synchronized (Service.state) {
            // Two uploads ending a day ago: day 1 two days ago and day 2 yesterday, so today is
            // day 3 and the offered slot's flag must be 3.
            task = weekTask(member, article("1", "周上传" + System.nanoTime(), 12), 2, Long.parseLong(State.now()) - DAY);
        }
        Intent upload = offeredUpload(detail(task.artId, task.id, "1"));
        Bundle extras = upload.getExtras();
        // flag is the day number now offered; imgList carries the two uploads already made.
        assertEquals(3, extras.getInt("flag"));
        assertEquals(2, extras.getStringArrayList("imgList").size());
        // The camera path also covers the screen being recreated while the camera runs.
        uploadPicture(upload, true);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, task.uploads.size());
        // The new upload is the third entry with taskDay "3", and its url must name a picture the
        // service stored in images.
        assertEquals("3", task.uploads.get(2).taskDay);
        assertNotNull(Service.state.images.get(task.uploads.get(2).url));
    }

    @Test
    public void oneUploadADayAndTheSeventhPaysTheWeek() throws IOException {
        State.Member member = loggedInMember();
        State.WeekTask task;
        synchronized (Service.state) {
            // Six uploads with the last one at now: today's slot is taken, so the first attempt
            // must be refused and nothing paid.
            task = weekTask(member, article("1", "周奖励" + System.nanoTime(), 15), 6, Long.parseLong(State.now()));
        }
        Intent upload = offeredUpload(detail(task.artId, task.id, "1"));
        // Six uploads done, so the seventh slot is offered.
        assertEquals(7, upload.getExtras().getInt("flag"));
        uploadPicture(upload, false);
        waitFor("the refusal", () -> "今天的任务截图已上传，请明天再来".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Service.state.balance(member.id), 0.001);

        // Moving upload 6 back a day frees today, so the retry becomes the seventh upload and must
        // pay the 15 reward.
        task.uploads.get(5).addtime = String.valueOf(Long.parseLong(State.now()) - DAY);
        uploadPicture(upload, false);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, Service.state.income(member.id), 0.001);

        // The member is new, so exactly one task on the finished tab means this one has moved
        // there.
        MyTaskActivity mine = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        click(mine, R.id.tv_wc);
        ListView finished = list(mine, MyWcFragment.class);
        waitFor("the finished task", () -> finished.getCount() == 1);
    }

    @Test
    public void myTasksShowBalanceUnfinishedAndFinished() {
        State.Member member = loggedInMember();
        State.WeekTask frozen, open;
        synchronized (Service.state) {
            // Three week tasks: one with seven uploads (with its 10 share entry), one with one
            // upload that is then frozen, and one open with three uploads.
            long yesterday = Long.parseLong(State.now()) - DAY;
            weekTask(member, article("1", "已完成" + member.id, 10), 7, yesterday);
            Service.state.addEntry(member.id, "share", 10, "已完成" + member.id, null);
            frozen = weekTask(member, article("1", "已冻结" + member.id, 10), 1, yesterday);
            frozen.isFreeze = "1";
            open = weekTask(member, article("1", "进行中" + member.id, 10), 3, yesterday);
            // The 10 share entry plus this 5 recharge give the 15 the balance view must show.
            Service.state.addEntry(member.id, "recharge", 5, "充值", null);
        }
        MyTaskActivity mine = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        waitFor("the balance", () -> text(mine, R.id.tv_balance_shengyu).contains("15"));
        ListView unfinished = list(mine, MyWwcFragment.class);
        // The frozen and the open task are unfinished, so this tab has 2 rows; the completed one
        // belongs on the other tab.
        waitFor("the unfinished tasks", () -> unfinished.getCount() == 2);
        // Row 0 is expected to be the open task, which opens its detail with wtId; row 1, the
        // frozen one, only shows the termination tip.
        unfinished.performItemClick(null, 0, 0);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(open.id, detail.getStringExtra("wtId"));
        unfinished.performItemClick(null, 1, 1);
        assertEquals("没有按照规定操作，任务终止", tip(R.id.tv_tips));

        click(mine, R.id.tv_wc);
        ListView finished = list(mine, MyWcFragment.class);
        waitFor("the finished task", () -> finished.getCount() == 1);
    }

    @Test
    public void moreTasksLoadBelowAndComingBackShowsThemOnce() {
        State.Member member = loggedInMember();
        synchronized (Service.state) {
            // 23 tasks with no uploads and 21 completed ones, so each tab has a 20-row first page
            // and a short second page of 3 and 1 rows.
            for (int i = 0; i < 23; i++) {
                weekTask(member, article("1", "多页" + i, 10), 0, 0);
                if (i < 21) {
                    weekTask(member, article("1", "完成" + i, 10), 7, Long.parseLong(State.now()) - DAY);
                }
            }
        }
        ActivityController<MyTaskActivity> controller = Robolectric.buildActivity(MyTaskActivity.class).setup().visible();
        MyTaskActivity mine = controller.get();
        ListView unfinished = list(mine, MyWwcFragment.class);
        waitFor("the first page", () -> unfinished.getCount() == 20);
        // Load-more here goes through the unfinished-task endpoint, which fails once before the
        // repeated pull.
        pullUpThroughAFailure(unfinished, Constants.unFinishedTask);
        waitFor("the second page below", () -> unfinished.getCount() == 23);
        click(mine, R.id.tv_wc);
        ListView finished = list(mine, MyWcFragment.class);
        waitFor("the first finished page", () -> finished.getCount() == 20);
        pullUpThroughAFailure(finished, Constants.FinishedTask);
        waitFor("the second finished page below", () -> finished.getCount() == 21);

        // back from a task's detail: both tabs start again from page 1
        controller.pause().stop().restart().start().resume();
        // Counts of 20 rather than 23 and 21 show that both tabs reloaded page 1 and replaced
        // their rows instead of adding to them.
        waitFor("page 1 of both tabs", () -> unfinished.getCount() == 20 && finished.getCount() == 20);
    }

    // ---- seeding with the shared meaning of the state (callers hold Service.state) ----

    private static State.Article article(String isWeek, String title, double money) {
        // Ids come from Service.state.nextId(), the same counter that gives members and week tasks
        // theirs.
        State.Article article = new State.Article();
        article.id = Service.state.nextId();
        article.userId = "1";
        article.title = title;
        article.content = title + "的内容";
        article.linkUrl = "";
        article.headImg = "ad1.png";
        article.images.add("ad1.png");
        article.isWeek = isWeek;
        article.isPc = "0";
        article.isTop = "0";
        article.isZhuan = "0";
        // The reward is stored in State.money's form, and detail() passes this same string to the
        // screen.
        article.shareMoney = State.money(money);
        article.shareNum = "100";
        article.joinPerson = "50";
        // Start and creation times are both now, as a State.now() string.
        article.startTime = article.createTime = State.now();
        Service.state.articles.add(article);
        return article;
    }

    /** A week task with uploads, the last one at lastTime (the earlier ones a day apart before it). */
    private static State.WeekTask weekTask(State.Member member, State.Article article, int uploads, long lastTime) {
        State.WeekTask task = new State.WeekTask();
        task.id = Service.state.nextId();
        task.userId = member.id;
        task.artId = article.id;
        // The task starts uploads days before lastTime: with 2 uploads ending yesterday it started
        // three days ago; with 0 uploads it starts at lastTime and no uploads are added.
        task.startTime = String.valueOf(lastTime - uploads * DAY);
        for (int day = 1; day <= uploads; day++) {
            State.Upload upload = new State.Upload();
            upload.url = "ad2.png";
            upload.taskDay = String.valueOf(day);
            // Day d is stamped (uploads - d) days before lastTime, so the last day falls at
            // lastTime: 6 uploads ending now put day 1 five days ago.
            upload.addtime = String.valueOf(lastTime - (uploads - day) * DAY);
            task.uploads.add(upload);
        }
        Service.state.weekTasks.add(task);
        return task;
    }

    // ---- the screens ----

    private static TaskDetailActivity detail(String artId, String wtId, String isWeek) {
        // The reward extra is the article's stored shareMoney, so Service.state.article(artId)
        // must find the id. A non-empty publisher name shows the detail request has answered.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.getCallIntent(RuntimeEnvironment.getApplication(), "标题", artId, wtId, isWeek,
                        Service.state.article(artId).shareMoney)).setup().visible().get();
        waitFor("the task's detail", () -> !text(detail, R.id.tv_host_name).isEmpty());
        return detail;
    }

    /** Taps share on a task and picks WeChat Moments in the share list. */
    private static void share(TaskDetailActivity detail) {
        // The reset keeps a dialog from an earlier test or step from ending the wait; only a
        // dialog with a list view, the share list, ends it.
        ShadowAlertDialog.reset();
        click(detail, R.id.layout_share);
        waitFor("the share list", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        pickPlatform();
    }

    private static void pickPlatform() {
        // Item index 1 is chosen, and the idle runs the work the choice posts on the main thread.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
    }

    /** Taps share on a started week task, then "去上传" in the tip: the upload screen's intent. */
    private static Intent offeredUpload(TaskDetailActivity detail) {
        click(detail, R.id.layout_share);
        // tip reads the latest showing dialog, so the wait ends once that dialog's confirm button
        // shows the upload label.
        waitFor("the upload tip", () -> "去上传".equals(tip(R.id.btn_sure)));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        Intent upload = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpLoadTaskImgActivity.class.getName(), upload.getComponent().getClassName());
        return upload;
    }

    /**
     * On the upload screen: today's slot, the gallery (or the camera, the screen recreated while it runs, as when its
     * process goes), a PNG written here, back, "上传".
     */
    private static void uploadPicture(Intent intent, boolean camera) throws IOException {
        ActivityController<UpLoadTaskImgActivity> controller = Robolectric.buildActivity(UpLoadTaskImgActivity.class, intent).setup().visible();
        UpLoadTaskImgActivity upload = controller.get();
        // The slots are in day order, so flag 3 taps layout_upload3; a flag outside 1 to 7 throws
        // ArrayIndexOutOfBoundsException.
        int[] slots = {R.id.layout_upload1, R.id.layout_upload2, R.id.layout_upload3, R.id.layout_upload4,
                R.id.layout_upload5, R.id.layout_upload6, R.id.layout_upload7};
        click(upload, slots[intent.getExtras().getInt("flag") - 1]);
        if (camera) {
            // The camera start needs a media provider under MediaStore's authority, which
            // WithService.MediaProvider supplies.
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }
        // The slot tap raises a popup whose camera and photo items choose the source.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(camera ? R.id.item_popupwindows_camera : R.id.item_popupwindows_Photo).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.getAction());
        // The camera writes to the file named by EXTRA_OUTPUT; the gallery path writes a cache
        // file whose uri comes back as the result's data.
        File file = camera ? new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(RuntimeEnvironment.getApplication().getCacheDir(), "day.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any decodable picture will do; a blank 40 by 30 PNG is written.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (camera) {
            // The screen is recreated before the result arrives, so it must keep the camera file
            // across the recreation; the new instance receives the result.
            upload = controller.recreate().get();
        }
        // A camera result carries no data, so the screen has to use the file it chose itself.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
        // Going back with a picture chosen brings up the upload confirmation that is checked next.
        click(upload, R.id.head_left);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("上传您选中的图片", ((TextView) confirm.findViewById(R.id.tv_tips)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void closedScreensEndTheirRequests() {
        loggedInMember();
        Application app = RuntimeEnvironment.getApplication();
        // Each screen must start request threads and end them when it is destroyed; openAndClose
        // waits for both.
        openAndClose(TaskDetailActivity.class, TaskDetailActivity.getCallIntent(app, "标题", "2002", null, "0", "0.50"));
        openAndClose(CommonTaskActivity.class, CommonTaskActivity.getCallIntent(app, 1));
    }

    private static String tip(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when there is no dialog, when it is no longer showing or when it lacks the view, so
        // waits can poll before a dialog appears.
        View view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static AdItemBean.ListBean.DataBean row(ListView list, int position) {
        // The list's adapter items are the beans the rows show, so titles and week flags are read
        // from them directly.
        return (AdItemBean.ListBean.DataBean) list.getAdapter().getItem(position);
    }

    private static ListView list(MyTaskActivity activity, Class<? extends Fragment> type) {
        // The tab fragments are looked up by type among the support fragments; a tab not yet added
        // ends the test with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.lv_task);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
