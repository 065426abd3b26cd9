/*
 * Shows users as rows with an avatar, a nickname and a button whose label and background follow
 * the row's isConcern flag. Each row holder keeps its position and followId from setData and owns
 * a NoHttp queue. A click posts token, userId and followId to Constants.clickConcern with the
 * holder as listener. When the server answers code 200, onSucceed flips the button and the bean's
 * isConcern and calls notifyDataSetChanged. onStart and onFinish show and hide the adapter's
 * shared wait dialog.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.StarBean;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.WaitDialog;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StarAdapter extends NewBaseAdapter<List<StarBean.ListBean.DataBean>> {

    private WaitDialog waitDialog;

    private String userId;
    private String token;

    public StarAdapter(Context context, String userId, String token) {
        super(context);
        waitDialog = new WaitDialog(context);
        this.token = token;
        this.userId = userId;
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_star;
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

    class MyHolder extends BaseHolder<List<StarBean.ListBean.DataBean>> implements OnResponseListener<String> {
        @BindView(R.id.iv_host_icon)
        CircleImageView ivHostIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_star)
        TextView tvStar;

        /**
         * Request code for the button request; onSucceed does not check it, because the holder
         * sends no other request.
         */
        private final int WHAT = 1;
        private int mPosition;
        private String followId;
        /**
         * Each holder gets its own queue, and every click on that row reuses it.
         */
        RequestQueue mQueue = NoHttp.newRequestQueue();

        /**
         * Stores position and followId for the click and its response. isConcern must be non-null:
         * "0" shows green "关注", "1" shows gray "点击取消", and other values keep the previous label.
         */
        @Override
        public void setData(int position, List<StarBean.ListBean.DataBean> data) {
            mPosition = position;
            String headUrl = data.get(position).getUrl();
            // URLs starting with http load as given; other non-empty values get
            // Constants.SERVICE_IMG prefixed before Glide loads them into ivHostIcon.
            if (headUrl != null && !headUrl.isEmpty()) {
                if (headUrl.startsWith("http")) {
                    Logger.i("weibilin", "关注的头像----》微信头像---》" + headUrl);
                    Glide.with(mContext).load(headUrl).into(ivHostIcon);
                } else {
                    Logger.i("weibilin", "关注的头像----》设置的头像---->" + headUrl);
                    Glide.with(mContext).load(Constants.SERVICE_IMG + headUrl).into(ivHostIcon);
                }
            }
            tvName.setText(data.get(position).getNickname());
            followId = data.get(position).getId();
            String isConcern = data.get(position).getIsConcern();
            if (isConcern.equals("0")) {
                tvStar.setText("关注");
                tvStar.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_green_btn_bg));
            } else if (isConcern.equals("1")) {
                tvStar.setText("点击取消");
                tvStar.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gray_btn_bg));
            }
        }

        /**
         * Both branches send the same request. onSucceed picks the new state from the label
         * showing when the answer arrives.
         */
        @OnClick(R.id.tv_star)
        public void onClick() {
            if (tvStar.getText().equals("点击取消")) {
                clickUnStar();
            } else {
                clickUnStar();
            }
        }

        private void setState() {
        }

        private void clickUnStar() {
            Request<String> requestUnStar = NoHttp.createStringRequest(Constants.clickConcern, RequestMethod.POST);
            requestUnStar.add("token", token);
            requestUnStar.add("userId", userId);
            // followId comes from the last setData on this holder.
            requestUnStar.add("followId", followId);
            mQueue.add(WHAT, requestUnStar, this);
            Logger.i("weibilin", "广告主Id--------->" + followId + "userId" + userId);
        }

        @Override
        public void onStart(int what) {
            waitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    // Example: a row with isConcern "1" shows "点击取消"; after code 200 it turns
                    // green "关注", the bean at mPosition gets "0", and notifyDataSetChanged redraws
                    // the rows from the updated beans. Other codes and JSON errors change nothing.
                    if (tvStar.getText().toString().equals("点击取消")) {
                        tvStar.setText("关注");
                        tvStar.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_green_btn_bg));
                        mData.get(mPosition).setIsConcern("0");
                        notifyDataSetChanged();
                    } else {
                        tvStar.setText("点击取消");
                        tvStar.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gray_btn_bg));
                        mData.get(mPosition).setIsConcern("1");
                        notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * A failed request leaves the button and the data unchanged; onFinish hides the wait
         * dialog.
         */
        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {
            waitDialog.dismiss();
        }
    }


}
