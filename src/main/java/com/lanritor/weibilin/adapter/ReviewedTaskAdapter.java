/*
 * Shows one row per DataBean with an avatar, a nickname, seven disabled progress boxes and a
 * freeze button. The adapter holds the token, one wait dialog and one confirmation dialog, and all
 * rows share them. setData fills a row and wires its freeze button to showFreezeDialog. Confirming
 * calls freeze, which posts the token and task id to Constants.freezePerson with the holder as the
 * NoHttp listener. onStart shows the wait dialog, onFinish or onFailed hides it, and onSucceed
 * disables the freeze button when the server answers code 200.
 */
package com.lanritor.weibilin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseHolder;
import com.lanritor.weibilin.base.NewBaseAdapter;
import com.lanritor.weibilin.bean.UnderReviewPerson;
import com.lanritor.weibilin.customview.WaitDialog;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已审核中心的适配器（可冻结参与者）
 */
public class ReviewedTaskAdapter extends NewBaseAdapter<List<UnderReviewPerson.ListBean.DataBean>> {

    private ImageLoader imageLoader;
    private WaitDialog waitDialog;
    private String token;
    private AlertDialog tipsDialog;
    /**
     * Request code passed to the queue with the freeze request and matched in onSucceed to route
     * its response.
     */
    private final int WHAT_FREEZE = 5;
    private FreezeListener listener;

    public ReviewedTaskAdapter(Context context, String token) {
        super(context);
        imageLoader = ImageLoader.getInstance();
        waitDialog = new WaitDialog(context);
        this.token = token;
        // Created once and reused by every row; showFreezeDialog replaces its content on each
        // call.
        tipsDialog = new AlertDialog.Builder(context).create();
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_reviewed_task2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole row bean; unlike getCount, this needs mData to be non-null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyHolder extends BaseHolder<List<UnderReviewPerson.ListBean.DataBean>> implements OnResponseListener<String> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.flag1)
        CheckBox flag1;
        @BindView(R.id.flag2)
        CheckBox flag2;
        @BindView(R.id.flag3)
        CheckBox flag3;
        @BindView(R.id.flag4)
        CheckBox flag4;
        @BindView(R.id.flag5)
        CheckBox flag5;
        @BindView(R.id.flag6)
        CheckBox flag6;
        @BindView(R.id.flag7)
        CheckBox flag7;
        @BindView(R.id.layout_progress)
        RelativeLayout layoutProgress;
        @BindView(R.id.cb_dongjie)
        TextView tvDongjie;
        private int uploadedDays;
        private CheckBox[] flags;

        /**
         * Reads the bean at position from the data argument, not from mData. isFreeze must be
         * non-null: "0" enables the freeze button, "1" disables it, and any other value leaves its
         * state unchanged.
         */
        @Override
        public void setData(final int position, final List<UnderReviewPerson.ListBean.DataBean> data) {
            final String qi = data.get(position).getQi();
            String headImgUrl = data.get(position).getHeadImg();
            String userName = data.get(position).getNickname();
            String isFreeze = data.get(position).getIsFreeze();
            if (isFreeze.equals("0")) {
                tvDongjie.setEnabled(true);
            } else if (isFreeze.equals("1")) {
                tvDongjie.setEnabled(false);
            }
            // qi sets how many progress boxes initFlags checks; a non-numeric qi makes parseInt
            // throw NumberFormatException before the avatar and name are set.
            uploadedDays = Integer.parseInt(qi);
            if ((headImgUrl != null && !headImgUrl.isEmpty())) {
                // URLs starting with http load as given; any other non-empty value gets
                // Constants.SERVICE_IMG prefixed. A null or empty URL leaves the image view as it
                // was.
                if (headImgUrl.startsWith("http")) {
                    ImageLoader.getInstance().displayImage(headImgUrl, ivIcon);
                } else {
                    ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG + headImgUrl, ivIcon);
                }
            }
            tvName.setText(userName);
            initFlags();
            // The listener captures this row's position and list, so the dialog receives that
            // row's task id as wtId.
            tvDongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFreezeDialog(data.get(position).getTaskId());
                }
            });
        }

        /**
         * Checks the first `uploadedDays` boxes and clears the rest. For example, qi "3" checks
         * boxes 1–3 and clears 4–7. Seven or more checks all of them; zero or less checks none.
         * The boxes are disabled so the user cannot change them.
         */
        private void initFlags() {
            flags = new CheckBox[7];
            flags[0] = flag1;
            flags[1] = flag2;
            flags[2] = flag3;
            flags[3] = flag4;
            flags[4] = flag5;
            flags[5] = flag6;
            flags[6] = flag7;
            for (int i = 0; i < 7; i++) {
                flags[i].setEnabled(false);
                if (i < uploadedDays) {
                    flags[i].setChecked(true);
                } else {
                    flags[i].setChecked(false);
                }
            }

        }

        /**
         * Each holder listens to its own requests, but the wait dialog belongs to the adapter.
         */
        @Override
        public void onStart(int what) {
            waitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            // Only WHAT_FREEZE responses are handled. A code other than 200 shows nothing and
            // leaves the button enabled, and unparsable JSON is only printed.
            switch (what) {
                case WHAT_FREEZE:
                    Logger.i("weibilin", "冻结参与者----》" + json);
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.optInt("code");
                        String message = object.optString("message");
                        if (code == 200) {
                            Toast.show("您已成功冻结该参与者");
                            tvDongjie.setEnabled(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        /**
         * Dismisses the wait dialog as onFinish does; dismissing a dialog that is not showing has
         * no effect.
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            waitDialog.dismiss();
        }

        @Override
        public void onFinish(int what) {
            waitDialog.dismiss();
        }

        /**
         * Creates a new NoHttp queue on each call and posts token and wtId as form fields; the
         * response comes back to this holder's callbacks with what set to WHAT_FREEZE.
         */
        private void freeze(String wtId) {
            RequestQueue mQueue = NoHttp.newRequestQueue();
            Request<String> mFreezeRequest = NoHttp.createStringRequest(Constants.freezePerson, RequestMethod.POST);
            mFreezeRequest.add("token", token);
            mFreezeRequest.add("wtId", wtId);
            mQueue.add(WHAT_FREEZE, mFreezeRequest, this);
        }

        private void showFreezeDialog(final String wtId) {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, and setting the content afterwards replaces it. The view is inflated
            // anew on each call.
            tipsDialog.show();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
            Window window = tipsDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // The height is in pixels, so the dialog's size differs with screen density.
            wlp.height = 400;
            window.setAttributes(wlp);
            tipsDialog.setContentView(view);
            Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
            Button btnSure = (Button) view.findViewById(R.id.btn_sure);
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming sends the request and closes the dialog; cancelling closes it
                    // without a request.
                    freeze(wtId);
                    tipsDialog.dismiss();
                }
            });

        }
    }

    public void setFreezeListener(FreezeListener listener) {
        this.listener = listener;
    }


    public interface FreezeListener {
        void freeze(String wtId, TextView tvFreeze);
    }

}
