/*
 * Password settings screen. Three rows open the login, payment and withdraw password screens. On
 * every resume it POSTs token and userId to the withdraw-password check, and a wait dialog is
 * shown for the length of that request. onSucceed reads list.data.is_cash_pass into isCashPass.
 * That one value drives both the tip text (去设置 or 去修改) and which withdraw-password screen the row
 * opens.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名： ChangePwdActivity .
 * 描 述： 修改密码界面.
 */
public class ChangePwdActivity extends BaseActivity implements OnResponseListener<String>{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_login_pwd)
    LinearLayout layoutLoginPwd;
    @BindView(R.id.layout_pay_pwd)
    LinearLayout layoutPayPwd;
    @BindView(R.id.layout_withdraw_pwd)
    LinearLayout layoutWithdrawPwd;

    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    /**
     * Request tag passed to the queue; the callbacks receive it but none of them checks it.
     */
    private final int WHAT = 1;
    /**
     * Starts at 0, so tapping the withdraw row before the first response arrives opens
     * WithDrawPwd1Activity.
     */
    private int isCashPass;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;

    public static Intent getCallIntent(Context context) {
        Intent i = new Intent(context, ChangePwdActivity.class);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("密码设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so coming back from a password screen refreshes isCashPass
        // and the withdraw tip.
        judgeWithDrawPwd();
    }

    @OnClick({R.id.layout_login_pwd, R.id.layout_pay_pwd, R.id.layout_withdraw_pwd, R.id.head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_login_pwd:
                startActivity(LoginPwdActivity.getCallIntent(this));
                break;
            case R.id.layout_pay_pwd:
                startActivity(PayPwdActivity.getCallIntent(this));
                break;
            case R.id.layout_withdraw_pwd:
                // Any isCashPass other than 0 or 1 opens nothing.
                if(isCashPass == 0){
                    startActivity(WithDrawPwd1Activity.getCallIntent(this));
                }else if(isCashPass == 1){
                    startActivity(WithDrawPwd2Activity.getCallIntent(this));
                }
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    private void judgeWithDrawPwd() {
        // String POST to the endpoint in Constants; the reply is handled by this activity's
        // OnResponseListener methods.
        Request<String> mRequest = NoHttp.createStringRequest(Constants.judgeWithDrawPwd, RequestMethod.POST);

        mRequest.add("token", token);
        mRequest.add("userId", userId);

        // Each call creates a new request queue, so every resume adds one.
        NoHttp.newRequestQueue().add(WHAT, mRequest, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        Logger.i("weibilin","判断有没有提现密码"+result);
        try {
            JSONObject jsonObject =new JSONObject(result);
            // Any code other than 200 leaves isCashPass and the tip unchanged.
            if(jsonObject.optInt("code")==200){
                JSONObject list = jsonObject.optJSONObject("list");
                JSONObject object = list.optJSONObject("data");
                // optInt gives 0 when the key is absent, so a missing flag reads as no withdraw
                // password set, tip "去设置".
                isCashPass = object.optInt("is_cash_pass");
                if(isCashPass == 0){
                    tvWithdrawTip.setText("去设置");
                }else if(isCashPass==1){
                    tvWithdrawTip.setText("去修改");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and isCashPass keeps its previous value.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The dialog is dismissed here as well as in onFinish.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
