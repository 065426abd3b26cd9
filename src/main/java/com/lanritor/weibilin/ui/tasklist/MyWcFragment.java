/*
 * Lists the user's finished tasks in a pull-to-refresh ListView, loading one page per request.
 * Each onStart resets to page 1 and calls setRefressData, which wires the pull listeners, installs
 * a fresh adapter and item click handler, and then calls getTaskList. getTaskList checks
 * connectivity and either shows the no-network panel or posts a paged request. The reply lands in
 * onSucceed, which replaces or extends taskList and hands it to the adapter. Header pulls reset
 * pageNumber to 1, footer pulls advance it, and onFailed steps it back.
 */
package com.lanritor.weibilin.ui.tasklist;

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
import com.lanritor.weibilin.adapter.FinishedTaskAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.FinishedWeekTask;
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
 * 功能：我完成的任务
 */

public class MyWcFragment extends BaseFragment implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener, OnResponseListener<String> {
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * 1-based page index sent with each request; a value of 1 also tells onSucceed to clear
     * taskList first.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    private final int WHAT = 1;
    private FinishedTaskAdapter finishedTaskAdapter;
    private AppConfig appConfig = AppConfig.getInstance();
    /**
     * token and userId are read once, when the fragment object is constructed, so later changes in
     * AppConfig are not seen by this instance.
     */
    private String token = appConfig.getString("token", "-1");
    private String userId = appConfig.getString("id", "-1");
    /**
     * Rows gathered across pages; item clicks index into this list by position, so it must stay in
     * the same order the adapter shows.
     */
    private List<FinishedWeekTask.ListBean.DataBean> taskList = new ArrayList<>();

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static MyWcFragment newInstance() {
        MyWcFragment myWcFragment = new MyWcFragment();
        Bundle bundle = new Bundle();
        myWcFragment.setArguments(bundle);
        return myWcFragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wc;
    }

    @Override
    protected void initView() {
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment rebuilds the adapter and requests
        // page 1 again.
        pageNumber = 1;
        setRefressData();
    }

    //获取已完成的任务
    private void getTaskList() {
        // With no network, the list is hidden, the reload panel is shown and no request is made,
        // so pageNumber keeps any value a footer pull already set.
        if (NetUtils.isOpenNetwork(getActivity())) {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
            mRequest = NoHttp.createStringRequest(Constants.FinishedTask, RequestMethod.POST);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            // Replies come back to this fragment's OnResponseListener methods under tag WHAT.
            mQueue.add(WHAT, mRequest, this);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_jiazai)
    public void jiazai() {
        // The reload button repeats the full setup using the current pageNumber.
        setRefressData();
    }


    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advances before requesting; e.g. once pages 1 and 2 are loaded, a footer pull asks for
        // page 3 and onSucceed appends its rows.
        pageNumber += 1;
        getTaskList();

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Reset to 1 so that onSucceed clears taskList before adding the reply.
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
        Logger.i("weibilin", "我的已完成任务" + json);
        if (what == WHAT) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                // Only code 200 changes the list; other codes and JSON errors leave it as it is,
                // but the pull indicators below are still stopped.
                if (code == 200) {
                    FinishedWeekTask finishedWeekTask = gson.fromJson(json, FinishedWeekTask.class);
                    // 只有刷新第一页时清空，加载更多时追加
                    if (pageNumber == 1) {
                        taskList.clear();
                    }
                    taskList.addAll(finishedWeekTask.getList().getData());
                    finishedTaskAdapter.setData(taskList);
                    finishedTaskAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are ended, since the same reply serves both header and footer pulls.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            // e.g. a footer pull raises pageNumber from 2 to 3; if page 3 fails, it goes back to
            // 2, so the next footer pull asks for page 3 again.
            pageNumber--;
        }
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // A new adapter is made each time, so the list shows nothing until the reply arrives;
        // taskList itself is kept until onSucceed clears it for page 1.
        finishedTaskAdapter = new FinishedTaskAdapter(getActivity());
        lvTask.setAdapter(finishedTaskAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row, passing its title, id and share
                // money along with the fixed arguments null and "1".
                startActivity(TaskDetailActivity.getCallIntent(getActivity(), taskList.get(position).getTitle(), taskList.get(position).getId(), null, "1", taskList.get(position).getShareMoney()));
            }
        });
        getTaskList();
    }

    /**
     * Stops both pull indicators; onStop calls this so they are not left running once the fragment
     * stops.
     */
    private void onBackEvent() {
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onStop() {
        super.onStop();
        onBackEvent();
    }


}
