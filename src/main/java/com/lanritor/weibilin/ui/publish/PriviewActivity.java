/*
 * Shows a preview of a promotion task built on an earlier screen, and sends it to the server once
 * the user enters a payment password. initView reads the task fields from the intent extras,
 * choosing the common-task or weekly-task set by the "flag" extra (1 or 7). It then fills the
 * header, the image grid and a full-screen ViewPager gallery from the image path list, and
 * requests the logged-in user's profile. The profile request and the publish request share one
 * NoHttp queue with this activity as listener, and their what codes tell them apart. Publishing
 * starts from the confirm button, which opens a password popup whose callback calls publish; a
 * wrong-password reply opens the popup again with the same callback.
 */
package com.lanritor.weibilin.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.PreviewTaskAdapter;
import com.lanritor.weibilin.adapter.ViewPagerImgAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.UserMsg;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.NoScrollGridView;
import com.lanritor.weibilin.customview.popupwindow.PwdInputPopupWindow;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.TimeUtil;
import com.lanritor.weibilin.utils.Toast;
import com.lanritor.weibilin.utils.compress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 预览界面  推广任务的发布预览界面
 */

public class PriviewActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.iv_preview_icon)
    CircleImageView ivPreviewIcon;
    @BindView(R.id.tv_preview_name)
    TextView tvPreviewName;
    @BindView(R.id.tv_preview_time)
    TextView tvPreviewTime;
    @BindView(R.id.tv_preview_title)
    TextView tvPreviewTitle;
    @BindView(R.id.tv_preview_content)
    TextView tvPreviewContent;
    @BindView(R.id.gv_preview_img)
    NoScrollGridView gvPreviewImg;
    @BindView(R.id.btn_goto_pc)
    Button btnGotoPc;
    @BindView(R.id.btn_sure_publlish)
    Button btnSurePubllish;

    /**
     * Image file paths taken from the extras. Every loop over it stops one short of the end, so
     * the last entry is neither shown in the gallery nor uploaded. timeList holds the chosen
     * publish times and is loaded for common tasks only.
     */
    private ArrayList<String> list, timeList;
    private String link_url, content, title, share_num, share_money, join_person;
    private String order_start_time, order_end_time;
    private Request<String> mPublishRequest;
    /**
     * Request codes passed to mQueue and checked in every listener callback, so the publish reply
     * can be told from the profile reply.
     */
    private final int WHAT_PUBLISH = 1;
    private final int WHAT_MSG = 2;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Bundle bundle;
    /**
     * Task kind read from the extras: 1 selects the common-task fields and endpoint, 7 the weekly
     * ones, and any other value loads no task fields.
     */
    private int flag = 0;

    /**
     * Builds the launch intent. The bundle must carry "flag" and the keys that initCommonMsg or
     * initWeekMsg read.
     */
    public static Intent getCallIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PriviewActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_priview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are kept in a field because publish reads the task fields from them again
        // before sending.
        bundle = getIntent().getExtras();
        flag = bundle.getInt("flag");

        if (flag == 1) {
            initCommonMsg();// 普通任务的发布

        }else if(flag == 7){
            initWeekMsg();// 周推任务的发布

        }

        tvTitle.setText("发布预览");
        // The preview header shows the current time, not any chosen publish time.
        tvPreviewTime.setText(TimeUtil. getCurrentTime2());
        tvPreviewTitle.setText(title );
        tvPreviewContent.setText( content);

        // The grid receives the whole list, while initGallery builds pages from all entries but
        // the last. Grid position n therefore opens page n for every image shown in the gallery.
        PreviewTaskAdapter adapter = new PreviewTaskAdapter(this);
        adapter.setData(list);
        gvPreviewImg.setAdapter(adapter);

        initGallery();

        clickToBigImg();

        // Starts the WHAT_MSG request; onSucceed fills the nickname and avatar from its reply.
        getPersonMsg(); // 获取个人信息

    }

    /**
     * 点击图片，查看大图
     */
    private void clickToBigImg() {
        // Tapping grid item n opens page n of the gallery, hides the post content and goes full
        // screen. The pager's click listener undoes all three.
        gvPreviewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                viewPager.setCurrentItem(position);
                viewPager.setVisibility(View.VISIBLE);
                layoutContent.setVisibility(View.GONE);
                hideStatusBar();

            }
        });
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;  // 包含顶部信息和 gridview

    /**
     * 初始化相册
     */
    private void initGallery() {
        List<ImageView> imageViewList = new ArrayList<>();
        // 初始化viewpager

        for (int i = 0; i < list.size() - 1; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            File f = new File(list.get(i));
            if (f.exists()) {
                Glide.with(this)
                        .load(list.get(i))
                        .into(imageView);
            }
            imageViewList.add(imageView);
        }

        ViewPagerImgAdapter pagerImgAdapter = new ViewPagerImgAdapter(imageViewList);
        viewPager.setAdapter(pagerImgAdapter);

        pagerImgAdapter.setOnItemClickListener(onItemClickListener);
        pagerImgAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * Long presses on a gallery page do nothing.
     */
    private ViewPagerImgAdapter.OnItemLongClickListener onItemLongClickListener = new ViewPagerImgAdapter.OnItemLongClickListener() {
        @Override
        public void onLongClick(int position) {

        }

    };
    private ViewPagerImgAdapter.OnItemClickListener onItemClickListener = new ViewPagerImgAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            viewPager.setVisibility(View.GONE);
            showStatusBar(); // 显示状态栏
            layoutContent.setVisibility(View.VISIBLE);
        }

    };

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar() {
        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        // Setting FLAG_FULLSCREEN on the window hides the status bar. showStatusBar clears only
        // this bit with the inverted mask and leaves the other window flags as they were.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

    }

    /**
     * 显示状态栏
     */
    private void showStatusBar() {
        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }

    /**
     * 初始化从创建任务中获取的信息  普通任务
     */

    private void initCommonMsg() {
        // share_num and timeList are read only here, and join_person only in initWeekMsg. A
        // missing string key yields null, which the TextUtils.isEmpty checks in publish treat as
        // empty.
        title = bundle.getString("title");
        content = bundle.getString("content");
        link_url = bundle.getString("link_url");
        order_start_time = bundle.getString("order_start_time");
        order_end_time = bundle.getString("order_end_time");
        share_num = bundle.getString("share_num");
        share_money = bundle.getString("share_money");
        list = bundle.getStringArrayList("list");
        timeList = bundle.getStringArrayList("timeList");

    }

    /**
     * 周推任务的发布
     */

    private void initWeekMsg() {

        // Reads flag again from the same bundle, so it is still 7 here.
        flag = bundle.getInt("flag");

        title = bundle.getString("title");
        content = bundle.getString("content");
        link_url = bundle.getString("link_url");
        order_start_time = bundle.getString("order_start_time");
        order_end_time = bundle.getString("order_end_time");
        join_person = bundle.getString("join_person");
        share_money = bundle.getString("share_money");
        list = bundle.getStringArrayList("list");

    }


    /**
     * 获取登录者个人资料
     */
    private void getPersonMsg() {

        // Posts the token and userId fields from BaseActivity to the profile endpoint under code
        // WHAT_MSG.
        Request<String> mRequest = NoHttp.createStringRequest(Constants.getUserMsg, RequestMethod.POST);
        mRequest.add("token", token);
        mRequest.add("userId", userId);

        mQueue.add(WHAT_MSG, mRequest, this);

    }


    /**
     * 发布
     *
     * @param pay_password 支付密码
     */
    private void publish(String pay_password) {
        // The fields are reloaded from the bundle before validation, so the request always
        // reflects the launch extras.
        if (flag == 1) {
            initCommonMsg(); // 普通任务的数据

            // Requires every text field to be non-empty and at least two list entries. Because the
            // upload loop skips the last entry, this means at least one image is uploaded.
            if (TextUtils.isEmpty(content) ||
                    TextUtils.isEmpty(title) ||
                    TextUtils.isEmpty(share_num) ||
                    TextUtils.isEmpty(share_money) ||
                    list.size() < 2
                    ) {
                Toast.show("您输入的信息不完整");
                return;
            }

            mPublishRequest = NoHttp.createStringRequest(Constants.publishCommonAd, RequestMethod.POST);
            mPublishRequest.add("token", token);
            mPublishRequest.add("userId", userId);
            mPublishRequest.add("link_url", link_url); //跳转链接
            mPublishRequest.add("content", content); //任务内容
            mPublishRequest.add("title", title); //任务标题
            mPublishRequest.add("share_num", share_num); //转发次数
            mPublishRequest.add("share_money", share_money); // 转发单价
            mPublishRequest.add("pay_password", pay_password); // 支付密码

            // 普通任务 发布时间
            if (timeList != null) {
                for (int i = 0; i < timeList.size(); i++) {
                    mPublishRequest.add("time" + i, timeList.get(i));
                    Logger.i("weibilin", "发布时间---》" + timeList.get(i));
                }

            }

            // 提交发布天数
            mPublishRequest.add("num", timeList.size());

            Logger.i("weibilin", "发布天数--》" + timeList.size());


            // Every image except the last is compressed by compress.scal and attached as a file
            // part named articleImage0, articleImage1, and so on, in list order.
            for (int i = 0; i < list.size() - 1; i++) {
                File f = new File(list.get(i));
                f.mkdir();
                //  上传压缩后的图片
                mPublishRequest.add("articleImage" + i, new FileBinary(compress.scal(f.toURI())));
            }

            // 如果没有选择时间，则默认是无时间

            if (timeList.size() == 0) {
                mPublishRequest.add("timeState", "0"); // 0是无发布时间，1是有发布时间

            } else {
                mPublishRequest.add("timeState", "1"); // 0是无发布时间，1是有发布时间

                for (int i = 0; i < timeList.size(); i++) {
                    mPublishRequest.add("order_start_time" + i, timeList.get(i));
                    Logger.i("weibilin", "普通任务发布时间----》" + TimeUtil.times2(timeList.get(i)) + "\n");

                }

            }

        } else if (flag == 7) {

            initWeekMsg(); // 周推的数据

            // Weekly tasks check join_person instead of share_num, and send one start time and one
            // end time instead of a time list.
            if (TextUtils.isEmpty(content) ||
                    TextUtils.isEmpty(title) ||
                    TextUtils.isEmpty(join_person) ||
                    TextUtils.isEmpty(share_money) ||
                    list.size() < 2) {
                Toast.show("您输入的信息不完整");
                return;
            }
            mPublishRequest = NoHttp.createStringRequest(Constants.publishWeekAd, RequestMethod.POST);
            mPublishRequest.add("token", token);
            mPublishRequest.add("userId", userId);
            mPublishRequest.add("link_url", link_url); //跳转链接
            mPublishRequest.add("content", content); //任务内容
            mPublishRequest.add("title", title); //任务标题
            mPublishRequest.add("join_person", join_person);
            mPublishRequest.add("share_money", share_money); // 转发单价
            mPublishRequest.add("order_start_time", order_start_time);
            mPublishRequest.add("order_end_time", order_end_time);
            mPublishRequest.add("pay_password", pay_password); // 支付密码

            List<FileBinary> bitmapList = new ArrayList<>();

            for (int i = 0; i < list.size() - 1; i++) {
                File f = new File(list.get(i));
                f.mkdir();
                //  上传压缩后的图片
                mPublishRequest.add("articleImage" + i, new FileBinary(compress.scal(f.toURI())));
            }

        }

        // Queued under WHAT_PUBLISH; the reply arrives in onSucceed or onFailed.
        mQueue.add(WHAT_PUBLISH, mPublishRequest, this);

    }

    @Override
    public void onStart(int what) {
        // Both request codes share one wait dialog, which onFailed and onFinish dismiss.
        if (what == WHAT_PUBLISH || what == WHAT_MSG) {
            waitDialog.show();
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        final String json = response.get();
        if (what == WHAT_MSG) { // 获取个人信息的接口

            Logger.i("weibilin", "个人资料" + json);

            try {
                JSONObject object = new JSONObject(json);

                // optInt returns 0 when "code" is absent, which falls to the else branch and shows
                // the message.
                int code = object.optInt("code");
                String message = object.optString("message");

                if (code == 200) {

                    // The same JSON is parsed again with Gson to reach the nested nickname and
                    // avatar fields.
                    UserMsg userMsg = gson.fromJson(json, UserMsg.class);
                    UserMsg.ListBean.DataBean dataBean = userMsg.getList().getData();
                    tvPreviewName.setText(dataBean.getNickname()); // 昵称

                    // 头像
                   Logger.i("weibilin","用户头像"+Constants.SERVICE_IMG+dataBean.getUrl());
                    String headUrl = dataBean.getUrl();

                    if (!TextUtils.isEmpty(headUrl)) {

                        // An avatar value starting with "http" is used as it is; any other value
                        // is treated as a path and prefixed with Constants.SERVICE_IMG.
                        if (headUrl.startsWith("http")) {
                            ImageLoader.getInstance().displayImage(headUrl, ivPreviewIcon);
                        }else {
                            ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG+headUrl, ivPreviewIcon);
                        }

                    }

                }else {

                    Toast.show(message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_PUBLISH) {

            Logger.i("weibilin", "发布广告的json" + json);

            try {
                JSONObject jsonObject = new JSONObject(json);

                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");

                // The preview closes before the success screen opens, so Back from that screen
                // does not return here.
                if (code == 200) {
                    finish();
                    startActivity(PublishSuccessActivity.getCallIntent(this));
                } else if (code == 2) { // 支付密码错误


                    // Code 2 means a wrong payment password. A new popup with a retry prompt
                    // reuses judgePwdListener, so the next entry calls publish again.
                    PwdInputPopupWindow popupWindow = new PwdInputPopupWindow(this,
                            "输入支付密码错误，请重新输入",
                            "未设置请输入登录密码，或到设置中修改",
                            "请输入您的支付密码"
                    );

                    popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                    popupWindow.setListener(judgePwdListener);
                }

                // The server message is shown for every code, including success and wrong
                // password.
                Toast.show(message);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Receives the password typed into either popup. publish rebuilds and sends the whole request
     * on each call.
     */
    PwdInputPopupWindow.JudgePwdListener judgePwdListener = new PwdInputPopupWindow.JudgePwdListener() {
        @Override
        public void judge(String password) {

            publish(password);

        }
    };

    @OnClick({R.id.head_left, R.id.btn_goto_pc, R.id.btn_sure_publlish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                // The back area closes the preview without publishing.
                finish();
                break;

            case R.id.btn_goto_pc:

                // Opens PcEditUrlActivity while this preview stays on the back stack.
                startActivity(PcEditUrlActivity.getCallIntent(this));
                break;
            case R.id.btn_sure_publlish:

                // Connectivity is checked before asking for the password, so no popup appears
                // while offline.
                if (NetUtils.isOpenNetwork(this)) { // 网络OK

                    PwdInputPopupWindow popupWindow = new PwdInputPopupWindow(this,
                            "请输入支付密码",
                            "未设置请输入登录密码，或到设置中修改",
                            "请输入您的支付密码"
                    );

                    popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);

                    popupWindow.setListener(judgePwdListener);

                } else {

                    Toast.show(getResources().getString(R.string.net_state_tips));

                }

                break;
            default:

                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if (what == WHAT_PUBLISH || what == WHAT_MSG) {
            waitDialog.dismiss();
        }

    }

    @Override
    public void onFinish(int what) {
        if (what == WHAT_PUBLISH || what == WHAT_MSG) {
            waitDialog.dismiss();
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
