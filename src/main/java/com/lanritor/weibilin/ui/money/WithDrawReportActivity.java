/*
 * Shows a paged list of records fetched by POST, with pull-down to reload from page one and
 * pull-up to load the next page. The header pull, the footer pull, onResume and the retry button
 * all end in getDetail, which sends one request carrying the current pageNumber. onSucceed clears
 * dataList when pageNumber is 1 and otherwise appends the returned page, then redraws the adapter.
 * dataList is shared by the adapter and the item-click handler, so the rows shown and the
 * positions tapped stay in step. setRefressData creates the adapter that onSucceed uses, so it
 * must run before any response arrives.
 */
package com.lanritor.weibilin.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.WithDrawReportAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.WithDrawReportBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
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

public class WithDrawReportActivity extends BaseActivity implements OnResponseListener<String>,AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener{
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_withdraw_report)
    ListView lvWithdrawReport;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;

    /**
     * One queue per screen; onDestroy cancels its requests and stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Request id passed to the queue and checked in onSucceed, so only replies to this request
     * touch the list.
     */
    private final int WHAT = 1;
    private WithDrawReportAdapter adapter;
    /**
     * Page index starting at 1 and sent with each request. Footer pulls raise it, header pulls and
     * onResume reset it to 1, and onFailed steps it back.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    /**
     * Holds every row loaded since the last page-1 reply; the adapter is handed this same list.
     */
    private List<WithDrawReportBean.ListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, WithDrawReportActivity.class);
        return intent;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Creates the adapter before initView returns, so onSucceed never finds it unset once a
        // request has been sent.
        setRefressData();
        tvTitle.setText("提现记录");
    }

    @OnClick({R.id.head_left,R.id.btn_jiazai})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            // Retry on the no-network panel resends the request with the current pageNumber.
            case R.id.btn_jiazai:getDetail();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, from page 1.
        pageNumber = 1;
        getDetail();
    }

    /**
     * With a network, shows the list and queues a POST with token, userId, pageSize and
     * pageNumber. Without one, it shows the no-network panel and sends nothing.
     */
    private void getDetail(){
        if (NetUtils.isOpenNetwork(this)){
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
            mRequest = NoHttp.createStringRequest(Constants.getWithCashList, RequestMethod.POST);
            mRequest.add("token",token);
            mRequest.add("userId",userId);
            mRequest.add("pageSize",pageSize);
            mRequest.add("pageNumber",pageNumber);
            // WHAT tags the request so that onSucceed can recognise its reply.
            mQueue.add(WHAT, mRequest, this);
        }else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Moves to the next page, for example from 2 to 3; onSucceed then appends that page's rows
        // after the existing ones.
        pageNumber++;
        getDetail();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Going back to page 1 makes onSucceed clear dataList first, so the list is replaced
        // rather than extended.
        pageNumber = 1;
        getDetail();
    }
    @Override
    public void onStart(int what) {
        // Shown when the queue starts the request; onFinish and onFailed hide it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT){
            Logger.i("weibilin","提现记录 =="+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Any other code leaves dataList unchanged, but the pull indicators below are
                // still stopped.
                if (code == 200){
                    WithDrawReportBean bean = gson.fromJson(json,WithDrawReportBean.class);
                    // Page 1 replaces the list and later pages append to it. For example, two full
                    // pages give 2 * pageSize rows.
                    if (pageNumber == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getList().getData());
                    // The same list is passed again before notifying, so the adapter redraws with
                    // the new rows.
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both finish calls run whichever pull started the load, so the spinner stops even on
            // a non-200 code or bad JSON.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            pageNumber--;
        }
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
    /**
     * Registers this activity as both the header and the footer listener, sets the two progress
     * drawables and attaches an adapter backed by dataList.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new WithDrawReportAdapter(this);
        adapter.setData(dataList);
        lvWithdrawReport.setAdapter(adapter);
        // A tap opens the detail screen and passes it the tapped row's id.
        lvWithdrawReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList, the same list the adapter displays.
                startActivity(WithCashListDetailActivity.getCallIntent(WithDrawReportActivity.this,dataList.get(position).getId()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
