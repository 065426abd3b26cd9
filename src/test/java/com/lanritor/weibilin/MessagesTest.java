/*
 * Tests the message centre and the "my publish" screens against the in-process service whose
 * shared State each test seeds directly and then inspects. A test creates members, messages,
 * articles or week tasks, always inside a lock on Service.state. It builds the activity with
 * Robolectric and polls with waitFor until the asynchronous answers have filled the lists. It then
 * drives row clicks and confirm dialogs and checks both the views and the changed State objects.
 * The helpers find a tab's fragment by type (and by flag for MsgFragment), build one row from its
 * adapter to read a TextView, and wait for the latest wait dialog to close.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.weibilin.ui.money.RechargeActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgCenterActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgDetailActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgFragment;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyArticalFragment;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyFansIconActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyPublishActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.ReviewPersonalTaskActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.ReviewedTaskFragment;
import com.lanritor.weibilin.ui.personcenter.mypublish.TaskReviewedActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.WhatIsFreezeActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Messages and "my publish": articles, week tasks under review, participants, freezing. */
@RunWith(WithService.Runner.class)
public class MessagesTest extends WithService {

    @Test
    public void tappingAnUnreadMessageReadsItAndOpensItsDetail() {
        State.Member member = loggedInMember();
        // One read and one unread message, so each of the two MsgFragment tabs should end up with
        // exactly one row.
        State.Message read = message(member, "旧消息", true);
        State.Message unread = message(member, "广告发布成功", false);
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().visible().get();
        // The index passed to rows becomes the MsgFragment flag: 0 picks the unread tab and 1 the
        // read tab.
        ListView unreadRows = rows(centre, MsgFragment.class, 0, R.id.lv_msg);
        ListView readRows = rows(centre, MsgFragment.class, 1, R.id.lv_msg);
        // Both lists fill from asynchronous answers, so the counts are polled rather than read
        // once after setup.
        waitFor("both tabs", () -> unreadRows.getAdapter().getCount() == 1 && readRows.getAdapter().getCount() == 1);
        assertEquals(read.title, rowText(readRows, 0, R.id.tv_msg_title));
        assertEquals(unread.content, rowText(unreadRows, 0, R.id.tv_msg_content));

        unreadRows.performItemClick(null, 0, 0);
        // The detail starts only after a wait, so peek is polled; peek leaves the intent queued
        // for getNextStartedActivity on the next line.
        waitFor("the detail", () -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // message() returns the instance held in Service.state.messages, so this checks the
        // service's own copy, which the click marked read.
        assertTrue(unread.read);
        MsgDetailActivity shown = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals(unread.title, text(shown, R.id.tv_msg_title));
        assertEquals(unread.content, text(shown, R.id.tv_content));
        // The time is formatted with TimeUtil.timesOne, exactly as the expected text is built
        // here, so no fixed string depends on the clock.
        assertEquals(TimeUtil.timesOne(unread.time), text(shown, R.id.tv_time));
    }

    @Test
    public void ignoringAndDeletingAskFirst() {
        State.Member member = loggedInMember();
        State.Message read = message(member, "提现已受理", true);
        State.Message unread = message(member, "任务已被冻结", false);
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().visible().get();
        ListView unreadRows = rows(centre, MsgFragment.class, 0, R.id.lv_msg);
        ListView readRows = rows(centre, MsgFragment.class, 1, R.id.lv_msg);
        waitFor("both tabs", () -> unreadRows.getAdapter().getCount() == 1 && readRows.getAdapter().getCount() == 1);

        // The row is built straight from the adapter rather than taken from the ListView's
        // children, and the ignore button inside it is clicked.
        unreadRows.getAdapter().getView(0, null, unreadRows).findViewById(R.id.tv_ignore).performClick();
        confirm("您确定要忽略这条消息吗");
        waitFor("the ignore", () -> "您已成功忽略该条消息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unread.read);
        // An ignored message counts as read, so the unread tab reloads and drops from one row to
        // none.
        waitFor("the unread tab refreshed", () -> unreadRows.getAdapter().getCount() == 0);

        readRows.getAdapter().getView(0, null, readRows).findViewById(R.id.iv_delete).performClick();
        confirm("您确定要删除这条消息吗");
        waitFor("the delete", () -> "您已成功删除该条消息".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes the object from the shared list; the read is done under the same lock
        // as every write.
        synchronized (Service.state) {
            assertFalse(Service.state.messages.contains(read));
        }
    }

    @Test
    public void ignoringAfterALoadMoreReloadsTheFirstPageWithoutTheMessage() {
        State.Member member = loggedInMember();
        // Twenty-two unread messages: a first page of 20 and a second page of 2, so a successful
        // load more gives 22 rows.
        for (int i = 0; i < 22; i++) {
            message(member, "消息" + i, false);
        }
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().visible().get();
        ListView messages = rows(centre, MsgFragment.class, 0, R.id.lv_msg);
        waitFor("the first page", () -> messages.getAdapter().getCount() == 20);
        pullUpThroughAFailure(messages, Constants.msgList);
        // getCount on the ListView is used here because the awaited page is added below the
        // existing rows.
        waitFor("the page that failed, below the rows", () -> messages.getCount() == 22);

        // The top row's content is kept so that its absence can be checked once the list reloads.
        String ignored = rowText(messages, 0, R.id.tv_msg_content);
        messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_ignore).performClick();
        confirm("您确定要忽略这条消息吗");
        // After the ignore the list returns to a single first page: 21 messages remain, and 20 of
        // them are shown rather than the 22 rows from before.
        waitFor("the first page again", () -> messages.getAdapter().getCount() == 20);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            shown.add(rowText(messages, i, R.id.tv_msg_content));
        }
        // Twenty distinct contents mean no row came back twice from the old pages, and the ignored
        // content is not among them.
        assertEquals(20, shown.size());
        assertFalse(shown.contains(ignored));
    }

    /** Load more adds the next page below; one that failed is asked for again by the next pull. */
    @Test
    public void loadingMoreAddsTheNextPageBelow() {
        State.Member member = loggedInMember();
        for (int i = 0; i < 22; i++) {
            // The last argument picks the kind: "0" for an article and "1" for a week task, so 22
            // of each and 44 articles in all.
            PersonCentreTest.article(member, "文章" + i, "0");
            PersonCentreTest.article(member, "周任务" + i, "1");
        }
        MyPublishActivity publish = Robolectric.buildActivity(MyPublishActivity.class).setup().visible().get();
        ListView articles = rows(publish, MyArticalFragment.class, 0, R.id.lv_task);
        waitFor("the first page", () -> articles.getAdapter().getCount() == 20);
        pullUpThroughAFailure(articles, Constants.getMyArtical);
        // The article list reaches 40, which is more than the 22 of kind "0". With all 44 loaded,
        // a second full page of 20 on top of the first 20 gives 40.
        waitFor("the page that failed, below the rows", () -> articles.getCount() == 40);
        ListView weeks = rows(publish, ReviewedTaskFragment.class, 0, R.id.lv_task);
        waitFor("the first page of week tasks", () -> weeks.getAdapter().getCount() == 20);
        pullUpThroughAFailure(weeks, Constants.previewingWeekTask);
        // The week-task list holds only the 22 of kind "1": 20 on the first page and 2 more after
        // the pull.
        waitFor("the page that failed, below the rows", () -> weeks.getCount() == 22);
    }

    @Test
    public void myArticlesOpenTheirSharersAndRecharge() {
        State.Member sharer = participant("分享者");
        State.Member member = loggedInMember();
        State.Article article = PersonCentreTest.article(member, "我的文章" + member.id, "0");
        // Two shares by the same sharer. The row counts shares and shows 2, while the fans grid
        // below shows one icon.
        synchronized (Service.state) {
            for (int i = 0; i < 2; i++) {
                State.Share share = new State.Share();
                share.id = Service.state.nextId();
                share.userId = sharer.id;
                share.artId = article.id;
                Service.state.shares.add(share);
            }
        }
        MyPublishActivity publish = Robolectric.buildActivity(MyPublishActivity.class).setup().visible().get();
        ListView rows = rows(publish, MyArticalFragment.class, 0, R.id.lv_task);
        waitFor("my articles", () -> rows.getAdapter().getCount() == 1);
        assertEquals("2", rowText(rows, 0, R.id.tv_share_num));
        assertEquals("/100人", rowText(rows, 0, R.id.tv_need_num));
        rows.performItemClick(null, 0, 0);
        // The item click starts MyFansIconActivity at once, so no wait is needed before reading
        // the started intent.
        Intent opened = shadowOf(publish).getNextStartedActivity();
        assertEquals(MyFansIconActivity.class.getName(), opened.getComponent().getClassName());

        MyFansIconActivity fans = Robolectric.buildActivity(MyFansIconActivity.class, opened).setup().get();
        assertEquals(article.title, text(fans, R.id.tv_task_title));
        // The title is read without waiting, but the share count arrives from a request and is
        // polled.
        waitFor("the share count", () -> "2".equals(text(fans, R.id.tv_num)));
        assertEquals(1, ((GridView) fans.findViewById(R.id.gv_icon)).getAdapter().getCount());
        click(fans, R.id.btn_recharge);
        assertEquals(RechargeActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weekTasksUnderReviewShowTheBalanceAndWhatFreezingIs() {
        State.Member member = loggedInMember();
        State.Article week = PersonCentreTest.article(member, "审核中" + member.id, "1");
        // One participant with two uploads gives a share count of "1" on the row.
        task(week, participant("参与者"), 2);
        synchronized (Service.state) {
            // A recharge of 88.5 is expected as "88.50" in the tab's balance, which loads
            // separately from the list.
            Service.state.addEntry(member.id, "recharge", 88.5, "充值", null);
        }
        MyPublishActivity publish = Robolectric.buildActivity(MyPublishActivity.class).setup().visible().get();
        ListView rows = rows(publish, ReviewedTaskFragment.class, 0, R.id.lv_task);
        // The tab's root view is kept for the balance and the freeze link, which sit outside the
        // list.
        View tab = fragment(publish, ReviewedTaskFragment.class, 0).getView();
        waitFor("the week tasks", () -> rows.getAdapter().getCount() == 1);
        assertEquals(week.title, rowText(rows, 0, R.id.tv_ad_title));
        assertEquals("1", rowText(rows, 0, R.id.tv_share_num));
        waitFor("the balance", () -> "88.50".equals(((TextView) tab.findViewById(R.id.tv_balance)).getText().toString()));
        rows.performItemClick(null, 0, 0);
        // A week-task row hands the article id on as the "artId" extra.
        assertEquals(week.id, shadowOf(publish).getNextStartedActivity().getStringExtra("artId"));
        tab.findViewById(R.id.tv_what_freeze).performClick();
        assertEquals(WhatIsFreezeActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskReviewShowsRewardCountsPriceAndFreezesAParticipant() {
        State.Member worker = participant("小王");
        State.Member member = loggedInMember();
        State.Article week = PersonCentreTest.article(member, "周任务" + member.id, "1");
        // Uploads on days 1 to 3, so the row's flag3 box is checked and flag4 is not.
        State.WeekTask task = task(week, worker, 3);
        synchronized (Service.state) {
            // An expense of -360 against the article shows as "360.00" published money. The
            // expected "+12.00" equals 360.00 divided by the 30 people needed.
            Service.state.addEntry(member.id, "expense", -360, week.title, week.id);
        }
        TaskReviewedActivity review = Robolectric.buildActivity(TaskReviewedActivity.class,
                TaskReviewedActivity.getCallIntent(RuntimeEnvironment.getApplication(), week.id)).setup().get();
        ListView rows = (ListView) review.findViewById(R.id.listview);
        waitFor("the review", () -> rows.getAdapter().getCount() == 1 && "360.00".equals(text(review, R.id.tv_publish_money))
                && "+12.00".equals(text(review, R.id.tv_reward)));
        assertEquals("1", text(review, R.id.tv_share_person_num));
        assertEquals("30", text(review, R.id.tv_need_person_num));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("小王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.flag3)).isChecked());
        assertFalse(((CheckBox) row.findViewById(R.id.flag4)).isChecked());

        // Freezing goes through a confirm dialog whose text is not checked, so confirm gets null.
        row.findViewById(R.id.cb_dongjie).performClick();
        confirm(null);
        waitFor("the freeze", () -> "您已成功冻结该参与者".equals(ShadowToast.getTextOfLatestToast()));
        // After a freeze the checkbox is disabled, the task in State has isFreeze "1", and the
        // newest message goes to the worker.
        assertFalse(row.findViewById(R.id.cb_dongjie).isEnabled());
        assertEquals("1", task.isFreeze);
        synchronized (Service.state) {
            assertTrue(Service.state.messages.get(Service.state.messages.size() - 1).userId.equals(worker.id));
        }
    }

    /** Native graphics: saving to the gallery decodes the file with ImageDecoder, which the legacy shadows lack. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aParticipantsScreenshotsOpenFullScreenSaveAndFreeze() throws IOException {
        State.Member worker = participant("小李");
        State.Member member = loggedInMember();
        // Two uploads, on days 1 and 2, so the list shows two rows labelled for the first and
        // second day.
        State.WeekTask task = task(PersonCentreTest.article(member, "截图任务" + member.id, "1"), worker, 2);
        ReviewPersonalTaskActivity review = Robolectric.buildActivity(ReviewPersonalTaskActivity.class, ReviewPersonalTaskActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), worker.url, worker.nickname, task.id, worker.id, "0")).setup().visible().get();
        ListView rows = (ListView) review.findViewById(R.id.lv_user_task);
        waitFor("the screenshots", () -> rows.getAdapter().getCount() == 2);
        assertEquals("第一天上传", rowText(rows, 0, R.id.tv_day));
        assertEquals("第二天上传", rowText(rows, 1, R.id.tv_day));

        // Tapping a screenshot row opens the ViewPager full screen and hides the normal content.
        rows.performItemClick(null, 1, 1);
        ViewPager gallery = (ViewPager) review.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.layout_content).getVisibility());
        waitFor("the gallery's pages", () -> gallery.getChildCount() > 0);
        // A long press on a gallery page opens the save dialog, taken as the latest alert dialog.
        gallery.getChildAt(0).performLongClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        // no folder to save in (a file has its name): told, not saved
        File folder = new File(Environment.getExternalStorageDirectory(), "mayiquan");
        assertTrue(folder.createNewFile());
        save.findViewById(R.id.btn_sure).performClick();
        waitFor("the failed save", () -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the blocking file lets the second save create the folder and write the picture
        // into it.
        assertTrue(folder.delete());
        gallery.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        waitFor("the saved picture", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        assertTrue(folder.list().length > 0);
        // A single tap on the page closes the gallery and shows the content again.
        gallery.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, review.findViewById(R.id.layout_content).getVisibility());

        // The stop button freezes the participant after the confirm, then becomes disabled.
        click(review, R.id.btn_stop);
        confirm(null);
        waitFor("the freeze", () -> !review.findViewById(R.id.btn_stop).isEnabled());
        assertEquals("1", task.isFreeze);
    }

    @Test
    public void onlyThePublisherFreezesAndOnlyOnce() {
        State.Member worker = participant("小赵");
        State.Member other = participant("别人");
        State.Member member = loggedInMember();
        // The task belongs to an article published by someone else, so the logged-in member is not
        // its publisher.
        State.WeekTask task = task(PersonCentreTest.article(other, "别人的任务" + member.id, "1"), worker, 1);
        ReviewPersonalTaskActivity review = Robolectric.buildActivity(ReviewPersonalTaskActivity.class, ReviewPersonalTaskActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), "", worker.nickname, task.id, worker.id, "0")).setup().get();
        // waitForAnswer is used instead of polling the list, because the expected count is zero
        // and would match at once.
        waitForAnswer();
        assertEquals(0, ((ListView) review.findViewById(R.id.lv_user_task)).getAdapter().getCount());
        click(review, R.id.btn_stop);
        confirm(null);
        waitForAnswer();
        // A refused freeze leaves the button enabled and isFreeze at "0".
        assertTrue(review.findViewById(R.id.btn_stop).isEnabled());
        assertEquals("0", task.isFreeze);

        synchronized (Service.state) {
            // Now the member is the publisher but the task is already frozen, so the second
            // attempt must also leave the button enabled.
            Service.state.article(task.artId).userId = member.id;
            task.isFreeze = "1";
        }
        click(review, R.id.btn_stop);
        confirm(null);
        waitForAnswer();
        assertTrue(review.findViewById(R.id.btn_stop).isEnabled());
    }

    /** Presses "sure" on the confirm dialog just shown. */
    private static void confirm(String tips) {
        // Takes the latest alert dialog. A null tips skips the text check, and after "sure" the
        // dialog must no longer be showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (tips != null) {
            assertEquals(tips, ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        }
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    private static State.Message message(State.Member member, String title, boolean read) {
        synchronized (Service.state) {
            // The content is the title plus a fixed suffix; the read flag is set afterwards on the
            // returned object.
            State.Message message = Service.state.addMessage(member.id, title, title + "的内容");
            message.read = read;
            return message;
        }
    }

    /** A member who is not logged in on this phone. */
    private static State.Member participant(String nickname) {
        // The member is added to State only, so the service knows it but nobody logs in as it.
        State.Member member = new State.Member();
        synchronized (Service.state) {
            member.id = Service.state.nextId();
            member.nickname = nickname;
            member.url = "head2.png";
            Service.state.members.add(member);
        }
        return member;
    }

    /** The participant's week task with a screenshot on each of the first days. */
    private static State.WeekTask task(State.Article week, State.Member participant, int days) {
        State.WeekTask task = new State.WeekTask();
        synchronized (Service.state) {
            task.id = Service.state.nextId();
            task.userId = participant.id;
            task.artId = week.id;
            // Upload i gets taskDay "i" and image "ad" + i + ".png", for days 1 through days; zero
            // days gives a task with no uploads.
            task.startTime = State.now();
            for (int day = 1; day <= days; day++) {
                State.Upload upload = new State.Upload();
                upload.url = "ad" + day + ".png";
                upload.taskDay = String.valueOf(day);
                upload.addtime = State.now();
                task.uploads.add(upload);
            }
            Service.state.weekTasks.add(task);
        }
        return task;
    }

    /** The fragment of that type; for MsgFragment the one of that flag (0 unread, 1 read). */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type, int flag) {
        // Returns the first fragment of the type. The flag argument is compared only for
        // MsgFragment and is ignored for every other type; no match throws AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && (type != MsgFragment.class || fragment.getArguments().getInt("flag") == flag)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the request just sent has its answer (the wait dialog closes). */
    private static void waitForAnswer() {
        // Pending main-looper work runs first, so the dialog shown for the request is the one
        // taken as latest before waiting for it to close.
        ShadowLooper.idleMainLooper();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor("the answer", () -> !wait.isShowing());
    }

    private static ListView rows(FragmentActivity activity, Class<? extends Fragment> type, int index, int list) {
        return (ListView) fragment(activity, type, index).getView().findViewById(list);
    }

    private static String rowText(ListView rows, int position, int id) {
        // A new row view is built on every call, so the text comes from the adapter's current
        // data.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }
}
