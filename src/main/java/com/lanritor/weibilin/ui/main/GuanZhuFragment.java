/*
 * Shows a paged list fetched by POST from Constants.starList, using the stored user id and token,
 * inside a pull-to-refresh view. Pulling the header resets pageNumber to 1 and pulling the footer
 * advances it. Both then call getList, which checks the network first and, when offline, shows the
 * no-network panel with its reload button instead. Responses come back to this fragment as the
 * NoHttp listener: code 200 replaces or extends the shared list, code 201 empties it only on page
 * 1, and a failed later page steps pageNumber back. Tapping a row opens AdHostActivity with that
 * row's id, nickname and url.
 */
package com.lanritor.weibilin.ui.main;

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
import com.lanritor.weibilin.adapter.StarAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.StarBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.concern.AdHostActivity;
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

public class GuanZhuFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener{
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_star)
    ListView lvStar;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    private StarAdapter adapter;
    private AppConfig appConfig = AppConfig.getInstance();
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tag sent with every request in getList and checked in onSucceed to route the response.
     */
    private final int WHAT = 1;
    /**
     * pageNumber counts from 1; pageSize stays fixed at Constants.PAGE_SIZE for every request.
     */
    private int pageNumber=1,pageSize=Constants.PAGE_SIZE;
    /**
     * Read once when the fragment object is constructed, defaulting to "-1" when nothing is
     * stored.
     */
    String userId = appConfig.getString("id", "-1");
    String token = appConfig.getString("token", "-1");
    /**
     * Rows loaded so far across all pages; the row click handler indexes into this list by
     * position.
     */
    private List<StarBean.ListBean.DataBean> list = new ArrayList<>();

    public static GuanZhuFragment newInstance() {
        GuanZhuFragment fragment = new GuanZhuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guan_zhu;
    }

    @Override
    protected void initView() {
        headLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("关注");
        setRefressData();

    }

    @Override
    public void onStart() {
        super.onStart();
        setRefressData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any header or footer indicator that is still active when the fragment stops.
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    /**
     * Sends a POST for whatever pageNumber the caller has already set. With no network nothing is
     * sent, and the list area is replaced by the no-network panel, whose button calls this again.
     */
    private void getList() {
        if (NetUtils.isOpenNetwork(getActivity())) {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
            Request<String> request = NoHttp.createStringRequest(Constants.starList, RequestMethod.POST);
            request.add("userId", userId);
            request.add("token", token);
            request.add("pageNumber", pageNumber);
            request.add("pageSize", pageSize);
            // The reply comes back tagged WHAT to onStart(int), then onSucceed or onFailed, then
            // onFinish on this fragment.
            mQueue.add(WHAT, request, this);
        }else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Reload from the no-network panel retries the current pageNumber rather than resetting it to
     * 1.
     */
    @OnClick(R.id.btn_jiazai)
    public void onClick() {
        getList();
    }

    /**
     * Runs from both initView and onStart. Each start therefore re-attaches the listeners, swaps
     * in a new empty adapter and sends another request for page 1.
     */
    private void setRefressData() {
        // Reset before getList so the reply is handled as page 1 and clears the list.
        pageNumber = 1;
        mPullRefreshView.setOnHeaderRefreshListener(this);//刷新监听
        mPullRefreshView.setOnFooterLoadListener(this);//加载更多
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));//加载图
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));//刷新图

        // The new adapter starts empty, but list is not cleared here, so it keeps the old rows
        // until the page-1 reply clears it.
        adapter = new StarAdapter(getActivity(),userId,token);
        lvStar.setAdapter(adapter);


        lvStar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(AdHostActivity.getCallIntent(getActivity(),
                        list.get(position).getId(),
                        list.get(position).getNickname(),
                        list.get(position).getUrl()));
            }
        });

        getList();
    }

    @Override
    public void onStart(int what) {
        // Shown for each request and dismissed in onFinish, and also in onFailed.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("weibilin", "关注列表---》"+json);
        switch (what) {
            case WHAT:
                try {
                    // Only code is read through JSONObject; the full body is mapped with gson only
                    // when code is 200.
                    JSONObject obj = new JSONObject(json);
                    int code = obj.optInt("code");
                    // On 200, page 1 clears the list; later pages are appended to the ones
                    // already loaded.
                    if (code == 200) {
                        StarBean starBean = gson.fromJson(json, StarBean.class);
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        list.addAll(starBean.getList().getData());
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    } else if (code == 201) {
                        // On a later page a 201 changes nothing, so the rows already shown stay as
                        // they are.
                        if (pageNumber==1) {
                            list.clear();
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs for every WHAT reply, including unparsable bodies and codes other than 200
                // and 201.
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
            // For example, a footer pull that moved to page 3 and failed goes back to 2, so the
            // next footer pull asks for 3 again.
            pageNumber--;
        }
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advanced before the request is sent; onFailed undoes the step if the request fails.
        pageNumber=pageNumber+1;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Page 1 makes onSucceed replace the list instead of appending to it.
        pageNumber=1;
        getList();
    }
}
