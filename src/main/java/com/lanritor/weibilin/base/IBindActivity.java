package com.lanritor.weibilin.base;

import android.os.Bundle;

/**
 * 作为Activity基类的接口
 */
public interface IBindActivity {
    /**
     * 设置contentView前调用,可用于一些初始化操作
     */
    void initBeforeSetContentView();

    /**
     * 返回contentViewId
     *
     * @return contentViewLayoutResId
     */
    int getLayoutResId();

    /**
     * 初始化View
     *
     * @param savedInstanceState 如果配置了不重新创建Activity,则可以忽略
     */
    void initView(Bundle savedInstanceState);
}
