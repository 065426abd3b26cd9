/*
 * Shows a paged list of the articles the user has shared, with pull-to-refresh at the top and
 * load-more at the bottom. initView wires both pull listeners and the adapter, then requests page
 * 1. A header pull resets pageNumber to 1 and a footer pull advances it. getTaskList posts the
 * page size, page number, token and userId. onSucceed reads pageNumber to decide whether to
 * replace or extend taskList, and onFailed steps pageNumber back. Both end the pull animations.
 * The back key and head_left share a single exit path.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.AdListMyShareAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.AdItemMyShare;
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

/**
 * 我转发过的文章
 */
public class MyShareActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    /**
     * Created in setRefressData before the first request, so it exists by the time onSucceed runs.
     */
    private AdListMyShareAdapter adListAdapter;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * Holds only the most recent request; each getTaskList call replaces it.
     */
    private Request<String> mRequest;
    /**
     * Counts from 1. It is shared by the pull callbacks, which change it before requesting, and by
     * the response callbacks, which read or roll it back.
     */
    private int pageNumber = 1;// 页码
    private int pageSize = Constants.PAGE_SIZE; // 页长
    /**
     * Holds every page loaded so far, in order.
     */
    private List<AdItemMyShare.ListBean.DataBean> taskList = new ArrayList<>();

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MyShareActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我转发过的文章");
        // Runs after the views are bound, because it uses them and starts the first load.
        setRefressData();//刷新数据
    }

    /**
     * 获取任务列表
     */
    private void getTaskList() {
        // When offline, the list is hidden and the retry panel is shown, and the method returns
        // without a request.
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
            return;
        }
        mRequest = NoHttp.createStringRequest(Constants.getMyShare, RequestMethod.POST);
        mRequest.add("pageSize", pageSize);
        mRequest.add("pageNumber", pageNumber);
        mRequest.add("token", token);
        mRequest.add("userId", userId);//账号
        mQueue.add(WHAT, mRequest, this);
    }

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                // The header button leaves through the same path as the back key.
                onBackEvent();
                break;
            case R.id.btn_jiazai:
                getTaskList();
                break;
        }
    }

    /**
     * Shared exit path: calls stopNetAskingProcess, which is inherited because it is not declared
     * here, closes any header or footer pull still showing, then finishes.
     */
    private void onBackEvent() {
        stopNetAskingProcess();
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed. Every other key returns false and is not
        // passed to super.onKeyDown.
        boolean isReturn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackEvent();
            isReturn = true;
        }
        return isReturn;
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // With pages 1 and 2 loaded, this pull requests page 3. Success appends it, and failure
        // sets pageNumber back to 2.
        pageNumber++;
        getTaskList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Resetting to 1 makes onSucceed clear the list before adding, so the list restarts from
        // the first page.
        pageNumber = 1;
        getTaskList();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("weibilin", "我转发的文章" + json);
        switch (what) {
            case WHAT:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // Any other code leaves the list unchanged, but the pulls are still closed
                    // below.
                    if (code == 200) {
                        AdItemMyShare myShare = gson.fromJson(json, AdItemMyShare.class);
                        // later pages are appended to the ones already loaded
                        if (pageNumber == 1) {
                            taskList.clear();
                        }
                        taskList.addAll(myShare.getList().getData());
                        // The adapter receives the whole accumulated list, not just the new page.
                        adListAdapter.setData(taskList);
                        adListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These calls sit outside the try, so the pulls also end after a JSONException.
                mPullRefreshView.onFooterLoadFinish();
                mPullRefreshView.onHeaderRefreshFinish();
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            // For example, a failed pull for page 3 sets pageNumber back to 2, and the next footer
            // pull asks for 3 again. A failed page 1 stays at 1.
            pageNumber--;
        }
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFinish(int what) {
        // Runs after both success and failure, closing the dialog opened in onStart.
        waitDialog.dismiss();
    }

    private void setRefressData() {
        // This activity handles both the header pull and the footer pull.
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adListAdapter = new AdListMyShareAdapter(this);
        lvTask.setAdapter(adListAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // pageNumber is still 1 here, so the first reply fills an empty list.
        getTaskList();
    }

}
