/*
 * Shows the article list of a host detail in item_ad_simple rows. NewBaseAdapter stores the list
 * in mData, and getHolder and getView supply the holder and layout. Each MyHolder.setData fills
 * one row with the title, reward, image and the pin and boost badges of the article at its
 * position.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.HostDetailBean;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HostAdListAdapter extends NewBaseAdapter<List<HostDetailBean.ListBean.DataBean.ArticleBean>>{
    /**
     * A single shared ImageLoader instance loads every row's picture.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    public HostAdListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_ad_simple  ;
    }

    @Override
    public int getCount() {
        // While mData is null the list reports no rows, so getItem is not reached.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when articles are added or removed.
        return position;
    }

    class MyHolder extends BaseHolder<List<HostDetailBean.ListBean.DataBean.ArticleBean>> {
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
        public void setData(int position, List<HostDetailBean.ListBean.DataBean.ArticleBean> data) {
            // The article is picked by position from the full list, so position must lie within
            // its bounds.
            HostDetailBean.ListBean.DataBean.ArticleBean bean = data.get(position);
            tvAdContent.setText(bean.getTitle());
            tvMoney.setText("+ " + bean.getShareMoney());
            // The image address is the server image prefix joined directly to the article's
            // headImg path.
            imageLoader.displayImage(Constants.SERVICE_IMG + bean.getHeadImg(), ivAd);
            String isUp = bean.getIsTop();
            String isZhuan = bean.getIsZhuan();
            String isWeek = bean.getIsWeek();
            // For each badge, "1" shows it and "0" hides it while keeping its space. null or any
            // other value keeps whatever visibility it had.
            if(isUp != null) {
                if(isUp.equals("1")) {
                    ivDing.setVisibility(View.VISIBLE);
                }
                else if(isUp.equals("0")) {
                    ivDing.setVisibility(View.INVISIBLE);
                }
            }
            if(isZhuan != null) {
                if(isZhuan.equals("1")) {
                    ivZhuan.setVisibility(View.VISIBLE);
                }
                else if(isZhuan.equals("0")) {
                    ivZhuan.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
