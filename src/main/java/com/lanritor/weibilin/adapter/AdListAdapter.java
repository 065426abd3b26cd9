/*
 * Shows a list of ad items, one item_ad row per item. NewBaseAdapter keeps the list in mData.
 * getHolder and getView supply the holder and the layout resource that it works with. Each
 * MyHolder.setData call then fills one row from the item at its position, covering the title,
 * reward, image, pin and boost badges, counts and start time.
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
import com.lanritor.weibilin.bean.AdItemBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdListAdapter extends NewBaseAdapter<List<AdItemBean.ListBean.DataBean>> {
    /**
     * One ImageLoader singleton instance is shared by every row for loading pictures.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    public AdListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_ad;
    }

    @Override
    public int getCount() {
        // A null mData counts as an empty list, so no rows are requested until data is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    class MyHolder extends BaseHolder<List<AdItemBean.ListBean.DataBean>> {
        @BindView(R.id.iv_ding)
        ImageView ivDing;
        @BindView(R.id.iv_zhuan)
        ImageView ivZhuan;
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;
        @BindView(R.id.tv_need_num)
        TextView tvNeedPerson;
        @BindView(R.id.tv_real_num)
        TextView tvRealPerson;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @Override
        public void setData(int position, List<AdItemBean.ListBean.DataBean> data) {
            // The holder receives the whole list and picks its own item by position, so position
            // must be within data's bounds.
            AdItemBean.ListBean.DataBean dataBean = data.get(position);
            tvAdContent.setText(dataBean.getTitle());
            // The reward is shown with a leading plus, e.g. shareMoney "5" becomes "+ 5".
            tvMoney.setText("+ " + dataBean.getShareMoney());

            // The image address is the server image prefix joined directly to the item's headImg
            // path.
            imageLoader.displayImage(Constants.SERVICE_IMG + dataBean.getHeadImg(), ivAd);
            String isUp = dataBean.getIsTop();
            String isZhuan = dataBean.getIsZhuan();
            String isWeek = dataBean.getIsWeek();
            String startTime = dataBean.getStartTime();
            // Flags arrive as strings. "1" shows the badge, and "0" hides it while keeping its
            // space. For null or any other value the badge's visibility is left as it was.
            if(isUp != null) {
                if(isUp.equals("1")) {
                    ivDing.setVisibility(View.VISIBLE);
                }
                else if(isUp.equals("0")) {
                    ivDing.setVisibility(View.INVISIBLE);
                }
            }
            if(isZhuan != null) {
                if(isZhuan.equals("1")) {
                    ivZhuan.setVisibility(View.VISIBLE);
                }
                else if(isZhuan.equals("0")) {
                    ivZhuan.setVisibility(View.INVISIBLE);
                }
            }
            // Weekly tasks show participant counts, others show share counts
            if("1".equals(isWeek)){
                String joinPerson = dataBean.getJoinPerson();
                String zhou = dataBean.getZhou();
                tvNeedPerson.setText(joinPerson);
                tvRealPerson.setText(zhou);
            }
            else if("0".equals(isWeek)){
                String shareNum = dataBean.getShareNum();
                String realNum = dataBean.getRealNum();
                tvNeedPerson.setText(shareNum);
                tvRealPerson.setText(realNum);
            }
            tvTime.setText(TimeUtil.timesOne(startTime));
        }
    }

}
