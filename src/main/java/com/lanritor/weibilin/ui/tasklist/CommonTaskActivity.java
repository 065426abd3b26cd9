/*
 * Shows a paged, pull-to-refresh list of either common tasks (taskType 1) or weekly tasks
 * (taskType 7), fetched by POST through a NoHttp request queue. Control runs from onResume or the
 * retry button into setRefressData, which builds a fresh adapter and calls getTaskList; the queue
 * then reports back through onStart, onSucceed or onFailed, and onFinish. State shared by these
 * steps is pageNumber, the two sort flags share_most and money_most, and taskList. Clicks and
 * pulls change this state before each request, and the response callbacks read it. The queue is
 * cancelled and stopped in onDestroy.
 */
package com.lanritor.weibilin.ui.tasklist;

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
import com.lanritor.weibilin.adapter.AdListAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.AdItemBean;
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
 * 普通任务、周任务
 */

public class CommonTaskActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.layout_most_share)
    RelativeLayout layoutMostShare;
    @BindView(R.id.layout_most_mony)
    RelativeLayout layoutMostMony;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.tv_week_tip)
    TextView tvWeekTip;
    @BindView(R.id.tv_share_most)
    TextView tvShareMost;
    @BindView(R.id.tv_money_most)
    TextView tvMoneyMost;

    private Request<String> mRequest;
    /**
     * Page to request next; it starts at 1, a footer pull raises it by one, and a refresh, a sort
     * click or onResume puts it back to 1.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    /**
     * Created with the activity and shared by every request this screen sends.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    private AppConfig appConfig = AppConfig.getInstance();
    /**
     * Read once when the activity is built; the default "-1" is sent as the token if none is
     * stored.
     */
    private String token = appConfig.getString("token", "-1");
    private AdListAdapter adListAdapter;
    private int taskType = 0;
    /**
     * Sort flags: both are null at first, and a sort click sets one to "1" and the other to null.
     * A flag is sent only when it is not null.
     */
    private String share_most = null;
    private String money_most = null;
    /**
     * The same list object is handed to the adapter and indexed by the item click listener, so
     * rows and clicks stay in step.
     */
    private List<AdItemBean.ListBean.DataBean> taskList=new ArrayList<>();

    /**
     * taskType picks the list. 1 gives common tasks and 7 gives weekly tasks. Any other value sets
     * no title and loads nothing in onResume.
     */
    public static Intent getCallIntent(Context context, int taskType) {
        Intent intent = new Intent(context, CommonTaskActivity.class);
        intent.putExtra("flag", taskType);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0. Only taskType 1 hides the weekly tip.
        taskType = getIntent().getIntExtra("flag", 0);
        if (taskType == 1) {
            tvWeekTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from page 1 and keeps the current sort, because the
        // flags are not reset here.
        pageNumber = 1;
        if (taskType == 1) {
            tvTitle.setText("普通任务");
            setRefressData(taskType);
        } else if (taskType == 7) {
            tvTitle.setText("周任务");
            setRefressData(taskType);
        }
    }

    /**
     * Sends one page request, or shows the no-network panel instead. The page of the chosen sort
     * (or of the default order) is the field's pageNumber.
     */
    private void getTaskList(int taskType, String share_most, String money_most) {
        // With no network, the list is hidden and the retry panel is shown, and no request is
        // queued.
        if (NetUtils.isOpenNetwork(this)) {
            mPullRefreshView.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            if (taskType == 1) {
                mRequest = NoHttp.createStringRequest(Constants.commonTask, RequestMethod.POST);
            } else if (taskType == 7) {
                mRequest = NoHttp.createStringRequest(Constants.weekTask, RequestMethod.POST);
            }
            mRequest.add("pageSize", pageSize);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            if (share_most != null) {
                mRequest.add("share_most", share_most);
            }
            if (money_most != null) {
                mRequest.add("money_most", money_most);
            }
            mRequest.add("pageNumber", pageNumber);
            // Every request uses the same what value; onSucceed tells a refresh from a footer load
            // by pageNumber.
            mQueue.add(WHAT, mRequest, this);
        } else {
            mPullRefreshView.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys out both sort labels, so the caller can then highlight only the chosen one.
     */
    private void setGray() {
        tvMoneyMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvShareMost.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    @OnClick({R.id.layout_most_share, R.id.layout_most_mony, R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing a sort restarts at page 1, so onSucceed replaces the list instead of adding
            // to it.
            case R.id.layout_most_share:
                setGray();
                tvShareMost.setTextColor(getResources().getColor(R.color.main_color));
                share_most = "1";
                money_most = null;
                pageNumber = 1;
                getTaskList(taskType, share_most, money_most);
                break;
            case R.id.layout_most_mony:
                setGray();
                tvMoneyMost.setTextColor(getResources().getColor(R.color.main_color));
                share_most = null;
                money_most = "1";
                pageNumber = 1;
                getTaskList(taskType, share_most, money_most);
                break;
            case R.id.head_left:
                onBackEvent();
                break;
            // The retry button rebuilds the adapter and requests again; if the network is still
            // off, getTaskList shows the panel again.
            case R.id.btn_jiazai:
                setRefressData(taskType);
                break;
        }
    }

    @Override
    public void onStart(int what) {
        // Shows the progress indicator; onFinish hides it again.
        showNetAskingProcess(null);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Example: on a footer pull from page 2 to 3 with code 200, the page-3 rows are added
        // after the rows already in taskList.
        String json = response.get();
        Logger.i("weibilin", "我的任务" + json);
        if (what == WHAT) {
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String msg = object.optString("message");
                // If the response code is not 200, taskList and the adapter are left as they were.
                if (code == 200) {
                    AdItemBean adItemBean = gson.fromJson(json, AdItemBean.class);
                    // Page 1 replaces the list; a later page is added below the rows shown.
                    if (pageNumber == 1) {
                        taskList.clear();
                    }
                    taskList.addAll(adItemBean.getList().getData());
                    adListAdapter.setData(taskList);
                    adListAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both pull animations end even when the code is not 200 or the JSON cannot be parsed,
            // because these calls sit after the try block.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

        stopNetAskingProcess();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            // Example: a footer pull raises pageNumber from 2 to 3; if that request fails, it
            // drops back to 2, so the next pull asks for 3 again.
            pageNumber--;
        }
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFinish(int what) {
        // Runs after either success or failure, so the progress indicator is hidden in both cases.
        stopNetAskingProcess();
    }

    /**
     * Ends the progress indicator and any pull animation before the activity closes.
     */
    private void onBackEvent() {
        stopNetAskingProcess();
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
        finish();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView abPullToRefreshView) {
        // The page is raised before the request; onFailed lowers it again if that page fails.
        pageNumber++;
        getTaskList(taskType, share_most, money_most);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView abPullToRefreshView) {
        // Reloads the first page with the sort flags as they are.
        pageNumber = 1;
        getTaskList(taskType, share_most, money_most);
    }

    /**
     * Sets up the pull view, the adapter and the item click again on each call, then fetches the
     * current page and colours the sort labels to match the flags.
     */
    private void setRefressData(int taskType) {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // A new adapter replaces the old one, and onSucceed later gives it the shared taskList.
        adListAdapter = new AdListAdapter(CommonTaskActivity.this);
        lvTask.setAdapter(adListAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes taskList, the same list given to the adapter.
                startActivity(TaskDetailActivity.getCallIntent(CommonTaskActivity.this, taskList.get(position).getTitle(), taskList.get(position).getId(), null, taskList.get(position).getIsWeek(),taskList.get(position).getShareMoney()));
            }
        });
        getTaskList(taskType, share_most, money_most);
        // Keeps the highlighted label in line with the flags, which survive onResume.
        if(share_most!=null){
            tvShareMost.setTextColor(getResources().getColor(R.color.main_color));
        }else{
            tvShareMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        }
        if(money_most!=null){
            tvMoneyMost.setTextColor(getResources().getColor(R.color.main_color));
        }else{
            tvMoneyMost.setTextColor(getResources().getColor(R.color.gray_text_color));
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventRet = false;
        // Only a back key press is handled here and sent through onBackEvent; every other key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackEvent();
            eventRet = true;
        }
        return eventRet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
