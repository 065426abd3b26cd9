/*
 * Shows the installed app version, asks the server whether a newer one exists, and lets the user
 * download it through UpdateManager. initView creates the UpdateManager and calls checkUpdate,
 * which reads versionCode and versionName from the package info and then calls request. request
 * posts versionCode through the NoHttp queue with this activity as listener, so onStart,
 * onSucceed, onFailed and onFinish drive the wait dialog and the version text. The download url
 * reaches UpdateManager only from onSucceed when the server answers code 2. showDownLoadDialog
 * hands its progress views and dialog to UpdateManager before starting the download.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.UpdateManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

//版本更新
public class UpdateActivity extends BaseActivity implements OnResponseListener<String> {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    /**
     * One queue for this screen; onDestroy cancels and stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id for the version check, which onSucceed tests.
     */
    private final int COMMIT_WHAT = 1;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.btn_vision)
    Button btnVision;
    /**
     * Sent to the server as version_number, while versionName is only displayed.
     */
    private int versionCode;
    private String versionName;
    private UpdateManager updateManager;
    private String urlDownload;
    private TextView tvProgress;
    private TextView tvTotal;
    private AlertDialog downloadDialog;
    /**
     * Set true by the pause button and reset to false on each download tap.
     */
    private boolean isInterceptDownload = false;
    private String apkName;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Builds the explicit intent that opens this screen; no extras are needed.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, UpdateActivity.class);
        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_update;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("版本更新");
        // UpdateManager must exist before checkUpdate runs, because onSucceed passes it the
        // download url.
        updateManager = new UpdateManager(UpdateActivity.this);
        checkUpdate();
    }

    @OnClick({R.id.head_left, R.id.btn_vision, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_vision:

                // The pause flag is cleared before a fresh dialog and download start.
                isInterceptDownload = false;
                showDownLoadDialog();
                break;
            // The reload button on the no-network panel repeats the whole check, including the
            // network test.
            case R.id.btn_jiazai:
                checkUpdate();
                break;
        }
    }

    /**
     * Reads the installed version and shows it, then starts the server check; if the package
     * lookup throws, nothing is shown and no request is sent.
     */
    public void checkUpdate() {
        apkName = "mayiquan.apk";
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = packInfo.versionCode;
            versionName = packInfo.versionName;
            tvVision.setText(versionName);
            request();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void request() {
        // Without a network the content is hidden and the no-network panel, with its reload
        // button, is shown instead; no request is queued.
        if (NetUtils.isOpenNetwork(UpdateActivity.this)) {
            rlyviNonetwork.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            Request<String> request = NoHttp.createStringRequest(Constants.versionUpdate, RequestMethod.POST);
            request.setTag(new Object());
            request.add("version_number", versionCode);
            // COMMIT_WHAT comes back as what in the listener callbacks, which is how onSucceed
            // recognises this response.
            mQueue.add(COMMIT_WHAT, request, this);
        } else {
            rlyviNonetwork.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }

    /**
     * 下载对话框
     */
    private void showDownLoadDialog() {
        // 构造软件下载对话框
        downloadDialog = new AlertDialog.Builder(context).create();
        // Showing the dialog first lets the custom layout set below replace its default content.
        downloadDialog.show();
        View v = LayoutInflater.from(context).inflate(R.layout.update_progress, null);
        // 给下载对话框增加进度条
        final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
        Button btnPause = (Button) v.findViewById(R.id.pause);
        tvProgress = (TextView) v.findViewById(R.id.tv_progress);
        tvTotal = (TextView) v.findViewById(R.id.tv_total);
        // The progress views and dialog are handed over before downLoadApk starts.
        updateManager.setTextView(tvProgress);
        updateManager.setProgressBar(progressBar);
        updateManager.setDownloadDialog(downloadDialog);
        downloadDialog.setContentView(v);

        // 暂停下载
        btnPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pausing dismisses the dialog, which stops the download (UpdateManager), and
                // relabels btnVision "继续". A later tap starts a fresh dialog and download.
                isInterceptDownload = true;
                downloadDialog.dismiss();
                btnVision.setText("继续");
            }
        });

        // Back presses do not close the dialog, so the pause button is the way out.
        downloadDialog.setCancelable(false);
        updateManager.downLoadApk();
    }


    @Override
    public void onStart(int what) {
        // The wait dialog covers the request and is closed in onFinish or onFailed.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == COMMIT_WHAT) {
            String versionJson = response.get();
            Logger.i("weibilin", "更新" + versionJson);
            try {
                JSONObject object = new JSONObject(versionJson);
                // optInt yields 0 when code is missing, which matches neither branch, so the plain
                // version text from checkUpdate stays.
                int code = object.optInt("code");
                if (code == 200) {
                    // Code 200 means the app is current, so the download button is disabled.
                    tvVision.setText("当前本版" + versionName + "(已是最新版本)");
                    btnVision.setEnabled(false);
                } else if (code == 2) {
                    tvVision.setText("当前本版" + versionName + "(有新版本)");
                    btnVision.setEnabled(true);
                    String message = object.optString("message");
                    JSONObject list = object.optJSONObject("list");
                    urlDownload = list.optString("url");
                    updateManager.setUrl(urlDownload);
                    Logger.i("test", "下载地址" + urlDownload);
                }
            } catch (JSONException e) {
                // A malformed body leaves the screen as checkUpdate set it.
                e.printStackTrace();
            }


        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // On failure only the wait dialog closes; the version text stays as checkUpdate set it.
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
