/*
 * Shows one week task that is under review, identified by the artId passed in the intent: its
 * reward, title and head image, the users taking part, the account balance and what publishing the
 * task costs. load checks the network, then queues four POST requests on one NoHttp queue, each
 * tagged with its own what code, and onSucceed routes every reply by that code into its views or
 * into the participant list. With no network, the reload panel replaces the scroll view, and its
 * button runs load again. Tapping a participant opens ReviewPersonalTaskActivity with that row's
 * details. The queue is cancelled and stopped in onDestroy.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.ReviewedTaskAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.BalanceBean;
import com.lanritor.weibilin.bean.TaskDetail;
import com.lanritor.weibilin.bean.UnderReviewPerson;
import com.lanritor.weibilin.customview.NoScrollListView;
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
 * 正在审核的 周任务
 */
public class TaskReviewedActivity extends BaseActivity implements OnResponseListener<String>
{

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_need_person_num)
    TextView tvNeedPersonNum;
    @BindView(R.id.tv_share_person_num)
    TextView tvSharePersonNum;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.iv_person_icon)
    ImageView ivPersonIcon;
    @BindView(R.id.listview)
    NoScrollListView listview;
    /**
     * Read from the intent in initView and sent with the participant, detail and cost requests.
     */
    private String artId;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Codes that identify each reply in the shared listener; the four values 1 to 4 must stay
     * distinct.
     */
    private final int WHAT_PERSON = 1;
    private final int WHAT_TASK_DETAIL = 2;
    private List<UnderReviewPerson.ListBean.DataBean> list = new ArrayList<>();
    private ReviewedTaskAdapter adapter;
    private Request<String> request;

    private TextView freezeTv;
    private final int WHAT_BALANCE = 3;
    private final int WHAT_PUBLISH_COST = 4;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_publish_money)
    TextView tvPublishMoney;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The extra key "artId" must match the one initView reads back.
     */
    public static Intent getCallIntent(Context context, String artId)
    {
        Intent intent = new Intent(context, TaskReviewedActivity.class);
        intent.putExtra("artId", artId);
        return intent;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_task_reviewed;
    }

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void initView(Bundle savedInstanceState)
    {
        tvTitle.setText("审核任务");

        // artId is read before load because three of the four requests send it.
        artId = getIntent().getStringExtra("artId");

        load();
    }

    private void load()
    {
        // When the network is up, all four requests are queued in this one call; the replies may
        // be handled in any order.
        if (NetUtils.isOpenNetwork(this))
        {
            rlyviNonetwork.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            getJoiningUser();
            getTaskDetail();

            // Each load call builds a new adapter and sets it on the list, so a reload starts from
            // a fresh adapter.
            initData();

            getRemainMoney();
            getPublishMoney();

        } else
        {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.head_left, R.id.btn_jiazai})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_jiazai:
                load();
                break;
        }
    }

    private void getJoiningUser()
    {
        // Sends the token and artId but no userId.
        Request<String> mPersonRequest = NoHttp.createStringRequest(Constants.joiningWeekPerson, RequestMethod.POST);
        mPersonRequest.add("token", token);
        mPersonRequest.add("artId", artId);//审核ID
        Logger.i("weibilin", "artId------->" + artId);
        mQueue.add(WHAT_PERSON, mPersonRequest, this);
    }

    private void getTaskDetail()
    {
        // This request reads the token again from appConfig, with "-1" when none is stored,
        // instead of using the inherited token field.
        String token = appConfig.getString("token", "-1");
        request = NoHttp.createStringRequest(Constants.taskDetail, RequestMethod.POST);
        request.add("token", token);
        request.add("artId", artId);
        mQueue.add(WHAT_TASK_DETAIL, request, this);
        Logger.i("weibilin", "分享artId--------->" + artId + "userId" + userId);
    }

    private void getRemainMoney()
    {
        Request<String> mRequestBalance = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        mRequestBalance.add("token", token);
        mRequestBalance.add("userId", userId);
        mQueue.add(WHAT_BALANCE, mRequestBalance, this);
    }


    private void getPublishMoney()
    {

        // Asks for what publishing this artId costs; the reply's list.data is shown as plain text.
        Request<String> mCostRequest = NoHttp.createStringRequest(Constants.getArticleMoney, RequestMethod.POST);
        mCostRequest.add("token", token);
        mCostRequest.add("artId", artId);
        mQueue.add(WHAT_PUBLISH_COST, mCostRequest, this);
    }


    private void initData()
    {
        // The adapter is given the token as well as the context.
        adapter = new ReviewedTaskAdapter(this, token);

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                Logger.i("weibilin", "前一页获取任务列表 userId---->" + list.get(position).getUserId() + "---wtId------>" + list.get(position).getTaskId());

                // position indexes list, the same list handed to the adapter through setData; the
                // row's head image, nickname, task id, user id and freeze flag are passed on.
                startActivity(ReviewPersonalTaskActivity.getCallIntent(TaskReviewedActivity.this, list.get(position).getHeadImg(), list.get(position).getNickname(), list.get(position).getTaskId(), list.get(position).getUserId(), list.get(position).getIsFreeze()));

            }
        });

        adapter.setFreezeListener(new ReviewedTaskAdapter.FreezeListener()
        {
            @Override
            public void freeze(String wtId, TextView tvFreeze)
            {
                //什么都不操作
            }
        });

    }


    @Override
    public void onStart(int what)
    {
        // waitDialog is inherited and is shown as each of the queued requests starts.
        waitDialog.show();

    }

    @Override
    public void onSucceed(int what, Response<String> response)
    {
        String json = response.get();
        if (what == WHAT_PERSON)
        {
            Logger.i("weibilin", "参与周任务审核的用户列表----》" + json);
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                // Only a body whose code is 200 updates the screen; other codes and unparsable
                // JSON leave the views unchanged.
                if (code == 200)
                {
                    UnderReviewPerson underReviewPerson = gson.fromJson(json, UnderReviewPerson.class);

                    // The list is cleared before adding, so a reload replaces the participants
                    // instead of appending them again.
                    list.clear();
                    list.addAll(underReviewPerson.getList().getData());
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();

                    // joinPerson goes into the needed-people count and count into the
                    // shared-people count.
                    String joinPerson = underReviewPerson.getList().getJoinPerson();
                    String count = underReviewPerson.getList().getCount();
                    tvNeedPersonNum.setText(joinPerson);
                    tvSharePersonNum.setText(count);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        } else if (what == WHAT_TASK_DETAIL)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(json);

                int code = jsonObject.optInt("code");
                if (code == 200)
                {
                    TaskDetail taskDetail = gson.fromJson(json, TaskDetail.class);
                    TaskDetail.ListBean.DataBean taskDetailData = taskDetail.getList().getData();
                    // The reward is prefixed with a plus sign, so a shareMoney of "5" shows as
                    // "+5".
                    tvReward.setText("+" + taskDetailData.getShareMoney());
                    tvTaskTitle.setText(taskDetailData.getTitle());

                    // The image URL is Constants.SERVICE_IMG followed by the head image path from
                    // the reply.
                    imageLoader.displayImage(Constants.SERVICE_IMG + taskDetailData.getHeadImg(), ivPersonIcon);

                    // The participant reply also writes tvNeedPersonNum, so the text shown is
                    // whichever of the two replies is handled last.
                    tvNeedPersonNum.setText(taskDetailData.getJoinPerson());

                    taskDetail.getList().getUser();


                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        } else if (what == WHAT_BALANCE)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 200)
                {
                    BalanceBean balanceBean = gson.fromJson(json, BalanceBean.class);
                    tvBalance.setText(balanceBean.getList().getData().getBalance());

                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        } else if (what == WHAT_PUBLISH_COST)
        {

            Logger.i("weibilin", "发布任务所需要的钱----》" + json);
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 200)
                {
                    // optString returns an empty string when data is absent, so the cost text is
                    // then blank.
                    JSONObject listObj = jsonObject.optJSONObject("list");
                    String data = listObj.optString("data");

                    tvPublishMoney.setText(data);

                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onFailed(int what, Response<String> response)
    {
        // A failure only closes the dialog; the views keep whatever they showed before.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what)
    {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
