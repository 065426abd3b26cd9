/*
 * Loads the user's published articles page by page from a server and shows them in a
 * pull-to-refresh list. initView wires the header-refresh and footer-load listeners, attaches the
 * adapter and sends the first request. Each request posts page size, page number, token and user
 * id through a NoHttp queue owned by the fragment, with the fragment itself as listener. Starting
 * a request shows a wait dialog and finishing hides it. Pulling down resets to page 1 and pulling
 * up moves on a page. The queue is cancelled and stopped when the fragment is destroyed.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyArticalAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MyArticalBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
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

public class PublishedFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    /**
     * One-based page to request; a header refresh resets it to 1, a footer load raises it, and
     * onFailed lowers it but never below 1.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    /**
     * Created per fragment instance, so every request and its threads belong to this fragment.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Tag given to each request and matched in onSucceed.
     */
    private final int WHAT = 1;
    private MyArticalAdapter myArticalAdapter;
    private AppConfig appConfig = AppConfig.getInstance();
    /**
     * Token and user id are read once, when the fragment is constructed, with "-1" when nothing is
     * stored.
     */
    private String token = appConfig.getString("token", "-1");
    private String userId = appConfig.getString("id", "-1");
    private List<MyArticalBean.ListBean.DataBean> taskList = new ArrayList<>();

    public PublishedFragment() {
        // Required empty public constructor
    }

    public static PublishedFragment newInstance() {
        PublishedFragment fragment = new PublishedFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_published;
    }

    @Override
    protected void initView() {
        setRefressData();

    }


    /**
     * Builds a new POST request each call and queues it under WHAT, so results arrive in onStart,
     * onSucceed or onFailed, and then onFinish.
     */
    private void getTaskList() {
        mRequest = NoHttp.createStringRequest(Constants.getMyPublishedArtical, RequestMethod.POST);
        mRequest.add("pageSize", pageSize);
        mRequest.add("pageNumber", pageNumber);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        mQueue.add(WHAT, mRequest, this);
    }


    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page advances before the request is sent; onFailed steps it back if the request
        // fails.
        pageNumber++;
        getTaskList();

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A header pull always restarts from the first page.
        pageNumber = 1;
        getTaskList();

    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String resultInfo = response.get();
        Logger.i("weibilin", "我发布过的文章" + resultInfo);

        switch (what) {
            case WHAT:
                try {
                    JSONObject object = new JSONObject(resultInfo);
                    object.optInt("code");
                    object.optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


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
     * Listeners and the adapter are set before the first request, so its response finds the views
     * ready.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        // Both header and footer spin the same circular progress drawable.
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        myArticalAdapter = new MyArticalAdapter(getActivity());
        lvTask.setAdapter(myArticalAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        getTaskList();
    }


    /**
     * Ends both pull animations so none keeps spinning while the fragment is stopped.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still running end with the fragment, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
