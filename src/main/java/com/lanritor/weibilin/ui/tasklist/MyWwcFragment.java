/*
 * Shows the signed-in user's unfinished tasks as a paged list loaded from the server by POST.
 * Every load goes through getTaskList, which checks the network and sends pageSize, pageNumber,
 * token and userId, with this fragment as the response listener under id WHAT. Pull-down resets
 * pageNumber to 1 and pull-up advances it. onSucceed appends the page to taskList and hands the
 * whole list to the adapter. Both result callbacks end the pull animations. Tapping a row either
 * opens the task detail screen or, for a frozen task, shows a tip dialog.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.UnfinishedTaskAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MyUnFinishedTaskBean;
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
 * 我的未完成
 */
public class MyWwcFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {


    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.mPullRefreshView)
    AbPullToRefreshView mPullRefreshView;
    /**
     * Next page to request, counted from 1. onStart and header refresh set it to 1, footer load
     * raises it, onFailed lowers it, and onSucceed reads it to decide whether to clear the list.
     */
    private int pageNumber = 1;
    private int pageSize = Constants.PAGE_SIZE;
    private Request<String> mRequest;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id given to the queue and matched in onSucceed's switch; a response under any other
     * id is ignored there.
     */
    private final int WHAT = 1;
    private UnfinishedTaskAdapter unfinishedTaskAdapter;
    private AppConfig appConfig = AppConfig.getInstance();
    /**
     * Both values are read once, when the fragment object is built, so a value stored later is not
     * seen by this instance.
     */
    private String token = appConfig.getString("token", "-1");
    private String userId = appConfig.getString("id", "-1");
    /**
     * Rows of every page loaded so far, in page order. The adapter gets this same list through
     * setData, and the row click handler indexes it by position.
     */
    private List<MyUnFinishedTaskBean.ListBean.DataBean> taskList = new ArrayList<>();
    private String wtId = null;
    private String adImg = null;
    private String adTitle = null;
    private AlertDialog tipsDialog;

    public MyWwcFragment() {

    }


    public static MyWwcFragment newInstance() {
        MyWwcFragment fragment = new MyWwcFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wc;
    }

    @Override
    protected void initView() {
        tipsDialog = new AlertDialog.Builder(getActivity()).create();
    }

    /**
     * Runs every time the fragment starts. Each start rebuilds the adapter and re-requests page
     * 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageNumber = 1;
        setRefressData();
    }

    /**
     * When offline, the no-network panel with its reload button replaces the list and no request
     * is sent, so no result callback runs. When online, the pageNumber current at call time is
     * sent, so callers must set it first.
     */
    private void getTaskList() {
        if (NetUtils.isOpenNetwork(getActivity())) {
            rlyviNonetwork.setVisibility(View.GONE);
            mPullRefreshView.setVisibility(View.VISIBLE);
            mRequest = NoHttp.createStringRequest(Constants.unFinishedTask, RequestMethod.POST);
            mRequest.add("pageSize", pageSize);
            mRequest.add("pageNumber", pageNumber);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            // The queue then calls onStart(int), then onSucceed or onFailed, then onFinish on this
            // fragment.
            mQueue.add(WHAT, mRequest, this);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            mPullRefreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Reload button on the no-network panel: it runs the full setup again and keeps the current
     * pageNumber.
     */
    @OnClick(R.id.btn_jiazai)
    public void jiazai() {
        setRefressData();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        switch (what) {
            case WHAT:
                Logger.i("weibilin", "我的未完成任务" + result);
                try {
                    // The body is parsed twice. org.json reads only code, to test for success, and
                    // Gson maps the whole body only when code is 200; any other code leaves the
                    // list as it was.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 200) {
                        MyUnFinishedTaskBean myUnFinishedTaskBean = gson.fromJson(result, MyUnFinishedTaskBean.class);
                        // Cleared only for page 1; a footer load adds its page below the rows.
                        if (pageNumber == 1) {
                            taskList.clear();
                        }
                        taskList.addAll(myUnFinishedTaskBean.getList().getData());
                        // The adapter always receives the full accumulated list. For example, page
                        // 1 with 10 rows and then page 2 with 10 rows gives taskList 20 rows.
                        unfinishedTaskAdapter.setData(taskList);
                        unfinishedTaskAdapter.notifyDataSetChanged();
                    }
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

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Raised before the request so getTaskList sends the following page.
        pageNumber++;
        getTaskList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Back to 1 so that onSucceed clears the old rows before adding the new first page.
        pageNumber = 1;
        getTaskList();
    }

    /**
     * Called from onStart and from the reload button, so each call attaches a new adapter and a
     * new click handler. taskList keeps its rows until the next page-1 response clears it.
     */
    private void setRefressData() {
        mPullRefreshView.setOnHeaderRefreshListener(this);
        mPullRefreshView.setOnFooterLoadListener(this);
        // 设置进度条的样式
        mPullRefreshView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        unfinishedTaskAdapter = new UnfinishedTaskAdapter(getActivity());
        lvTask.setAdapter(unfinishedTaskAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes taskList directly, which holds because the adapter was given
                // this same list.
                String title = taskList.get(position).getTitle();
                String isWeek = taskList.get(position).getIsWeek();
                String shareMoney = taskList.get(position).getShareMoney();
                String artId = taskList.get(position).getId();
                String wtId = taskList.get(position).getWid();
                // A value of "1" shows the tip dialog instead of opening the detail screen. equals
                // is called on the value, so getIsFreeze must not return null.
                if (taskList.get(position).getIsFreeze().equals("1")) {
                    showSuccessTipsDialog("没有按照规定操作，任务终止", "知道了");
                } else {
                    startActivity(TaskDetailActivity.getCallIntent(getActivity(), title, artId, wtId, isWeek, shareMoney));
                }
                Logger.i("weibilin", "任务id------------》" + artId);
                adTitle = taskList.get(position).getTitle();
                adImg = taskList.get(position).getHeadImg();
            }
        });
        getTaskList();
    }

    private void showSuccessTipsDialog(String tipText, String sureText) {
        // show() comes first so that the dialog's window exists before its size and content are
        // changed below.
        tipsDialog.show();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_happy_tip, null);
        WindowManager windowManager = getActivity().getWindowManager();
        Window window = tipsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // The dialog is one third of the screen height; on a 1920-pixel-high display that is 640
        // pixels.
        wlp.height = display.getHeight() / 3;
        window.setAttributes(wlp);
        tipsDialog.setContentView(view);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.katongtishi1);
        tvTips.setText(tipText);
        btnSure.setText(sureText);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
    }

    /**
     * Ends any running header or footer animation; called from onStop so that a pull begun before
     * leaving is closed.
     */
    private void onBackEvent() {
        // 刷新停止
        mPullRefreshView.onFooterLoadFinish();
        mPullRefreshView.onHeaderRefreshFinish();
    }


    @Override
    public void onStop() {
        super.onStop();
        onBackEvent();
    }
}
