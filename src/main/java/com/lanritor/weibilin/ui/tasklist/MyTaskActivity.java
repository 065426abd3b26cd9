/*
 * Shows the user's tasks in a two-page ViewPager, with unfinished tasks first and finished tasks
 * second, under a header that shows the remaining balance. initView builds the pager and sizes an
 * underline to half the screen width, then posts one balance request. The reply to that request
 * comes back through this activity's own OnResponseListener callbacks. Tapping either tab label
 * selects its page, and each page change recolours the labels, records currentIndex and slides the
 * underline by changing its left margin. The request queue created with the activity is cancelled
 * and stopped in onDestroy.
 */
package com.lanritor.weibilin.ui.tasklist;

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
import com.lanritor.weibilin.bean.BalanceBean;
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
 * 功能:我的任务页面
 */

public class MyTaskActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_balance_shengyu)
    TextView tvBalanceShengyu;
    @BindView(R.id.line)
    View line;

    /**
     * Queue owned by this screen; every request added to it reports back to this activity, and it
     * is shut down in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    /**
     * Tag given to the queue with the balance request and checked in onSucceed, so only that reply
     * is parsed.
     */
    private final int WHAT = 1;
    /**
     * Display width in pixels, set by getScreenWidth; the underline's width and left margin are
     * both fractions of it.
     */
    private int screenWidth;
    /**
     * Index of the last selected page, updated in onPageSelected and read by onPageScrolled to
     * tell which way a swipe runs; it starts at 0, which matches the first page.
     */
    private int currentIndex;


    /**
     * Builds the intent other screens use to open this one; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
        tvTitle.setText("我的任务");

        // The balance request is sent only after the pager is built, and its reply arrives later
        // through the listener callbacks below.
        getRemainMoney();

    }

    /**
     * Posts token and userId, both inherited from BaseActivity, to the balance endpoint; the queue
     * then calls onStart, onSucceed or onFailed, and onFinish on this activity.
     */
    private void getRemainMoney() {
        mRequest = NoHttp.createStringRequest(Constants.getBalance, RequestMethod.POST);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        mQueue.add(WHAT, mRequest, this);
    }

    @OnClick({R.id.head_left, R.id.tv_wwc, R.id.tv_wc})
    public void onClick(View view) {
        // Page 0 holds the unfinished-task fragment and page 1 the finished one, so tv_wwc maps to
        // 0 and tv_wc maps to 1.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_wwc:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_wc:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();

        MyWcFragment finishedFragment = MyWcFragment.newInstance();
        MyWwcFragment unfinishedFragment = MyWwcFragment.newInstance();
        // Order matters: the unfinished list is added first so that it becomes page 0, which
        // matches the tab and colour mapping in onClick and onPageSelected.
        fragmentList.add(unfinishedFragment);
        fragmentList.add(finishedFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // Registering this activity sends page callbacks to onPageScrolled and onPageSelected.
        viewPager.setOnPageChangeListener(this);
        getScreenWidth();
    }

    private void getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        //动态设置横线的宽度
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) line.getLayoutParams();
        //横线宽度为屏幕的一半
        p.width = screenWidth / 2;
        line.setLayoutParams(p);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The margin comes from currentIndex and the scroll offset; e.g. with screenWidth 1080 and
        // currentIndex 0, a swipe halfway toward page 1 (position 0, offset 0.5) gives 0.5*540 + 0
        // = 270, so the underline sits halfway between the tabs.
        if (currentIndex == 0 && position == 0) {
            //从1→2滑动
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        } else if (currentIndex == 1 && position == 0) {
            //从2→1滑动
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        } else if (currentIndex == 2 && position == 1) {
            //从3→2滑动
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        }
        // The params are written back even when no branch matched, and in that case the margin
        // stays as it was.
        line.setLayoutParams(lp);
    }

    /**
     * Resets both tab labels to gray so that onPageSelected can then highlight exactly one of
     * them.
     */
    private void setGray() {
        tvWc.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvWwc.setTextColor(getResources().getColor(R.color.gray_text_color));

    }

    @Override
    public void onPageSelected(int position) {

        setGray();
        switch (position) {
            case 0:
                tvWwc.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                tvWc.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
        // Saved after the labels are recoloured, so the next onPageScrolled measures from the
        // newly selected page.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onStart(int what) {
        // waitDialog comes from BaseActivity; onFinish dismisses it after either success or
        // failure.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("weibilin", "我的余额" + json);
        // Only the balance request (tag WHAT) is handled; a body that is not valid JSON is caught
        // as JSONException and leaves the balance text unchanged.
        if (what == WHAT) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                // Only code 200 is mapped through Gson into BalanceBean; any other code leaves the
                // previously shown balance in place.
                if (code == 200) {
                    BalanceBean balanceBean = gson.fromJson(json, BalanceBean.class);
                    tvBalanceShengyu.setText(balanceBean.getList().getData().getBalance());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The dialog is closed and the balance text is left as it was.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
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
