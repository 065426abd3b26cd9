/*
 * Shows a paged list of tasks fetched by POST from Constants.taskZhuYeMoreTask, optionally sorted
 * by share count or by earnings. onStart and the reload button go through setRefressData, which
 * makes a fresh adapter and asks for page 1. A header pull asks for page 1 again, and a footer
 * pull asks for the next page, each through getTaskList with the current sort flags. Replies
 * return through the NoHttp callbacks tagged WHAT: onSucceed replaces or extends taskList, and
 * onFailed steps pageNumber back. pageNumber, the two sort flags and taskList are the state these
 * paths share, and the item click reads taskList by position.
 */
package com.lanritor.weibilin.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.AdListAdapter;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.AdItemBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.tasklist.TaskDetailActivity;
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
 * Registers itself as the queue's response listener and as both pull listeners of
 * mPullRefreshView, so each reply and pull gesture for this screen comes back to this class.
 */
public class MakeMonyFragment extends BaseFragment implements
        OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.layout_most_share)
    RelativeLayout layoutMostShare;
    @BindView(R.id.layout_most_mony)
    RelativeLayout layoutMostMony;
    @BindView(R.id.layout_able_joine)
    RelativeLayout layoutAbleJoine;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_share_most)
    TextView tvShareMost;
    @BindView(R.id.tv_money_most)
    TextView tvMoneyMost;

    private Request<String> mRequest;
    /**
     * Tags the task-list request so the callbacks can ignore replies carrying another what value.
     */
    private final int WHAT = 1;  //我要赚钱
    /**
     * Rows of all pages loaded so far; the adapter is handed this list after each successful load.
     */
    private List<AdItemBean.ListBean.DataBean> taskList = new ArrayList<>();
    /**
     * One-based page to ask for next; set to 1 by a refresh, a sort click or onStart, raised by a
     * footer pull and lowered again on failure.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private AdListAdapter adListAdapter;

    private String share_most = null; //share_most我要赚钱赚最多转发，1表示有此功能,传则排序查找，不传则不排序
    private String money_most = null;//money_most我要赚钱赚最多收益 ，1表示有此功能，传则排序查找，不传则不排序

    public static MakeMonyFragment newInstance() {
        MakeMonyFragment fragment = new MakeMonyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view the base class returned; onStart
        // uses them, and onCreateView runs before onStart.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fragment_make_mony;
    }

    @Override
    protected void initView() {
        initActionBar();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment comes back to the foreground, so the list is fetched again
        // with the current sort flags, from page 1.
        setRefressData();
    }


    private void initActionBar() {
        tvTitle.setText("赚钱");
        headLeft.setVisibility(View.INVISIBLE);
    }


    /**
     * 获取任务列表
     * pageSize, pageNumber,share_most是否按任务转发次数排序，money_most是否按收益排序
     */
    private void getTaskList(String share_most, String money_most) {
        // Without an open network no request is made, and the no-network layout replaces the
        // content.
        if (NetUtils.isOpenNetwork(getActivity())) {
            layoutContent.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);

            // Both fall back to "-1" when appConfig holds no value, and that text is then sent as
            // is.
            String token = appConfig.getString("token", "-1");
            String userId = appConfig.getString("id", "-1");
            mRequest = NoHttp.createStringRequest(Constants.taskZhuYeMoreTask, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            // For a share sort on page 2 the body holds token, userId, pageSize, pageNumber=2 and
            // share_most=1, with no money_most.
            if (share_most != null) {
                mRequest.add("share_most", share_most);
            }

            if (money_most != null) {
                mRequest.add("money_most", money_most);
            }


            // Queued asynchronously; the reply arrives later in onStart(int), then onSucceed or
            // onFailed, then onFinish, all with what set to WHAT.
            mQueue.add(WHAT, mRequest, this);
        } else {
            // No request is queued, so none of the callbacks run; the reload button in this layout
            // calls setRefressData.
            layoutContent.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);

        }
    }

    private void setGray() {
        tvMoneyMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvShareMost.setTextColor(getResources().getColor(R.color.gray_text_color));
    }


    /**
     * A sort click highlights its label and reloads from page 1 with just its own flag set; the
     * reload button rebuilds the list through setRefressData.
     */
    @OnClick({R.id.layout_most_share, R.id.layout_most_mony, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_most_share:
                setGray();
                tvShareMost.setTextColor(getResources().getColor(R.color.main_color));
                // Choosing this sort clears the other flag, so the two stay exclusive, and starts
                // again from page 1.
                pageNumber = 1;
                share_most = "1";
                money_most = null;
                getTaskList(share_most, money_most);

                break;
            case R.id.layout_most_mony:
                setGray();
                tvMoneyMost.setTextColor(getResources().getColor(R.color.main_color));
                pageNumber = 1;
                share_most = null;
                money_most = "1";
                getTaskList(share_most, money_most);
                break;
            case R.id.head_left:
                onBackEvent();
                break;
            case R.id.btn_jiazai://重新加载数据
                setRefressData();
                break;
        }
    }


    @Override
    public void onStart(int what) {
        if (what == WHAT) {
            waitDialog.show();
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String res = response.get();
        Logger.i("weibilin", "赚钱列表" + res);
        if (what == WHAT) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                // optInt gives 0 when code is absent, so a reply without it, like any code other
                // than 200, leaves the list as it was.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    AdItemBean adItemBean = gson.fromJson(res, AdItemBean.class);
                    // Page 1 empties the list, later pages are appended to the ones already loaded.
                    // The item click looks up taskList by position, so it must hold the same rows
                    // the adapter shows.
                    if (pageNumber == 1) {
                        taskList.clear();
                    }
                    // Example: page 1 brings 10 rows and page 2 another 10, so taskList holds 20
                    // after the second reply; a later header pull drops back to page 1's rows.
                    taskList.addAll(adItemBean.getList().getData());
                    adListAdapter.setData(taskList);
                    adListAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are ended because this callback cannot tell a header pull from a
            // footer load.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if (what == WHAT) {
            waitDialog.dismiss();
            // The pull ends, and a page that failed is asked for again by the next pull.
            if (pageNumber > 1) {
                // Example: a footer pull raised the page from 2 to 3 and failed, so pageNumber
                // returns to 2 and the next footer pull asks for 3 again; page 1 stays at 1.
                pageNumber--;
            }
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFinish(int what) {
        if (what == WHAT) {
            waitDialog.dismiss();
        }
    }


    /**
     * Builds a new adapter, sets the listeners, then loads page 1. It is called from onStart and
     * from the reload button, so each call starts from an empty adapter.
     */
    private void setRefressData() {
        // Reset first, so getTaskList asks for page 1 and onSucceed clears taskList before filling
        // it.
        pageNumber = 1;
        //设置下拉刷新,上拉加载
        //设置可以下拉刷新
        mPullRefreshView.setOnHeaderRefreshListener(this);
        //设置可以上拉
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));
        // taskList itself is not cleared here; its old rows stay until the page-1 reply arrives.
        adListAdapter = new AdListAdapter(getActivity());
        lvTask.setAdapter(adListAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the task detail for the tapped row, passing its title, id, null, isWeek
                // and shareMoney.
                startActivity(TaskDetailActivity.getCallIntent(getActivity(), taskList.get(position).getTitle()
                        , taskList.get(position).getId(), null, taskList.get(position).getIsWeek(), taskList.get(position).getShareMoney()));
            }
        });
        getTaskList(share_most, money_most);


        // Label colors follow the kept flags, so a sort chosen earlier stays highlighted when the
        // fragment starts again.
        if (share_most != null) {
            tvShareMost.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tvShareMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        }
        if (money_most != null) {
            tvMoneyMost.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tvMoneyMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        }
    }

    /**
     * Not an override; a caller that forwards key events gets true for a back press, meaning it
     * was handled, and false otherwise.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackEvent();
            return true;
        }
        return false;
    }

    private void onBackEvent() {
        // stopNetAskingProcess comes from the base class; both pull indicators are then closed.
        stopNetAskingProcess();
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Next page with the same sort flags; onSucceed appends it and onFailed undoes this step.
        pageNumber++;
        getTaskList(share_most, money_most);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        pageNumber = 1;
        getTaskList(share_most, money_most);
    }
}
