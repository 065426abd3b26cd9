/*
 * Shows a grid of fan avatars: NewBaseAdapter inflates item_fans_icon and binds a MyHolder per
 * cell, and setData loads the avatar at that position into the round image view. All cells share
 * one ImageLoader. The caller sets the ImageBean list and notifies; a null list shows no cells.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyFansBean;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 文章详情里转发者的头像网格。头像是微信头像(http开头)时直接加载，否则拼在图片服务器前缀后面。
 */
public class MyFansIconAdapter extends NewBaseAdapter<List<MyFansBean.ListBean.ImageBean>> {
    /**
     * ImageLoader.getInstance returns one shared loader, which must be initialized with a
     * configuration before the first displayImage call.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public MyFansIconAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_fans_icon;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyHolder extends BaseHolder<List<MyFansBean.ListBean.ImageBean>> {
        @BindView(R.id.iv_fans_icon)
        CircleImageView ivFansIcon;

        @Override
        public void setData(int position, List<MyFansBean.ListBean.ImageBean> data) {
            String url = data.get(position).getUrl();
            // A null or empty url loads nothing into the cell.
            if (url != null && !url.isEmpty()) {
                if (url.startsWith("http")) {
                    imageLoader.displayImage(url, ivFansIcon);
                } else {
                    // Example: a url of img/a.png is loaded from Constants.SERVICE_IMG followed
                    // directly by img/a.png, with no separator added here.
                    imageLoader.displayImage(Constants.SERVICE_IMG + url, ivFansIcon);
                }
            }
        }
    }
}
