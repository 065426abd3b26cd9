package com.lanritor.weibilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.login.LoginActivity;
import com.lanritor.weibilin.ui.login.RegisterActivity;
import com.lanritor.weibilin.ui.main.GuanZhuFragment;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.main.ZhuYeFragment;
import com.lanritor.weibilin.ui.personcenter.MyShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The jobs a person does on the screens that need no answer from the server. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends WithService {

    @Before
    public void storeLogin() {
        AppConfig config = AppConfig.getInstance();
        config.putBoolean("is_login", true);
        config.putString("id", "7");
        config.putString("token", "token-7");
    }

    @Test
    public void loginWithPhoneAndPassword() {
        AppConfig.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        waitFor("the wrong password's answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitFor("MainActivity", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", AppConfig.getInstance().getString("id", "-1"));
    }

    @Test
    public void loginChecksFieldsAndTakesBackTheRegisteredAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("13800138000");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        click(login, R.id.btn_register);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        Intent result = new Intent().putExtra("phone", "13900139000").putExtra("pwd", "secret1");
        shadowOf(login).receiveResult(register, Activity.RESULT_OK, result);
        assertEquals("13900139000", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals("secret1", ((EditText) login.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void registerSendsAnSmsCodeAndChecksIt() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = (EditText) register.findViewById(R.id.et_register_account);
        phone.setText("1380013800");
        click(register, R.id.tv_get_checkcode);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        click(register, R.id.tv_get_checkcode);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(register.findViewById(R.id.tv_get_checkcode).isClickable());
        String code = SMSSDK.lastCodeFor("13800138000");
        assertNotNull(code);

        EditText checkcode = (EditText) register.findViewById(R.id.et_register_checkcode);
        checkcode.setText(code.equals("0000") ? "1111" : "0000");
        click(register, R.id.btn_register_complete);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // The right code passes; register() then asks for the trade before anything is sent.
        checkcode.setText(code);
        click(register, R.id.btn_register_complete);
        assertEquals("请您选择所属行业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainTabsSwitchFragmentsAndLogoutReturnsToLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Fragment home = visibleFragment(main);
        assertTrue(home instanceof ZhuYeFragment);
        ((RadioButton) main.findViewById(R.id.tab_guanzhu)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(visibleFragment(main) instanceof GuanZhuFragment);
        assertTrue(home.isHidden());
        assertEquals("关注", ((TextView) visibleFragment(main).getView().findViewById(R.id.tv_title)).getText().toString());

        Intent logout = MainActivity.getCallIntent(main).putExtra("exit", true);
        controller.newIntent(logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void pullingTheListDownPastTheHeaderRefreshes() {
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().visible().get();
        AbPullToRefreshView pull = (AbPullToRefreshView) share.findViewById(R.id.mPullRefreshView);
        int header = pull.getHeaderView().getHeight();
        assertTrue(header > 0);

        drag(pull, header / 2);
        assertEquals(0, pull.getScrollY());
        drag(pull, header * 4);
        assertEquals(-header, pull.getScrollY());
    }

    private static void drag(AbPullToRefreshView view, int distance) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + distance * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + distance, 0));
        ShadowLooper.idleMainLooper();
    }
}
