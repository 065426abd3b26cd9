/*
 * Settings screen. initView creates the WeChat API handle and posts a bind-state request (WHAT);
 * the reply marks the WeChat row as bound (not clickable, arrow hidden) or unbound. Tapping the
 * unbound row starts WeChat authorization, sets canSendWX and disables the row. The next onResume
 * sees the flag and sendWxCode posts the returned auth code with the stored phone (WHAT_CODE).
 * onSucceed tells the two replies apart by their what value. The other rows open the
 * change-password and about screens, and exit clears appConfig and returns to MainActivity.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.app.MyApplication;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsWebActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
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

public class SettingActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.layout_change_pwd)
    LinearLayout layoutChangePwd;
    @BindView(R.id.layout_clear_cache)
    LinearLayout layoutClearCache;
    @BindView(R.id.layout_about_ant)
    LinearLayout layoutAboutAnt;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.cb_msg_remind)
    CheckBox cbMsgRemind;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.iv_right_wx)
    ImageView ivRightWx;
    @BindView(R.id.iv_right_phone)
    ImageView ivRightPhone;
    /**
     * Request tags: WHAT marks the bind-state query and WHAT_CODE the bind submission; onSucceed
     * dispatches on them.
     */
    private final int WHAT = 1;
    private final int WHAT_CODE = 2;
    /**
     * Used for the bind-state request only; sendWxCode builds its own queue but reports to this
     * same listener.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Created in initView and used by wxLogin, so a tap only works after initView has run.
     */
    private IWXAPI api;
    /**
     * Set once authorization starts; the next onResume clears it and calls sendWxCode once.
     */
    private boolean canSendWX = false;//是否能发送微信版code值

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The handle is kept for wxLogin's sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //设置标题
        tvTitle.setText("设置");

        //获取绑定状态
        getBindState();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume, when the flag is still false, so nothing is sent until
        // wxLogin has set it.
        if (canSendWX) {
            canSendWX = false;
            sendWxCode();
        }
    }

    /**
     * Sends only when an auth response is stored in MyApplication.baseResp and no open_id is
     * saved; the "-1" fallback stands for an absent id. The response is read as a SendAuth.Resp,
     * so the stored response must be of that type.
     */
    private void sendWxCode() {
        String openId = appConfig.getString("open_id", "-1");
        if (MyApplication.baseResp != null && openId.equals("-1")) {
            String code = ((SendAuth.Resp) MyApplication.baseResp).code;
            String phone = AppConfig.getInstance().getString("PHONE", "-1");
            // A local queue that shadows the field; its reply still comes back here tagged
            // WHAT_CODE.
            RequestQueue mQueue = NoHttp.newRequestQueue();
            Request<String> mCodeRequest = NoHttp.createStringRequest(Constants.phoneBandingsWeixin, RequestMethod.POST);
            mCodeRequest.add("code", code);
            mCodeRequest.add("phone", phone);
            mQueue.add(WHAT_CODE, mCodeRequest, this);
        }
    }

    private void getBindState() {
        mRequest = NoHttp.createStringRequest(Constants.getBindState, RequestMethod.POST);
        // Uses the inherited userId and token as they are, without re-reading appConfig as the
        // bind step does.
        mRequest.add("userId", userId);
        Logger.i("weibilin", "我的id-------》" + userId);
        mRequest.add("token", token);
        mQueue.add(WHAT, mRequest, this);
    }

    private void wxLogin() {
        // Set before the request so that returning from WeChat triggers exactly one sendWxCode in
        // onResume.
        canSendWX = true;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope; the state string is sent along with the request unchanged.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
        // Stops further taps on the row while authorization is pending; the bind replies turn it
        // back on when binding is still possible.
        layoutWechat.setClickable(false);//不能点击
    }

    @OnClick({R.id.head_left, R.id.layout_wechat, R.id.layout_change_pwd, R.id.layout_about_ant, R.id.btn_exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_wechat:
                wxLogin();
                break;

            //修改密码
            case R.id.layout_change_pwd:
                startActivity(ChangePwdActivity.getCallIntent(this));
                break;

            case R.id.layout_about_ant:
                startActivity(AboutUsWebActivity.getCallIntent(this,"关于蚂蚁圈"));
                break;
            case R.id.btn_exit_login:
                // Clears every stored value, including token, id and open_id, then opens
                // MainActivity with exit=true; this activity is not finished here.
                appConfig.clear();
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("exit", true);
                startActivity(mainIntent);
                break;
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {//获取绑定状态
            Logger.i("weibilin", "微信绑定状态------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // 200 means bound and 2 means unbound; any other code leaves the row as it was.
                if (code == 200) {
                    tvWechatAccount.setText("已绑定");
                    layoutWechat.setClickable(false);
                    ivRightWx.setVisibility(View.INVISIBLE);
                } else if (code == 2) {
                    tvWechatAccount.setText("去绑定");
                    layoutWechat.setClickable(true);
                    ivRightWx.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_CODE) {//绑定微信
            Logger.i("weibilin", "去绑定微信发送code------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // 200 marks the row as bound; 2000 means this WeChat account is already bound and
                // re-enables the row; any other code shows a generic failure and re-enables the
                // row.
                if (code == 200) {
                    Toast.show("绑定成功");
                    tvWechatAccount.setText("已绑定");
                    layoutWechat.setClickable(false);
                    ivRightWx.setVisibility(View.INVISIBLE);
                } else if (code == 2000) {
                    Toast.show("绑定失败，该微信号已被绑定");
                    tvWechatAccount.setText("去绑定");
                    layoutWechat.setClickable(true);
                    ivRightWx.setVisibility(View.VISIBLE);
                } else {
                    Toast.show("绑定失败");
                    tvWechatAccount.setText("去绑定");
                    layoutWechat.setClickable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only hides the dialog; the WeChat row keeps whatever clickable state wxLogin left.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
