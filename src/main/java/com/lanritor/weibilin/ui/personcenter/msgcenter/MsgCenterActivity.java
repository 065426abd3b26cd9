/*
 * Shows a two-tab message center: tvWd and tvYd sit over a ViewPager, with a bar view (line) that
 * slides under the active tab. initData builds two MsgFragment pages with flag 0 and 1, then sizes
 * the bar to half the screen width. Tapping a tab sets the page; onPageSelected recolours the tabs
 * and stores currentIndex. onPageScrolled uses currentIndex and the scroll offset to move the
 * bar's left margin while swiping.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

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

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_yd)
    TextView tvYd;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pixel width of the display, set once in getScreenWidth; the bar width and its margins are
     * halves of it.
     */
    private int screenWidth;
    /**
     * Index of the last selected page; it stays 0 until onPageSelected runs, matching the initial
     * page.
     */
    private int currentIndex;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MsgCenterActivity.class);

        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息中心");
        tvHeadRight.setText("忽略未读");
        initData();
    }

    @OnClick({R.id.head_left, R.id.tv_wd, R.id.tv_yd, R.id.head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_wd:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_yd:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void initData() {
        //初始化fragment
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // One fragment per tab, and its flag (0 or 1) equals its page position.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            MsgFragment msgFragment = MsgFragment.newInstance(bundle);
            fragmentList.add(msgFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);

        // Must run before any swipe, since onPageScrolled reads screenWidth.
        getScreenWidth();
    }


    private void getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The cast requires line's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        android.widget.LinearLayout.LayoutParams p = (android.widget.LinearLayout.LayoutParams) line.getLayoutParams();
        // Half the width makes the bar one tab wide, e.g. a 1080 px screen gives a 540 px bar.
        p.width = screenWidth / 2;
        line.setLayoutParams(p);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Swiping from page 0 toward 1: the margin grows with the offset, e.g. screenWidth 1080
        // and offset 0.5 give 0.5 * 540 + 0 = 270.
        if (currentIndex == 0 && position == 0) {  //0-1
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                    * (screenWidth / 2));

        } else if (currentIndex == 1 && position == 0) { // 1-0
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex
                    * (screenWidth / 2));

        } else if (currentIndex == 2 && position == 1) { // 2-1
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex
                    * (screenWidth / 2));

        }
        // For any other combination the margin is left as it was, but the params are still
        // reapplied.
        line.setLayoutParams(lp);
    }

    private void setGray() {
        tvWd.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvYd.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are grayed first so only the selected one ends up in the main colour.
        setGray();
        switch (position) {
            case 0:
                tvWd.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                tvYd.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
        // Stored after recolouring; onPageScrolled reads it to tell which way a swipe is going.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
