/*
 * Shows the user's nickname and avatar above a menu whose entries each open another activity. On
 * each onStart, and from the reload button, getMsg posts the stored token and user id to
 * Constants.getUserMsg when a network is open, or swaps in the no-network layout when not.
 * onSucceed parses a code-200 reply into UserMsg and fills the header; any other code is shown as
 * a toast with the reply's message. The request queue belongs to the fragment and is cancelled and
 * stopped in onDestroy.
 */
package com.lanritor.weibilin.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.UserMsg;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.ui.money.IncomeAndExpensesActivity;
import com.lanritor.weibilin.ui.money.RechargeActivity;
import com.lanritor.weibilin.ui.personcenter.AboutUsActivity;
import com.lanritor.weibilin.ui.personcenter.CommonProblemActivity;
import com.lanritor.weibilin.ui.personcenter.MyHistoryActivity;
import com.lanritor.weibilin.ui.personcenter.MyMessageActivity;
import com.lanritor.weibilin.ui.personcenter.MyShareActivity;
import com.lanritor.weibilin.ui.personcenter.OnlineServiceActivity;
import com.lanritor.weibilin.ui.personcenter.UpdateActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgCenterActivity;
import com.lanritor.weibilin.ui.personcenter.mypublish.MyPublishActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own queue; each reply comes back to the callbacks below.
 */
public class MineFragment extends BaseFragment implements OnResponseListener<String>{

    @BindView(R.id.layout_person_meg)
    RelativeLayout layoutPersonMeg;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_in_out_come)
    TextView tvInOutCome;
    @BindView(R.id.layout_problem)
    RelativeLayout layoutProblem;
    @BindView(R.id.layout_online)
    RelativeLayout layoutOnline;
    @BindView(R.id.layout_update)
    RelativeLayout layoutUpdate;
    @BindView(R.id.layout_about_us)
    RelativeLayout layoutAboutUs;
    @BindView(R.id.layout_my_share)
    RelativeLayout layoutMyShare;
    @BindView(R.id.layout_my_publish)
    RelativeLayout layoutMyPublish;
    @BindView(R.id.layout_my_history)
    RelativeLayout layoutMyHistory;
    @BindView(R.id.layout_recharge)
    RelativeLayout layoutRecharge;
    @BindView(R.id.layout_setting)
    RelativeLayout layoutSetting;
    @BindView(R.id.iv_mine_icon)
    CircleImageView ivMineIcon;
    @BindView(R.id.btn_jiazai)
    Button btnJiaZai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Rebuilt on each getMsg call.
     */
    private Request<String> request;
    /**
     * The only tag this fragment sends; onSucceed ignores replies tagged otherwise.
     */
    private final int WHAT = 1;  //个人资料
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * Empty Bundle; no arguments are read.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty; the profile is fetched from onStart instead.
     */
    @Override
    protected void initView() {
    }

    /**
     * 获取用户信息
     */
    private void getMsg() {
        // When no network is open, no request is made and the content is replaced by the layout
        // holding the reload button.
        if(NetUtils.isOpenNetwork(getActivity())){
            layoutContent.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);

            // Both default to "-1" when appConfig holds no value, and are sent unchanged.
            String token = appConfig.getString("token", "-1");
            String userId = appConfig.getString("id", "-1");
            request = NoHttp.createStringRequest(Constants.getUserMsg, RequestMethod.POST);
            request.add("token", token);
            request.add("userId", userId);
            // Asynchronous: results return through onStart(int), then onSucceed or onFailed, then
            // onFinish.
            mQueue.add(WHAT, request, this);
        }else{
            layoutContent.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Runs whenever the fragment starts again, so the name and avatar are fetched again each time
     * it returns to view.
     */
    @Override
    public void onStart() {
        super.onStart();
        getMsg();
    }


    /**
     * Most ids open a screen through that activity's getCallIntent; btn_jiazai instead repeats
     * getMsg.
     */
    @OnClick({R.id.layout_person_meg, R.id.layout_problem, R.id.layout_online, R.id.layout_update,
            R.id.layout_about_us, R.id.layout_my_share, R.id.layout_my_publish, R.id.layout_my_history,R.id.layout_recharge,
    R.id.layout_setting,R.id.btn_jiazai,R.id.tv_in_out_come,R.id.tv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_person_meg://个人资料
                startActivity(MyMessageActivity.getCallIntent(getActivity()));
                break;
            case R.id.tv_in_out_come://收支明细
                startActivity(IncomeAndExpensesActivity.getCallIntent(getActivity()));
                break;
            case R.id.tv_message://消息
                startActivity(MsgCenterActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_problem://常见问题
                startActivity(CommonProblemActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_online://在线客服
                startActivity(OnlineServiceActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_update://版本更新
                startActivity(UpdateActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_about_us://关于我们
                startActivity(AboutUsActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_my_share:
                startActivity(MyShareActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_my_publish:
                startActivity(MyPublishActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_my_history:
                startActivity(MyHistoryActivity.getCallIntent(getActivity()));
                break;

            case R.id.layout_recharge://充值
                startActivity(RechargeActivity.getCallIntent(getActivity()));
                break;
            case R.id.layout_setting://设置
                startActivity(SettingActivity.getCallIntent(getActivity()));
                break;
            case R.id.btn_jiazai://重新加载数据
                getMsg();
                break;

        }
    }

    /**
     * Shows the dialog for any tag, unlike onSucceed, which checks WHAT.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String res = response.get();
        if (what == WHAT) {
            Logger.i("weibilin", "个人资料" + res);
            try {
                JSONObject jsonObject = new JSONObject(res);
                // optInt yields 0 when code is missing, so such a reply goes to the toast branch.
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 200) {//成功
                    UserMsg msg = gson.fromJson(res, UserMsg.class);
                    // The nested list.data object holds the profile; the nickname is set before
                    // the avatar is loaded.
                    UserMsg.ListBean.DataBean userInfo = msg.getList().getData();
                    tvMineName.setText(userInfo.getNickname());

                    String pathUrl = userInfo.getUrl();
                    Logger.i("weibilin", "头像---》" + pathUrl);
                    // A null or empty url loads nothing, so the icon keeps whatever it showed
                    // before.
                    if (pathUrl != null && !pathUrl.isEmpty()) {
                        // Example: a url of "avatar/a.png" does not start with http, so it is
                        // loaded from Constants.SERVICE_IMG followed by "avatar/a.png"; a url
                        // beginning with http is loaded as given.
                        if (pathUrl.startsWith("http")) {//头像为第三方头网络图
                            ImageLoader.getInstance().displayImage(userInfo.getUrl(), ivMineIcon);
                        } else {
                            ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG + userInfo.getUrl(), ivMineIcon);
                        }
                    }
                    // Logs the prefixed form even when the url was used as is or was empty.
                    Logger.i("weibilin", "用户头像" + Constants.SERVICE_IMG + userInfo.getUrl());
                } else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // No message is shown on failure; the dialog closes and the header keeps its last values.
        waitDialog.dismiss();

    }

    @Override
    public void onFinish(int what) {
        // Runs after success or failure, so the dialog closes either way.
        waitDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still running end with the fragment, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
