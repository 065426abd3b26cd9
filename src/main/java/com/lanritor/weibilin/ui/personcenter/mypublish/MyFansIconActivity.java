/*
 * Shows one article's detail. The title, share money and image come from the Intent extras that
 * getCallIntent packs, while a POST to Constants.articleDetail with the token and artId fills the
 * image grid and the number text. initView runs initData first, because that sets taskId, which
 * getFansIcon sends. It then builds the grid adapter over list, the same list that onSucceed later
 * refills. Back, recharge and reload clicks all go to one onClick, and the NoHttp callbacks show
 * and close the wait dialog.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MyFansIconAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.MyFansBean;
import com.lanritor.weibilin.ui.money.RechargeActivity;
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

public class MyFansIconActivity extends BaseActivity implements OnResponseListener<String> {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.gv_icon)
    GridView gvIcon;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * The shared ImageLoader instance; displayImage loads the article image into ivTask.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set from the Intent in initData and sent as artId, so initData has to run before
     * getFansIcon.
     */
    private String taskId;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    private MyFansIconAdapter adapter;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 0x01;
    /**
     * Backs the grid adapter; onSucceed refills it and then notifies the adapter.
     */
    private List<MyFansBean.ListBean.ImageBean> list;

    /**
     * The four keys here match the ones initData reads back; a null string shows as empty text, or
     * as no image for headImg.
     */
    public static Intent getCallIntent(Context context, String taskId, String taskTitle, String shareMoney, String headImg) {
        Intent intent = new Intent(context, MyFansIconActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskTitle", taskTitle);
        intent.putExtra("shareMoney", shareMoney);
        intent.putExtra("headImg", headImg);
        return intent;
    }

    public MyFansIconActivity() {
        super();
        list = new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_my_fans_icon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData comes before getFansIcon so taskId is set when the request is built; the grid
        // adapter is then made over list.
        tvTitle.setText("详情");
        initData();
        getFansIcon();

        initData();
        initIconGridView();
    }


    /**
     * A headImg starting with "http" is loaded as is, and any other value, such as "img/a.png",
     * gets Constants.SERVICE_IMG put in front; a null or empty value leaves ivTask unchanged.
     */
    private void initData() {


        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        String taskTitle = intent.getStringExtra("taskTitle");
        String shareMoney = intent.getStringExtra("shareMoney");
        String headImg = intent.getStringExtra("headImg");
        tvTaskMoney.setText(shareMoney);
        tvTaskTitle.setText(taskTitle);

        if (headImg != null && !TextUtils.isEmpty(headImg)) {
            if (headImg.substring(0, 4).equals("http")) {
                imageLoader.displayImage(headImg, ivTask);
            } else {
                imageLoader.displayImage(Constants.SERVICE_IMG + headImg, ivTask);
            }
        }
    }

    /**
     * With a network, shows the content layout and posts the token with artId set to taskId;
     * without one, shows the no-network layout, sends nothing and waits for the reload button.
     */
    private void getFansIcon() {
        if (NetUtils.isOpenNetwork(this)) {
            layoutContent.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            Request<String> mRequest = NoHttp.createStringRequest(Constants.articleDetail, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("artId", taskId);
            mQueue.add(WHAT, mRequest, this);
        } else {
            layoutContent.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The adapter holds the same list instance, so later changes to list appear after
     * notifyDataSetChanged.
     */
    private void initIconGridView() {
        adapter = new MyFansIconAdapter(this);
        adapter.setData(list);
        gvIcon.setAdapter(adapter);
    }


    /**
     * One handler for three views, told apart by id: back finishes, recharge opens
     * RechargeActivity and reload retries getFansIcon.
     */
    @OnClick({R.id.head_left, R.id.btn_recharge, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_recharge:
                startActivity(RechargeActivity.getCallIntent(this));
                break;
            case R.id.btn_jiazai:
                getFansIcon();
                break;
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT) {
            String resultStr = response.get();
            Logger.i("weibilin", "我的文章详情-----》" + resultStr);
            try {
                JSONObject jsonObject = new JSONObject(resultStr);
                int resultCode = jsonObject.optInt("code");
                // Only code 200 is applied: the old images are dropped, the reply's images are
                // added when present, and tvNum gets the reply's number; a body that is not JSON
                // is printed and changes nothing.
                if (resultCode == 200) {
                    MyFansBean myFansBean = gson.fromJson(resultStr, MyFansBean.class);
                    list.clear();
                    if (null != myFansBean.getList().getImage()) {
                        list.addAll(myFansBean.getList().getImage());
                        adapter.notifyDataSetChanged();
                    }
                    tvNum.setText(myFansBean.getList().getNumber());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On failure nothing on screen changes except that the wait dialog closes.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Binds the Butter Knife fields and click handlers through MyFansIconActivity_ViewBinding
     * after the base onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
