/*
 * Shows a user's uploaded task entries as rows in the item_personl_task layout. Each row has an
 * image, the user name, an upload-day label and a time. NewBaseAdapter gets the layout and a new
 * MyHolder from the two overrides. MyHolder.setData fills one row by position. The user name is
 * fixed at construction and shared by all rows.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.PersonalTaskBean;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PersonalTaskAdapter extends NewBaseAdapter<List<PersonalTaskBean.ListBean.DataBean>> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set once in the constructor and shown unchanged on every row.
     */
    private String userName;
    public PersonalTaskAdapter(Context context,String userName) {
        super(context);
        this.userName = userName;
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_personl_task;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list stays empty until data is set.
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

    class MyHolder extends BaseHolder<List<PersonalTaskBean.ListBean.DataBean>> {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_upload_time)
        TextView tvUploadTime;


        @Override
        public void setData(int position, List<PersonalTaskBean.ListBean.DataBean> data) {
            // A null url makes the startsWith check below throw, so each entry needs a url.
            String url = data.get(position).getUrl();
            // Absolute URLs are loaded as is, relative paths are resolved against the image server
            if (url.startsWith("http")) {
                // Any value starting with "http" counts as absolute, which includes https.
                ImageLoader.getInstance().displayImage(url, iv);
            } else {
                // For example, a stored path of "img/a.jpg" is loaded as Constants.SERVICE_IMG
                // followed by "img/a.jpg".
                ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG +url,iv);
            }
            // taskDay must be an integer string, or parseInt throws NumberFormatException. Only 1
            // to 7 map to a label. Any other value, such as 0 or 8, leaves tvDay with the text it
            // already had.
            int day = Integer.parseInt(data.get(position).getTaskDay());
            if (day ==1){
                tvDay.setText("第一天上传");
            }else if (day ==2){

                tvDay.setText("第二天上传");
            }else if (day ==3){

                tvDay.setText("第三天上传");
            }else if (day ==4){

                tvDay.setText("第四天上传");
            }else if (day ==5){

                tvDay.setText("第五天上传");
            }else if (day ==6){

                tvDay.setText("第六天上传");
            }else if (day ==7){

                tvDay.setText("第七天上传");
            }
            // The user name comes from the constructor, not from the entry, so every row shows the
            // same name.
            tvUserName.setText(userName);
            tvUploadTime.setText(TimeUtil.times2(data.get(position).getAddtime()));
        }
    }
}
