/*
 * Shows a list of finished ad entries using the item_ending_ad layout. For each position the
 * holder's setData shows title, head image, the required count from shareNum and the reached count
 * from num. A tap on the edit view sends that position to the OnEditListener set on the adapter.
 * The count, item and id methods all read the inherited mData list.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyFinishedAd;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyEndingAdAdapter extends NewBaseAdapter<List<MyFinishedAd.ListBean.DataBean>> {
    /**
     * A single ImageLoader instance serves every row of this adapter.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    public MyEndingAdAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_ending_ad;
    }

    @Override
    public int getCount() {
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

    class MyHolder extends BaseHolder<List<MyFinishedAd.ListBean.DataBean>> {
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_title)
        TextView tvAdTitle;
        @BindView(R.id.tv_real_num)
        TextView tvRealNum;
        @BindView(R.id.tv_need_num)
        TextView tvNeedNum;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @Override
        public void setData(final int position, List<MyFinishedAd.ListBean.DataBean> data) {
            // The row's values come from the list passed to setData, so position must lie within
            // it.
            MyFinishedAd.ListBean.DataBean bean = data.get(position);
            tvAdTitle.setText(bean.getTitle());
            // The image address is the SERVICE_IMG prefix joined to the entry's headImg path.
            imageLoader.displayImage(Constants.SERVICE_IMG + bean.getHeadImg(), ivAd);
            String isWeek = bean.getIsWeek();
            String startTime = bean.getStartTime();
            // shareNum is shown as the needed figure and num as the real figure, in the matching
            // text views.
            tvNeedNum.setText(bean.getShareNum());
            tvRealNum.setText(bean.getNum());
            // The handler keeps the bound position and reads onEditListener only at tap time, so
            // setOnEditListener must come before the first edit tap.
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditListener.gotoEdit(position);
                }
            });
        }
    }

    private OnEditListener onEditListener;

    public interface OnEditListener {
        void gotoEdit(int position);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }
}
