/*
 * Shows finished weekly tasks in item_ad_simple rows. NewBaseAdapter keeps the list in mData, and
 * getHolder and getView supply the holder and layout. Each MyHolder.setData fills one row with the
 * title, reward and image of the item at its position.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.FinishedWeekTask;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FinishedTaskAdapter extends NewBaseAdapter<List<FinishedWeekTask.ListBean.DataBean>> {
    /**
     * One ImageLoader singleton serves every row's image load.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();


    public FinishedTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_ad_simple;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    class MyHolder extends BaseHolder<List<FinishedWeekTask.ListBean.DataBean>> {
        @BindView(R.id.iv_ding)
        ImageView ivDing;
        @BindView(R.id.iv_zhuan)
        ImageView ivZhuan;
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @Override
        public void setData(int position, List<FinishedWeekTask.ListBean.DataBean> data) {
            FinishedWeekTask.ListBean.DataBean dataBean = data.get(position);
            tvAdContent.setText(dataBean.getTitle());
            // A shareMoney of "5" displays as "+ 5".
            tvMoney.setText("+ " + dataBean.getShareMoney());
            // Image address is the server image prefix followed by the item's headImg path.
            imageLoader.displayImage(Constants.SERVICE_IMG + dataBean.getHeadImg(), ivAd);
        }
    }
}
