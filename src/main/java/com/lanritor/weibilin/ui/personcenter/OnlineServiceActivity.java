/*
 * Shows the online customer-service screen. It sets the title, closes on the header button and
 * opens QRcodeActivity when the QR image is tapped. No network request is made.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.ui.concern.QRcodeActivity;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends BaseActivity {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;

    /**
     * Callers start this screen with the returned intent; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("在线客服");
    }

    @OnClick({R.id.head_left, R.id.iv_qrcode, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.iv_qrcode:
                // Tapping the QR image opens a separate screen; this one stays on the back stack.
                startActivity(QRcodeActivity.getCallIntent(OnlineServiceActivity.this));
                break;
            case R.id.btn_jiazai:
                break;
        }
    }
}
