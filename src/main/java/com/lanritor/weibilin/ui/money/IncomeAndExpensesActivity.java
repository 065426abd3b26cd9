/*
 * Shows two tabs, income and expenses, in a `ViewPager` whose pages are two fragments supplied
 * through `FragmentAdapter`. `initView` sets the title and then `initData`, which builds the
 * pager, registers this activity as its page listener and sizes the indicator `line` to half the
 * screen width. During a swipe, `onPageScrolled` moves the indicator by changing its left margin.
 * The margin is computed from `screenWidth` and `currentIndex`, which `onPageSelected` updates
 * after recoloring the tab labels. Tapping a tab label switches the page, and that change then
 * drives the same callbacks.
 */
package com.lanritor.weibilin.ui.money;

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

public class IncomeAndExpensesActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int screenWidth; // 屏幕宽度
    private int currentIndex; // 初始默认值为第一页

    /**
     * Builds an intent with no extras, because the screen needs no input.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, IncomeAndExpensesActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_income_and_expenses;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("收支明细");
        initData();
    }

    /**
     * The list order fixes the page indexes: 0 is income and 1 is expenses. `onPageSelected` and
     * `onClick` assume these same indexes.
     */
    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        MyIncomeFragment myIncomeFragment = MyIncomeFragment.newInstance();
        MyExpensesFragment myExpensesFragment = MyExpensesFragment.newInstance();
        fragmentList.add(myIncomeFragment);
        fragmentList.add(myExpensesFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
        // This must run before any swipe. Until it does, `screenWidth` is 0 and `onPageScrolled`
        // would compute a margin of 0.
        getScreenWidth();
    }

    private void getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) line.getLayoutParams();
        // With two tabs, the indicator spans half the screen. For example, a width of 1080 px
        // gives a 540 px indicator.
        p.width = screenWidth / 2;  // 在这里根据页面标签数目来确定标签的宽度
        line.setLayoutParams(p);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        if (currentIndex == 0 && position == 0) {
            // This handles a swipe forward from page 0. With width 1080 and offset 0.5, the margin
            // is 0.5 × 540 + 0 = 270, so the indicator sits halfway toward the second tab.
            lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        } else if (currentIndex == 1 && position == 0) {
            // This handles a swipe back from page 1 toward page 0. With offset 0.8 and width 1080,
            // the margin is −0.2 × 540 + 540 = 432. It reaches 540 at offset 1 and 0 at offset 0.
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        } else if (currentIndex == 2 && position == 1) {
            lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
        }
        line.setLayoutParams(lp);
    }

    private void setGray(){
        tvIncome.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvExpenses.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    @Override
    public void onPageSelected(int position) {
        // Both labels are reset to gray first, so only the selected tab keeps the main color.
        setGray();
        switch (position) {
            case 0:
                tvIncome.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                tvExpenses.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
        // Stored after the recolor, so later `onPageScrolled` calls pick the branch for the new
        // page.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tapping a label only changes the pager's page. The recolor and `currentIndex` update then
     * come from `onPageSelected`.
     */
    @OnClick({R.id.head_left, R.id.tv_income, R.id.tv_expenses})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_income:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_expenses:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
