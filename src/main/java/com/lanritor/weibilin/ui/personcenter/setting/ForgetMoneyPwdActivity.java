/*
 * Lets a user reset a payment-type password after proving they own a phone number with an SMS
 * code. Tapping the code link checks the phone number and asks SMSSDK to send a code. Tapping
 * confirm submits the typed code to SMSSDK. SMSSDK reports both outcomes through an EventHandler,
 * which forwards them as Messages to this activity's handleMessage. Only a successful submit there
 * calls find(), which re-reads and checks every field and then posts the new password to the
 * server. The flag from the launching Intent picks which password parameter the request carries,
 * and the server's code field is kept so onFinish can decide whether to close the wait dialog.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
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

public class ForgetMoneyPwdActivity extends BaseActivity implements OnResponseListener<String>, Handler.Callback {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_repeat_new_pwd)
    EditText etRepeatNewPwd;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    /**
     * Last response code from the server, written in onSucceed and read in onFinish; it starts at
     * 0, and a reply that fails to parse leaves the earlier value in place.
     */
    private int code;
    private String password;
    private String repassword;
    private String checkCode;
    private String phone;
    private int flag;//0为支付密码，1为提现密码


    /**
     * Queue for the password request; requests are added with WHAT, so every OnResponseListener
     * callback below receives 1.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    Request<String> mRequest;
    private final int WHAT = 1;

    /**
     * Builds the launch Intent, storing flag under "flag", the key initView reads back.
     */
    public static Intent getCallIntent(Context context,int flag) {
        Intent intent = new Intent(context,ForgetMoneyPwdActivity.class);
        intent.putExtra("flag",flag);
        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_money_pwd;
    }

    @Override
    public void initView(Bundle viewState) {
        tvTitle.setText("忘记密码");
        // A missing extra yields 2, and any value other than 0 or 1 makes find() send only phone
        // and userId.
        flag=getIntent().getIntExtra("flag",2);
        // The SMS listener is registered here so the results of later code requests reach
        // handleMessage.
        initSDK();
        setPwdEt();
    }

    private void setPwdEt(){
        // Both password boxes share one filter, so the entry and its repeat follow the same length
        // and blank-character rules.
        etNewPwd.setFilters(new InputFilter[]{filter});
        etRepeatNewPwd.setFilters(new InputFilter[]{filter});
    }
    private InputFilter filter=new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Drops the inserted text only when it is exactly a single space or a newline; pasted
            // text that merely contains spaces passes through.
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            // dend is the end of the replaced range in the existing text. Typing at the end of a
            // 15-character value (dend 15) is accepted, giving 16 characters, while typing at the
            // end of a 16-character value (dend 16) is rejected; find() still checks the 6 to 16
            // length separately.
            if (dend <= 15) {// 限制输入字数
                return null;
            } else
                return "";
        }
    };
    private void initSDK() {
        // 初始化短信SDK
        try {
            // The Handler uses this activity as its Callback and the looper of the thread creating
            // it. Whatever thread SMSSDK calls afterEvent on, the results are handled in
            // handleMessage on that thread.
            Handler handler = new Handler(ForgetMoneyPwdActivity.this);
            EventHandler eh = new EventHandler() {
                @Override
                public void afterEvent(int event, int result, Object data) {
                    // Packs the event type into arg1, the result code into arg2 and the payload
                    // into obj, the layout handleMessage unpacks.
                    Message msg = new Message();
                    msg.arg1 = event;
                    msg.arg2 = result;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            };
            // 注册监听器
            SMSSDK.registerEventHandler(eh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCheckCode(){
        // Refreshes phone from the input box before it is checked.
        getMsg();

        if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        } else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
            Toast.show("手机号格式不正确");
        } else {
            // "86" is passed as the country code; the outcome arrives later in handleMessage as
            // EVENT_GET_VERIFICATION_CODE.
            SMSSDK.getVerificationCode("86", phone);
            // The timer on the code link starts only after the phone number has passed both
            // checks, with 30000 and 1000 ms as its arguments.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, 30000, 1000);
            mCountDownTimerUtils.start();
        }
    }
    private void checkCheckCode(){
        getMsg();
        // Only the code's emptiness is checked here, and the phone is sent as typed. Full
        // validation waits until SMSSDK confirms the code and handleMessage calls find().
        if (!TextUtils.isEmpty(checkCode)) {
            SMSSDK.submitVerificationCode("86", phone, checkCode);
        } else {
            Toast.show("验证码不能为空");
        }
    }
    private void find(){
        getMsg();
        // The network is checked again because find() runs asynchronously, only after SMS
        // verification has come back.
        if (!NetUtils.isOpenNetwork(this)) {
            Toast.show("您的网络开小差了哦");
        }else if (TextUtils.isEmpty(phone)) {
            Toast.show("手机号码不能为空");
        } else if (!JudgePhoneNumber.judgePhoneNums(phone)){
            Toast.show("手机号格式不正确");
        } else if (checkCode.isEmpty()) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            Toast.show("密码不能为空");
        } else if (repassword.isEmpty()) {
            Toast.show("请再次输入密码");
        } else if (!(password.equals(repassword))) {
            Toast.show("两次密码输入不一致");
        } else if (password.trim().length() > 16 || password.trim().length() < 6) {
            Toast.show("密码长度必须在6到16位之间");
        } else if (repassword.trim().length() > 16 || repassword.trim().length() < 6) {
            Toast.show("密码长度必须在6到16位之间");
        } else {
            Request<String> mRequest = NoHttp.createStringRequest(Constants.forgotPassword, RequestMethod.POST);
            mRequest.add("phone", phone);
            mRequest.add("userId", userId);
            // flag 0 sends the password as pay_password and flag 1 as cash_pass, each with
            // zhuangtai set to the same value as flag.
            if(flag==0){
                mRequest.add("pay_password", password);
                mRequest.add("zhuangtai",0);
            }else if(flag==1){
                mRequest.add("cash_pass", password);
                mRequest.add("zhuangtai",1);
            }

            // After queuing, onStart shows the wait dialog, then onSucceed or onFailed runs,
            // followed by onFinish.
            mQueue.add(WHAT, mRequest, this);
        }
    }
    private void getMsg() {
        // Snapshots all four inputs into fields; every checking path calls this first, so it never
        // works from stale text.
        phone = etAccount.getText().toString();
        password = etNewPwd.getText().toString();
        repassword = etRepeatNewPwd.getText().toString();
        checkCode = etCheckcode.getText().toString();
    }

    @OnClick({R.id.head_left, R.id.tv_get_checkcode, R.id.btn_sure_change})
    public void onClick(View view) {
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
                // The confirm tap does not change the password directly: it submits the SMS code,
                // and the server request is sent only after SMSSDK reports success.
                if (NetUtils.isOpenNetwork(this)) {
                    checkCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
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
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        Logger.i("weibilin","修改密码-----》"+result);
        try {
            JSONObject jo = new JSONObject(result);
            code = jo.optInt("code");
            String message = jo.optString("message");
            // Only code 200 counts as success; any other code shows the fixed message below, not
            // the server's message.
            if (code == 200) {
                Toast.show("密码设置成功");
                // The wait dialog is left showing here; onFinish skips it for 200, and onStop
                // dismisses it as the activity closes.
                finish();
            } else {
                Toast.show("新密码与原密码一致");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        // After a 200 the dialog stays up because finish() is already closing the activity. Any
        // other code closes it now, including the initial 0 when no reply has parsed yet.
        if (code != 200) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop covers the success path, where onFinish leaves the dialog showing.
        waitDialog.dismiss();
    }

    @Override
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        // On success, a confirmed code runs find() to post the new password, while a sent code
        // only shows a toast.
        if (result == SMSSDK.RESULT_COMPLETE) {
            System.out.println("--------result" + event);
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                Toast.show("验证码成功验证");
                find();
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                Toast.show("获取验证码成功");
            }
        } else {
            // On failure obj is cast to a Throwable whose message is parsed as JSON. Its detail
            // field is shown when present, and any cast or parse error is only logged through
            // SMSLog.
            try {
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");
                int status = object.optInt("status");
                if (!TextUtils.isEmpty(des)) {
                    Toast.show(des);
                    return false;
                }
            } catch (Exception e) {
                SMSLog.getInstance().w(e);
            }
        }
        // Returning false in every path leaves the message unconsumed, so the Handler's own
        // handleMessage also runs.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires onClick through
        // ForgetMoneyPwdActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
