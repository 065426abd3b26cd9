/*
 * Loads one fixed web page into a WebView under a header title chosen by the caller. getCallIntent
 * stores the title in the intent, and initView reads it back and calls load. load either shows the
 * WebView and loads the page, or shows the no-network panel. The retry button calls load again,
 * and the back area closes the screen.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.NetUtils;

public class AboutUsWebActivity extends BaseActivity {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.webview)
    WebView webview;
    private String title;

    /**
     * The extra key "title" must match the key that initView reads.
     */
    public static Intent getCallIntent(Context context, String title) {
        Intent intent = new Intent(context, AboutUsWebActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        load();
    }

    private void load() {
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // Every load fetches the same URL constant; the title passed in does not change which
            // page loads.
            webview.loadUrl(Constants.mayiquan);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.head_left})
    public void onClick(View view) {
        finish();
    }

    @OnClick({R.id.btn_jiazai})
    public void jiazai(View view) {
        load();
    }
}
