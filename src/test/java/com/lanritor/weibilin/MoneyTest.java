/*
 * Tests the income and expense lists and their details, plus the recharge and withdraw screens,
 * against the in-process service. Money is seeded as ledger entries through
 * Service.state.addEntry: share and recharge amounts are positive, and expense and cash amounts
 * negative. The screens show amounts with two decimals. Each test builds a screen, polls with
 * waitFor until its request answers, then checks rows, toasts and tip dialogs, and in the end the
 * balance or income the service holds. The withdraw helper types the amount, taps the button and
 * fills the password popup. tipLeadsTo checks a tip dialog's text and returns the class of the
 * screen its button opens.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.money.IncomeAndExpensesActivity;
import com.lanritor.weibilin.ui.money.MyExpensesDetailActivity;
import com.lanritor.weibilin.ui.money.MyExpensesFragment;
import com.lanritor.weibilin.ui.money.MyInComeDetailActivity;
import com.lanritor.weibilin.ui.money.MyIncomeFragment;
import com.lanritor.weibilin.ui.money.RechargeActivity;
import com.lanritor.weibilin.ui.money.RechargeListActivity;
import com.lanritor.weibilin.ui.money.WithCashListDetailActivity;
import com.lanritor.weibilin.ui.money.WithDrawActivity;
import com.lanritor.weibilin.ui.money.WithDrawReportActivity;
import com.lanritor.weibilin.ui.personcenter.setting.ChangePwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.utils.Constants;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Issue 12: income and expenses, recharge, withdraw, against the service replacement. */
@RunWith(WithService.Runner.class)
public class MoneyTest extends WithService {

    /**
     * Returns the new entry's id, which the withdrawal detail's call intent needs.
     */
    private static String entry(State.Member member, String kind, double amount, String desc, String refId) {
        synchronized (Service.state) {
            return Service.state.addEntry(member.id, kind, amount, desc, refId).id;
        }
    }

    @Test
    public void incomeAndExpensesListTheMembersMoneyAndOpenEachRowsDetail() {
        State.Member member = loggedInMember();
        // A share of 0.5 shows in the income list as "+0.50元"; the expense of -150 goes to the
        // expense list.
        entry(member, "share", 0.5, "绿叶餐饮新店开业，全场八折", "2001");
        entry(member, "expense", -150, "我的一周打卡广告", "2005");
        IncomeAndExpensesActivity screen = Robolectric.buildActivity(IncomeAndExpensesActivity.class).setup().get();
        ListView income = list(screen, MyIncomeFragment.class);
        ListView expenses = list(screen, MyExpensesFragment.class);
        // Both fragments load when the screen is built, even though the expense tab is shown only
        // later.
        waitFor("both lists", () -> income.getCount() == 1 && expenses.getCount() == 1);
        assertEquals("+0.50元", rowText(income, 0, R.id.tv_redbao));
        assertEquals("转发所得", rowText(income, 0, R.id.tv_rw));

        income.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyInComeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity incomeDetail = Robolectric.buildActivity(MyInComeDetailActivity.class, detail).setup().get();
        waitFor("the income detail", () -> "0.50".equals(text(incomeDetail, R.id.tv_account_money)));
        assertEquals("绿叶餐饮新店开业，全场八折", text(incomeDetail, R.id.tv_jiaoyi));
        // The remaining amount is the sum of both entries: 0.5 - 150 = -149.50.
        assertEquals("-149.50", text(incomeDetail, R.id.tv_shengyu));

        // The expense tab is selected before its rows are read and clicked.
        click(screen, R.id.tv_expenses);
        assertEquals("-150.00元", rowText(expenses, 0, R.id.tv_redbao));
        assertEquals("我的一周打卡广告", rowText(expenses, 0, R.id.tv_rw));
        expenses.performItemClick(null, 0, 0);
        Activity expenseDetail = Robolectric.buildActivity(MyExpensesDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("-150.00", text(expenseDetail, R.id.tv_account_money));
        assertEquals("我的一周打卡广告", text(expenseDetail, R.id.tv_jiaoyi));
        assertEquals("周任务", text(expenseDetail, R.id.tv_type));
    }

    @Test
    public void pullingUpAddsTheNextPageBelowAndComingBackStartsAgain() {
        State.Member member = loggedInMember();
        // Expenses 1 to 25, and cash and recharge entries 1 to 21. Each list of 21 shows 20 rows
        // and then 21; the expense list shows 20 and then 25.
        for (int i = 1; i <= 25; i++) {
            entry(member, "expense", -i, "广告" + i, "2001");
            if (i <= 21) {
                entry(member, "cash", -i, "提现", null);
                entry(member, "recharge", i, "充值", null);
            }
        }
        ActivityController<IncomeAndExpensesActivity> controller = Robolectric.buildActivity(IncomeAndExpensesActivity.class).setup().visible();
        IncomeAndExpensesActivity screen = controller.get();
        ListView income = list(screen, MyIncomeFragment.class);
        waitFor("the first income page", () -> income.getCount() == 20);
        pullUpThroughAFailure(income, Constants.shareIncome);
        waitFor("the second income page", () -> income.getCount() == 21);
        // back from a row's detail: page 1 again
        controller.pause().resume();
        waitFor("the first income page again", () -> income.getCount() == 20);

        ActivityController<WithDrawReportActivity> records = Robolectric.buildActivity(WithDrawReportActivity.class).setup().visible();
        ListView rows = (ListView) records.get().findViewById(R.id.lv_withdraw_report);
        waitFor("the first page of withdrawals", () -> rows.getCount() == 20);
        pullUpThroughAFailure(rows, Constants.getWithCashList);
        waitFor("the second page of withdrawals", () -> rows.getCount() == 21);
        records.pause().resume();
        waitFor("the first page of withdrawals again", () -> rows.getCount() == 20);

        click(screen, R.id.tv_expenses);
        ListView expenses = list(screen, MyExpensesFragment.class);
        waitFor("the first page", () -> expenses.getCount() == 20);
        pullUpThroughAFailure(expenses, Constants.myExpenseList);
        waitFor("the second page below the first", () -> expenses.getCount() == 25);
        // Newest first: the last entry added, "广告25", is at the top and "广告1" is at position 24.
        assertEquals("广告25", rowText(expenses, 0, R.id.tv_rw));
        assertEquals("广告1", rowText(expenses, 24, R.id.tv_rw));

        ListView recharges = (ListView) Robolectric.buildActivity(RechargeListActivity.class).setup().visible().get().findViewById(R.id.lv_recharge);
        waitFor("the first page of recharges", () -> recharges.getCount() == 20);
        pullUpThroughAFailure(recharges, Constants.payDetail);
        waitFor("the second page of recharges", () -> recharges.getCount() == 21);
    }

    @Test
    public void closedScreensEndTheirRequests() {
        State.Member member = loggedInMember();
        entry(member, "share", 0.5, "绿叶餐饮新店开业，全场八折", "2001");
        String cash = entry(member, "cash", -20, "提现", null);
        Application app = RuntimeEnvironment.getApplication();
        // Each screen is opened with the intent its getCallIntent builds and then closed.
        openAndClose(MyInComeDetailActivity.class, MyInComeDetailActivity.getCallIntent(app, "2001", "绿叶餐饮新店开业，全场八折"));
        openAndClose(WithDrawActivity.class, null);
        openAndClose(RechargeListActivity.class, null);
        openAndClose(WithDrawReportActivity.class, null);
        openAndClose(WithCashListDetailActivity.class, WithCashListDetailActivity.getCallIntent(app, cash));
        Bundle expense = new Bundle();
        // Every extra the expense detail reads is filled with the same "2001".
        for (String key : new String[]{"Id", "time", "title", "money", "isWeek"}) {
            expense.putString(key, "2001");
        }
        openAndClose(MyExpensesDetailActivity.class, MyExpensesDetailActivity.getCallIntent(app, expense),
                detail -> click(detail, R.id.btn_jiazai));
    }

    @Test
    public void rechargeGoesThroughWeChatWhichCannotPaySoTheBalanceStays() {
        State.Member member = loggedInMember();
        entry(member, "recharge", 88, "充值", null);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor("the balance", () -> "88.00".equals(text(recharge, R.id.tv_my_balance)));
        click(recharge, R.id.btn_pay);
        // By default the WeChat support level is too low, so paying stops at this toast before any
        // amount check.
        assertEquals("微信版本太低，不支持支付接口", ShadowToast.getTextOfLatestToast());
        // a WeChat new enough to pay (the stand-in's test call): the amount is checked, the server's order is handed
        // to WeChat, which sends nothing, so nothing is paid
        WXAPIFactory.setWXAppSupportAPIForTest(570425345);
        try {
            click(recharge, R.id.btn_pay);
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
            type(recharge, R.id.et_recharge_num, "50");
            click(recharge, R.id.btn_pay);
            waitFor("the order handed to WeChat", () -> recharge.findViewById(R.id.btn_pay).isEnabled());
            // The empty-amount toast is still the latest, so no new toast came from the
            // handed-over order.
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
            // A WXAPI log line ending in "type=5" shows that the order was passed to WeChat.
            assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(log -> log.msg.endsWith("type=5")));
        } finally {
            // The support level goes back to 0 even on failure, so other tests start with the
            // too-low answer.
            WXAPIFactory.setWXAppSupportAPIForTest(0);
        }
        synchronized (Service.state) {
            // Nothing was paid, so the balance is still the single 88 recharge.
            assertEquals(88, Service.state.balance(member.id), 0.001);
        }

        click(recharge, R.id.head_right);
        Activity list = Robolectric.buildActivity(RechargeListActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_recharge);
        waitFor("the recharge row", () -> rows.getCount() == 1);
        assertEquals("88.00", rowText(rows, 0, R.id.tv_money));
    }

    @Test
    public void theWithdrawScreenChecksTheAmountBeforeAskingForThePassword() {
        State.Member member = loggedInMember();
        entry(member, "share", 100, "绿叶餐饮一周打卡", "2005");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor("the available amount", () -> "100.00".equals(text(withdraw, R.id.tv_my_balance)));
        // Pairs of input and expected toast: an empty field, an amount below the minimum of 10,
        // and an amount above the 100 available.
        String[][] amounts = {{"", "请您输入提现金额"}, {"5", "提现金额不能低于10元"}, {"150", "余额不足"}};
        for (String[] amount : amounts) {
            type(withdraw, R.id.et_withdraw_num, amount[0]);
            click(withdraw, R.id.btn_withdraw);
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        type(withdraw, R.id.et_withdraw_num, "250");
        // Typing 250 leaves the field empty, so the text is rejected outright rather than cut
        // down.
        assertEquals("the field takes no more than 200", "", text(withdraw, R.id.et_withdraw_num));

        type(withdraw, R.id.et_withdraw_num, "20");
        click(withdraw, R.id.btn_withdraw);
        // With no cash password set, the tip's button opens ChangePwdActivity.
        assertEquals(ChangePwdActivity.class, tipLeadsTo(withdraw, "您还没有设置提现密码"));
    }

    @Test
    public void aWithdrawalTheServerAcceptsLowersTheIncomeAndShowsInTheRecord() {
        State.Member member = loggedInMember();
        entry(member, "share", 100, "绿叶餐饮一周打卡", "2005");
        // The cash password is set on the member object in State, which the service checks on the
        // next request.
        member.cashPass = "666666";
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor("the available amount", () -> "100.00".equals(text(withdraw, R.id.tv_my_balance)));

        // Each attempt fails at the next check in turn: the official account, then the WeChat
        // binding, then the password, and the last attempt succeeds.
        withdraw(withdraw, "20", "666666");
        waitFor("the official-account answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_tips) != null);
        assertEquals(QRcodeActivity.class, tipLeadsTo(withdraw, "您没有关注公众号"));
        member.official = true;
        withdraw(withdraw, "20", "666666");
        waitFor("the WeChat answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_tips) != null);
        assertEquals(SettingActivity.class, tipLeadsTo(withdraw, "您没有绑定微信,请您到设置中绑定"));
        member.openid = "wx-openid-" + member.id;
        withdraw(withdraw, "20", "123456");
        waitFor("the wrong password's answer", () -> "您输入的密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        withdraw(withdraw, "20", "666666");
        // 100 minus the 20 withdrawn gives 80.00, and the amount field is cleared afterwards.
        waitFor("the lowered income", () -> "80.00".equals(text(withdraw, R.id.tv_my_balance)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(withdraw, R.id.et_withdraw_num));
        synchronized (Service.state) {
            // The withdrawal also adds a message for the member that mentions 20.00.
            assertTrue(Service.state.messages.stream().anyMatch(m -> m.userId.equals(member.id) && m.content.contains("20.00")));
        }

        click(withdraw, R.id.head_right);
        Activity report = Robolectric.buildActivity(WithDrawReportActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) report.findViewById(R.id.lv_withdraw_report);
        waitFor("the withdrawal row", () -> rows.getCount() == 1);
        assertTrue(rowText(rows, 0, R.id.tv_money).contains("提现金额20.00元"));
        rows.performItemClick(null, 0, 0);
        Activity detail = Robolectric.buildActivity(WithCashListDetailActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        waitFor("the withdrawal detail", () -> text(detail, R.id.tv_money).contains("提现金额20.00元"));
    }

    /** What the server checks itself: the income may have changed since the screen read it. */
    @Test
    public void theServerRefusesAWithdrawalBeyondTheIncomeItHoldsNow() {
        State.Member member = loggedInMember();
        entry(member, "share", 30, "绿叶餐饮一周打卡", "2005");
        member.cashPass = "666666";
        member.official = true;
        member.openid = "wx-openid-" + member.id;
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor("the available amount", () -> "30.00".equals(text(withdraw, R.id.tv_my_balance)));
        // The screen has already read 30, but this -25 cash entry lowers the income the service
        // holds to 5, so a withdrawal of 20 is refused.
        entry(member, "cash", -25, "提现", null);
        withdraw(withdraw, "20", "666666");
        waitFor("the income answer", () -> "收益不足提现额度".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (Service.state) {
            assertEquals(5, Service.state.income(member.id), 0.001);
        }
    }

    private static ListView list(IncomeAndExpensesActivity screen, Class<? extends Fragment> type) {
        // Both income and expense fragments use R.id.lv_income for their list. No fragment of the
        // type throws AssertionError.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.lv_income);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the amount, taps withdraw and gives the password popup the password. */
    static void withdraw(WithDrawActivity withdraw, String amount, String password) {
        // Earlier dialogs and toasts are cleared, so the waits that follow see only those from
        // this withdrawal.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        // Typing and tapping are repeated inside waitFor until the password popup shows, so a tap
        // that opened nothing is simply tried again.
        waitFor("the password state", () -> {
            type(withdraw, R.id.et_withdraw_num, amount);
            click(withdraw, R.id.btn_withdraw);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_password)).setText(password);
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        // The looper runs the sure click's work, after which the popup must be dismissed.
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
    }

    /** The tip dialog shows the text; its button opens the screen it answers. */
    private static Class<?> tipLeadsTo(Activity activity, String tip) {
        // Checks the latest alert dialog's tip and presses its button. The class named by the next
        // started intent is returned, and a missing class is turned into an AssertionError.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        try {
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
