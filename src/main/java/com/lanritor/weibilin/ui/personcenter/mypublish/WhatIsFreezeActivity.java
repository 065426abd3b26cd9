/*
 * Shows a fixed explanation page titled "什么是冻结？". getLayoutResId names the layout, initView sets
 * the title after binding, and tapping the header's back area finishes the activity.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;

/**
 * 描述: 什么是冻结
 */

public class WhatIsFreezeActivity extends BaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;

    /**
     * Builds an explicit intent with no extras; the caller starts it.
     */
    public static Intent getCallIntent(Context context) {
        Intent i = new Intent(context, WhatIsFreezeActivity.class);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_what_is_freeze;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("什么是冻结？");
    }

    /**
     * head_left has no field here; the binding looks it up only to attach this click.
     */
    @OnClick(R.id.head_left)
    public void click(){

        finish();
    }
}
