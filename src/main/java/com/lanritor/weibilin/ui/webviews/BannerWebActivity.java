/*
 * Shows an external link in a WebView, or a no-network panel with a retry button when no usable
 * connection is reported. getCallIntent puts the address under the "url" extra and initView reads
 * it back. load then picks which view to show, and both the retry button and the back key feed
 * back into this flow.
 */
package com.lanritor.weibilin.ui.webviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.NetUtils;

/**
 * 广告详情WEB页
 */

public class BannerWebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;


    /**
     * 外链地址
     */
    private String url;

    public static Intent getCallIntent(Context mContext, String url) {
        Intent intent = new Intent(mContext, BannerWebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key must match the one written by getCallIntent.
        url = getIntent().getStringExtra("url");
        load();
    }

    /**
     * Switches the two views as a pair so only one is visible, and loads the page only on the
     * connected branch.
     */
    private void load(){
        if (NetUtils.isOpenNetwork(this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            init();
        }else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    private void init(){
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //页面内的链接在本WebView中打开
        webView.setWebViewClient(new WebViewClient());
        //传入的参数是网页的地址，String类型
        webView.loadUrl(url);
    }

    //改写物理按键——返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history and closes the screen only when there is
        // nothing left to go back to.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();//返回上一页面

            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK){

            finish();

            return true;
        }
        // Other keys return false without calling super, so they are reported as unhandled.
        return false;
    }

    /**
     * Retry runs the connectivity check again and loads url if the network is now up.
     */
    @OnClick(R.id.btn_jiazai)
    public void jiazai() {
        load();
    }
}
