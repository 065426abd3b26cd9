/*
 * Shows the user's share-income records in a paged, pull-to-refresh list filled by a POST request.
 * initView reads the token and user id and wires up the list, adapter and pull listeners.
 * onResume, a header pull, a footer pull and the reload button all lead to getDetail, which either
 * sends the request for the current pageNumber or swaps in the no-network layout. Replies arrive
 * on the response-listener callbacks, where page 1 replaces dataList and later pages append to it.
 * pageNumber is the shared state: the pulls set it, getDetail sends it, and onSucceed and onFailed
 * read it or roll it back.
 */
package com.lanritor.weibilin.ui.money;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyIncomeFragmentAdapter;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MyIncomeFragmentBean;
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
 * 收支明细 --分享收入
 */

public class MyIncomeFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.lv_income)
    ListView lvIncome;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    @BindView(R.id.btn_jiazai)
    Button btnJiaZai;

    /**
     * Every request from this fragment goes through this queue tagged with WHAT, and onSucceed
     * ignores replies carrying any other tag.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    private MyIncomeFragmentAdapter adapter;
    /**
     * pageNumber is 1-based, and each request asks for Constants.PAGE_SIZE records.
     */
    private int pageNumber = 1,pageSize = Constants.PAGE_SIZE;
    String userId, token;
    Gson gson = new Gson();
    /**
     * The adapter and the item-click handler share this list, so a tapped position indexes the
     * same records that are shown.
     */
    private List<MyIncomeFragmentBean.ListBean.DataBean> dataList = new ArrayList<>();
    public static MyIncomeFragment newInstance() {
        MyIncomeFragment fragment = new MyIncomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_income;
    }

    @Override
    protected void initView() {
        // Both values get "-1" as the default argument and are sent with every request.
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
        // onSucceed uses the adapter created here, so this setup has to come before any request.
        setRefressData();
    }

    @Override
    public void onResume() {
        super.onResume();
    // Runs on every resume, from page 1.
    pageNumber = 1;
    getDetail();
    }

    private void  getDetail(){
        // Without a network no request is sent, the list is hidden and the reload layout shown,
        // and pageNumber keeps whatever value the caller set.
        if (NetUtils.isOpenNetwork(getActivity())) {
            mPullRefreshView.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            Request<String> mRequest = NoHttp.createStringRequest(Constants.shareIncome, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("pageSize",pageSize);
            mRequest.add("pageNumber",pageNumber);
            // Asynchronous: the reply comes back through the listener callbacks below.
            mQueue.add(WHAT, mRequest, this);
        }else{
            mPullRefreshView.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.btn_jiazai)
    public void onClick() {
        getDetail();
    }

    @Override
    public void onStart(int what) {
        // Shown for every request; onFailed and onFinish dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        int code = -1;
        if (what == WHAT) {
            Logger.i("weibilin", "收支明细-分享收入：" + json);
            try {
                JSONObject obj = new JSONObject(json);
                code = obj.optInt("code");
                // Only code 200 changes the list; any other code, or JSON that fails to parse,
                // leaves the list as it was but still ends the pull below.
                if (code == 200) {
                    MyIncomeFragmentBean shareImcomeBean = gson.fromJson(json, MyIncomeFragmentBean.class);
                    // Example: a header pull sets pageNumber to 1, so the old rows are cleared and
                    // replaced by page 1; a footer pull to page 2 keeps them and appends page 2's
                    // records.
                    if (pageNumber == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(shareImcomeBean.getList().getData());
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();  // 数据改变，刷新adapter
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPullRefreshView.onHeaderRefreshFinish(); //上拉加载和下拉刷新全部完成时
            mPullRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            // Example: a failed request for page 3 sets pageNumber back to 2; page 1 is never
            // lowered.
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
        adapter = new MyIncomeFragmentAdapter(getActivity());
        adapter.setData(dataList);
        lvIncome.setAdapter(adapter);
        lvIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen for the tapped record, passing its article id and
                // description.
                startActivity(MyInComeDetailActivity.getCallIntent(getActivity(), dataList.get(i).getArtId(), dataList.get(i).getDesc()));
            }
        });
    }
    @Override
    public void onFooterLoad(final AbPullToRefreshView view) {
        // Advances before sending; onFailed undoes the step if the request fails.
        pageNumber++;
        getDetail();
    }

    @Override
    public void onHeaderRefresh(final AbPullToRefreshView view) {
        // Restarting at page 1 makes onSucceed replace the list instead of appending to it.
        pageNumber = 1;
        getDetail();
    }
}
