/*
 * Shows a list of article entries using the item_my_artical layout. Each row loads a head image
 * through the shared ImageLoader instance, and shows the title, a share count and a "/N人" total.
 * The adapter methods read the inherited mData list, and getHolder supplies the MyHolder that
 * fills one row per setData call.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyArticalBean;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyArticalAdapter extends NewBaseAdapter<List<MyArticalBean.ListBean.DataBean>> {
    /**
     * One ImageLoader instance, fetched once per adapter, serves every row.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    public MyArticalAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_my_artical;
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

    class MyHolder extends BaseHolder<List<MyArticalBean.ListBean.DataBean>> {
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_title)
        TextView tvAdTitle;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.tv_need_num)
        TextView tvNeedNum;

        @Override
        public void setData(int position, List<MyArticalBean.ListBean.DataBean> data) {
            // The image address is the SERVICE_IMG prefix joined to the entry's headImg path.
            imageLoader.displayImage(Constants.SERVICE_IMG + mData.get(position).getHeadImg(), ivAd);
            tvAdTitle.setText(mData.get(position).getTitle());
            // isWeek is read from the passed list while the other values come from mData, so both
            // must hold the same entries in the same order.
            String isWeek = data.get(position).getIsWeek();
            tvShareNum.setText(mData.get(position).getNum());
            // The flag picks which number follows the slash: with isWeek "1" and joinPerson 50 the
            // view reads "/50人"; any other value uses shareNum instead.
            if (isWeek.equals("1")) {
                tvNeedNum.setText("/"+mData.get(position).getJoinPerson() + "人");
            } else {
                tvNeedNum.setText("/"+mData.get(position).getShareNum() + "人");
            }
        }
    }
}
