/*
 * Runs phone registration. The user asks for an SMS code, picks an industry from a list fetched
 * from the server and enters a password; the code is then verified with SMSSDK before the
 * registration request is sent. SMSSDK results arrive through an EventHandler registered in
 * initView, are passed as Messages to a Handler bound to this activity, and are handled in
 * handleMessage, where a successful code submission calls register. Industry and registration
 * replies come through the same NoHttp listener and are split by the WHAT_TRADE and WAHT_REGISTER
 * tags. On success the phone and password go back to the caller with RESULT_OK and the screen
 * finishes.
 */
package com.lanritor.weibilin.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.TradeAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.RegisterBean;
import com.lanritor.weibilin.bean.TradeBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements OnResponseListener<String>, Handler.Callback {
    @BindView(R.id.et_register_account)
    EditText etRegisterAccount;
    @BindView(R.id.et_register_checkcode)
    EditText etRegisterCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.layout_trade)
    RelativeLayout layoutTrade;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.btn_register_complete)
    Button btnRegisterComplete;

    private String phone;
    private String checkCode;
    private String pwd;
    /**
     * Tag for the industry list request, matched in onSucceed.
     */
    private final int WHAT_TRADE=1;
    /**
     * Tag for the registration request, matched in onSucceed.
     */
    private final int WAHT_REGISTER=2;
    private RequestQueue mQueue=NoHttp.newRequestQueue();
    /**
     * Created once in initView and reused for every industry pick.
     */
    private AlertDialog tradeDialog;
    private TradeAdapter tradeAdapter;
    /**
     * Refilled from each industry reply and handed to the dialog; a click reads the picked item
     * from it by position.
     */
    private List<TradeBean.ListBean.DataBean> tradeList=new ArrayList<TradeBean.ListBean.DataBean>();
    private String trade = null;
    /**
     * Set only by a pick in the industry dialog; register will not send until it is not empty.
     */
    private String trade_id = null;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tradeDialog = new AlertDialog.Builder(this).create();
        tradeAdapter=new TradeAdapter(this);
        initSDK();

        setPwdEt();
    }

    private void setPwdEt() {
        // Only the password field gets the filter; the other fields take any input.
        etRegisterPwd.setFilters(new InputFilter[]{filter});
    }

    // 过滤空格和换行，并限制密码长度
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A typed single space or newline is dropped, and so is any insert whose replaced
            // range ends past index 15. When typing at the end, appending to a 15-character
            // password gives dend 15 and is kept, while appending to a 16-character one gives dend
            // 16 and is refused, so typing stops at 16 characters.
            if (source.equals(" ") || source.toString().contentEquals("\n") || (dend > 15)) {
                return "";
            }
            // Returning null tells the framework to keep the input as typed.
            return null;
        }
    };


    @OnClick({R.id.tv_get_checkcode, R.id.layout_trade, R.id.btn_register_complete})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_get_checkcode:
                if (NetUtils.isOpenNetwork(this)) {
                    getCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.layout_trade:
                if (NetUtils.isOpenNetwork(this)) {
                    getTrade();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }

                break;
            case R.id.btn_register_complete:
                if (NetUtils.isOpenNetwork(this)) {
                    // This button only submits the code; the registration request follows from
                    // handleMessage once SMSSDK confirms the code.
                    checkCheckCode();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode(){
        getRegisterData();
        // The phone must be non-empty and pass JudgePhoneNumber before a code is requested.
        if (TextUtils.isEmpty(phone)){
            Toast.show("手机号码不能为空");
        }else if(!JudgePhoneNumber.judgePhoneNums(phone)){
            Toast.show("手机号格式不正确");
        }else{
            // The code is requested for country code 86, and CountDownTimerUtils is started on the
            // code text with 30000 and 1000 as its arguments.
            SMSSDK.getVerificationCode("86", phone);
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, 30000, 1000);
            mCountDownTimerUtils.start();
        }
    }

    /**
     * 初始化短信验证模块
     */
    private void initSDK() {
        try {
            // The Handler is created on the thread running initView and uses this activity as its
            // callback, so SDK events are handled in handleMessage on that thread's looper.
            Handler handler = new Handler(this);

            EventHandler eventHandler = new EventHandler() {
                public void afterEvent(int event, int result, Object data) {
                    Message msg = new Message();
                    msg.arg1 = event;
                    msg.arg2 = result;
                    msg.obj = data;
                    // The event goes in arg1, the result in arg2 and the payload in obj;
                    // handleMessage reads them back from the same slots.
                    handler.sendMessage(msg);
                }
            };
            SMSSDK.registerEventHandler(eventHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 行业选择
     *
     * @param list
     */
    private void showTradeListDialog(final List<TradeBean.ListBean.DataBean> list) {
        // show runs before setContentView, so the layout set here replaces the content AlertDialog
        // builds when it is first shown, instead of being overwritten by it.
        tradeDialog.show();
        final View tradeView = LayoutInflater.from(this).inflate(R.layout.dialog_trade, null);
        WindowManager windowManager = getWindowManager();
        Window window = tradeDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        // The height is a fixed share of the screen: on a display 1920 pixels tall it becomes 576
        // pixels.
        wlp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        window.setAttributes(wlp);
        tradeDialog.setContentView(tradeView);
        ListView lvCode = (ListView) tradeView.findViewById(R.id.lv_lucky_code);

        // The adapter is shared across shows and receives the list again each time.
        tradeAdapter.setData(list);

        lvCode.setAdapter(tradeAdapter);

        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Name and id are read by the clicked position from the list passed in, which is
                // tradeList.
                trade = list.get(i).getName();
                trade_id = list.get(i).getId();
                tvTrade.setText(trade);
                tradeDialog.dismiss();
            }
        });
    }

    private void getTrade() {
        Request<String> mTradeRequeset = NoHttp.createStringRequest(Constants.getTradeList, RequestMethod.GET);
        mQueue.add(WHAT_TRADE, mTradeRequeset, this);
    }

    /**
     * 获取输入信息
     */
    private void getRegisterData() {
        phone = etRegisterAccount.getText().toString();
        checkCode = etRegisterCheckcode.getText().toString();
        pwd = etRegisterPwd.getText().toString();
    }

    /**
     * 校验验证码
     */
    private void checkCheckCode() {
        getRegisterData();
        // Only an empty code is checked here; the phone is read now but validated later in
        // register.
        if (!TextUtils.isEmpty(checkCode)) {
            SMSSDK.submitVerificationCode("86", phone, checkCode);
        } else {
            Toast.show("验证码不能为空");
        }
    }

    /**
     * 注册
     */
    private void register() {
        // register does its own network check, because it is reached from the SMS callback rather
        // than from a click.
        if (!NetUtils.isOpenNetwork(this)) {
            Toast.show("您的网络开小差了哦");
        } else {
            getRegisterData();
            if (TextUtils.isEmpty(phone)) {
                Toast.show("手机号不能为空");
            } else if (!JudgePhoneNumber.judgePhoneNums(phone)) {
                Toast.show("手机号格式不正确");
            } else if (checkCode.isEmpty()) {
                Toast.show("请输入验证码");
            } else if (TextUtils.isEmpty(trade_id)) {
                Toast.show("请您选择所属行业");
            } else if (pwd.isEmpty()) {
                Toast.show("密码不能为空");
            } else if (pwd.trim().length() > 16 || pwd.trim().length() < 6) {
                Toast.show("密码长度必须在6到16位之间");
            } else {
                Request<String> mRequest = NoHttp.createStringRequest(Constants.register, RequestMethod.POST);
                mRequest.add("phone", phone);
                mRequest.add("password", pwd);
                mRequest.add("trade_id", trade_id);
                // The verified code is sent along with the rest of the form.
                mRequest.add("checkCode", checkCode);
                mQueue.add(WAHT_REGISTER, mRequest, this);
            }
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
        showNetAskingProcess(null);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is read once and then parsed according to the tag; replies with other tags are
        // ignored.
        String json=response.get();
        if (what == WHAT_TRADE) {
            try {
                JSONObject object=new JSONObject(json);
                int code=object.optInt("code");
                // Only a 200 code fills the list and opens the dialog; other codes show nothing.
                if (code==200){
                    TradeBean tradeBean=gson.fromJson(json,TradeBean.class);
                    // The list is cleared before it is refilled, so repeated taps do not append
                    // duplicate industries.
                    tradeList.clear();
                    tradeList.addAll(tradeBean.getList().getData());
                    showTradeListDialog(tradeList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (what == WAHT_REGISTER) {
            Logger.i("login","注册完返回的数据-----》");
            try {
                JSONObject object=new JSONObject(json);
                int code=object.optInt("code");
                String message=object.optString("message");
                if (code==200){
                    Toast.show(message);
                    RegisterBean registerBean=gson.fromJson(json, RegisterBean.class);
                    // The phone and password from the server's reply go into extras, which
                    // LoginActivity's onActivityResult reads into its fields.
                    Intent intent=new Intent(this, LoginActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("phone", registerBean.getData().getList().getPhone());
                    bundle.putString("pwd", registerBean.getData().getList().getPassword());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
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
        stopNetAskingProcess();
    }

    @Override
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        // Any result other than RESULT_COMPLETE is treated as an error whose payload is a
        // Throwable.
        if (result == SMSSDK.RESULT_COMPLETE) {
            System.out.println("--------result" + event);
            // A verified code leads straight to register, which validates the rest of the form.
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                //回调完成
                Toast.show("验证码成功验证");
                register();
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                Toast.show("获取验证码成功");
            }
        } else {
            try {
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;

                // The error message is parsed as JSON, and its detail text, when present, is shown
                // to the user.
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");//错误描述
                object.optInt("status");//错误代码
                if (!TextUtils.isEmpty(des)) {
                    Toast.show(des);
                    return false;
                }
            } catch (Exception e) {
                // A payload that is not a Throwable, or a message that is not JSON, ends up here
                // and is only logged.
                SMSLog.getInstance().w(e);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well; the plain Handler
        // built in initSDK does nothing there.
        return false;
    }
}
