/*
 * Shows one advertiser's name and avatar and a paged, pull-to-refresh list of that advertiser's
 * articles fetched from the server. getCallIntent packs hostId, name and headUrl, and initView
 * reads them back, shows the avatar and calls setRefressData. setRefressData wires the refresh
 * view and adapter, then requests page 1. Pulling down resets pageNumber to 1, and pulling up
 * increments it. Each request posts token, userId, pageSize and pageNumber through the NoHttp
 * queue. onSucceed clears the shared list for page 1 or appends to it, then hands the list to the
 * adapter. onFailed steps pageNumber back so the failed page is requested again.
 */
package com.lanritor.weibilin.ui.concern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.HostAdListAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.HostDetailBean;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.ui.tasklist.TaskDetailActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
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
 * 广告主详情页
 */


public class AdHostActivity extends  BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.iv_host_icon)
    CircleImageView ivHostIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_ad)
    ListView lvAd;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * One-based index of the page last requested: reset by header refresh, incremented by footer
     * load, decremented by a failed load.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    private String hostId;
    private String name;
    private String headUrl;
    /**
     * Every list request goes into this queue under the WHAT tag, and the results come back to
     * this activity's OnResponseListener methods.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Request tag; onSucceed parses only responses carrying this value.
     */
    private final int WHAT = 1;
    private HostAdListAdapter adListAdapter;
    /**
     * Articles gathered across all loaded pages; item clicks index into it, so it must hold the
     * same items in the same order as the adapter.
     */
    private List<HostDetailBean.ListBean.DataBean.ArticleBean> list = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 跳转到该类的意图
     * @param hostId  广告主的用户ID
     */
    public static Intent getCallIntent(Context context, String hostId,String name,String headUrl) {
        // The extra keys here must match the ones initView reads.
        Intent intent = new Intent(context, AdHostActivity.class);
        intent.putExtra("hostId",hostId);
        intent.putExtra("name",name);
        intent.putExtra("headUrl",headUrl);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ad_host;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("广告主");
        hostId = getIntent().getStringExtra("hostId");
        name = getIntent().getStringExtra("name");
        headUrl = getIntent().getStringExtra("headUrl");
        tvName.setText(name);
        // An avatar value starting with "http" is loaded as is; any other value is a path appended
        // to Constants.SERVICE_IMG, e.g. "img/a.png" loads SERVICE_IMG + "img/a.png".
        if(headUrl!=null && !"".equals(headUrl)){
            if (headUrl.substring(0,4).equals("http")){
                Logger.i("weibilin","广告主详情页，微信头像======》"+headUrl);
                imageLoader.displayImage(headUrl,ivHostIcon);
            }else{
                imageLoader.displayImage(Constants.SERVICE_IMG+headUrl, ivHostIcon);
            }
        }
        Logger.i("weibilin","广告主详情页，头像======》"+headUrl);
        // Besides wiring the list, this sends the first page request.
        setRefressData();
    }

    /**
     * 获取广告主的任务列表信息
     */
    private void getTaskList() {
        // When offline, the no-network panel replaces the content and nothing is sent; the reload
        // button calls this again with the current pageNumber.
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
            return;
        }
        mRequest = NoHttp.createStringRequest(Constants.starHostDetail, RequestMethod.POST);
        // token comes from the base activity; userId is the advertiser whose articles are listed.
        mRequest.add("token", token);
        mRequest.add("userId", hostId);
        mRequest.add("pageSize", pageSize);
        mRequest.add("pageNumber", pageNumber);
        mQueue.add(WHAT, mRequest, this);
    }

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_jiazai: //重新加载
                getTaskList();
                break;
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView mAbPullToRefreshView) {
        // After page 1 has loaded, a pull-up asks for page 2, and onSucceed appends its articles.
        pageNumber++;
        getTaskList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView mAbPullToRefreshView) {
        // Back to the first page; onSucceed will clear the list before adding it.
        pageNumber = 1;
        getTaskList();
    }

    @Override
    public void onStart(int what) {
        // waitDialog comes from the base activity; onFinish or onFailed closes it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        Logger.i("weibilin", "广告主的广告" + result);
        if (what == WHAT) {
            try {
                JSONObject object = new JSONObject(result);
                // optInt gives 0 when "code" is absent, so only an explicit 200 is parsed; any
                // other code leaves the list and avatar as they were.
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) { //200调用成功
                    // gson comes from the base activity and maps the whole response body, not just
                    // the list part.
                    HostDetailBean hostDetailBean = gson.fromJson(result, HostDetailBean.class);
                    // Page 1 clears the list; later pages are appended to the articles already
                    // loaded.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(hostDetailBean.getList().getData().getArticle());
                    // The adapter gets the same list instance, so later appends show up after
                    // notifyDataSetChanged.
                    adListAdapter.setData(list);
                    adListAdapter.notifyDataSetChanged();
                    // The server's image replaces the avatar passed in the intent, with the same
                    // "http" rule as in initView.
                    headUrl = hostDetailBean.getList().getData().getImage();
                    if(headUrl!=null && !"".equals(headUrl)){
                        if (headUrl.substring(0,4).equals("http")){
                            Logger.i("weibilin","再接口下广告主详情页，微信头像======》"+headUrl);
                            imageLoader.displayImage(headUrl,ivHostIcon);
                        }else{
                            imageLoader.displayImage(Constants.SERVICE_IMG+headUrl, ivHostIcon);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are stopped whichever pull started the request; this also runs after
            // a non-200 code or a JSON parse error.
            mPullRefreshView.onFooterLoadFinish();
            mPullRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // The pull ends, and a page that failed is asked for again by the next pull.
        if (pageNumber > 1) {
            // For example, if page 3 fails, pageNumber becomes 2 and the next pull-up asks for 3
            // again; page 1 never drops below 1.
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
     * 设置刷新数据
     */
    private void setRefressData() {
        // This activity handles both pulls itself through onHeaderRefresh and onFooterLoad.
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // The adapter must exist before getTaskList, because onSucceed uses it.
        adListAdapter = new HostAdListAdapter(this);
        lvAd.setAdapter(adListAdapter);
        // A tap opens the task detail for the article at that position in list, passing its title,
        // id, isWeek and shareMoney, with null as the fourth argument.
        lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(TaskDetailActivity.getCallIntent(AdHostActivity.this,
                        list.get(position).getTitle(),
                        list.get(position).getId(),
                        null,
                        list.get(position).getIsWeek(),
                        list.get(position).getShareMoney()));
            }
        });
        // The first request of the screen; nothing else in initView requests page 1.
        getTaskList();
    }
}
