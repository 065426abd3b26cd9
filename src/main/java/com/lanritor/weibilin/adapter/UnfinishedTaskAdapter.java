/*
 * Fills item_ad rows from a list of unfinished-task beans: getHolder supplies a MyHolder and
 * getView supplies the layout id to the base adapter, and MyHolder.setData fills one row from the
 * bean at the given position. A frozen task gets a grayscale image and gray text, and any other
 * task gets colour. One ColorMatrix is shared by all holders and set again on every bind. mData,
 * held by the base class, may be null, and getCount then reports no rows.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.MyUnFinishedTaskBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//我接的任务adapter
public class UnfinishedTaskAdapter extends NewBaseAdapter<List<MyUnFinishedTaskBean.ListBean.DataBean>> {

    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared by every row, so setData sets its saturation right before building each filter and
     * never relies on an earlier value.
     */
    ColorMatrix matrix = new ColorMatrix();

    public UnfinishedTaskAdapter(Context context) {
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

    class MyHolder extends BaseHolder<List<MyUnFinishedTaskBean.ListBean.DataBean>> {
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;
        @BindView(R.id.iv_zhuan)
        ImageView ivZhuan;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_need_num)
        TextView tvNeedPerson;
        @BindView(R.id.tv_real_num)
        TextView tvRealPerson;
        @BindView(R.id.iv_ding)
        ImageView ivDing;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;

        @Override
        public void setData(int position, List<MyUnFinishedTaskBean.ListBean.DataBean> data) {
            // data.get(position) throws for a position outside the list.
            MyUnFinishedTaskBean.ListBean.DataBean bean = data.get(position);
            tvAdContent.setText(bean.getTitle());
            // Shows the reward with a plus sign; for example, share money 5 becomes "+ 5".
            tvMoney.setText("+ "+bean.getShareMoney());
            // The image URL is the server image prefix joined directly to the bean's headImg path.
            imageLoader.displayImage(Constants.SERVICE_IMG + bean.getHeadImg(), ivAd);
            String isUp = bean.getIsTop();//是否置顶
            final String isZhuan = bean.getIsZhuan();//是否转发
            String isWeek = bean.getIsWeek();
            String startTime = bean.getStartTime();//开始时间
            String shareStartTime = bean.getShareStartTime();//分享任务开始时间
            String num = bean.getCount();//分享任务完成人数
            // Both branches set the filter and both text colours, so the state left on these views
            // by an earlier bind is always overwritten.
            if ("1".equals(bean.getIsFreeze())){//任务是否被冻结 1 是 0正常
                matrix.setSaturation(0);//设置灰度
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                ivAd.setColorFilter(filter);   //设置灰度
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));

                tvRealPerson.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));

            }else{
                // Saturation 1 is the identity matrix, so the image keeps its own colours.
                matrix.setSaturation(1);//恢复彩色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                ivAd.setColorFilter(filter);   //恢复彩色
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));

                tvRealPerson.setTextColor(mContext.getResources().getColor(R.color.main_color));

            }


            //是否置顶
            if (isUp != null) {
                // Only "1" and "0" change visibility; null or any other value leaves ivDing as it
                // was last set.
                if (isUp.equals("1")) {
                    ivDing.setVisibility(View.VISIBLE);
                } else if (isUp.equals("0")) {
                    ivDing.setVisibility(View.INVISIBLE);
                }
            }
            //是否转发
            if (isZhuan != null) {
                // Same rule as the top marker: null or values other than "1" and "0" leave ivZhuan
                // unchanged.
                if (isZhuan.equals("1")) {
                    ivZhuan.setVisibility(View.VISIBLE);
                } else if (isZhuan.equals("0")) {
                    ivZhuan.setVisibility(View.INVISIBLE);
                }
            }
                // The needed figure is the fixed text "7", not a bean value, and the unit 天 is set
                // below; tvRealPerson shows the bean's count string.
                tvNeedPerson.setText("7");
                tvRealPerson.setText(num);
                // The time shown is shareStartTime formatted by TimeUtil.timesOne.
                tvTime.setText(TimeUtil.timesOne(shareStartTime));
                tvDanwei.setText("天");
        }
    }


    @Override
    public int getCount() {
        // A list that is not yet set counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check: under the Adapter contract, positions run from 0 to getCount() - 1, which
        // is an empty range when mData is null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are added or removed.
        return position;
    }
}
