/*
 * Lists trades by name on top of NewBaseAdapter, which inflates item_trade, binds a MyHolder to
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
import com.lanritor.weibilin.bean.TradeBean;

import java.util.List;

/**
 * 行业列表，每行显示行业名称。getItem返回该行的DataBean。
 */
public class TradeAdapter extends NewBaseAdapter<List<TradeBean.ListBean.DataBean>> {

    public TradeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_trade;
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

    class MyHolder extends BaseHolder<List<TradeBean.ListBean.DataBean>> {
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void setData(int position, List<TradeBean.ListBean.DataBean> data) {
            // position stays below getCount, which is the list size, so this lookup is in range.
            tvName.setText(data.get(position).getName());
        }
    }
}
