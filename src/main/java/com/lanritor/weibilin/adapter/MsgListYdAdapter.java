/*
 * Shows a list of message records using the item_msg_yd layout, with a delete action in place of
 * an ignore action. The adapter methods read the inherited mData list, and getHolder creates a
 * MyHolder whose setData fills title, content and formatted creation time. A tap on the delete
 * view sends the row's position to the OnDeleteListener set on the adapter.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MsgBean;
import com.lanritor.weibilin.utils.TimeUtil;

import java.util.List;

public class MsgListYdAdapter extends NewBaseAdapter<List<MsgBean.ListBean.DataBean>> {
    public MsgListYdAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_msg_yd;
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
        // The id is simply the position, for example row 3 has id 3.
        return i;
    }

    class MyHolder extends BaseHolder<List<MsgBean.ListBean.DataBean>> {
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.iv_delete)
        View ivDelete;

        @Override
        public void setData(final int position, List<MsgBean.ListBean.DataBean> data) {
            MsgBean.ListBean.DataBean dataBean = data.get(position);
            tvMsgContent.setText(dataBean.getMsgContent());
            tvMsgTitle.setText(dataBean.getMsgTitle());
            tvMsgTime.setText(TimeUtil.timesOne(dataBean.getCreateTime()));
            // The tap handler keeps the bound position and reads onDeleteListener only when
            // clicked, so the listener must be set before any delete tap.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteListener.onDelete(position);
                }
            });
        }
    }

    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
