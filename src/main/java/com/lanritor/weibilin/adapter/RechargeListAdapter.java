/*
 * Lists recharge records in the item_recharge_list layout, each row showing an amount and a
 * creation time. NewBaseAdapter takes the layout from getView and a MyHolder from getHolder, and
 * MyHolder.setData fills one row by position. The time is logged before it is formatted.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.RechargeListBean;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.TimeUtil;

import java.util.List;

public class RechargeListAdapter extends NewBaseAdapter<List<RechargeListBean.ListBean.DataBean>> {
    public RechargeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_recharge_list;
    }

    @Override
    public int getCount() {
        // Returns 0 when no list has been set, avoiding a null dereference before data arrives.
        return mData==null?0:mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    class MyHolder extends BaseHolder<List<RechargeListBean.ListBean.DataBean>>{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @Override
        public void setData(int position, List<RechargeListBean.ListBean.DataBean> data) {
            // The balance string is shown as is, with no unit or sign added.
            tvMoney.setText(data.get(position).getBalance());
            // Logs the raw createTime, including a null or empty value, before the check below.
            Logger.i("weibilin","充值时间=======》"+data.get(position).getCreateTime());
            // An empty or null createTime skips formatting, so tvTime keeps whatever text it held
            // before.
            if (!TextUtils.isEmpty(data.get(position).getCreateTime())){
                tvTime.setText(TimeUtil.timesOne(data.get(position).getCreateTime()));
            }
        }
    }
}
