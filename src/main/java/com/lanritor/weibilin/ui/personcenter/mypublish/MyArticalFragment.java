/*
 * Shows the user's own articles as a paged list, posting pageSize, pageNumber, token and userId to
 * Constants.getMyArtical through a NoHttp queue that calls back into this fragment. initView calls
 * setRefressData, which wires the pull view, adapter and row clicks and then calls getTaskList for
 * the first page. Pull gestures change pageNumber before each request. onSucceed reads that same
 * field to decide between replacing and appending rows in taskList. taskList is shared with the
 * adapter and the click handler, and each tapped row opens MyFansIconActivity for that article.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyArticalAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MyArticalBean;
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

public class MyArticalFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {


    @BindView(R.id.btn_jiazai)
    Button btnJiazai;

    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    /**
     * pageNumber starts at 1 and is the page the next request asks for; pulls change it before
     * getTaskList sends it, while pageSize stays Constants.PAGE_SIZE.
     */
    private int pageNumber = 1, pageSize = Constants.PAGE_SIZE;
    @BindView(R.id.lv_task)
    ListView lvTask;
    /**
     * Each fragment owns its own NoHttp queue, and replies come back to this fragment as the
     * OnResponseListener.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Tag given to the queued request and checked in onSucceed, so only replies to this list
     * request are parsed.
     */
    private final int WHAT = 0x01;
    private AppConfig appConfig;
    private String token, userId;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    private MyArticalAdapter myArticalAdapter;
    /**
     * The same list instance is given to the adapter and read by the row click handler, so a row's
     * position indexes straight into it.
     */
    private List<MyArticalBean.ListBean.DataBean> taskList;

    /**
     * Creates the fragment with no arguments; the constructor does all the setup.
     */
    public static MyArticalFragment newInstance() {
        MyArticalFragment contentFragment = new MyArticalFragment();
        return contentFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_artical;
    }

    /**
     * token and userId are read from AppConfig once, here, falling back to "-1" when absent, so
     * this instance never sees a later change in AppConfig.
     */
    public MyArticalFragment() {
        super();
        appConfig = AppConfig.getInstance();
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
        taskList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Only wires the list and starts the first load through setRefressData.
        setRefressData();

    }

    /**
     * With a network, shows the pull view and posts the current page; without one, shows the
     * no-network layout in place of the list and sends nothing.
     */
    private void getTaskList() {
        if (NetUtils.isOpenNetwork(getActivity())) {
            mPullRefreshView.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            mRequest = NoHttp.createStringRequest(Constants.getMyArtical, RequestMethod.POST);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mQueue.add(WHAT, mRequest, this);
        } else {
            mPullRefreshView.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }


    }


    /**
     * The reload button asks for the same page again without changing pageNumber.
     */
    @OnClick(R.id.btn_jiazai)
    public void onClick() {
        getTaskList();
    }

    /**
     * Pulling up asks for the next page, for example page 2 after page 1, and onSucceed appends
     * its rows.
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        pageNumber++;
        getTaskList();
    }

    /**
     * Pulling down restarts at page 1, which makes onSucceed clear the old rows first.
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        pageNumber = 1;
        getTaskList();
    }

    /**
     * The wait dialog shown here is closed in onFinish or onFailed.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String resultStr = response.get();
        Logger.i("weibilin", "我的文章" + resultStr);
        if (what == WHAT) {
            try {
                // A body that is not JSON throws JSONException, which is only printed, so the list
                // stays as it was while the pull is still ended below.
                JSONObject jsonObject = new JSONObject(resultStr);
                int resultCode = jsonObject.optInt("code");
                jsonObject.optString("message");
                // Only code 200 changes the list; any other code leaves the current rows on
                // screen. Page 1 replaces the rows, and a later page is added below them.
                if (resultCode == 200) {
                    MyArticalBean myArticalBean = gson.fromJson(resultStr, MyArticalBean.class);
                    if (pageNumber == 1) {
                        taskList.clear();
                    }
                    taskList.addAll(myArticalBean.getList().getData());
                    myArticalAdapter.setData(taskList);
                    myArticalAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both finish calls run whatever the code was, so the header or footer spinner stops
            // even after a non-200 reply.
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
     * Registers this fragment for both pull directions, sets the spinner drawables, creates the
     * adapter and then loads page 1; the adapter is created before the first request so it exists
     * when onSucceed uses it.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);

        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        myArticalAdapter = new MyArticalAdapter(getActivity());
        lvTask.setAdapter(myArticalAdapter);
        // A tapped row opens MyFansIconActivity with that article's id, title, share money and
        // head image, all taken from taskList at the same position.
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(MyFansIconActivity.getCallIntent(getActivity(), taskList.get(position).getId(),
                        taskList.get(position).getTitle(), taskList.get(position).getShareMoney(), taskList.get(position).getHeadImg()));
            }
        });
        getTaskList();
    }

    /**
     * Ends any header or footer load still showing when the fragment stops, so the pull view is
     * not left spinning.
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
