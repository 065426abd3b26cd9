/*
 * Resets a forgotten password in two stages. The user first requests an SMS code. Submitting then
 * runs the SMS SDK's verification, and only when the SDK reports the code verified does find
 * validate the form and POST phone, password, repeat password and code to Constants.findLoginPwd.
 * SDK callbacks arrive through an EventHandler that repackages them as Messages for a Handler, so
 * handleMessage runs on the thread that created the Handler in initView. The four input strings
 * live in shared fields that getMsg refreshes at the start of each step, and NoHttp's callbacks
 * drive the wait dialog and, on code 200, the return to login.
 */
package com.lanritor.weibilin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.CountDownTimerUtils;
import com.lanritor.weibilin.utils.JudgePhoneNumber;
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
 * 忘记密码
 * 检验网络状态
 * 使用NOHttp进行数据请求封装
 */

public class ForgetPwdActivity extends BaseActivity implements OnResponseListener<String>, Handler.Callback {


    @BindView(R.id.head_left)
    LinearLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;    //手机号
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;    //验证码
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;   //获取验证码
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;    //新密码
    @BindView(R.id.et_repeat_new_pwd)
    EditText etRepeatNewPwd;   //再次输入密码
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;     //提交修改密码

    private String phone;
    private String password;
    private String repassword;
    private String checkCode;

    //NOHttp请求
    Request<String> mRequest;
    /**
     * Each activity instance creates its own NoHttp queue when it is constructed.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request ID passed to the queue and echoed back to the listener callbacks; onSucceed does not
     * check it, since this screen queues only one kind of request.
     */
    private final int WHAT = 1;

    /**
     * 获取跳转ForgetPwdActivity的Intent
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registering here means the SMS handler exists before either button can be tapped.
        initSDK();
        //设置密码输入长度为15
        setPwdEt();

    }

    private void setPwdEt() {

        // Both password fields share one filter instance; it holds no state, so one instance
        // serves both.
        etNewPwd.setFilters(new InputFilter[]{filter});
        etRepeatNewPwd.setFilters(new InputFilter[]{filter});

    }

    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Returning "" drops the incoming text and returning null keeps it. A lone space or a
            // newline is dropped, as is any edit whose replaced range ends past index 15:
            // appending to 15 characters has dend 15 and is kept, giving 16, while appending to 16
            // characters has dend 16 and is dropped. So typing at the end stops at the 16
            // characters that find allows.
            if ((source.equals(" ") || source.toString().contentEquals("\n") || (dend > 15))) {
                return "";
            } else {
                return null;
            }
        }
    };


    /**
     * 初始化短信接口SDK
     */
    private void initSDK() {

        try {
            // new Handler(this) binds to the looper of the thread running initView and delivers
            // each message to this activity's handleMessage.
            Handler handler = new Handler(this);
            //用来注册短信回调监听器,该方法必须在使用短信SDK发送、校验短信之前调用。回调接口
            SMSSDK.registerEventHandler(new EventHandler(){

                @Override
                public void afterEvent(int event, int result, Object data) {
                    // Posting through the Handler moves the work from whatever thread afterEvent
                    // runs on to the Handler's looper thread, where toasts and views can be
                    // touched.
                    Message msg=new Message();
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

        getMsg();

        // Empty input is reported before the format check, so the user sees the more specific
        // message.
        if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        }
        else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
            Toast.show("手机号格式不正确");
        } else {

            SMSSDK.getVerificationCode("86", phone);
            // Starts a 30000 ms countdown with 1000 ms ticks on the get-code view, giving 30
            // ticks. It starts right after the request is sent, whether or not the SDK later
            // reports success.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, 30000, 1000);
            mCountDownTimerUtils.start();


        }

    }

    /**
     * 提交验证码
     */
    private void checkCheckCode() {

        getMsg();

        // Only the code is checked here. Phone format and passwords are validated later in find,
        // after the SDK confirms the code.
        if (!TextUtils.isEmpty(checkCode)) {
            SMSSDK.submitVerificationCode("86", phone, checkCode);
        } else {

            Toast.show("验证码不能为空");
        }
    }

    /**
     * 忘记密码
     */
    private void find() {
        getMsg();

        // Checks run in order, and the first failure shows its message and stops; for example,
        // matching 5-character passwords pass the equality check and stop at the length rule.
        if (!NetUtils.isOpenNetwork(this)) {
            Toast.show("您的网络开小差了哦");
        } else if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        } else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
            Toast.show("手机号格式不正确");
        } else if (checkCode.isEmpty()) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            Toast.show("密码不能为空");
        } else if (repassword.isEmpty()) {

            Toast.show("请再次输入密码");
        } else if (!password.equals(repassword)) {
            Toast.show("两次密码输入不一致");
        } else if (password.trim().length() > 16 || password.trim().length() < 6) {
            Toast.show("密码长度必须在6到16位之间");
        } else if (repassword.trim().length() > 16 || repassword.trim().length() < 6) {
            Toast.show("密码长度必须在6到16位之间");
        } else {

            //进行网络请求
            Request<String> mRequest = NoHttp.createStringRequest(Constants.findLoginPwd, RequestMethod.POST);

            mRequest.add("phone", phone);
            mRequest.add("password", password);
            mRequest.add("repassword", repassword);
            mRequest.add("checkCode", checkCode);

            // Queued with WHAT and this activity as listener, so the result comes back through
            // onStart, then onSucceed or onFailed, then onFinish.
            mQueue.add(WHAT, mRequest, this);

        }

    }

    /**
     * 读取内容
     */
    private void getMsg() {

        //获取用户输入信息
        phone = etAccount.getText().toString();
        // Every step rereads all four inputs, so edits made after an earlier tap are picked up.
        password = etNewPwd.getText().toString();
        repassword = etRepeatNewPwd.getText().toString();
        checkCode = etCheckcode.getText().toString();

    }


    @OnClick({R.id.head_left, R.id.tv_get_checkcode, R.id.btn_sure_change})
    public void onClick(View view) {

        // head_left closes the screen. The two network-bound buttons first check connectivity and
        // show the shared net_state_tips string when offline.
        switch (view.getId()) {

            case R.id.head_left:
                finish();
                break;
            case R.id.tv_get_checkcode:
                if (NetUtils.isOpenNetwork(this)) {
                    getCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.btn_sure_change:
                if (NetUtils.isOpenNetwork(this)) {
                    // The confirm button only submits the code; the password change itself starts
                    // from handleMessage once verification completes.
                    checkCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));

                }
                break;

            default:
                break;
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

        // The wait dialog is shown when the POST starts and is dismissed in onFinish.
        waitDialog.show();


    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        String json = response.get();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when code is missing, so such a body takes the else branch and shows
            // whatever message holds.
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");

            // Code 200 means the reset succeeded: the user is sent to LoginActivity, and this
            // screen is finished so Back does not return to it.
            if (code == 200) {

                Toast.show("密码设置成功");
                startActivity(LoginActivity.getCallIntent(this));
                finish();
            } else {
                Toast.show(message);
            }

        } catch (JSONException e) {
            // A body that is not valid JSON is only printed; the user gets no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

        // Only the dialog is dismissed on failure; no message is shown.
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

                // Once the code is verified, find runs its own checks and sends the reset request.
                Toast.show("验证码成功验证");

                find();

            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功

                Toast.show("获取验证码成功");

            }
        } else {

            // On failure the SDK payload is treated as a Throwable whose message is JSON, and its
            // detail field, when present, is shown to the user. A payload of another type, or a
            // message that is not JSON, throws inside the try and is logged through SMSLog
            // instead.
            try {

                //接口返回异常的返回码在错误信息中。JSON格式的错误信息包含status和detail两个字段，status是返回码，detail是返回值。
                ((Throwable) data).printStackTrace();

                Throwable throwable = (Throwable) data;
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");
                object.optInt("status");
                if (!TextUtils.isEmpty(des)) {

                    Toast.show(des);



                    return false;
                }

            } catch (Exception e) {
                SMSLog.getInstance().w(e);
            }
        }


        // false is returned on every path, so the Handler treats the message as not consumed.
        return false;
    }
}
