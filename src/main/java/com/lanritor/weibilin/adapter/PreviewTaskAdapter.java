/*
 * NewBaseAdapter builds each grid cell, binds a MyHolder to it and passes it the whole path list;
 * setData loads the path at its position with Glide.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;

import java.util.List;

/**
 * 发布预览的图片九宫格，数据是本地图片路径。
 * 发布页的图片列表最后一项是“+”图片的标记"a"，不是图片，这里和预览大图一样不显示最后一项，
 * 所以格子的位置和大图的页码一一对应。
 */
public class PreviewTaskAdapter extends NewBaseAdapter<List<String>> {

    public PreviewTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_preview_img;
    }

    /**
     * Example: paths [p1, p2, "a"] give 2 cells showing p1 and p2; an empty or null list gives 0
     * rather than -1.
     */
    @Override
    public int getCount() {
        // 去掉最后的"a"标记
        return mData == null || mData.isEmpty() ? 0 : mData.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyHolder extends BaseHolder<List<String>> {
        @BindView(R.id.iv_preview_img)
        ImageView ivPreviewImg;

        @Override
        public void setData(int position, List<String> data) {
            // Glide loads the path in the background and sets it into the view when ready; on a
            // recycled cell the new request replaces the view's earlier one.
            Glide.with(mContext).load(data.get(position)).into(ivPreviewImg);
        }
    }
}
