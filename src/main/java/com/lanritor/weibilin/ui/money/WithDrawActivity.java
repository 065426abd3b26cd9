/*
 * Lets the user withdraw earnings. On start it asks the server for the total income and for
 * whether a withdrawal password is set; the answers land in maxMoney and mimaCode. The withdraw
 * button checks the typed amount against 10, maxMoney and 200. It then either opens a password
 * popup, whose listener sends the withdrawal request, or offers a dialog that leads to password
 * setup. All requests go through one NoHttp queue with this activity as listener, and onSucceed
 * tells the responses apart by their what code.
 */
package com.lanritor.weibilin.ui.money;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.BalanceBean;
import com.lanritor.weibilin.bean.TotalIncome;
import com.lanritor.weibilin.customview.popupwindow.PwdInputPopupWindow;
import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.personcenter.setting.ChangePwdActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.EditInputFilter;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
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

public class WithDrawActivity extends BaseActivity implements OnResponseListener<String> {
    /**
     * One queue serves every request of this screen. onDestroy cancels and stops it, so nothing
     * may be queued after that.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rg_alipay_withdraw)
    RadioButton rgAlipayWithdraw;
    @BindView(R.id.rg_wechat_withdraw)
    RadioButton rgWechatWithdraw;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.et_withdraw_num)
    EditText etWithdrawNum;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;//我的余额
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;

    private AlertDialog tipDialog;
    private IWXAPI iwxapi;

    /**
     * Each what code is passed with its queued request and comes back in the listener callbacks,
     * where onSucceed uses it to pick the parser, so the codes must stay distinct.
     */
    private final int WHAT_ISCASH = 3;//是否设置密码
    private final int WHAT_BALANCE= 4;//余额
    private final int WHAT_WITHDRAW= 5;//提现
    private final int WHAT_BIND_STATE= 6;//微信绑定状态
    private final int WHAT_TOTAL_INCOME= 7;//总共收益

    /**
     * Upper bound for the amount in onClick, set only from the total-income response. It stays 0
     * until that response arrives, so before then any amount of 10 or more gets the
     * insufficient-balance toast.
     */
    private float maxMoney;
    /**
     * Raw code from the password-state response: 200 lets the withdraw button open the password
     * popup, and 2 offers the dialog to set a password. The default 0 before any response, and any
     * other value, make the button do nothing once the amount checks pass.
     */
    private int mimaCode;

    /**
     * The returned intent carries no extras.
     */
    public static Intent getCallIntent(Context mContext) {
        Intent intent = new Intent(mContext, WithDrawActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setInput();
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        tvTitle.setText("提现");
        tvHeadRight.setText("提现记录");
        headRight.setVisibility(View.VISIBLE);
        tvHeadRight.setVisibility(View.VISIBLE);
        // Total income fills the shown amount and maxMoney, and the password check sets mimaCode.
        // Both must answer before the withdraw button can lead to a request.
        getTotalIncome();
        isMima();
    }

    private void setInput(){
        // The filter is built with 200, the same cap onClick applies to the amount.
        InputFilter[] filters = {new EditInputFilter(200)};
        etWithdrawNum.setFilters(filters);
    }

    //得到绑定状态
    private void getBindState() {
        // Posts userId and token; onSucceed only logs the response and reads its code.
        Request<String> mRequest = NoHttp.createStringRequest(Constants.getBindState, RequestMethod.POST);
        mRequest.add("userId", userId);
        mRequest.add("token", token);
        mQueue.add(WHAT_BIND_STATE, mRequest, this);

    }

    //得到剩余余额
    private void getRemainMoney(){
        // Its WHAT_BALANCE response writes BalanceBean's balance into tvMyBalance when the code is
        // 200.
        Request<String> mRequestBalance = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        mRequestBalance.add("token", token);
        mRequestBalance.add("userId", userId);
        mQueue.add(WHAT_BALANCE, mRequestBalance, this);
    }

    //得到总共收益
    private void getTotalIncome(){
        Request<String> mRequestTotalIncome = NoHttp.createStringRequest(Constants.getTotalIncome, RequestMethod.POST);
        mRequestTotalIncome.add("token", token);
        mRequestTotalIncome.add("userId", userId);
        mQueue.add(WHAT_TOTAL_INCOME, mRequestTotalIncome, this);

    }

    //是否已经设置提现密码
    private void isMima(){
        // Unlike the other requests, it sends only userId, without a token.
        Request<String> mRequestIsCash = NoHttp.createStringRequest(Constants.isCash, RequestMethod.POST);
        mRequestIsCash.add("userId",userId);
        mQueue.add(WHAT_ISCASH, mRequestIsCash, this);
    }

    /**
     * The popup calls this with the entered password. withDraw re-reads the amount field at that
     * moment, so edits made while the popup is open are what get sent.
     */
    PwdInputPopupWindow.JudgePwdListener judgePwdListener=new PwdInputPopupWindow.JudgePwdListener() {
        @Override
        public void judge(String psw) {
            withDraw(psw);
        }
    };

    /**
     * 提现操作
     * **/
    private void withDraw(String pwd){
        // The amount is sent as the raw text, not as the float parsed in onClick.
        String money = etWithdrawNum.getText().toString();
        if(TextUtils.isEmpty(money)){
            // Empty text or an empty password stops here with a toast, and no request is queued.
            Toast.show("请您输入提现金额");
        }else if(TextUtils.isEmpty(pwd)){
            Toast.show("提现密码不能为空");
        }else{
            // With no network nothing is queued, so onStart's wait dialog does not appear; only
            // the toast shows.
            if (NetUtils.isOpenNetwork(this)) {
                Request<String> mRequestWithDraw = NoHttp.createStringRequest(Constants.withDraw, RequestMethod.POST);
                mRequestWithDraw.add("token", token);
                mRequestWithDraw.add("userId", userId);
                mRequestWithDraw.add("money", money);
                mRequestWithDraw.add("cash_pass", pwd);
                mQueue.add(WHAT_WITHDRAW, mRequestWithDraw, this);
            } else {
                Toast.show(getResources().getString(R.string.net_state_tips));
            }
        }
    }

    /**
     * One handler serves the three views bound in WithDrawActivity_ViewBinding, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.head_left, R.id.head_right, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left://返回键
                finish();
                break;
            case R.id.head_right:
                startActivity(WithDrawReportActivity.getCallIntent(this));//提现记录
                break;
            case R.id.btn_withdraw://提现
                // Checks run in order: below 10, above maxMoney, above 200. For example, 150 with
                // maxMoney 120 shows the balance toast, and 250 with maxMoney 300 passes the first
                // two checks and fails the 200 cap.
                if(TextUtils.isEmpty(etWithdrawNum.getText().toString())){
                    Toast.show("请您输入提现金额");
                }else{
                float cashNum=Float.parseFloat(etWithdrawNum.getText().toString());
                if (cashNum < 10) {
                    Toast.show("提现金额不能低于10元");
                } else if(cashNum>maxMoney){//用户余额
                    Toast.show("余额不足");
                }
                else if(cashNum>200){
                    Toast.show("提现金额不能超过200元");

                }else {
                    //验证提现密码
                    if(mimaCode==200){
                        // The listener is attached after showAtLocation. Entering a password calls
                        // judgePwdListener, which calls withDraw.
                        PwdInputPopupWindow popupWindow=new PwdInputPopupWindow(this,"请输入提现密码","如未设置提现密码请在设置—修改—密码中设置","请输入您的提现密码");
                        popupWindow.showAtLocation(tvTitle, Gravity.CENTER,0,0);
                        popupWindow.setListener(judgePwdListener);
                    }else if(mimaCode==2){
                        // Target 3 makes the dialog's confirm button open the change-password
                        // screen.
                        showTipsDialog("您还没有设置提现密码","去设置",3);
                    }

                }
                }
                break;
        }
    }

    @Override
    public void onStart(int what) {
        // Every queued request shows the shared wait dialog; onFinish and onFailed hide it again.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Each branch parses the body itself. A JSONException is printed and swallowed, which
        // leaves the UI unchanged.
        String json = response.get();
        if(what == WHAT_BALANCE){//余额
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                object.optString("message");
                if(code == 200){
                    BalanceBean balanceBean = gson.fromJson(json,BalanceBean.class);
                    tvMyBalance.setText(balanceBean.getList().getData().getBalance());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (what == WHAT_WITHDRAW) {//提现
            Logger.i("weibilin","我要提现-----》"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Each server code maps to a toast or a tips dialog; a code not listed here gives
                // the user no feedback.
                if (code==5) {
                    Toast.show("您输入的密码不正确");
                }else if (code==7) {
                    Toast.show("本月提现次数超限");
                }else if (code==4) {
                    Toast.show("收益不足提现额度");
                }else if (code==6) {
                    Toast.show("每次提现只能10-200元");
                }else if (code==3) {
                    // Codes 3 and 2 offer a jump to fix the cause; the last argument picks the
                    // target screen in showTipsDialog.
                    showTipsDialog("您没有绑定微信,请您到设置中绑定","去绑定",1);
                }else if (code==2) {
                    showTipsDialog("您没有关注公众号","去关注",2);
                } else if(code == 201) {
                    Toast.show("操作失败");
                }else if(code == 200) {
                    Toast.show("提现成功");
                    // Refreshing total income updates both the shown amount and maxMoney, so the
                    // next withdraw click checks against the server's new figure.
                    getTotalIncome();
                    if (!TextUtils.isEmpty(etWithdrawNum.getText().toString())) {
                        etWithdrawNum.setText("");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(what == WHAT_BIND_STATE){
            Logger.i("weibilin","微信绑定状态------》"+json);
            try {
                JSONObject object = new JSONObject(json);
                object.optInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(what==WHAT_TOTAL_INCOME){//总收益
            Logger.i("weibilin","总共收益"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                object.optString("message");
                // Example: data.all "35.50" shows 35.50 and sets maxMoney to 35.5, while an empty
                // value shows 0.00 and sets maxMoney to 0.
                if(code == 200){
                    TotalIncome totalIncome = gson.fromJson(json,TotalIncome.class);
                    String money=totalIncome.getList().getData().getAll();
                    if(TextUtils.isEmpty(money)||money==null){
                        tvMyBalance.setText("0.00");
                        maxMoney=0;

                    }else{
                        tvMyBalance.setText(money);
                        maxMoney= Float.parseFloat(money);
                    }
                    if(TextUtils.isEmpty(money) || money==null){
                        tvMyBalance.setText("0.00");
                    }
                }else{
                    // On any other code the text is reset, but maxMoney keeps its previous value.
                    tvMyBalance.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(what==WHAT_ISCASH){//是否设置提现密码
            Logger.i("weibilin","提现是否有密码-json"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // A missing code field gives optInt's default of 0, which onClick treats like any
                // unknown code.
                mimaCode=code;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
           // A failed request only hides the wait dialog; no message is shown, and maxMoney and
           // mimaCode keep their previous values.
           waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
          waitDialog.dismiss();
    }

    /**
     * target is where the confirm button leads: 1 opens settings for binding, 2 the QR code page, 3
     * the change-password screen. Any other value only closes the dialog.
     */
    private void showTipsDialog(String tips,String sureText,int target){
        // Each call builds a new dialog and overwrites tipDialog, and the button listeners dismiss
        // whatever tipDialog holds when clicked. show() comes before setContentView so that
        // AlertDialog installs its own layout first and the custom view then replaces it.
        tipDialog = new AlertDialog.Builder(context).create();
        tipDialog.show();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_sad_tip, null);
        tipDialog.setContentView(v);
        Button btnCancel = (Button) v.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) v.findViewById(R.id.btn_sure);
        TextView tvTip=(TextView) v.findViewById(R.id.tv_tips);
        tvTip.setText(tips);
        btnSure.setText(sureText);
        btnCancel.setText("以后再说");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(target==1){
                    startActivity(SettingActivity.getCallIntent(WithDrawActivity.this));

                }else if(target==2){
                    startActivity(QRcodeActivity.getCallIntent(WithDrawActivity.this));

                }else if(target==3){
                    startActivity(ChangePwdActivity.getCallIntent(WithDrawActivity.this));
                }
                // The dialog is dismissed after the screen is started, so it is gone when the user
                // comes back. For any target other than 1 to 3, dismissing is the only action.
                tipDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the password state so mimaCode is current after returning from
        // ChangePwdActivity.
        isMima();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
