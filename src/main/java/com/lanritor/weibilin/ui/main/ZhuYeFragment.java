/*
 * Fills a home screen with today's income, total income, account balance, a recommended task list
 * and a rotating banner, each from its own POST request on one shared NoHttp queue. Every request
 * is tagged with a WHAT_ constant and this fragment is its listener, so onStart(int), onSucceed,
 * onFailed and onFinish branch on that tag to update the matching view or the wait dialog. The
 * five requests go out on each onStart, from the reload button, from onRefreshBegin, and two
 * seconds after a swipe refresh through mHandler. Clicks on the tiles open other activities or
 * check a tab button in the host activity.
 */
package com.lanritor.weibilin.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.AdListAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.AdItemBean;
import com.lanritor.weibilin.bean.BalanceBean;
import com.lanritor.weibilin.bean.BannerBean;
import com.lanritor.weibilin.bean.TadayIncome;
import com.lanritor.weibilin.bean.TotalIncome;
import com.lanritor.weibilin.customview.NoScrollListView;
import com.lanritor.weibilin.ui.money.WithDrawActivity;
import com.lanritor.weibilin.ui.personcenter.CommonProblemActivity;
import com.lanritor.weibilin.ui.publish.PublishAdActivity;
import com.lanritor.weibilin.ui.tasklist.CommonTaskActivity;
import com.lanritor.weibilin.ui.tasklist.MyTaskActivity;
import com.lanritor.weibilin.ui.tasklist.TaskDetailActivity;
import com.lanritor.weibilin.ui.webviews.BannerWebActivity;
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

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================
 * 主页面fragment
 * ===============================
 */

public class ZhuYeFragment extends BaseFragment implements OnResponseListener<String>, PtrHandler,SwipeRefreshLayout.OnRefreshListener {
    //网络请求
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags that route each reply to its branch in the callbacks; only 1, 2 and 3 (task, today,
     * total) show or dismiss the wait dialog, so balance and banner load without it.
     */
    private final int WHAT_TASK = 1;
    private final int WHAT_TODAY_INCOME = 2;
    private final int WHAT_TOTAL_INCOME = 3;
    private final int WHAT_BALANCE = 4;
    private final int WHAT_BANNER = 5;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    //没有网络的时候的加载按钮
    @BindView(R.id.btn_jiazai)
    Button btnJiaZai;
    //布局
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.layout_common)
    LinearLayout layoutCommon;
    @BindView(R.id.layout_week)
    LinearLayout layoutWeek;
    @BindView(R.id.layout_mine)
    LinearLayout layoutMine;
    @BindView(R.id.layout_publish)
    LinearLayout layoutPublish;
    @BindView(R.id.lv_recommend_task)
    NoScrollListView lvRecommendTask;
    @BindView(R.id.layout_tixian)
    LinearLayout layoutTixian;
    @BindView(R.id.layout_recommend_task)
    RelativeLayout layoutRecommendTask;
    @BindView(R.id.iv_problem)
    ImageView ivProblem;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_problem)
    RelativeLayout layoutProblem;
    //页码
    private  int pageNumber = 1;
    /**
     * pageNumber is never changed in this class, so every task request asks for page 1 with
     * PAGE_SIZE items.
     */
    private  int pageSize =  Constants.PAGE_SIZE;
    private AppConfig appConfig;
    private AdListAdapter adListAdapter;
    String token;
    String userId;
    /**
     * taskList is the list handed to the adapter and is indexed by the clicked row, so it must
     * stay in the same order as the rows shown.
     */
    private List<AdItemBean.ListBean.DataBean> taskList = new ArrayList<>();
    /**
     * listBanner and listPath are filled together, one entry each per banner, so index i of
     * listPath is the image for listBanner.get(i); the banner click handler relies on that.
     */
    private List<BannerBean.ListBean.DataBean> listBanner = new ArrayList<>();
    private List<String> listPath=new ArrayList<>();
    public static ZhuYeFragment newInstance(){
        ZhuYeFragment fragment = new ZhuYeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * token and userId are assigned only here in this class and fall back to "-1" when the stored
     * value is missing; they are sent unchanged with every request this instance makes.
     */
    public ZhuYeFragment(){
        appConfig = AppConfig.getInstance();
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zhu_ye;
    }

    @Override
    protected void initView() {
        lvRecommendTask.setFocusable(false);
        setRefresh();//初始化刷新控件
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because load runs on every onStart, coming back from any activity opened below fetches
        // all five values again.
        load();
    }

    /**
     * Sends five requests, today's income among them. Without a network, the content is hidden
     * and btn_jiazai calls this method again.
     */
    private void load(){
        // With the network off, only the visibility swaps; no request is queued, and the reload
        // button is the way back in.
        if(NetUtils.isOpenNetwork(getActivity())){
            layoutContent.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            getTotalIncome();
            getTodayIncome();
            getRecommendTask();
            getRemainMoney();
            askNetGetBanner();
        }else{
            layoutContent.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.layout_problem,R.id.layout_tixian, R.id.layout_common, R.id.layout_week, R.id.layout_mine,R.id.layout_publish,
            R.id.layout_recommend_task,R.id.btn_jiazai,R.id.iv_problem})
    public void onClick(View view){
        switch (view.getId()){
            // The icon and the whole problem row share one case and open the same screen.
            case R.id.iv_problem:
            case R.id.layout_problem:
                startActivity(CommonProblemActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_tixian:
                startActivity(WithDrawActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_common:
                // The common and week tiles open the same activity and differ only in the second
                // argument, 1 or 7.
                startActivity(CommonTaskActivity.getCallIntent(getActivity(), 1));
                break;
            case R.id.layout_week:
                startActivity(CommonTaskActivity.getCallIntent(getActivity(), 7));
                break;
            case R.id.layout_mine:
                startActivity(MyTaskActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_publish:
                startActivity(PublishAdActivity.getCallIntent(getActivity(), 0, null));
                break;
            case R.id.layout_recommend_task:
                // Rather than starting an activity, this looks up tab_makemony in the host
                // activity's layout and checks it, so the host must contain a RadioButton with
                // that id.
                RadioButton radioButton = (RadioButton)getActivity().findViewById(R.id.tab_makemony);
                radioButton.setChecked(true);// 设置选中
                break;
            case R.id.btn_jiazai://没有网络的时候的加载按钮
                load();
                break;
        }
    }

    /**
     * 初始化Banner图
     */
    private void initBanner(){
        // Called after every successful banner reply, so the pages are rebuilt from the current
        // listPath each time; startTurning(2000) advances a page every 2000 ms.
        banner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, listPath).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // position indexes listBanner, which matches the page because listPath was built
               // one-to-one from it.
               startActivity(BannerWebActivity.getCallIntent(getActivity(),listBanner.get(position).getUrl()));
            }
        });
        //设置指示器是否可见
        banner.setPointViewVisible(true)
                //设置指示器图标
                .setPageIndicator(new int[]{R.drawable.dot_unselected, R.drawable.dot_selected})
                .startTurning(2000)
                //设置指示器位置（当banner模式中有指示器时）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    //获取服务器端的轮播图
    private void askNetGetBanner() {
        // Unlike the other four requests, the banner request sends only the token, not the user
        // id.
        Request<String> mBannerRequest = NoHttp.createStringRequest(Constants.banner, RequestMethod.POST);
        mBannerRequest.add("token",token);
        mQueue.add(WHAT_BANNER, mBannerRequest, this);
    }
    //获取账户余额
    private void getRemainMoney() {
        Request<String> mRequestBalance = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        mRequestBalance.add("token", token);
        mRequestBalance.add("userId", userId);
        mQueue.add(WHAT_BALANCE, mRequestBalance, this);
    }
    /**
     * 获取今日收益
     */
    private void getTodayIncome() {
        Request<String> mRequestTodayIncome = NoHttp.createStringRequest(Constants.getTodayIncome, RequestMethod.POST);
        mRequestTodayIncome.add("token", token);
        mRequestTodayIncome.add("userId", userId);
        mQueue.add(WHAT_TODAY_INCOME, mRequestTodayIncome, this);
    }

    /**
     * 获取总的收益
     */
    private void getTotalIncome() {
        Request<String> mRequestTotalIncome = NoHttp.createStringRequest(Constants.getTotalIncome, RequestMethod.POST);
        mRequestTotalIncome.add("token", token);
        mRequestTotalIncome.add("userId", userId);
        mQueue.add(WHAT_TOTAL_INCOME, mRequestTotalIncome, this);
    }

    /**
     * 获取推荐任务
     */
    private void getRecommendTask() {
        // A fresh empty adapter and click listener are installed on each call, so after a refresh
        // the list stays empty until the task reply calls setData with taskList.
        adListAdapter = new AdListAdapter(getActivity());
        lvRecommendTask.setAdapter(adListAdapter);
        lvRecommendTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title, id, week flag and share money all come from the same taskList entry as
                // the clicked row; the third argument is passed as null.
                startActivity(TaskDetailActivity.getCallIntent(getActivity(), taskList.get(position).getTitle(),
                        taskList.get(position).getId(), null,taskList.get(position).getIsWeek(),
                        taskList.get(position).getShareMoney() ));
            }
        });

        Request<String> mRequestTask = NoHttp.createStringRequest(Constants.taskZhuYeTask, RequestMethod.POST);
        mRequestTask.add("pageSize", pageSize);
        mRequestTask.add("pageNumber", pageNumber);
        mRequestTask.add("token", token);
        mRequestTask.add("userId", userId);
        mQueue.add(WHAT_TASK, mRequestTask, this);
    }
    @Override
    public void onStart(int what) {
        // Three of the five tags share one waitDialog, so it can be shown several times before the
        // first reply dismisses it.
        if(what == WHAT_TODAY_INCOME || what == WHAT_TOTAL_INCOME||what == WHAT_TASK){
            waitDialog.show();
        }
    }
    /**
     * Each reply is parsed with JSONObject first to read code, and Gson runs only when code is
     * 200. A JSONException is only printed, leaving the view as it was. Every success, whatever
     * its what, stops the swipe spinner, so the first reply ends it; so does a failure.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        // response.get() is the raw body string that both JSONObject and Gson parse.
        String json = response.get();
        if (what == WHAT_TASK) {
            Logger.i("weibilin","推荐任务"+json);
            try {
                JSONObject object = new JSONObject(json);
                // optInt returns 0 when "code" is absent or not a number, so such a reply takes
                // the non-200 path.
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    AdItemBean adItemBean = gson.fromJson(json, AdItemBean.class);

                    // Clearing before addAll replaces the old rows rather than appending page
                    // after page.
                    taskList.clear();
                    taskList.addAll(adItemBean.getList().getData());

                    adListAdapter.setData(taskList);
                    adListAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_TODAY_INCOME) {
            Logger.i("weibilin","今日收益"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    TadayIncome todayIncome = gson.fromJson(json, TadayIncome.class);
                    String money = todayIncome.getList().getData().getMoney();
                    // The server text is shown first and then replaced by "0.00" when it is null
                    // or empty; a non-200 code also shows "0.00", e.g. code 500 gives "0.00".
                    tvTodayIncome.setText(money);
                    if(TextUtils.isEmpty(money)||money==null){
                        tvTodayIncome.setText("0.00");
                    }
                }else {
                    tvTodayIncome.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_TOTAL_INCOME) {
            Logger.i("weibilin","总共收益"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    TotalIncome totalIncome = gson.fromJson(json, TotalIncome.class);
                    // Total income is read from the all field of the data object, with the same
                    // "0.00" fallback as today's income.
                    String money = totalIncome.getList().getData().getAll();
                    tvTotalIncome.setText(money);
                    if(TextUtils.isEmpty(money)||money==null){
                        tvTotalIncome.setText("0.00");
                    }
                }else {
                    tvTotalIncome.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_BALANCE) {
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                // Balance follows the same pattern: code 200 shows the balance string, empty or
                // null becomes "0.00", any other code shows "0.00".
                if (code == 200) {
                    BalanceBean balanceBean = gson.fromJson(json, BalanceBean.class);
                   String balance= balanceBean.getList().getData().getBalance();
                    tvAccountBalance.setText(balanceBean.getList().getData().getBalance());
                    if(TextUtils.isEmpty(balance)||balance==null){
                        tvAccountBalance.setText("0.00");
                    }
                }else {
                    tvAccountBalance.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (what == WHAT_BANNER) {
            Logger.i("weibilin", "banner的json----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    BannerBean bannerBean = gson.fromJson(json, BannerBean.class);
                    // Both lists are cleared before refilling, so a reply with fewer banners drops
                    // the old pages instead of keeping stale ones.
                    listBanner.clear();
                    listPath.clear();
                    listBanner.addAll(bannerBean.getList().getData());
                    for(int i =0;i<listBanner.size();i++){
                        // Each image path is Constants.SERVICE_IMG with the banner's images value
                        // appended, so the server sends a relative path and the prefix makes it
                        // loadable.
                        listPath.add(Constants.SERVICE_IMG+listBanner.get(i).getImages());
                        Logger.i("weibilin","图片路径list"+listPath.get(i));
                    }
                    Logger.i("weibilin", "图片路径list" + listPath);
                    // The banner is built only after listPath is complete, and only on code 200;
                    // any other code leaves the previous pages in place.
                    initBanner();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //结束刷新
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * On failure the views keep whatever text they had; only the dialog and the swipe spinner are
     * cleared.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        if (what == WHAT_TODAY_INCOME || what == WHAT_TOTAL_INCOME||what == WHAT_TASK) {
            waitDialog.dismiss();
        }
        mRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onFinish(int what) {
        // onFinish dismisses the dialog again for the same three tags, so it closes whether the
        // request succeeded or failed.
        if (what == WHAT_TODAY_INCOME || what == WHAT_TOTAL_INCOME||what == WHAT_TASK) {
            waitDialog.dismiss();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning true allows a pull to refresh at any scroll position; onRefreshBegin then
        // queues all five requests without checking the network.
        return true;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getTotalIncome();
        getTodayIncome();
        getRecommendTask();
        getRemainMoney();
        askNetGetBanner();
    }

    /**
     * Handler() with no looper binds to the thread that creates the fragment; REFRESH_COMPLETE
     * reissues the same five requests as load, without the network check.
     */
    private static final int REFRESH_COMPLETE=0X110;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    getTotalIncome();
                    getTodayIncome();
                    getRecommendTask();
                    getRemainMoney();
                    askNetGetBanner();
                    break;
                default:
                    break;
            }

        }
    };
    @Override
    public void onRefresh() {
        // The five requests start only 2000 ms after the swipe, and the spinner keeps turning
        // until the first successful or failed reply arrives.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 2000);
    }
    private void setRefresh() {
        // The four colours are cycled by the spinner while a swipe refresh is in progress.
        mRefreshLayout.setOnRefreshListener(this);
        //设置刷新进度圈的颜色
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }
    /**
     * Each holder owns a single ImageView, created in createView and reused by UpdateUI, so
     * UpdateUI must not run before createView.
     */
    public class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //用代码创建翻页用的图片控件
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The default image is set first, so the page shows it until ImageLoader has the
            // downloaded bitmap for the URL in data.
            imageView.setImageResource(R.drawable.default_img);
            ImageLoader.getInstance().displayImage(data, imageView);
        }
    }
}
