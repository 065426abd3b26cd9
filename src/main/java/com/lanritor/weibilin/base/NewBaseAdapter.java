/*
 * Gives list adapters the ListView row-recycling pattern: getView inflates the subclass layout
 * only when no row can be reused, attaches the subclass holder to the row as its tag, and then
 * hands that holder the position and the whole data set.
 */
package com.lanritor.weibilin.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

/**
 * 列表Adapter的基类, T是整个数据(一般是List)
 * 子类给出行布局(getView())和Holder(getHolder()), 以及getCount/getItem/getItemId
 */
public abstract class NewBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * The whole data set, owned by the caller; null until setData is called.
     */
    protected T mData;

    public NewBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only keeps the data; the caller calls notifyDataSetChanged itself.
     */
    public void setData(T data) {
        this.mData = data;
    }

    /**
     * 返回每一行的Holder
     */
    protected abstract BaseHolder getHolder(Context context);

    /**
     * 返回每一行的布局id
     */
    protected abstract int getView();

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        if (convertView == null) {
            // parent is passed with attachToRoot false, so the layout params come from the parent
            // while the ListView itself adds the row.
            convertView = LayoutInflater.from(mContext).inflate(getView(), parent, false);
            holder = getHolder(mContext);
            // The holder's @BindView fields are filled from the new row.
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder) convertView.getTag();
        }
        // The holder gets the whole data and picks its row by position.
        holder.setData(position, mData);
        return convertView;
    }
}
