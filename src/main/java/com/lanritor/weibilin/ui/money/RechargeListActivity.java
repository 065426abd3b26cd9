/*
 * Shows the user's recharge records as a paged list. initView sets the title and calls
 * setRefressData, which wires the pull view's header and footer listeners, attaches the adapter to
 * the shared list and asks for the first page. Each getList call posts the token, user id, page
 * size and page number to the payDetail address through one request queue, or swaps the pull view
 * for the no-network panel when offline. onSucceed parses the reply into the list the adapter
 * reads, and pageNumber, moved by header pulls, footer pulls and failures, decides whether a page
 * replaces or extends that list. onDestroy cancels and stops the queue.
 */
package com.lanritor.weibilin.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.RechargeListAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.RechargeListBean;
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

public class RechargeListActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener,
        AbPullToRefreshView.OnHeaderRefreshListener{

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_recharge)
    ListView lvRecharge;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;


    /**
     * One queue serves every request of this screen; onDestroy cancels and stops it, so nothing
     * may be added to it after that.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tag sent with each request and matched in onSucceed to pick out the list reply.
     */
    private final int WHAT = 1;
    /**
     * 1-based page to ask for next: reset to 1 by a header pull, raised by a footer pull, and
     * lowered again when that request fails.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    Gson gson = new Gson();
    /**
     * Backing list handed to the adapter once in setRefressData; it is cleared and filled in place
     * so the adapter keeps reading the same object.
     */
    private List<RechargeListBean.ListBean.DataBean> list = new ArrayList<RechargeListBean.ListBean.DataBean>();
    private RechargeListAdapter adapter;


    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, RechargeListActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("充值明细");
        setRefressData();
    }

    private void getList() {
        // When offline no request is sent and the pull view is hidden behind the no-network panel,
        // whose reload button calls this method again.
        if (NetUtils.isOpenNetwork(this)) {
            mPullRefreshView.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            Request<String> mRequest = NoHttp.createStringRequest(Constants.payDetail, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            // The reply comes back through this activity's OnResponseListener methods under the
            // WHAT tag.
            mQueue.add(WHAT, mRequest, this);
            Logger.i("weibilin", "充值明细----》我的id--" + userId);
        }else{
            mPullRefreshView.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case WHAT:
                String result = response.get();
                Logger.i("weibilin", "充值明细------>" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    // Any other code leaves the list as it is; the pull animations below still
                    // end.
                    if (code == 200) {
                        RechargeListBean bean = gson.fromJson(result, RechargeListBean.class);
                        // only the first page replaces the list, later pages are appended
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // Example: with pageNumber 2 the new rows go after the page 1 rows already
                        // shown.
                        list.addAll(bean.getList().getData());
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both pull states end whichever pull started the request, and also after a JSON
                // error.
                mPullRefreshView.onHeaderRefreshFinish();
                mPullRefreshView.onFooterLoadFinish();
                break;
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The list is left as it is. The pull ends, and a page that failed is asked for again by
        // the next pull.
        waitDialog.dismiss();
        // Example: a footer pull moves page 2 to 3; if page 3 fails this returns to 2, so the next
        // footer pull asks for 3 again. Page 1 is never lowered.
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

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                onBackEvent();
                break;
            case R.id.btn_jiazai:
                getList();
                break;
            default:
                break;
        }
    }


    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        // 设置进度条的样式
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        // The adapter is created before getList runs, so the first reply finds it ready to be
        // notified.
        adapter = new RechargeListAdapter(this);
        adapter.setData(list);
        lvRecharge.setAdapter(adapter);
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Asks for the page after the last one loaded; onSucceed appends it because pageNumber is
        // then above 1.
        pageNumber++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Starting again from page 1 makes onSucceed clear the list before adding, so stale rows
        // are dropped.
        pageNumber = 1;
        getList();
    }

    // 再返回按钮结束时执行的方法
    private void onBackEvent() {
        // 停止刷新
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press is taken here: it goes through onBackEvent and is reported as
        // handled, while other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackEvent();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
