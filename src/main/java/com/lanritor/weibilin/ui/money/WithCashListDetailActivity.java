/*
 * Shows the details of one withdrawal record, chosen by the cash id that getCallIntent puts in the
 * intent. initView stores that id, and each onResume posts it with the token to the
 * getCashListDetail address through this screen's own queue. onSucceed fills the amount message
 * and the formatted creation time from the parsed reply, while the wait dialog is shown on start
 * and dismissed on finish or failure. The reload button repeats the request, and onDestroy cancels
 * and stops the queue.
 */
package com.lanritor.weibilin.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.WithDrawCashListBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.TimeUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithCashListDetailActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * Id of the withdrawal record, read from the "cashId" extra that getCallIntent puts in.
     */
    private String cashId;
    private final int WHAT = 1;
    /**
     * Holds only the latest request; each call to getCashListDetail replaces it.
     */
    private Request<String> request;

    @BindView(R.id.btn_jiazai)
    Button btnJiazai;


    private RequestQueue mQueue = NoHttp.newRequestQueue();

    public static Intent getCallIntent(Context context, String cashId) {
        Intent intent = new Intent(context, WithCashListDetailActivity.class);
        intent.putExtra("cashId", cashId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_cash_list_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现详情");
        cashId = getIntent().getStringExtra("cashId");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, so the details reload each time the user comes back
        // to this screen.
        getCashListDetail();

    }


    /**
     * 得到提现记录明细
     */
    private void getCashListDetail() {
        request = NoHttp.createStringRequest(Constants.getCashListDetail, RequestMethod.POST);
        request.add("token", token);
        request.add("cashId", cashId);
        mQueue.add(WHAT, request, this);

    }


    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The tag is not checked because WHAT is the only tag this screen sends.
        String result = response.get();

        Log.e("weibilin", "提现详情==" + result);
        try {
            JSONObject object = new JSONObject(result);
            int code = object.optInt("code");
            // Other codes leave both text views as they were.
            if (code == 200) {
                WithDrawCashListBean bean = gson.fromJson(result, WithDrawCashListBean.class);
                // The amount is read from the reply's list.data.cash_number and placed inside a
                // fixed congratulation message.
                tv_money.setText("恭喜您使用微信红包提现成功！提现金额" + bean.getList().getData().getCash_number() + "元!请继续加油!");
                tv_time.setText(TimeUtil.timesOne(bean.getList().getData().getCreate_time()));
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

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            // The reload button sends the same request again with the stored cash id.
            case R.id.btn_jiazai:
                getCashListDetail();
                break;
            default:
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
