/*
 * Loads a user's expense records from Constants.myExpenseList with a NoHttp POST that carries
 * token, userId, pageSize and pageNumber, and shows them in a pull-to-refresh list. pageNumber is
 * the shared state: header pulls reset it, footer pulls raise it, and failed replies lower it.
 * Replies come back through this class's OnResponseListener methods. initView runs setRefressData,
 * which builds the adapter before the first getList, because onSucceed writes through that
 * adapter. When the device is offline, a retry layout replaces the list and its btn_jiazai button
 * calls getList again.
 */
package com.lanritor.weibilin.ui.money;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyExpenseFragmentAdapter;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MyExpenseListBean;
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
 * Lists expense records one page at a time. A header pull goes back to page 1, a footer pull moves
 * to the next page, whose rows are added below the ones shown.
 */
public class MyExpensesFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.lv_income)
    ListView lvIncome;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;//网络失败页面
    @BindView(R.id.btn_jiazai)
    Button btnJiaZai;//网络失败加载按钮
    /**
     * Created when the fragment object is built and stopped in onDestroy, so a destroyed instance
     * cannot send more requests.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tag passed with each request. onSucceed handles only replies whose what equals it.
     */
    private final int WHAT = 1;
    private MyExpenseFragmentAdapter adapter;
    /**
     * One-based page index. It is sent with every request and read again in onSucceed to decide
     * between replacing rows and adding them.
     */
    private int pageNumber = 1;//页码
    private int pageSize = Constants.PAGE_SIZE;//每页条数
    String token;
    String userId;
    Gson gson = new Gson();
    /**
     * The same list object is held by the adapter and read by the item click handler, so it is
     * always changed in place and never reassigned.
     */
    private List<MyExpenseListBean.ListBean.DataBean> dataList = new ArrayList<>();

    public MyExpensesFragment() {
    }

    public static MyExpensesFragment newInstance() {
        MyExpensesFragment fragment = new MyExpensesFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_income;
    }

    @Override
    protected void initView() {
        // When no value is stored, "-1" is used and sent to the server unchanged.
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
        setRefressData();
    }

    private void getList() {
        // Offline, no request is queued, so none of the listener callbacks run for this call.
        if (NetUtils.isOpenNetwork(getActivity())) {
            mPullRefreshView.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            Request<String> mRequest = NoHttp.createStringRequest(Constants.myExpenseList, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            // WHAT tags the request, and this fragment receives every callback for it.
            mQueue.add(WHAT, mRequest, this);
        } else {
            mPullRefreshView.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btn_jiazai)
    public void onClick() {
        getList();
    }

    @Override
    public void onStart(int what) {
        // Paired with onFinish, which dismisses the dialog after either success or failure.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("weibilin", "收支明细-广告支出：" + json);
            try {
                JSONObject obj = new JSONObject(json);
                // Any code other than 200, or a body that is not a JSON object, leaves the rows as
                // they were, but the pull indicators below are still finished.
                if (obj.optInt("code") == 200) {
                    MyExpenseListBean bean = gson.fromJson(json, MyExpenseListBean.class);
                    // Page 1 replaces the rows and later pages are added below them.
                    if (pageNumber == 1) {
                        dataList.clear();
                    }
                    // With pageSize 10, page 1 leaves 10 rows, and a footer pull for page 2 brings
                    // the total to 20.
                    dataList.addAll(bean.getList().getData());
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are finished because either kind of pull could have started this
            // request.
            mPullRefreshView.onHeaderRefreshFinish();
            mPullRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // If a footer pull raised pageNumber from 2 to 3 and the request failed, it goes back to
        // 2, so the next footer pull asks for page 3 again. Page 1 is never lowered.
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
     * Registers this fragment as the header and footer listener, sets the progress drawables,
     * attaches the adapter and the item click handler, and only then loads page 1.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources()
                .getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources()
                .getDrawable(R.drawable.progress_circular));

        // The adapter keeps dataList, which onSucceed refills in place.
        adapter = new MyExpenseFragmentAdapter(getActivity());
        adapter.setData(dataList);
        lvIncome.setAdapter(adapter);
        lvIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList, which is the list the adapter shows.
                MyExpenseListBean.ListBean.DataBean item = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("Id", item.getArtId());
                bundle.putString("time", item.getCreateTime());
                bundle.putString("title", item.getDesc());
                bundle.putString("money", item.getBalance());
                bundle.putString("isWeek", item.getIsWeek());
                // Passes the row's fields under these bundle keys to
                // MyExpensesDetailActivity.getCallIntent.
                startActivity(MyExpensesDetailActivity.getCallIntent(getActivity(), bundle));
            }
        });


        getList();


    }


    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The increment happens before the request, and onFailed undoes it if the page fails.
        pageNumber++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Reset to 1 so that onSucceed clears the old rows instead of adding to them.
        pageNumber = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still running end with the fragment, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
