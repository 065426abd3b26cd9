/*
 * Lists cities by name on top of NewBaseAdapter, which inflates item_city, binds a MyHolder to
 * each new row and passes it the whole DataBean list with the row position. The caller hands over
 * the list via setData and then notifies; while the list is null there are no rows.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.City;

import java.util.List;

/**
 * 城市列表，每行显示城市名称。getItem返回该行的DataBean。
 */
public class CityAdapter extends NewBaseAdapter<List<City.ListBean.DataBean>> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_city;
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

    class MyHolder extends BaseHolder<List<City.ListBean.DataBean>> {
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void setData(int position, List<City.ListBean.DataBean> data) {
            // position stays below getCount, which is the list size, so this lookup is in range.
            tvName.setText(data.get(position).getName());
        }
    }
}
