/*
 * Shows one participant's uploaded task images for review, lets the reviewer view them full
 * screen, save one to the device, or freeze the participant. It is started with the intent from
 * getCallIntent, whose extras init reads back; initView then fills the header and list and posts
 * the task-list request. String replies for the task list and the freeze request come back to this
 * activity's own listener methods and are told apart by their what codes, while the image download
 * uses its own listener. The shared list field feeds both the ListView adapter and the ViewPager
 * gallery in the same order, so list position i matches pager page i.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.PersonalTaskAdapter;
import com.lanritor.weibilin.adapter.ViewPagerImgAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.PersonalTaskBean;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:审核个人任务
 */

public class ReviewPersonalTaskActivity extends BaseActivity implements OnResponseListener<String> {
    /**
     * These view fields are assigned by ReviewPersonalTaskActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.lv_user_task)
    ListView lvUserTask;
    @BindView(R.id.btn_stop)
    Button btnStop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * One dialog serves both the save-image prompt and the freeze confirmation; each use replaces
     * its content view.
     */
    private AlertDialog tipsDialog;
    private String iconUrl;
    private String userName;
    private String wtId;
    private String userId;
    /**
     * Read from the intent in init; "0" enables the freeze button and "1" disables it.
     */
    private String isFreeze;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * A single queue carries every request from this screen and is cancelled and stopped in
     * onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private PersonalTaskAdapter adapter;
    /**
     * Filled from the task-list reply and read by the list adapter, the gallery pages and the
     * long-press handler by position.
     */
    private List<PersonalTaskBean.ListBean.DataBean> list = new ArrayList<>();

    /**
     * These codes tag each queued request so that onSucceed can tell which reply has arrived.
     */
    private final int WHAT_TASK_LIST = 1;
    private final int WHAT_STOP = 2;
    private final int WHAT_FREEZE = 5;
    private final int WHAT_BITMAP = 8;

    /**
     * Activity的开启方法
     */
    public static Intent getCallIntent(Context context, String iconUrl, String userName, String wtId, String userId, String isFreeze) {
        // The extra keys must match the keys read in init, or the fields there come back null.
        Intent intent = new Intent(context, ReviewPersonalTaskActivity.class);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("userName", userName);
        intent.putExtra("wtId", wtId);
        intent.putExtra("userId", userId);
        intent.putExtra("isFreeze", isFreeze);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_review_personal_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tipsDialog = new AlertDialog.Builder(context).create();
        // init must run before getTaskList because the request sends the userId and wtId that init
        // reads from the intent.
        init();
        getTaskList();
    }

    private void init() {
        Intent intent = getIntent();
        iconUrl = intent.getStringExtra("iconUrl");
        userName = intent.getStringExtra("userName");
        wtId = intent.getStringExtra("wtId");
        userId = intent.getStringExtra("userId");
        isFreeze = intent.getStringExtra("isFreeze");

        Logger.i("weibilin", "冻结状态-----》" + isFreeze);

        tvTitle.setText("审核个人任务");
        tvUserName.setText(userName);

        Logger.i("weibilin", "审核个人任务--头像--》" + iconUrl);
        //头像
        if (!TextUtils.isEmpty(iconUrl) && iconUrl != null) {
            if (iconUrl.substring(0, 4).equals("http")) {
                ImageLoader.getInstance().displayImage(iconUrl, ivUserIcon);
            } else {
                ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG + iconUrl, ivUserIcon);
            }
        }

        adapter = new PersonalTaskAdapter(this, userName);
        lvUserTask.setAdapter(adapter);
        // Tapping row i hides the list layout, shows the pager on page i and hides the status bar;
        // a tap on a page undoes all three.
        lvUserTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewPager.setVisibility(View.VISIBLE);
                layoutContent.setVisibility(View.GONE);
                viewPager.setCurrentItem(position);
                hideStatusBar();
            }
        });

        // For a value other than "0" or "1", the button keeps the enabled state set in the layout.
        if (isFreeze.equals("0")) {
            btnStop.setEnabled(true);
        } else if (isFreeze.equals("1")) {
            btnStop.setEnabled(false);
        }
    }

    /**
     * salverPager点击长按点击事件回调
     */
    private ViewPagerImgAdapter.OnItemLongClickListener onItemLongClickListener = new ViewPagerImgAdapter.OnItemLongClickListener() {
        @Override
        public void onLongClick(int position) {
            // The position is used as an index into list, which works because the pages were built
            // in list order.
            String imgUrl = list.get(position).getUrl();
            showTipsDialog(imgUrl);
        }
    };

    private ViewPagerImgAdapter.OnItemClickListener onItemClickListener = new ViewPagerImgAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            // Returns from the full-screen gallery to the list and brings the status bar back.
            viewPager.setVisibility(View.GONE);
            showStatusBar();
            layoutContent.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 初始化图片浏览页
     */
    private void initGallery() {
        // Builds one full-screen ImageView per list entry and always prefixes the URL with
        // SERVICE_IMG; each task-list reply rebuilds the pages and replaces the pager adapter.
        List<ImageView> imageViewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(Constants.SERVICE_IMG + list.get(i).getUrl(), imageView);
            imageViewList.add(imageView);
        }
        ViewPagerImgAdapter pagerImgAdapter = new ViewPagerImgAdapter(imageViewList);
        viewPager.setAdapter(pagerImgAdapter);
        pagerImgAdapter.setOnItemLongClickListener(onItemLongClickListener);
        pagerImgAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // OR-ing adds only the fullscreen bit, and setAttributes is needed for the window to apply
        // the change.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    /**
     * 显示状态栏
     */
    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // AND-ing with the complement clears only the fullscreen bit and leaves the other window
        // flags as they were.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    /**
     * 显示提醒
     */
    private void showTipsDialog(final String imgUrl) {
        // The dialog is shown before its window size and content are set; its height is a third of
        // the display, so a 1920-pixel-high screen gives 640.
        tipsDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_happy_tip, null);
        WindowManager windowManager = getWindowManager();
        Window window = tipsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        wlp.height = display.getHeight() / 3;
        window.setAttributes(wlp);
        tipsDialog.setContentView(view);

        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        // The tip layout's message is hidden and its confirm button is relabelled as a save
        // action, which dismisses the dialog before the download starts.
        tvTips.setVisibility(View.GONE);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setText("保存到手机");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                downloadImg(imgUrl);
            }
        });
    }

    /**
     * 下载图片
     *
     * @param url 图片的相对地址
     */
    private void downloadImg(String url) {
        // The URL is relative and gets the server image prefix. The wait dialog shows on start and
        // closes on finish or failure; on success, the save runs before onFinish.
        Request<Bitmap> bitmapRequest = NoHttp.createImageRequest(Constants.SERVICE_IMG + url, RequestMethod.GET);
        mQueue.add(WHAT_BITMAP, bitmapRequest, new OnResponseListener<Bitmap>() {
            @Override
            public void onStart(int what) {
                waitDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                Bitmap bitmap = response.get();
                saveImg(bitmap);
                Logger.i("weibilin", "图片下载成功");
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                waitDialog.dismiss();
            }

            @Override
            public void onFinish(int what) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * 保存图片
     *
     * @param bitmap 要保存的图片
     */
    private void saveImg(Bitmap bitmap) {
        // mkdir's result is ignored, so a folder that already exists is reused. The file name is
        // the current time in milliseconds plus ".jpg".
        File nf = new File(Environment.getExternalStorageDirectory() + "/mayiquan");
        nf.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(nf, fileName);
        // If the file cannot be opened or closed, the user sees a failure toast and the method
        // returns before the gallery is told about the file.
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.show("图片保存失败");
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.show("图片保存失败");
            return;
        }
        // A failure to insert into the media store is only logged; the scan broadcast and the
        // success toast still follow.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));

        Toast.show("图片已保存至" + Environment.getExternalStorageDirectory() + "/mayiquan文件夹");
    }

    /**
     * 冻结
     */
    private void freeze() {
        // Sends the token and wtId; the reply arrives in onSucceed under WHAT_FREEZE, which
        // disables the freeze button when the code is 200.
        Request<String> mFreezeRequest = NoHttp.createStringRequest(Constants.freezePerson, RequestMethod.POST);
        mFreezeRequest.add("token", token);
        mFreezeRequest.add("wtId", wtId);
        mQueue.add(WHAT_FREEZE, mFreezeRequest, this);
    }

    /**
     * 获取任务列表
     */
    private void getTaskList() {
        // When offline, the content is hidden and the no-network panel is shown; its reload button
        // calls this method again.
        if (NetUtils.isOpenNetwork(this)) {
            layoutContent.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            Request<String> mTaskRequest = NoHttp.createStringRequest(Constants.getUserTaskImg, RequestMethod.POST);
            mTaskRequest.add("token", token);
            mTaskRequest.add("userId", userId);
            mTaskRequest.add("wtId", wtId);
            Logger.i("weibilin", "获取任务列表 userId---->" + userId + "---wtId------>" + wtId);
            mQueue.add(WHAT_TASK_LIST, mTaskRequest, this);
        } else {
            layoutContent.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.head_left, R.id.btn_stop, R.id.btn_jiazai})
    public void onClick(View view) {
        // Clicks reach this method through the binding's debounced listeners and are routed by
        // view id.
        switch (view.getId()) {
            case R.id.head_left://后退
                finish();
                break;
            case R.id.btn_stop://冻结任务
                showTipDialog();
                break;
            case R.id.btn_jiazai://加载
                getTaskList();
                break;
        }
    }

    /**
     * 冻结提示框
     */
    private void showTipDialog() {
        // The freeze request is sent only from the confirm button; cancel just closes the dialog.
        tipsDialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        tipsDialog.setContentView(view);
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                freeze();
                tipsDialog.dismiss();
            }
        });
    }

    @Override
    public void onStart(int what) {
        // Shared by both string requests, so the wait dialog covers both the task-list load and
        // the freeze call.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Both branches act only on code 200; any other code is ignored, and a body that is not
        // valid JSON is only logged.
        String json = response.get();
        if (what == WHAT_TASK_LIST) {
            Logger.i("weibilin", "用户上传的任务图片列表-----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                object.optString("message");
                if (code == 200) {
                    PersonalTaskBean personalTaskBean = gson.fromJson(json, PersonalTaskBean.class);
                    // Clearing before addAll makes a reload replace the entries instead of
                    // appending them; a reply with three data entries gives three rows and three
                    // pager pages.
                    list.clear();
                    list.addAll(personalTaskBean.getList().getData());
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    initGallery();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (what == WHAT_FREEZE) {
            Logger.i("weibilin", "冻结参与者----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                object.optString("message");
                if (code == 200) {
                    Toast.show("您已成功冻结该参与者");
                    btnStop.setEnabled(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failed request only closes the wait dialog and tells the user nothing.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
