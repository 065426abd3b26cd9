/*
 * Lists withdrawal records with the activity_with_draw_report_item layout. getHolder supplies
 * MyHolder to the base adapter, and setData writes, for one record, a congratulation sentence
 * holding the cash amount plus the formatted creation time. getCount treats a null list as empty.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.WithDrawReportBean;
import com.lanritor.weibilin.utils.TimeUtil;

import java.util.List;

//我的提现明细
public class WithDrawReportAdapter extends NewBaseAdapter<List<WithDrawReportBean.ListBean.DataBean>> {
    public WithDrawReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.activity_with_draw_report_item;
    }

    class MyHolder extends BaseHolder<List<WithDrawReportBean.ListBean.DataBean>> {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @Override
        public void setData(int position, List<WithDrawReportBean.ListBean.DataBean> data) {
            // The amount is placed inside a fixed sentence; for example, cash_number 10 gives
            // "…提现金额10元！请继续加油 !".
            tvMoney.setText("恭喜您使用微信红包提现成功！提现金额" + data.get(position).getCash_number() + "元！请继续加油 !");
            tvTime.setText(TimeUtil.timesOne(data.get(position).getCreate_time()));

        }
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
}
