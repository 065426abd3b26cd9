/*
 * Shows a two-page pager of the user's published items, with two tab labels above it and an
 * underline bar that slides beneath them. initView sets the title and then builds the pager: two
 * fragments go into a FragmentAdapter, page 0 is shown, and the activity registers itself for page
 * changes. The bar is sized once to half the screen width. After that its left margin follows each
 * drag, and the selected page's label turns the main color while the other goes gray.
 * currentIndex, written on selection, tells onPageScrolled which way a drag is heading.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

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

public class MyPublishActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_myarticle)
    TextView tvMyarticle;
    @BindView(R.id.tv_reviewed_task)
    TextView tvReviewedTask;


    /**
     * Display width in pixels, set by getScreenWidth; onPageScrolled uses half of it as the bar's
     * travel per page, so it must be filled before any scroll.
     */
    private int screenWidth; //屏幕宽
    /**
     * Page last reported by onPageSelected; the default 0 matches the initial setCurrentItem(0).
     */
    private int currentIndex; //viewPager当前索引


    /**
     * Builds a plain launch intent with no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MyPublishActivity.class);
        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的发布");
        initData();
    }

    /**
     * Back finishes the activity; each label jumps the pager to its page, and ViewPager then calls
     * onPageSelected to recolor the labels.
     */
    @OnClick({R.id.head_left, R.id.tv_myarticle, R.id.tv_reviewed_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                this.finish();
                break;
            case R.id.tv_myarticle:
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_reviewed_task:
                viewPager.setCurrentItem(1);
                break;

        }
    }

    /**
     * The order of fragments in the list fixes the page indices: 0 is MyArticalFragment and 1 is
     * ReviewedTaskFragment, matching the label clicks and the onPageSelected cases.
     */
    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        MyArticalFragment myArticalFragment = MyArticalFragment.newInstance();
        ReviewedTaskFragment reviewedTaskFragment = ReviewedTaskFragment.newInstance();
        fragmentList.add(myArticalFragment);
        fragmentList.add(reviewedTaskFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
        //获取屏幕的宽
        getScreenWidth();
    }

    /**
     * Reads the display width and makes the bar one tab wide, half the screen; the cast assumes
     * the bar's parent is a LinearLayout, otherwise a ClassCastException is thrown.
     */
    private void getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);
    }

    /**
     * Moves the bar with the drag. With screenWidth 1080 and currentIndex 0, dragging toward page
     * 1 reports position 0, offset 0.25, so leftMargin = 0.25*540 + 0 = 135. Dragging back from
     * page 1 with offset 0.75 gives -(0.25)*540 + 540 = 405.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();

        // Base is currentIndex * half width; forward drags add offset * half width, and backward
        // drags subtract (1 - offset) * half width.
        if (currentIndex == 0 && position == 0) {// 0->1
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));

        } else if (currentIndex == 1 && position == 0) {// 1->0
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));

        } else if (currentIndex == 2 && position == 1) { // 2->1
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));

        } else if (currentIndex == 1 && position == 1) { // 1->2
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));

        }

        // Reassigning the params is what triggers the re-layout that moves the bar.
        line.setLayoutParams(lp);

    }

    /**
     * Resets both labels first so only the selected one stays highlighted.
     */
    private void setGray() {
        tvMyarticle.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvReviewedTask.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    @Override
    public void onPageSelected(int position) {
        setGray();
        switch (position) {
            case 0:
                tvMyarticle.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                tvReviewedTask.setTextColor(getResources().getColor(R.color.main_color));
                break;
            default:
                break;
        }
        // Stored after recoloring so the next drag measures from the new page.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
