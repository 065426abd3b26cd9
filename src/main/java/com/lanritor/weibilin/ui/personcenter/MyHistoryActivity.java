/*
 * Shows a paged, pull-to-refresh list of entries fetched from Constants.getMyPublishedArtical.
 * initView sets the title and calls setRefressData, which wires the pull view, the adapter and
 * item clicks, then loads the first page. getTaskList posts pageSize, pageNumber, token and userId
 * through a NoHttp queue, and the listener callbacks parse the reply into taskList and redraw the
 * adapter. pageNumber is the shared paging state: a header pull resets it, a footer pull advances
 * it, and a failure rolls it back. Item taps and edit callbacks both open a different screen
 * depending on whether isWeek is "1".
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
import com.lanritor.weibilin.adapter.MyEndingAdAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.MyFinishedAd;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyFansIconActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.TaskReviewedActivity;
import com.lanritor.weibilin.ui.publish.PublishCommonActivity;
import com.lanritor.weibilin.ui.publish.PublishWeekActivity;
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
 * 历史记录
 */
public class MyHistoryActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {


    /**
     * Returns an intent with no extras; this screen reads nothing from its intent.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MyHistoryActivity.class);
        return intent;
    }

    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Paging example: after two footer pulls pageNumber is 3; if that request fails it drops back
     * to 2, so the next footer pull asks for page 3 again. A header pull always restarts from 1.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    /**
     * Created with the activity and cancelled and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags every request sent from here; onSucceed parses only responses carrying this tag.
     */
    private final int WHAT = 1;
    private MyEndingAdAdapter myEndingAdAdapter;
    private AppConfig appConfig = AppConfig.getInstance();
    /**
     * token and userId are read once, when the activity is created, and "-1" is sent when a value
     * is absent. A value stored later is not picked up until the screen is opened again.
     */
    private String token = appConfig.getString("token", "-1");
    private String userId = appConfig.getString("id", "-1");
    /**
     * The single list handed to the adapter. Click and edit handlers index into it by position, so
     * it must match what the adapter shows.
     */
    private List<MyFinishedAd.ListBean.DataBean> taskList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("历史记录");
        setRefressData();

    }

    /**
     * When the network is unavailable, the list is hidden and the no-network layout is shown
     * instead; its btn_jiazai button calls this method again.
     */
    private void getTaskList() {
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
            // A new request is built on every call and kept in mRequest.
            mRequest = NoHttp.createStringRequest(Constants.getMyPublishedArtical, RequestMethod.POST);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            // The reply comes back through this activity's callbacks: onStart shows the wait
            // dialog, then onSucceed or onFailed runs, and onFinish dismisses the dialog.
            mQueue.add(WHAT, mRequest, this);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }

    }

    /**
     * Bound to both ids by the view binding; the retry button requests the current pageNumber
     * again without changing it.
     */
    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.head_left:
                onBackEvent();
                break;
            case R.id.btn_jiazai:
                getTaskList();
                break;
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advanced before the request so the request carries the next page.
        pageNumber++;
        getTaskList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        pageNumber = 1;
        getTaskList();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is read and logged before the tag check.
        String result = response.get();
        Logger.i("weibilin", "我发布过的文章" + result);
        // Only WHAT responses are parsed, and the refresh indicators are stopped inside this branch
        // (or in onFailed).
        if (what == WHAT) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("message");
                // Any other code leaves the list as it is, and a later page is asked for again by
                // the next pull. The message is read but not shown.
                if (code == 200) {
                    MyFinishedAd myFinishedAd = gson.fromJson(result, MyFinishedAd.class);
                    // only the first page replaces the list; later pages are appended
                    if (pageNumber == 1) {
                        taskList.clear();
                    }
                    taskList.addAll(myFinishedAd.getList().getData());
                    // The adapter receives the same taskList each time and is then told to redraw.
                    myEndingAdAdapter.setData(taskList);
                    myEndingAdAdapter.notifyDataSetChanged();
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
            } catch (JSONException e) {
                // Malformed JSON leaves the list unchanged. The pull indicators below are still
                // stopped because they sit outside the try block.
                e.printStackTrace();
            }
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
     * Holds the most recently built request.
     */
    private Request<String> mRequest;

    /**
     * The adapter is created and attached before getTaskList runs, because onSucceed calls setData
     * on it. The same loading drawable is used for the header and the footer progress bars.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        myEndingAdAdapter = new MyEndingAdAdapter(this);
        lvTask.setAdapter(myEndingAdAdapter);
        myEndingAdAdapter.setOnEditListener(onEditListener);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When isWeek is "1" the entry's id opens TaskReviewedActivity; any other value
                // opens MyFansIconActivity with the id, title, share money and head image.
                if (taskList.get(position).getIsWeek().equals("1")) {  //周刊
                    startActivity(TaskReviewedActivity.getCallIntent(MyHistoryActivity.this, taskList.get(position).getId()));
                } else { //普通
                    startActivity(MyFansIconActivity.getCallIntent(MyHistoryActivity.this, taskList.get(position).getId(), taskList.get(position).getTitle(), taskList.get(position).getShareMoney(), taskList.get(position).getHeadImg()));
                }
            }
        });
        getTaskList();
    }

    /**
     * Closes the screen and stops any pull indicator that is still running.
     */
    private void onBackEvent() {
        finish();
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();

    }

    /**
     * The adapter passes a position into taskList. The same isWeek split opens either the weekly
     * or the common publish screen with the article id.
     */
    MyEndingAdAdapter.OnEditListener onEditListener = new MyEndingAdAdapter.OnEditListener() {
        @Override
        public void gotoEdit(int position) {
            MyFinishedAd.ListBean.DataBean dataBean = taskList.get(position);
            String isWeek = dataBean.getIsWeek();
            String artId = dataBean.getId();
            if (isWeek.equals("1")) { //周刊
                startActivity(PublishWeekActivity.getCallIntent(MyHistoryActivity.this, artId));
            } else { //普通
                startActivity(PublishCommonActivity.getCallIntent(MyHistoryActivity.this, artId));
            }
        }
    };

    /**
     * A back key-down runs onBackEvent and is consumed. Every other key returns false here and is
     * not passed on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackEvent();
            ret = true;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
