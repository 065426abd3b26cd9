/*
 * Shows balance-change records, one my_income_item row each, with a signed amount, a description
 * and a formatted time. getCount, getItem and getItemId read the inherited mData list, and
 * getHolder creates a MyHolder whose setData picks sign and color from the amount. The colors come
 * from the inherited mContext resources.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyExpenseListBean;
import com.lanritor.weibilin.utils.TimeUtil;

import java.util.List;

public class MyExpenseFragmentAdapter extends NewBaseAdapter<List<MyExpenseListBean.ListBean.DataBean>> {


    public MyExpenseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.my_income_item;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MyHolder extends BaseHolder<List<MyExpenseListBean.ListBean.DataBean>> {
        @BindView(R.id.tv_redbao)
        TextView tvRedbao;
        @BindView(R.id.tv_rw)
        TextView tvRw;
        @BindView(R.id.tv_redbao_time)
        TextView tvRedbaoTime;
        /**
         * Keeps the last bound balance string on the holder, overwritten on each setData.
         */
        private String money;

        @Override
        public void setData(final int position, List<MyExpenseListBean.ListBean.DataBean> data) {
            money = data.get(position).getBalance();
            String desc = data.get(position).getDesc();
            // The balance must be a numeric string, or Float.parseFloat throws. "-5.00" shows as
            // "-5.00元" in text_color, while "3" shows as "+3元" in red. Zero counts as
            // non-negative, giving "+0元".
            if (Float.parseFloat(money) < 0) {
                tvRedbao.setText(money + "元");
                tvRedbao.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvRw.setText(desc);
            } else {
                tvRedbao.setText("+"+money + "元");
                tvRw.setText(desc);
                tvRedbao.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // Only a non-empty createTime is formatted. Otherwise the time view keeps whatever
            // text it already had.
            if (!TextUtils.isEmpty(data.get(position).getCreateTime())) {
                tvRedbaoTime.setText(TimeUtil.timesOne(data.get(position).getCreateTime()));
            }
        }
    }
}
