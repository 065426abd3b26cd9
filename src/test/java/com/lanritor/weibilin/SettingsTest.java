/*
 * Drives the settings and password screens under Robolectric against the service that the
 * WithService base runs, checking both what the screens show and what ends up stored on the
 * member. Each test starts from the member that loggedInMember returns, with login and pay
 * password 123456 and no withdraw password. It builds activities, types and clicks through the
 * base's helpers, and uses waitFor wherever the screen waits on a service answer. Results are read
 * back from State.Member fields, the AppConfig singleton and the latest ShadowToast.
 * MyApplication.baseResp and the SMSSDK handlers are static and shared, so the tests reset them
 * when they change them.
 */
package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.smssdk.SMSSDK;

import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.app.MyApplication;
import com.lanritor.weibilin.ui.login.ForgetPwdActivity;
import com.lanritor.weibilin.ui.login.LoginActivity;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.money.WithDrawActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsWebActivity;
import com.lanritor.weibilin.ui.personcenter.setting.ChangePwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.ForgetMoneyPwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.LoginPwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.PayPwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.ui.personcenter.setting.WithDrawPwd1Activity;
import com.lanritor.weibilin.ui.personcenter.setting.WithDrawPwd2Activity;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.Service;
import service.State;

/** Issue 14: settings and passwords, against the service replacement. */
@RunWith(WithService.Runner.class)
public class SettingsTest extends WithService {

    @Test
    public void settingsShowTheBindStateOpenAboutAndLogOut() {
        // A member with an openid should show the bound label; a second loggedInMember below takes
        // over for the unbound half of the test.
        State.Member bound = loggedInMember();
        bound.openid = "wx-openid-" + bound.id;
        SettingActivity boundSettings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor("the bound state", () -> "已绑定".equals(text(boundSettings, R.id.tv_wechat_account)));

        State.Member member = loggedInMember();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        waitFor("the unbound state", () -> "去绑定".equals(text(settings, R.id.tv_wechat_account)));
        click(settings, R.id.layout_wechat);
        // The WeChat row is expected to turn unclickable once tapped, so a second tap can't start
        // a second request.
        assertFalse(settings.findViewById(R.id.layout_wechat).isClickable());
        // Pausing and resuming stands for coming back from WeChat; with MyApplication.baseResp
        // still null there is no answer, so the label and openid must stay as they were.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("WeChat gave no answer: nothing bound", "去绑定", text(settings, R.id.tv_wechat_account));
        assertNull(member.openid);

        click(settings, R.id.layout_about_ant);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsWebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于蚂蚁圈", about.getStringExtra("title"));

        // MainActivity is built before logging out so that it exists to receive the logout intent
        // through newIntent and then start LoginActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(settings, R.id.btn_exit_login);
        // The token is read with "-1" as its default, so "-1" here means logout removed the stored
        // token or set it back to that value.
        assertEquals("-1", AppConfig.getInstance().getString("token", "-1"));
        main.newIntent(shadowOf(settings).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat's answer (the test plays it: the stand-in never answers) binds on the return, and only on that one. */
    @Test
    public void aWeChatAnswerIsSentToBindOnceOnReturn() throws InterruptedException {
        State.Member member = loggedInMember();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        waitFor("the unbound state", () -> "去绑定".equals(text(settings, R.id.tv_wechat_account)));
        click(settings, R.id.layout_wechat);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "code-" + member.id;
        // baseResp is static and read on resume, so the finally block clears it; otherwise later
        // tests would see this answer on their own resume.
        MyApplication.baseResp = answer;
        try {
            controller.pause().resume();
            waitFor("the bind", () -> "已绑定".equals(text(settings, R.id.tv_wechat_account)));
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            // The service binds by prefixing the code, so the code "code-7" would become the
            // openid "wx-code-7".
            assertEquals("wx-" + answer.code, member.openid);
            // unbound elsewhere: coming back to this screen sends the old answer no more
            synchronized (Service.state) {
                member.openid = null;
            }
            controller.pause().resume();
            // This checks that nothing happens, which waitFor can't wait on, so the test gives a
            // possibly resent bind half a second to reach the service before asserting.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertNull(member.openid);
        } finally {
            MyApplication.baseResp = null;
        }
    }

    @Test
    public void theLoginPasswordChangesAndTheNewOneLogsIn() {
        State.Member member = loggedInMember();
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        click(screen, R.id.head_right);
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Each row holds the old, new and repeated password and the toast expected. These rules
        // are checked on the screen itself, so the toast is read right away with no waitFor.
        String[][] fields = {{"", "", "", "原密码不能为空"}, {"123456", "", "", "请输入新密码"}, {"123456", "654321", "", "请再次输入新密码"},
                {"123456", "654321", "654322", "两次密码输入不一致"}};
        for (String[] field : fields) {
            fill(screen, field[0], field[1], field[2]);
            assertEquals(field[3], ShadowToast.getTextOfLatestToast());
        }
        fill(screen, "000000", "654321", "654321");
        // The old password is only checked by the service, so the test waits for the answer.
        waitFor("the wrong old password's answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(screen, "123456", "654", "654");
        waitFor("the length rule", () -> "密码为6-16位".equals(ShadowToast.getTextOfLatestToast()));
        fill(screen, "123456", "654321", "654321");
        waitFor("the change", screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Clearing AppConfig drops the stored session, so the id read at the end can only come
        // from this new login with the changed password.
        AppConfig.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, member.phone);
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        assertEquals(member.id, AppConfig.getInstance().getString("id", "-1"));
    }

    @Test
    public void thePayPasswordStartsAsTheLoginPasswordAndChanges() {
        State.Member member = loggedInMember();
        PayPwdActivity screen = Robolectric.buildActivity(PayPwdActivity.class).setup().get();
        click(screen, R.id.head_right);
        Intent forget = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForgetMoneyPwdActivity.class.getName(), forget.getComponent().getClassName());
        // The default 2 is neither flag value, so an intent without the extra can't pass as the
        // pay flow's 0 or the withdraw flow's 1.
        assertEquals(0, forget.getIntExtra("flag", 2));
        fill(screen, "123456", "888888", "888889");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill(screen, "000000", "888888", "888888");
        waitFor("the wrong old password's answer", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(screen, "123456", "888888", "888888");
        waitFor("the change", screen::isFinishing);
        assertEquals("888888", member.payPassword);
        // Changing the pay password must leave the login password untouched, even though both
        // began as 123456.
        assertEquals("123456", member.password);
    }

    @Test
    public void theWithdrawPasswordIsSetThenChangedAndTheWithdrawScreenAsksForIt() {
        State.Member member = loggedInMember();
        ActivityController<ChangePwdActivity> controller = Robolectric.buildActivity(ChangePwdActivity.class).setup();
        ChangePwdActivity change = controller.get();
        waitFor("no withdraw password", () -> "去设置".equals(text(change, R.id.tv_withdraw_tip)));
        assertEquals(LoginPwdActivity.class, opens(change, R.id.layout_login_pwd));
        assertEquals(PayPwdActivity.class, opens(change, R.id.layout_pay_pwd));
        assertEquals(WithDrawPwd1Activity.class, opens(change, R.id.layout_withdraw_pwd));

        WithDrawPwd1Activity set = Robolectric.buildActivity(WithDrawPwd1Activity.class).setup().get();
        type(set, R.id.et_new_pwd, "666666");
        click(set, R.id.btn_sure_change);
        // Only the new field was typed here; the repeat field is still empty, which triggers the
        // empty-password toast.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_new_pwd_repeat, "666666");
        click(set, R.id.btn_sure_change);
        waitFor("the withdraw password set", set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Resuming makes the change screen read the withdraw state again, so it now shows the
        // modify label and opens the second withdraw screen.
        controller.pause().resume();
        waitFor("a withdraw password", () -> "去修改".equals(text(change, R.id.tv_withdraw_tip)));
        assertEquals(WithDrawPwd2Activity.class, opens(change, R.id.layout_withdraw_pwd));
        WithDrawPwd2Activity edit = Robolectric.buildActivity(WithDrawPwd2Activity.class).setup().get();
        assertEquals(1, forgetIntent(edit).getIntExtra("flag", 2));
        fill(edit, "123456", "777777", "777777");
        waitFor("the wrong old password's answer", () -> "原提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(edit, "666666", "777777", "777777");
        waitFor("the withdraw password changed", edit::isFinishing);
        // closed with its change under way: its request ends with it
        openAndClose(WithDrawPwd2Activity.class, null, screen -> fill(screen, "123456", "888888", "888888"));

        synchronized (Service.state) {
            // The 50 entry gives the balance shown as 50.00, and the official flag and openid are
            // set before the withdraw screen opens, along with that entry.
            Service.state.addEntry(member.id, "share", 50, "绿叶餐饮一周打卡", "2005");
            member.official = true;
            member.openid = "wx-openid-" + member.id;
        }
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor("the available amount", () -> "50.00".equals(text(withdraw, R.id.tv_my_balance)));
        // 666666 was the withdraw password before the change to 777777, so the service must refuse
        // it.
        MoneyTest.withdraw(withdraw, "20", "666666");
        waitFor("the old password refused", () -> "您输入的密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        MoneyTest.withdraw(withdraw, "20", "777777");
        waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPayAndWithdrawPasswordsAreSetAfterTheSmsCode() {
        State.Member member = loggedInMember();
        // Setting the withdraw password to 666666 gives the second pass an old password to collide
        // with. Flag 0 types 123456 and flag 1 types 666666, so both passes reach the
        // same-password refusal before setting a new one.
        member.cashPass = "666666";
        String[] passwords = {"555555", "444444"};
        // Handlers left registered by earlier screens could also react to this test's SMS events,
        // so all are removed first.
        SMSSDK.unregisterAllEventHandler();
        for (int flag = 0; flag <= 1; flag++) {
            ActivityController<ForgetMoneyPwdActivity> controller = Robolectric.buildActivity(ForgetMoneyPwdActivity.class,
                    ForgetMoneyPwdActivity.getCallIntent(RuntimeEnvironment.getApplication(), flag)).setup();
            Activity forget = controller.get();
            type(forget, R.id.et_account, member.phone);
            click(forget, R.id.tv_get_checkcode);
            assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
            type(forget, R.id.et_checkcode, "wrong");
            type(forget, R.id.et_new_pwd, flag == 0 ? "123456" : "666666");
            type(forget, R.id.et_repeat_new_pwd, flag == 0 ? "123456" : "666666");
            click(forget, R.id.btn_sure_change);
            assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
            // lastCodeFor returns the code most recently sent to this phone, after the wrong code
            // has been refused.
            type(forget, R.id.et_checkcode, SMSSDK.lastCodeFor(member.phone));
            click(forget, R.id.btn_sure_change);
            waitFor("the same password refused", () -> "新密码与原密码一致".equals(ShadowToast.getTextOfLatestToast()));
            type(forget, R.id.et_new_pwd, passwords[flag]);
            type(forget, R.id.et_repeat_new_pwd, passwords[flag]);
            click(forget, R.id.btn_sure_change);
            waitFor("the new password", forget::isFinishing);
            assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
            // Each pass destroys its screen so that the next flag's screen is the only one left to
            // handle SMS events.
            controller.destroy();
        }
        assertEquals("555555", member.payPassword);
        assertEquals("444444", member.cashPass);
    }

    /** Old, new and repeated password, then the button. */
    private static void fill(Activity screen, String old, String password, String repeat) {
        type(screen, R.id.et_old_pwd, old);
        type(screen, R.id.et_new_pwd, password);
        type(screen, R.id.et_new_pwd_repeat, repeat);
        // Resetting the toast log makes a later waitFor on a toast text match only this attempt's
        // answer and not one left from the previous call.
        ShadowToast.reset();
        click(screen, R.id.btn_sure_change);
    }

    /**
     * Clicks the view and returns the class of the activity it started; a class name that can't be
     * loaded fails the test as an AssertionError.
     */
    private static Class<?> opens(Activity screen, int id) {
        click(screen, id);
        try {
            return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The forgotten-password screen the change screen's "忘记密码" opens. */
    private static Intent forgetIntent(Activity screen) {
        // The head_right button is the one tapped to reach the forgotten-password screen; its
        // intent carries the flag that tells that screen which password to reset.
        click(screen, R.id.head_right);
        return shadowOf(screen).getNextStartedActivity();
    }
}
