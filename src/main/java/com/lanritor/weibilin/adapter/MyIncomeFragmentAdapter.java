/*
 * Shows a list of income records, one row per record, in the my_income_item layout. NewBaseAdapter
 * gets the layout id from getView and a fresh MyHolder from getHolder. MyHolder.setData then fills
 * a row from the list entry at the given position. The sign of the income value picks both the
 * label and the text color.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyIncomeFragmentBean;
import com.lanritor.weibilin.utils.TimeUtil;

import java.util.List;

public class MyIncomeFragmentAdapter extends NewBaseAdapter<List<MyIncomeFragmentBean.ListBean.DataBean>> {

    public MyIncomeFragmentAdapter(Context context) {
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
        // A null list counts as empty, so the list shows no rows before data is set.
        return mData==null?0:mData.size();
    }

    @Override
    public Object getItem(int i) {
        // No bounds check: an index outside the list throws from List.get.
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MyHolder extends BaseHolder<List<MyIncomeFragmentBean.ListBean.DataBean>> {


        @BindView(R.id.tv_redbao)
        TextView tvRedbao;
        @BindView(R.id.tv_redbao_time)
        TextView tvRedbaoTime;
        @BindView(R.id.tv_rw)
        TextView tvRw;

        @Override
        public void setData(int position, List<MyIncomeFragmentBean.ListBean.DataBean> data) {

            String income = data.get(position).getIncome();
            // Float.parseFloat throws NumberFormatException for non-numeric text and
            // NullPointerException for a null income, so each record's income must be a numeric
            // string.
            float amount = Float.parseFloat(income);
            // Negative amounts are withdrawals, positive ones are earnings
            if (amount<0){
                tvRedbao.setText(data.get(position).getIncome() + "元");
                tvRedbao.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvRw.setText("提现");
            }else{
                // Zero takes this branch as well: an income of "0" shows as "+0元" in red, while
                // "-5" goes through the branch above and shows as "-5元".
                tvRedbao.setText("+" + data.get(position).getIncome() + "元");
                tvRedbao.setTextColor(mContext.getResources().getColor(R.color.red));
                tvRw.setText("转发所得");
            }

            // The time comes from TimeUtil.timesOne, which is passed the record's raw createTime.
            tvRedbaoTime.setText(TimeUtil.timesOne(data.get(position).getCreateTime()));

        }
    }
}
