/*
 * Hosts the ad publishing screen as a two-page ViewPager with a common ad form and a weekly ad
 * form, and an underline and tab colours that follow the page. For a new ad (flag 0) both pages
 * start empty at once. Otherwise the activity first POSTs the token and artId to
 * Constants.editReleasedArticle through a NoHttp queue, and onSucceed turns the returned detail
 * into a Bundle that initNewData hands to one of the two fragments. In that edit path the pager
 * gets its adapter only when the reply arrives, and the wait dialog covers the request from
 * onStart to onFinish.
 */
package com.lanritor.weibilin.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.FragmentAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.MyFinishedAdDetail;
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

/**
 * 发布广告
 */
public class PublishAdActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    /**
     * Page index the underline offset is measured from in onPageScrolled; it starts at 0.
     */
    private int currentIndex;
    /**
     * Screen width in pixels, set by getScreenWidth; the underline is half of it, one tab's width.
     */
    private int screenWidth;
    private int flag;//0 正常发布 1重新编辑 7编辑周广告
    private String artId;//发布广告的artId
    //0->正常发布1->重新编辑
    public static Intent getCallIntent(Context context, int flag, String artId) {
        Intent intent = new Intent(context, PublishAdActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("artId", artId);//活动的id
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_ad;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("发布广告");
        tvHeadRight.setText("发布说明");
        // A missing extra defaults to 0, which opens an empty form for a new ad.
        flag = getIntent().getIntExtra("flag", 0);
        artId = getIntent().getStringExtra("artId");

        // Any nonzero flag defers building the pager until the server reply reaches onSucceed.
        if (flag == 0) {
            initData();
        } else {
            //重新编辑发布，需要传递发布数据信息
            getContent();
        }
    }

    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Passing null gives both fragments no prefilled data.
        PublishCommonFragment publishCommonFragment = PublishCommonFragment.newInstance(null);
        PublishWeekFragment publishWeekFragment = PublishWeekFragment.newInstance(null);
        fragmentList.add(publishCommonFragment);
        fragmentList.add(publishWeekFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // Routes scroll and selection events to this activity, which moves the underline and
        // recolours the tabs.
        viewPager.setOnPageChangeListener(this);
        // Sizes the underline only after the pager is set up, so it spans one of the two tabs.
        getScreenWidth();
    }

    //重新编辑
    private void initNewData(Bundle bundle) {
        List<Fragment> fragmentList = new ArrayList<>();
        // For flag 1 the fetched data goes to the common page and the pager opens on page 0; for
        // flag 7 it goes to the week page, which opens at index 1.
        if (flag == 1) {
            //重新编辑发布广告
            PublishCommonFragment publishCommonFragment = PublishCommonFragment.newInstance(bundle);
            PublishWeekFragment publishWeekFragment = PublishWeekFragment.newInstance(null);
            fragmentList.add(publishCommonFragment);
            fragmentList.add(publishWeekFragment);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setCurrentItem(0);
            viewPager.setOnPageChangeListener(this);
        } else if (flag == 7) {
            //重新编辑发布周广告
            PublishCommonFragment publishCommonFragment = PublishCommonFragment.newInstance(null);
            PublishWeekFragment publishWeekFragment = PublishWeekFragment.newInstance(bundle);
            fragmentList.add(publishCommonFragment);
            fragmentList.add(publishWeekFragment);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setCurrentItem(1);
            viewPager.setOnPageChangeListener(this);
        }
        getScreenWidth();
    }

    @OnClick({R.id.head_left, R.id.tv_common, R.id.tv_week,R.id.btn_jiazai})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_common:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_week:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Slides the underline with the finger: with currentIndex 0 and position 0, a 1080-pixel
        // screen and positionOffset 0.5, leftMargin is 0.5 * 540 + 0 = 270, half-way toward the
        // second tab.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        if (currentIndex == 0 && position == 0)// 0 -> 1
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        else if (currentIndex == 1 && position == 0) // 1 -> 0
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        else if (currentIndex == 2 && position == 1) // 2 -> 1
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        line.setLayoutParams(lp);
    }
    private void getScreenWidth() {
        // Reads the display width through the window manager's default display and makes the
        // underline half of it.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) line.getLayoutParams();
        p.width = screenWidth / 2;
        line.setLayoutParams(p);
    }

    private void setGray(){

        // Resets both tabs to grey so that onPageSelected only has to colour the selected one.
        tvCommon.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvWeek.setTextColor(getResources().getColor(R.color.gray_text_color));

    }

    @Override
    public void onPageSelected(int position) {
        // Greys both tabs, then highlights the selected one; positions other than 0 and 1 leave
        // both grey.
        setGray();
        switch (position) {
            case 0:
                tvCommon.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                tvWeek.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Created when the activity is constructed; it carries the edit-detail request sent by
     * getContent.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> request;
    /**
     * Request tag passed to mQueue.add and matched in onSucceed to identify the edit-detail reply.
     */
    private final int WHAT = 1;

    private void getContent() {
        // Falls back to the string "-1" when no token is stored in appConfig.
        String token = appConfig.getString("token", "-1");
        request = NoHttp.createStringRequest(Constants.editReleasedArticle, RequestMethod.POST);
        request.add("token", token);
        request.add("artId", artId);//活动的id
        // Sends the request asynchronously; onStart, onSucceed or onFailed, then onFinish, are
        // called back on this activity with WHAT.
        mQueue.add(WHAT, request, this);
        Logger.i("weibilin","分享artId--------->" + artId + "userId" + userId );
    }

    @Override
    public void onStart(int what) {
        // Dialog shown for the life of the request; onFailed and onFinish both dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        String result = response.get();

        switch (what) {
            case WHAT:
                Logger.i("weibilin","重新编辑的任务详情" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when "code" is absent, which takes the else branch like any
                    // other non-200 code.
                    int code = jsonObject.optInt("code");
                    if (code == 200) { // 请求成功
                        MyFinishedAdDetail myFinishedAdDetail = gson.fromJson(result, MyFinishedAdDetail.class);
                        MyFinishedAdDetail.ListBean.DataBean dataBean = myFinishedAdDetail.getList().getData();
                        String title = dataBean.getTitle();
                        String content = dataBean.getContent();
                        String linkUrl = dataBean.getLinkUrl();
                        // The share count and money arrive as strings and are parsed to floats,
                        // stored with putFloat under the keys the fragments receive.
                        float shareNum = Float.parseFloat(dataBean.getShareNum());
                        float shareMoney = Float.parseFloat(dataBean.getShareMoney());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);//标题
                        bundle.putString("content", content);//内容
                        bundle.putString("linkUrl", linkUrl);//Url
                        bundle.putFloat("shareNum", shareNum);//批量发放数量
                        bundle.putFloat("shareMoney", shareMoney);//转发金额

                        // Builds the pager now, giving the bundle to the fragment chosen by flag.
                        initNewData(bundle);

                    } else {
                        // A non-200 reply falls back to the empty new-ad pages.
                        initData();
                    }
                } catch (JSONException e) {
                    // If the body is not valid JSON, the stack trace is printed and no pager is
                    // built.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
