/*
 * Pages through full-size images in a ViewPager: the caller builds one ImageView per page and
 * passes the list. instantiateItem adds that view to the pager and wires its click and long press
 * to the listeners, and destroyItem removes it again. The page view itself is the key object the
 * pager tracks.
 */
package com.lanritor.weibilin.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 大图浏览的ViewPager适配器。每页是调用者已加载好图片的ImageView，
 * 页面的点击和长按通过回调把页码交给调用者。
 */
public class ViewPagerImgAdapter extends PagerAdapter {

    private List<ImageView> imageViewList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ViewPagerImgAdapter(List<ImageView> imageViewList) {
        this.imageViewList = imageViewList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getCount() {
        return imageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same ImageView is reused whenever this page is created again, so it must be out of
        // the container by then, which destroyItem ensures.
        ImageView imageView = imageViewList.get(position);
        // 监听在此设置，调用者可以在setAdapter之后再设置回调
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(position);
                }
                // Returning true consumes the long press even with no listener set, so no click
                // follows it.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 页面点击
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * 页面长按
     */
    public interface OnItemLongClickListener {
        void onLongClick(int position);
    }
}
