/*
 * Fetches a list of question groups by POST each time the screen resumes and shows it in an
 * ExpandableListView. getDetail sends the request only when a network is open; otherwise it shows
 * the no-network panel, whose retry button calls getDetail again. When the reply's code is 200,
 * onSucceed parses it with gson, refills datelist and sets a new adapter built on that list. Taps
 * on groups and children are only logged, and the list's own expand and collapse handling is left
 * in place. onDestroy cancels any request in flight and stops the queue.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.CommonProblemAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.CommonProblemBean;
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

public class CommonProblemActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_common)
    ExpandableListView lvCommon;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    private CommonProblemAdapter adapter;
    private LayoutInflater mInflater;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Request id checked in onSucceed; replies with any other id are ignored.
     */
    private final int WHAT = 1;
    /**
     * Holds the items currently shown. It is cleared before each successful reply is copied in, so
     * reloads do not duplicate entries.
     */
    private List<CommonProblemBean.ListBean.DataBean> datelist = new ArrayList<>();

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("常见问题");
        mInflater = LayoutInflater.from(this);
        // Group taps are only logged.
        lvCommon.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.e("TAG", "groupPosition--->==" + groupPosition);
                //这里注意返回boolean值，true 则表示点击不会伸开，false则表示点击事件有效并且会出现伸缩效果
                return false;
            }
        });
        // Child taps are only logged, and returning false reports them as not handled.
        lvCommon.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e("TAG", "groupPosition ==" + groupPosition + "||childPosition == " + childPosition);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the whole list.
        getDetail();
    }

    private void getDetail() {
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            lvCommon.setVisibility(View.VISIBLE);
            mRequest = NoHttp.createStringRequest(Constants.commonProblem, RequestMethod.POST);
            // No parameters are added; the request carries only the URL.
            mQueue.add(WHAT, mRequest, this);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            lvCommon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart(int what) {
        Logger.i("weibilin", "onStart");
        // Shown when the queue starts the request; onFailed and onFinish hide it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Logger.i("weibilin", "onSucceed");
        if (what == WHAT) {
            String json = response.get();
            Logger.i("weibilin", "常见问题-json" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // On any other code, or on JSON that fails to parse, the list and the adapter keep
                // what they showed before.
                if (code == 200) {
                    CommonProblemBean bean = gson.fromJson(json, CommonProblemBean.class);
                    datelist.clear();
                    datelist.addAll(bean.getList().getData());
                    // A new adapter is built on the refilled datelist and set on each success, so
                    // the list view rebinds to the latest data.
                    adapter = new CommonProblemAdapter(this, datelist);
                    adapter.notifyDataSetChanged();
                    lvCommon.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Logger.i("weibilin", "onFailed");
        // On failure the dialog is hidden, and the list keeps its previous contents.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        Logger.i("weibilin", "onFinish");
        waitDialog.dismiss();
    }

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_jiazai:
                // Retry from the no-network panel runs the same check and request as onResume.
                getDetail();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
