/*
 * Shows one share-income record. Its Id and content come from the launching intent, and its
 * amount, time and balance come from a POST to Constants.myIncomeDetail. initView reads the
 * extras, and each onResume then sends artId with the inherited token and userId through a NoHttp
 * queue. Replies arrive through the OnResponseListener methods, and onSucceed fills the text views
 * from a MyInComeDetailBean parsed with the inherited gson. The header button closes the screen,
 * and btn_jiazai sends the request again. onDestroy cancels and stops the queue.
 */
package com.lanritor.weibilin.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.MyInComeDetailBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.TimeUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInComeDetailActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.tv_account_money)
    TextView tv_account_money;
    @BindView(R.id.tv_share_income)
    TextView tv_share_income;
    @BindView(R.id.tv_income_time)
    TextView tv_income_time;
    @BindView(R.id.tv_jiaoyi)
    TextView tv_jiaoyi;
    @BindView(R.id.tv_shengyu)
    TextView tv_shengyu;
    private Request<String> mRequest;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    private String Id;
    private String content;

    /**
     * The "Id" and "content" extras set here are the keys that initView reads back.
     */
    public static Intent getCallIntent(Context context, String Id, String content) {
        Intent intent = new Intent(context, MyInComeDetailActivity.class);
        intent.putExtra("Id", Id);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_in_come_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("分享收入明细");
        Id = getIntent().getStringExtra("Id");
        content = getIntent().getStringExtra("content");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is fetched again on every resume, including a return from another screen, and
        // not just once in initView.
        getDetail();
    }

    private void getDetail() {
        Logger.i("weibilin", "Id==" + Id);
        Logger.i("weibilin", "UserId==" + userId);
        // Builds a new request on each call, which replaces the previous one in mRequest.
        mRequest = NoHttp.createStringRequest(Constants.myIncomeDetail, RequestMethod.POST);
        mRequest.add("artId",Id);
        mRequest.add("token",token);
        mRequest.add("userId",userId);
        mQueue.add(WHAT, mRequest, this);
    }


    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT) {
            String json = response.get();
            Logger.i("weibilin", "分享收入明细-json" + json);
            try {
                JSONObject obj = new JSONObject(json);
                // Any code other than 200 leaves the views showing whatever they held before.
                if (obj.optInt("code") == 200) {
                    MyInComeDetailBean myInComeDetailBean = gson.fromJson(json, MyInComeDetailBean.class);
                    tv_account_money.setText(myInComeDetailBean.getList().getData().getShare_money());
                    tv_income_time.setText(TimeUtil.timesOne(myInComeDetailBean.getList().getData().getTime()));
                    // The transaction text comes from the intent extra, not from the server reply.
                    tv_jiaoyi.setText(content);
                    tv_share_income.setText("分享收入");
                    // Appending "" turns the balance into a String whatever its type, so setText
                    // receives text and not a resource id.
                    tv_shengyu.setText(myInComeDetailBean.getList().getData().getBalance()+"");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only the dialog is dismissed here. The views keep their earlier values.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        // Both bound ids reach this method, and any other id is ignored.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_jiazai:
                getDetail();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
