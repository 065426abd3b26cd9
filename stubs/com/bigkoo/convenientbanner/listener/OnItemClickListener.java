/*
 * Working replacement for ConvenientBanner (com.bigkoo.convenientbanner), written for this project: own code,
 * not the maker's.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * 点击某一页，position 是该页数据在列表中的位置。
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
