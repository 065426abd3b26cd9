/*
 * Shows the account login screen. It checks the typed phone and password, posts them through a
 * NoHttp queue and, on a 200 code, opens the main screen and saves the returned user data to
 * AppConfig. Clicks are routed by view id to login, password reset, a WeChat authorization
 * request, or registration, which is started for a result that prefills the fields. The activity
 * is its own response listener: onStart, onFailed and onFinish show and hide the progress display
 * around each request, and onSucceed picks out login replies by the WHAT_LOGIN tag.
 */
package com.lanritor.weibilin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.User;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;

    private AppConfig appConfig = AppConfig.getInstance();

    private String account;
    private String pwd;

    //网络请求对象
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequestLogin;
    /**
     * Tag passed with the login request and checked in onSucceed to pick the reply handler.
     */
    private final int WHAT_LOGIN = 1;
    /**
     * Request code for the registration screen; onActivityResult does not compare it and reacts to
     * the result code alone.
     */
    private final int REQUEST_CODE = 2;
    private IWXAPI api;
    private Gson gson=new Gson();

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A stored login skips this screen: the main screen opens and this activity is finished.
        if (isLogin()) {//已登录直接进入主页
            startActivity(MainActivity.getCallIntent(this));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled on each resume because wxLogin disables it after sending an authorization
        // request, which blocks repeat requests until the user returns here.
        tvWechatLogin.setClickable(true);
    }

    /**
     * 获取输入信息
     */
    private void getMsg() {
        account = etAccount.getText().toString();
        pwd = etPwd.getText().toString();
    }

    /**
     * 登录
     */
    private void login() {
        // The fields are read first, so the checks and the request use the current text; the
        // password is checked only when the account is not empty.
        getMsg();
        if (TextUtils.isEmpty(account)) {
            Toast.show("账号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.show("密码不能为空");
        } else {
            // A new request is built on each attempt and replaces the previous one in
            // mRequestLogin.
            mRequestLogin = NoHttp.createStringRequest(Constants.login, RequestMethod.POST);
            mRequestLogin.add("phone", account);
            mRequestLogin.add("password", pwd);
            mQueue.add(WHAT_LOGIN, mRequestLogin, this);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.btn_register, R.id.tv_wechat_login})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_login:
                // Connectivity is checked before any request; without it a tip is shown instead.
                if (NetUtils.isOpenNetwork(this)) {
                    login();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.getCallIntent(this));
                break;
            case R.id.btn_register:
                startActivityForResult(RegisterActivity.getCallIntent(this), REQUEST_CODE);
                break;
            case R.id.tv_wechat_login:
                if (NetUtils.isOpenNetwork(this)) {
                    wxLogin();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
        }
    }

    /**
     * 读取注册界面传递过来的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // On RESULT_OK the extras hold the phone and password that the registration screen
                // sets before finishing, and they are written straight into the two fields.
                Bundle bundle = data.getExtras();
                String phone = bundle.getString("phone");
                String pwd = bundle.getString("pwd");
                etAccount.setText(phone);
                etPwd.setText(pwd);
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权登录
     */
    private void wxLogin() {
        // The request asks for the snsapi_userinfo scope, and the state string is sent with it as
        // given.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
        tvWechatLogin.setClickable(false);
    }

    @Override
    public void onStart(int what) {
        showNetAskingProcess(null);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT_LOGIN) {
            String json = response.get();
            Logger.i("login", "登录------》");
            try {
                JSONObject object = new JSONObject(json);
                // optInt returns 0 when code is missing, so a reply without it takes the failure
                // branch and shows message.
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    startActivity(MainActivity.getCallIntent(this));
                    finish();
                    Toast.show(message);
                    // The whole reply is also parsed as User. The token, id, nickname and phone
                    // come from its list.data part and are saved together with is_login and
                    // login_type.
                    User user=gson.fromJson(json,User.class);
                    appConfig.putBoolean("is_login", true);
                    appConfig.putString("token", user.getList().getData().getToken());
                    appConfig.putString("id",user.getList().getData().getId());
                    appConfig.putString("name",user.getList().getData().getNickname());
                    appConfig.putString("PHONE",user.getList().getData().getPhone());
                    appConfig.putInt("login_type", Constants.COMMON_LOGIN);
                } else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
                // A reply that is not JSON is only printed; no toast appears for it.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        stopNetAskingProcess();
    }

    @Override
    public void onFinish(int what) {
        // onFinish also hides the progress display, so it is hidden after both success and
        // failure.
        stopNetAskingProcess();
    }
}
