/*
 * Shows one expense record whose money, time, title and task type arrive as string extras.
 * `initView` reads the extras into fields, and `initData` writes them to the labels on every
 * `onResume`. The reload button is the only trigger for `getDetail`, which posts the record id,
 * token and user id. A reply with code 200 replaces the shown amount with the parsed
 * `share_money`. The wait dialog is shown when the request starts and dismissed when it fails or
 * finishes. The request queue is cancelled and stopped in `onDestroy`.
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

public class MyExpensesDetailActivity extends BaseActivity implements OnResponseListener<String> {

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
    @BindView(R.id.tv_shengyu)
    TextView tv_shengyu;
    @BindView(R.id.tv_jiaoyi)
    TextView tv_jiaoyi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * This tag marks the detail request, so `onSucceed` ignores replies carrying any other `what`.
     */
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    private String Id;
    private String isWeek;
    private String content;
    private String time;
    private String title;
    private String money;

    /**
     * The caller's bundle must carry the string extras "Id", "time", "title", "money" and
     * "isWeek", which `initView` reads.
     */
    public static Intent getCallIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyExpensesDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
        public int getLayoutResId() {
            return R.layout.activity_my_expense_detail;
        }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("广告支出明细");
        // The intent must have extras. `isWeek` in particular must be present, because `initData`
        // calls `equals` on it.
        Bundle bundle = getIntent().getExtras();
        Id = bundle.getString("Id");
        time = bundle.getString("time");
        title = bundle.getString("title");
        money = bundle.getString("money");
        isWeek = bundle.getString("isWeek");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are rewritten from the extras on every resume. This also replaces any amount
        // set earlier by a detail reply.
        initData();
    }

    private void initData() {
        tv_account_money.setText(money);
        tvTime.setText(TimeUtil.timesOne(time));
        tv_jiaoyi.setText(title);
        // Only the exact string "1" selects the weekly-task label. Any other value shows the
        // ordinary-task label.
        if (isWeek.equals("1")) {
            tvType.setText("周任务");
        } else {
            tvType.setText("普通任务");
        }
    }

    /**
     * `userId` and `token` are inherited from `BaseActivity`. The request is queued under `WHAT`,
     * and this activity handles its callbacks.
     */
    private void getDetail() {
        Logger.i("weibilin", "Id==" + Id);
        Logger.i("weibilin", "UserId==" + userId);
        mRequest = NoHttp.createStringRequest(Constants.myIncomeDetail, RequestMethod.POST);
        mRequest.add("artId", Id);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        mQueue.add(WHAT, mRequest, this);
    }

    @Override
    public void onStart(int what) {
        // `waitDialog` is inherited. It stays up until `onFailed` or `onFinish` dismisses it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT) {
            String json = response.get();
            Logger.i("weibilin", "分享收入明细-json" + json);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                // `optInt` yields 0 when "code" is absent, so only an explicit 200 updates the
                // amount. The same JSON is then parsed a second time by Gson into the bean.
                if (jsonObject.optInt("code") == 200) {
                    //成功
                    MyInComeDetailBean myInComeDetailBean = gson.fromJson(json, MyInComeDetailBean.class);
                    tv_account_money.setText(myInComeDetailBean.getList().getData().getShare_money());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // `onFinish` also dismisses the dialog, so a failed request dismisses it twice.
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

            // This button is the only path that sends a network request on this screen.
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
