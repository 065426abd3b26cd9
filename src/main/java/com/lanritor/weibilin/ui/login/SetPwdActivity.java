/*
 * Lets a user pick an industry from a server list and set a password, then binds the phone passed
 * in the Intent to the WeChat openid stored in appConfig. Taps on the trade row fetch the list,
 * and the dialog's selection fills trade and trade_id. Taps on the complete button validate the
 * input and post the bind request. Every request goes through one NoHttp queue with this activity
 * as listener. onSucceed routes each response by its what code, and on a bind with code 200 it
 * saves the login state and opens MainActivity.
 */
package com.lanritor.weibilin.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.TradeAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.TradeBean;
import com.lanritor.weibilin.bean.wxlogin.SetPwdGetMsg;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.utils.Constants;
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

public class SetPwdActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.layout_trade)
    RelativeLayout layoutTrade;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.btn_register_complete)
    Button btnRegisterComplete;


    private TradeAdapter tradeAdapter;
    private AlertDialog tradeDialog;
    //获取行业接口
    private final int WHAT_TRADE = 1;
    //注册接口
    private final int WAHT_REGISTER = 2;
    //微信绑定手机接口
    private final int WAHT_BANG_DING = 3;
    /**
     * One queue serves every request here; the int passed to add comes back as what in the
     * callbacks and picks the branch in onSucceed.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private List<TradeBean.ListBean.DataBean> tradeList = new ArrayList<>();
    /**
     * Both stay null until an item in the trade dialog is tapped; register refuses to continue
     * while trade_id is empty.
     */
    private String trade = null;
    private String trade_id = null;
    private String pwd;


    private String phone;
    /**
     * The phone travels as the "phone" extra, which initView reads back and register sends
     * unchanged as the "phone" parameter.
     */
    public static Intent getCallIntent(Context context, String phone) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The dialog is created once and reused; each showTradeListDialog call sets fresh content
        // and data on it.
        tradeDialog = new AlertDialog.Builder(this).create();
        tradeAdapter = new TradeAdapter(this);
        // Without the extra, phone is null and is still added to the bind request.
        phone = getIntent().getStringExtra("phone");
        setPwdEt();
    }

    private void setPwdEt() {
        etRegisterPwd.setFilters(new InputFilter[]{filter});
    }

    @OnClick({R.id.btn_register_complete, R.id.layout_trade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_trade:
                // With no network only a toast appears, and no request is queued.
                if (NetUtils.isOpenNetwork(this)) {
                    getTrade();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.btn_register_complete:
                if (NetUtils.isOpenNetwork(this)) {
                    register();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
        }
    }


    //屏蔽空格和换行输入
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the inserted chunk and null keeps it as typed; only a chunk that
            // is exactly one space or one newline is dropped, so pasted text such as "a b" passes
            // whole.
            return (source.equals(" ") || source.toString().contentEquals("\n")) ? "" : null;
        }
    };

    private void showTradeListDialog(final List<TradeBean.ListBean.DataBean> list) {
        // show() runs first so the dialog's window and default layout exist; the setContentView
        // call afterwards replaces that layout with the list view.
        tradeDialog.show();
        View codeView = LayoutInflater.from(this).inflate(R.layout.dialog_trade, null);
        WindowManager windowManager = getWindowManager();
        Window window = tradeDialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // The dialog is sized to 30% of the display height, e.g. a 1920 px tall screen gives (int)
        // 576.0 = 576 px.
        wlp.height = (int) (display.getHeight() * 0.3);
        window.setAttributes(wlp);

        tradeDialog.setContentView(codeView);
        ListView lvCode = (ListView) codeView.findViewById(R.id.lv_lucky_code);
        tradeAdapter.setData(list);
        lvCode.setAdapter(tradeAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is what the user sees in tvTrade, while the id is what register sends
                // as trade_id.
                trade = list.get(position).getName();
                trade_id = list.get(position).getId();
                tvTrade.setText(trade);
                tradeDialog.dismiss();
            }
        });

    }

    private void getTrade() {
        Request<String> mTradeRequeset = NoHttp.createStringRequest(Constants.getTradeList, RequestMethod.GET);
        // Tagged WHAT_TRADE, so the response opens the list dialog in onSucceed.
        mQueue.add(WHAT_TRADE, mTradeRequeset, this);
    }

    private void getRegisterData() {
        // The text is kept untrimmed; only the length check below trims it, and the untrimmed
        // value is what gets sent.
        pwd = etRegisterPwd.getText().toString();
    }
    //微信注册
    private void register() {
        if (!NetUtils.isOpenNetwork(this)) {
            Toast.show("您的网络开小差了哦");
            return;
        } else {

            getRegisterData();
            // Checks run in order: industry chosen, password non-empty, then the trimmed length
            // must fall in 6..16, e.g. 5 or 17 characters are rejected and 6 or 16 pass.
            if (TextUtils.isEmpty(trade_id)) {
                Toast.show("请您选择所属行业");
            } else if (pwd.isEmpty()) {
                Toast.show("密码不能为空");
            } else if (pwd.trim().length() > 16 || pwd.trim().length() < 6) {
                Toast.show("密码长度必须在6到16位之间");
            } else {
                //获取openid
                String open_id=appConfig.getString("open_id","-1");
                //调用微信绑定手机接口
                Request<String> mPhoneBdRequest = NoHttp.createStringRequest(Constants.wxBdPhone, RequestMethod.POST);
                mPhoneBdRequest.add("trade_id", trade_id);
                mPhoneBdRequest.add("password", pwd);
                mPhoneBdRequest.add("phone", phone);
                // With no openid only a toast is shown; the request is still queued below, just
                // without a wechat_id parameter.
                if (open_id.equals("-1")){
                    Toast.show("openId为空");
                }else {
                    mPhoneBdRequest.add("wechat_id", open_id);
                }

                mQueue.add(WAHT_BANG_DING, mPhoneBdRequest, this);
            }


        }


    }

    @Override
    public void onStart(int what) {
        // Each queued request shows the progress indicator; onFinish and onFailed hide it again.
        showNetAskingProcess(null);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_TRADE) {
            try {
                // optInt yields 0 when "code" is absent, so a malformed but valid JSON reply falls
                // to the non-200 path, where nothing happens for this branch.
                int code = new JSONObject(json).optInt("code");
                if (code == 200) {
                    TradeBean tradeBean = gson.fromJson(json, TradeBean.class);
                    // The same list object is reused and handed to the dialog, whose item listener
                    // indexes into it, so its contents must not change while the dialog is open.
                    tradeList.clear();
                    tradeList.addAll(tradeBean.getList().getData());
                    showTradeListDialog(tradeList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WAHT_REGISTER) {//注册接口返回
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                // The server's message is shown either way; only code 200 also closes the page.
                if (code == 200) {
                    Toast.show(message);
                    finish();
                } else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WAHT_BANG_DING) {//微信绑定手机接口返回
            Logger.i("weibilin", "设置密码页面绑定手机号的json已返回");
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    Toast.show("手机号绑定成功");
                    //存进数据
                    SetPwdGetMsg setPwdGetMsg = gson.fromJson(json, SetPwdGetMsg.class);
                    SetPwdGetMsg.ListBean.DataBean dataBean = setPwdGetMsg.getList().getData();
                    appConfig.putInt("login_type", Constants.WX_LOGIN);
                    appConfig.putString("id", dataBean.getUserId());
                    appConfig.putString("open_id", dataBean.getOpenid());
                    appConfig.putString("token", dataBean.getToken());
                    appConfig.putBoolean("is_login", true);
                    startActivity(MainActivity.getCallIntent(this));
                    // finish() removes this page so going back from MainActivity does not return
                    // to password setup.
                    finish();
                } else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failed request only hides the progress indicator; the user gets no message.
        stopNetAskingProcess();
    }

    @Override
    public void onFinish(int what) {
        stopNetAskingProcess();
    }
}
