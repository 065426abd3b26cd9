/*
 * Verifies a phone number by SMS and then registers it with the server. The get-code button
 * requests an SMS code. The login button then submits it to the SMS SDK, whose result comes back
 * through an EventHandler, a Handler and handleMessage. Only a completed verification calls
 * commit, which POSTs the phone to Constants.BindPhone. onSucceed either stores the returned user
 * ID, open ID and token as a logged-in WeChat session and opens MainActivity, or, on code 202,
 * opens SetPwdActivity with the phone. Nothing is cached in fields; each step rereads the
 * EditTexts.
 */
package com.lanritor.weibilin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.wxlogin.HavaPhoneNoOpenId;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.CountDownTimerUtils;
import com.lanritor.weibilin.utils.JudgePhoneNumber;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录之后绑定手机号
 */

public class InputPhoneActivity extends BaseActivity implements OnResponseListener<String>, Handler.Callback {


    @BindView(R.id.et_phone)
    EditText etPhone;  //用户输入手机号
    @BindView(R.id.et_register_checkcode)
    EditText etRegisterCheckcode;  //输入验证码
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;   //获取验证码
    @BindView(R.id.btn_login)
    Button btnLogin;   //进行登录


    //NOhttp的请求
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request ID shared by the queue and onSucceed, which ignores responses carrying any other ID.
     */
    private final int WHAT = 1;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registers the SMS event handler before either button can trigger an SMS request.
        initSDK();

    }

    @OnClick({R.id.tv_get_checkcode, R.id.btn_login})
    public void onClick(View view) {

        // Both actions need the network; when offline they only show the net_state_tips string.
        switch (view.getId()) {

            case R.id.tv_get_checkcode:
                if (NetUtils.isOpenNetwork(this)) {
                    getCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.btn_login:
                if (NetUtils.isOpenNetwork(this)) {
                    checkCheckCode();
                } else {

                    Toast.show(getResources().getString(R.string.net_state_tips));

                }
                break;

            default:
                break;
        }

    }

    private void initSDK() {

        try {
            // The Handler dispatches to this activity's handleMessage on the looper of the thread
            // running initView.
            Handler handler = new Handler(this);
            //用来注册短信回调监听器,该方法必须在使用短信SDK发送、校验短信之前调用。回调接口
            SMSSDK.registerEventHandler(new EventHandler() {

                @Override
                public void afterEvent(int event, int result, Object data) {
                    // Event, result and payload travel in arg1, arg2 and obj, and handleMessage
                    // unpacks them from the same slots.
                    Message msg = new Message();
                    msg.arg1 = event;
                    msg.arg2 = result;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {

        String phone = etPhone.getText().toString();

        // Empty input is reported before the format check.
        if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        }
        else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
            Toast.show("手机号格式不正确");
        } else {

            SMSSDK.getVerificationCode("86", phone);
            // Starts a 30000 ms countdown in 1000 ms steps on the get-code view as soon as the
            // request is sent.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, 30000, 1000);
            mCountDownTimerUtils.start();


        }

    }

    /**
     * 提交验证码
     */
    private void checkCheckCode() {


        String checkCode = etRegisterCheckcode.getText().toString();
        // The phone is not checked here; commit checks its format after the SDK reports the code
        // verified.
        String phone = etPhone.getText().toString();

        if (!TextUtils.isEmpty(checkCode)) {
            SMSSDK.submitVerificationCode("86", phone, checkCode);
        } else {

            Toast.show("验证码不能为空");
        }
    }


    private void commit() {

        String phone = etPhone.getText().toString();
        Request<String> request = NoHttp.createStringRequest(Constants.BindPhone, RequestMethod.POST);

        if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        }
        else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
            Toast.show("手机号格式不正确");
        } else {

            // Only the phone is sent; the server's reply decides whether a session starts or a
            // password must be set.
            request.add("phone", phone);
            mQueue.add(WHAT, request, this);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销短信回调, 否则关闭的页面还会收到之后页面的短信事件
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();

    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        // Responses with any other what are ignored, though this screen sends only WHAT.
        if (what == WHAT) {


            String json = response.get();

            Logger.i("weibilin", "绑定手机号json---------》");
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");

                // For code 200 the body is parsed again with gson into HavaPhoneNoOpenId, and its
                // list.data supplies the user ID, open ID and token. appConfig stores these with
                // login_type WX_LOGIN and is_login true before MainActivity opens; finish keeps
                // Back from returning here.
                if (code == 200) {

                    HavaPhoneNoOpenId havaPhoneNoOpenId = gson.fromJson(json, HavaPhoneNoOpenId.class);

                    HavaPhoneNoOpenId.ListBean.DataBean dataBean = havaPhoneNoOpenId.getList().getData();
                    appConfig.putInt("login_type", Constants.WX_LOGIN);
                    appConfig.putString("id", dataBean.getUserId());
                    appConfig.putString("open_id", dataBean.getOpenid());
                    appConfig.putString("token", dataBean.getToken());
                    appConfig.putBoolean("is_login", true);
                    startActivity(MainActivity.getCallIntent(this));
                    finish();

                } else if (code == 202) {

                    // Code 202 passes the typed phone to SetPwdActivity; any other code leaves the
                    // screen open with no message.
                    startActivity(SetPwdActivity.getCallIntent(this, etPhone.getText().toString()));

                    finish();

                }


            } catch (JSONException e) {
                // Malformed JSON is only printed.
                e.printStackTrace();
            }


        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Failure only dismisses the dialog; onFinish dismisses it as well.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();

    }

    @Override
    public boolean handleMessage(Message msg) {

        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;

        // -1: 操作完成
        if (result == SMSSDK.RESULT_COMPLETE) {

            System.out.println("--------result" + event);

            // 3: 提交验证码
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                // A verified code leads straight to commit, which checks the phone format and
                // sends the bind request.
                Toast.show("验证码成功验证");

                commit();

            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功

                Toast.show("获取验证码成功");

            }

        } else {

            // The failure payload is cast to Throwable and its message parsed as JSON. A non-empty
            // detail is only logged, so the user sees no toast for SDK errors, and any cast or
            // parse error is logged through SMSLog.
            try {

                //接口返回异常的返回码在错误信息中。JSON格式的错误信息包含status和detail两个字段，status是返回码，detail是返回值。
                ((Throwable) data).printStackTrace();

                Throwable throwable = (Throwable) data;
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");
                object.optInt("status");

                if (!TextUtils.isEmpty(des)) {
                    Logger.i("weibilin", "验证码异常----》" + des);
                    return false;
                }

            } catch (Exception e) {
                SMSLog.getInstance().w(e);
            }
        }

        // Always false, so the Handler treats the message as not consumed.
        return false;
    }
}
