/*
 * Base for the app's fragments: a subclass supplies a layout id and initView, and onCreateView
 * inflates the layout, binds the @BindView fields and then calls initView. Fields give subclasses
 * the shared AppConfig, a Gson parser and a wait dialog that stopNetAskingProcess hides.
 */
package com.lanritor.weibilin.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.customview.WaitDialog;

/**
 * 每个Fragment都让它继承这个BaseFragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set when the fragment object is constructed, so MyApplication must already exist by then.
     */
    protected AppConfig appConfig = AppConfig.getInstance();
    protected WaitDialog waitDialog;
    protected Gson gson = new Gson();

    /**
     * Order matters: the layout is inflated, ButterKnife.bind fills the fields, and initView runs
     * only after that. The wait dialog needs the activity, so it is made here, not when the
     * fragment is constructed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Created before initView runs, so initView may already show it.
        this.waitDialog = new WaitDialog(getActivity());
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 返回布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化View,此时控件已经绑定
     */
    protected abstract void initView();

    /**
     * 结束网络请求进度框
     */
    protected void stopNetAskingProcess() {
        // Safe to call before the dialog was created or after it was already dismissed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
