/*
 * Shows reviewed ad tasks as rows in the item_my_artical layout. Each row has an image, a title
 * and two counts. NewBaseAdapter takes the layout from getView and a holder from getHolder.
 * MyHolder.setData fills one row by position, with images loaded through a shared ImageLoader
 * instance.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.ReviewedTask;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyWeekAdReviewedListAdapter extends NewBaseAdapter<List<ReviewedTask.ListBean.DataBean>> {

    /**
     * Obtained once per adapter from the ImageLoader singleton and used by every holder through
     * the enclosing instance.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    public MyWeekAdReviewedListAdapter(Context context) {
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
        // Returns 0 while no list has been set, so the list shows nothing until data arrives.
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

    class MyHolder extends BaseHolder<List<ReviewedTask.ListBean.DataBean>>{

        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_title)
        TextView tvAdTitle;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.tv_need_num)
        TextView tvNeedNum;





        @Override
        public void setData(int position, List<ReviewedTask.ListBean.DataBean> data) {
            // The image path is always prefixed with Constants.SERVICE_IMG. The image and join
            // count are read from the adapter's mData, while the title and person count come from
            // the data argument. Both are looked up with the same position.
            imageLoader.displayImage(Constants.SERVICE_IMG+mData.get(position).getHeadImg(),ivAd);
            tvAdTitle.setText(data.get(position).getTitle());
            tvShareNum.setText(data.get(position).getPerson());
            // With a join count of 10 this text reads "/10人". It sits next to the person count set
            // on the line above.
            tvNeedNum.setText("/"+mData.get(position).getJoinPerson()+"人");

        }
    }
}
