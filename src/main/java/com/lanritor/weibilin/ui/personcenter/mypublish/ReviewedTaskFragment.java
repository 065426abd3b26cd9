/*
 * Lists the user's week tasks that are under review, page by page, and shows the account balance
 * above them. initView wires up the pull-to-refresh view and the adapter, requests page 1, then
 * asks for the balance. Both requests go through one NoHttp queue and come back to this fragment's
 * listener methods, which tell them apart by the what code. pageNumber is the shared paging state:
 * header pulls reset it to 1, footer pulls raise it, a failed list request lowers it again, and a
 * successful page 1 replaces the rows while later pages are appended. Tapping a row opens
 * TaskReviewedActivity for that task's id.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyWeekAdReviewedListAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.BalanceBean;
import com.lanritor.weibilin.bean.ReviewedTask;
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
 * a simple {@link Fragment} subclass.
 * Use the {@link ReviewedTaskFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReviewedTaskFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener
{
    @BindView(R.id.tv_what_freeze)
    TextView tvWhatFreeze;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    /**
     * Page the next list request asks for, starting at 1; only the two pull callbacks and onFailed
     * change it.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request codes given to the queue and echoed back to onStart, onSucceed, onFailed and
     * onFinish; they must stay distinct, here 1 for the list and 3 for the balance.
     */
    private final int WHAT = 1;
    private final int WHAT_BALANCE = 3;
    private Request<String> mRequest;

    private MyWeekAdReviewedListAdapter myWeekAdReviewedListAdapter;

    /**
     * token and userId are read once, when the fragment is constructed, and are "-1" when nothing
     * is stored; they do not change for the life of this instance.
     */
    private AppConfig appConfig = AppConfig.getInstance();
    private String token = appConfig.getString("token", "-1");
    private String userId = appConfig.getString("id", "-1");
    /**
     * Backing list for the rows; the adapter is handed this same list, and row clicks index into
     * it by position.
     */
    private List<ReviewedTask.ListBean.DataBean> taskList = new ArrayList<>();
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    public ReviewedTaskFragment()
    {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because the fragment identifies the user from AppConfig rather than from
     * extras.
     */
    public static ReviewedTaskFragment newInstance()
    {
        ReviewedTaskFragment fragment = new ReviewedTaskFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_reviewed_task;
    }

    @Override
    protected void initView()
    {

        // The list setup must run first, because it creates the adapter that the list reply writes
        // into.
        setRefressData();
        getRemainMoney();

    }

    /**
     * Sends the current pageNumber with the stored token and userId; with no network it shows the
     * reload panel instead and queues nothing, and the reload button calls back here.
     */
    private void getTaskList()
    {
        if (NetUtils.isOpenNetwork(getActivity()))
        {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);

            mRequest = NoHttp.createStringRequest(Constants.previewingWeekTask, RequestMethod.POST);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            mRequest.add("token", token);
            mRequest.add("userId", userId);

            mQueue.add(WHAT, mRequest, this);
        } else
        {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }
    }

    /**
     * The balance is requested without the network check the list uses, and its reply only sets
     * tvBalance.
     */
    private void getRemainMoney()
    {
        Request<String> mRequestBalance = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        mRequestBalance.add("token", token);
        mRequestBalance.add("userId", userId);
        mQueue.add(WHAT_BALANCE, mRequestBalance, this);
    }

    @OnClick({R.id.btn_jiazai, R.id.tv_what_freeze})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_what_freeze://什么是资金冻结

                startActivity(WhatIsFreezeActivity.getCallIntent(getActivity()));
                break;
            case R.id.btn_jiazai://加载
                getTaskList();
                break;
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view)
    {
        // Example: with pages 1 and 2 shown, pageNumber goes from 2 to 3 and page 3 is requested;
        // on success its rows are added after the existing ones.
        pageNumber++;
        getTaskList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view)
    {
        // Resetting to 1 makes the next successful reply clear taskList before adding, so a
        // refresh replaces the rows instead of duplicating them.
        pageNumber = 1;
        getTaskList();
    }

    @Override
    public void onStart(int what)
    {
        // waitDialog is inherited; it is shown when each request starts and dismissed in onFinish
        // or onFailed.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response)
    {
        String json = response.get();
        Logger.i("weibilin", "我的正在审核的任务" + json);
        // Replies are routed by request code; any code other than WHAT and WHAT_BALANCE is
        // ignored.
        if (what == WHAT)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                // Only a body whose code is 200 changes the list; other codes and unparsable JSON
                // leave the rows as they were.
                if (code == 200)
                {
                    ReviewedTask reviewedTask = gson.fromJson(json, ReviewedTask.class);

                    // later pages are appended to the ones already shown
                    if (pageNumber == 1)
                    {
                        taskList.clear();
                    }
                    taskList.addAll(reviewedTask.getList().getData());

                    myWeekAdReviewedListAdapter.setData(taskList);
                    myWeekAdReviewedListAdapter.notifyDataSetChanged();

                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

            // Both pull states are closed after every list reply, whatever the body held,
            // including after a JSONException.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        } else if (what == WHAT_BALANCE)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 200)
                {
                    BalanceBean balanceBean = gson.fromJson(json, BalanceBean.class);
                    // The balance text is taken directly from list.data.balance in the reply.
                    tvBalance.setText(balanceBean.getList().getData().getBalance());

                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response)
    {
        waitDialog.dismiss();
        // A failed list request ends the pull, and the page that failed is asked for again by the
        // next pull.
        if (what == WHAT)
        {
            // Example: a failed request for page 3 sets pageNumber back to 2, so the next footer
            // pull asks for page 3 again; page 1 is never lowered.
            if (pageNumber > 1)
            {
                pageNumber--;
            }
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFinish(int what)
    {
        waitDialog.dismiss();
    }

    private void setRefressData()
    {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        // The same circular progress drawable is used for both the footer and the header.
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        myWeekAdReviewedListAdapter = new MyWeekAdReviewedListAdapter(getActivity());
        lvTask.setAdapter(myWeekAdReviewedListAdapter);

        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position is used directly as the index into taskList, which is the list given to
                // the adapter.
                startActivity(TaskReviewedActivity.getCallIntent(getActivity(), taskList.get(position).getId()));
                Logger.i("weibilin", "审核中的任务 id---------》" + taskList.get(position).getId());
            }
        });

        // The first page is requested only after the adapter and listeners exist.
        getTaskList();
    }

    /**
     * Closes both pull states with the same two calls made after each list reply; onStop runs it
     * whenever the fragment stops.
     */
    private void onBackEvent()
    {
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        onBackEvent();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Requests still running end with the fragment, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
