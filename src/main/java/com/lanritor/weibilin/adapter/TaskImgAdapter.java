/*
 * Shows a task's images one per row: NewBaseAdapter inflates item_task_img and binds a MyHolder
 * per row, and setData loads that row's image through the shared ImageLoader. The caller sets the
 * ImagesBean list and notifies; a null list shows no rows.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.TaskDetail;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 任务详情的图片列表，每行一张图片。图片地址是相对路径，拼在图片服务器前缀后面。
 */
public class TaskImgAdapter extends NewBaseAdapter<List<TaskDetail.ListBean.DataBean.ImagesBean>> {
    /**
     * ImageLoader.getInstance returns one shared loader, which must be initialized with a
     * configuration before the first displayImage call.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public TaskImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_task_img;
    }

    @Override
    public int getCount() {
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

    class MyHolder extends BaseHolder<List<TaskDetail.ListBean.DataBean.ImagesBean>> {
        @BindView(R.id.iv_task_img)
        ImageView ivTaskImg;

        @Override
        public void setData(int position, List<TaskDetail.ListBean.DataBean.ImagesBean> data) {
            // Every url is joined to the prefix with no http or empty check; a null url becomes
            // the prefix followed by the text null.
            imageLoader.displayImage(Constants.SERVICE_IMG + data.get(position).getUrl(), ivTaskImg);
        }
    }
}
