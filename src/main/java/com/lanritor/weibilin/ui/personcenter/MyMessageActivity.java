/*
 * Shows the signed-in user's profile and keeps it current. The profile is loaded on first show and
 * again on every restart; the load is skipped when there is no network, and the screen then swaps
 * to a retry panel. Each load posts token and userId through this screen's own NoHttp queue. The
 * queue reports back through the OnResponseListener methods below. A code-200 reply is mapped with
 * Gson into UserMsg, which fills the text views, the avatar and the account field that the edit
 * screen receives.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.UserMsg;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心页
 */
public class MyMessageActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    LinearLayout headLeft;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.iv_mine_icon)
    CircleImageView ivMineIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    /**
     * Phone number from the last successful reply; it stays null until one arrives and is handed
     * to CompleteMsgActivity as it is.
     */
    private String account;

    /**
     * Every request from this screen goes through this queue, which onDestroy cancels and stops.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * Request tag passed to mQueue.add and matched in onSucceed; only this one kind of request
     * exists here.
     */
    private final int WHAT = 1;//我的页面

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from another screen, such as CompleteMsgActivity, so
        // changes made there appear here.
        getMsg();
    }

    //查看个人信息
    private void getMsg() {
        // When offline, the content is hidden and the retry panel is shown, and the method returns
        // before queueing. btn_jiazai on that panel calls getMsg again.
        if (NetUtils.isOpenNetwork(MyMessageActivity.this)) {
            layoutContent.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);
            return;
        }
        Request<String> mRequest = NoHttp.createStringRequest(Constants.getUserMsg, RequestMethod.POST);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        // NoHttp then calls onStart, then either onSucceed or onFailed, then onFinish, all on this
        // activity.
        mQueue.add(WHAT, mRequest, this);
    }

    @OnClick({R.id.head_left, R.id.head_right, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Area and trade are passed as currently displayed, so before any reply they carry
                // whatever text the layout holds.
                startActivity(CompleteMsgActivity.getCallIntent(MyMessageActivity.this, account, tvArea.getText().toString(), tvTrade.getText().toString()));
                break;
            case R.id.btn_jiazai:
                getMsg();
                break;
        }
    }

    @Override
    public void onStart(int what) {
        // The dialog shown here is closed in onFinish, which runs after both success and failure.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT:
                Logger.i("weibilin", "个人资料" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 and optString gives an empty string when the key is missing,
                    // so a reply without "code" lands in the toast branch. For example,
                    // {"code":500,"message":"x"} shows "x".
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 200) {
                        // The same text is parsed a second time, now as a whole object; the
                        // profile fields sit under list.data.
                        UserMsg user = gson.fromJson(json, UserMsg.class);
                        UserMsg.ListBean.DataBean userData = user.getList().getData();
                        tvAccount.setText(userData.getPhone());
                        account = userData.getPhone();
                        tvAddress.setText(userData.getAddress());
                        tvMotto.setText(userData.getAutograph());
                        tvArea.setText(userData.getCity());
                        tvSex.setText(userData.getSex());
                        tvUserName.setText(userData.getNickname());
                        // The nickname appears in two places in the layout.
                        tvUserName2.setText(userData.getNickname());
                        tvTrade.setText(userData.getTrade());
                        Logger.i("weibilin", "用户头像" + Constants.SERVICE_IMG + userData.getUrl());
                        String headUrl = userData.getUrl();
                        // A null or empty URL leaves the current icon unchanged.
                        // startsWith("http") also matches https. Any other value is treated as
                        // relative: "a/1.png" becomes SERVICE_IMG + "a/1.png".
                        if (headUrl != null && !headUrl.isEmpty()) {
                            if (headUrl.startsWith("http")) {
                                ImageLoader.getInstance().displayImage(userData.getUrl(), ivMineIcon);
                            } else {
                                ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG + userData.getUrl(), ivMineIcon);
                            }
                        }
                    } else {
                        Toast.show(message);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the views keep their previous values.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // On failure the dialog closes and the views keep what they already showed.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
