/*
 * Shows a web link that the server returns and lets the user share its text to QQ or WeChat.
 * initView sets the title and calls getUrl. When the network is open, getUrl queues a GET on the
 * activity's own NoHttp queue. The request callbacks show and hide waitDialog, and on a 200 code
 * they put list.data into tvUrl. When the network is off, a no-network panel with a reload button
 * replaces the content. Tapping the link runs showShare, which starts ShareSDK and registers both
 * platforms before each share; a completed share stops the SDK, and onDestroy cancels and stops
 * the queue.
 */
package com.lanritor.weibilin.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for request results, share results and Handler messages;
 * handleMessage returns false, so it consumes no message.
 */
public class PcEditUrlActivity extends BaseActivity implements OnResponseListener<String>, PlatformActionListener, Handler.Callback {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Each activity instance owns this queue from construction, and only onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Id passed to mQueue.add and handed back as `what` to the callbacks; there is only one kind
     * of request, so no callback checks it.
     */
    private final int WHAT = 1;

    /**
     * Set only by onSucceed, from the "data" field of the response.
     */
    private String url;

    /**
     * Carries no extras, so the screen needs no input from its caller.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, PcEditUrlActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pc_edit_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("电脑端链接");
        getUrl();
    }

    /**
     * Each call queues a new request, so every tap on reload starts a fresh fetch while the
     * network is open.
     */
    private void getUrl() {
        if (NetUtils.isOpenNetwork(this)) {
            layoutContent.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            Request<String> request = NoHttp.createStringRequest(Constants.addressAdmin, RequestMethod.GET);
            mQueue.add(WHAT, request, this);
        } else {
            layoutContent.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.head_left, R.id.tv_url, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            // The content panel was shown on an earlier network check, and the network may have
            // dropped since, so it is checked again before sharing.
            case R.id.tv_url:
                if (NetUtils.isOpenNetwork(this)) {
                    showShare();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
            case R.id.btn_jiazai:
                getUrl();
                break;
            default:
                break;
        }
    }

    /**
     * Registers app credentials for QQ and WeChat with ShareSDK, using ids 1 and 2 and SortId
     * values 1 and 2, both enabled and set to share through the app client.
     */
    private void setPlatforms() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("Id", "1");
        hashMap.put("SortId", "1");
        hashMap.put("AppId", "YOUR_QQ_APP_ID");
        hashMap.put("AppKey", "YOUR_QQ_APP_KEY");
        hashMap.put("ShareByAppClient", "true");
        hashMap.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap);
        HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
        hashMap2.put("Id", "2");
        hashMap2.put("SortId", "2");
        hashMap2.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap2.put("AppKey", "YOUR_WECHAT_APP_KEY");
        hashMap2.put("ShareByAppClient", "true");
        hashMap2.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap2);
    }

    /**
     * initSDK must run before setPlatforms registers the platforms. The shared text is whatever
     * tvUrl shows at tap time, so before a successful load it is the view's initial text.
     * setCallback(this) sends share results to onComplete, onError and onCancel.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        setPlatforms();
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // text是分享文本
        oks.setText(tvUrl.getText().toString());
        oks.setComment("");
        oks.setCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * waitDialog comes from BaseActivity; onFinish dismisses it after both success and failure.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String jsonStr = response.get();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optInt("code") == 200) {
                JSONObject listObject = jsonObject.optJSONObject("list");
                url = listObject.optString("data");
                tvUrl.setText(url);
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
        waitDialog.dismiss();
    }

    /**
     * Only a completed share stops the SDK; onError and onCancel do nothing.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
