/*
 * Lets the user top up their balance through WeChat Pay and shows the current balance. Each resume
 * requests the balance and clears the amount field. Pressing pay checks the network, the installed
 * WeChat version and the amount, then disables the button and posts the amount to the server. The
 * signed order fields in the reply are copied into a PayReq that is handed to the WeChat app. Both
 * requests share one queue and are told apart by WHAT_WX and WHAT_BALANCE in onSucceed and
 * onFailed, while onResp reports the payment result the SDK delivers.
 */
package com.lanritor.weibilin.ui.money;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.BalanceBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.EditInputFilter;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要充值
 */

public class RechargeActivity extends BaseActivity implements OnResponseListener<String> ,IWXAPIEventHandler {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.et_recharge_num)
            EditText etRechargeNum;
    @BindView(R.id.btn_pay)
            Button btnPay;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags passed with each request so the shared callbacks know which reply arrived.
     */
    private final int WHAT_WX = 1,WHAT_BALANCE = 2;
    private Request<String> mRequest;
    private IWXAPI api;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我要充值");
        tvHeadRight.setText("充值明细");
        tvHeadRight.setVisibility(View.VISIBLE);
        // This handle is used for the version check, for registering the app id taken from the
        // server reply, and for sending the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        setEditText();
    }
    private void setEditText(){   // 设置金额输入过滤
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etRechargeNum.setFilters(filters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again each time the screen resumes, and any amount already typed
        // is discarded.
        getRemainMoney();
        if (!TextUtils.isEmpty(etRechargeNum.getText().toString())) {   // 清空输入框
            etRechargeNum.setText("");
        }
    }

    @OnClick({R.id.head_left, R.id.head_right,R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:  // 跳转充值明细界面
                startActivity(RechargeListActivity.getCallIntent(this));
                break;
            case R.id.btn_pay:
                if (NetUtils.isOpenNetwork(this)) {
                    // 微信支持支付的最低版本
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    if (!isPaySupported) {
                        com.lanritor.weibilin.utils.Toast.show("微信版本太低，不支持支付接口");
                    } else {
                        if (TextUtils.isEmpty(etRechargeNum.getText().toString())) {
                            com.lanritor.weibilin.utils.Toast.show("请输入充值金额");
                        } else {
                            // The button stays disabled until the pay reply arrives, so repeated
                            // taps do not post several orders; onSucceed and onFailed for WHAT_WX
                            // enable it again.
                            btnPay.setEnabled(false);
                            loadweixinData();
                        }
                    }
                }else{
                    com.lanritor.weibilin.utils.Toast.show("您的网络开小差了哦");
                }
                break;
        }
    }

    private void getRemainMoney(){
        Request<String> mRequestBalance = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        // token, userId and gson are not declared in this class; they come from the base class.
        mRequestBalance.add("token", token);
        mRequestBalance.add("userId", userId);
        mQueue.add(WHAT_BALANCE, mRequestBalance, this);
    }
    private void loadweixinData() {
        String rechargeNum = etRechargeNum.getText().toString();

        // Repeats the empty check from onClick, so a call made while the field is empty only shows
        // a toast and sends nothing.
        if (TextUtils.isEmpty(rechargeNum)) {
            com.lanritor.weibilin.utils.Toast.show("充值不能为空");
        } else {
            mRequest = NoHttp.createStringRequest(Constants.wxPay, RequestMethod.POST);
            mRequest.add("userId", userId);
            // The amount is sent as the raw text typed into the field.
            mRequest.add("money", rechargeNum);
            mQueue.add(WHAT_WX, mRequest, this);
            Logger.i("充值金额","");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("支付返回", "onPayFinish, errCode = " + resp.errCode + resp.errStr);

        // 5: 微信支付的返回类型
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_tip);
            // The error code is formatted into the pay_result_callback_msg string.
            builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
            builder.show();
        }
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        int code = -1;
        String message = "";
        Logger.i("weibilin", "微信支付------》" + json);
        if (what == WHAT_WX) {
            try {
                JSONObject obj = new JSONObject(json);
                final PayReq req = new PayReq();
                // getString throws JSONException for any missing field, which lands in the catch
                // below: the button is enabled again and an error toast shown instead of starting
                // payment.
                req.appId = obj.getString("appid");
                req.partnerId = obj.getString("partnerid");
                req.prepayId = obj.getString("prepayid");
                req.nonceStr = obj.getString("noncestr");
                req.timeStamp = obj.getString("timestamp");
                req.packageValue = obj.getString("package");
                req.sign = obj.getString("sign");
                Logger.i("支付 ", req.appId + "  " + req.partnerId + "  " + req.packageValue + "  " + req.sign);
                // The app id registered here is the one from the server reply, not the one passed
                // to createWXAPI.
                api.registerApp(req.appId); // 将该app注册到微信
                api.sendReq(req);  // 调用微信app支付
                // Enabled again right after handing off to WeChat; the payment outcome arrives
                // later through onResp.
                btnPay.setEnabled(true);
            } catch (JSONException e) {
                e.printStackTrace();
                btnPay.setEnabled(true);
                com.lanritor.weibilin.utils.Toast.show("微信支付错误");
            }
        } else if (what == WHAT_BALANCE) {
            try {
                JSONObject obj = new JSONObject(json);
                code = obj.optInt("code");
                message = obj.optString("message");

                // Example: code 200 with an empty balance shows 0.00, and any other code also
                // shows 0.00, while JSON that fails to parse leaves the label unchanged.
                if (code == 200) {
                    BalanceBean balanceMain = gson.fromJson(json, BalanceBean.class);
                    String mBalance = balanceMain.getList().getData().getBalance();
                    tvMyBalance.setText(balanceMain.getList().getData().getBalance());
                    if (TextUtils.isEmpty(mBalance) || mBalance == null) {
                        tvMyBalance.setText("0.00");
                    }
                } else {
                    tvMyBalance.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // 支付请求失败时恢复按钮
        if (what == WHAT_WX) {
            btnPay.setEnabled(true);
        }
    }

    @Override
    public void onFinish(int what) {

    }
}
