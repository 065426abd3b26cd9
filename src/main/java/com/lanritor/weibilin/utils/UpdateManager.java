/*
 * Asks the server whether a newer app version exists and, if the user agrees, downloads the APK to
 * external storage and starts the package installer. checkUpdate posts the installed versionCode
 * through a NoHttp queue. onSucceed reads the answer, stores the download url and shows the offer.
 * Accepting the offer builds the progress dialog and starts downLoadApk's background thread. That
 * thread shares progress and interceptFlag with the main thread through volatile fields. It
 * reports progress, completion and failure as messages to mHandler, which is the only place that
 * touches the views and calls installApk.
 */
package com.lanritor.weibilin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanritor.weibilin.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 检查新版本, 下载并安装apk
 */
public class UpdateManager implements OnResponseListener<String> {

    private static final String APK_NAME = "mayiquan.apk";
    /**
     * WHAT_VERSION tags the NoHttp request, while the DOWN_ constants are Handler message codes.
     * The two travel separate channels, so both using the value 1 doesn't collide.
     */
    private static final int WHAT_VERSION = 1;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAILED = 3;

    private Context mContext;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * apk的下载地址, 由版本接口的list.url给出
     */
    private String url;
    private TextView textView;
    private ProgressBar progressBar;
    private AlertDialog downloadDialog;
    /**
     * Set when the download dialog is dismissed (its pause button); the download thread stops at
     * its next read.
     */
    private volatile boolean interceptFlag = false;
    /**
     * Written only by the download thread and read by mHandler when a DOWN_UPDATE message is
     * handled. The bar therefore shows the latest value, which may be past the one that sent the
     * message.
     */
    private volatile int progress;
    private File apkFile;

    /**
     * Progress, end and failure of the download thread are handled on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    progressBar.setProgress(progress);
                    textView.setText(progress + "%");
                    break;
                case DOWN_OVER:
                    // Dismissing fires the dismiss listener and sets interceptFlag. That does no
                    // harm here, because the download loop has already ended.
                    downloadDialog.dismiss();
                    installApk();
                    break;
                case DOWN_FAILED:
                    downloadDialog.dismiss();
                    Toast.show("下载失败");
                    break;
            }
        }
    };

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Besides storing the dialog, this attaches the listener that turns any dismissal into a stop
     * request for the running download.
     */
    public void setDownloadDialog(AlertDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                interceptFlag = true;
            }
        });
    }

    /**
     * 检查是否有新版本: 把当前的versionCode发给服务器, code为2时提示下载
     */
    public void checkUpdate() {
        try {
            PackageInfo packInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            Request<String> request = NoHttp.createStringRequest(Constants.versionUpdate, RequestMethod.POST);
            // The numeric versionCode is sent, not the versionName, so the server compares build
            // numbers.
            request.add("version_number", packInfo.versionCode);
            mQueue.add(WHAT_VERSION, request, this);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no request is sent and the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT_VERSION) {
            String versionJson = response.get();
            Logger.i("weibilin", "版本更新" + versionJson);
            try {
                JSONObject object = new JSONObject(versionJson);
                // 200: 已是最新版本, 2: 有新版本
                if (object.optInt("code") == 2) {
                    JSONObject list = object.optJSONObject("list");
                    // The url is stored before the offer is shown, so a download started from the
                    // offer uses it.
                    url = list.optString("url");
                    showNoticeDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed version request is ignored: no offer is shown and no message appears.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    public void onFinish(int what) {
    }

    /**
     * 提示有新版本
     */
    private void showNoticeDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否现在更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDownloadDialog();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * 下载对话框(update_progress), 然后开始下载
     */
    private void showDownloadDialog() {
        // A new dialog is made for each download and passed through setDownloadDialog, so its
        // dismiss listener is in place before anything can dismiss it.
        setDownloadDialog(new AlertDialog.Builder(mContext).create());
        downloadDialog.show();
        View v = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
        textView = (TextView) v.findViewById(R.id.tv_progress);
        Button btnPause = (Button) v.findViewById(R.id.pause);
        // The content is set after show(), because an AlertDialog installs its own layout when
        // first shown and would replace content set earlier.
        downloadDialog.setContentView(v);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        // Back presses and outside taps can no longer dismiss the dialog. Only the pause button,
        // or the handler's completion and failure paths, close it and stop the download.
        downloadDialog.setCancelable(false);
        downLoadApk();
    }

    /**
     * 在子线程里下载apk, 进度显示在progressBar和textView上, 下载完成后安装
     */
    public void downLoadApk() {
        // Both are reset before the thread starts. A dismissal during an earlier download then
        // doesn't stop this one at once, and the bar starts from zero.
        interceptFlag = false;
        progress = 0;
        apkFile = new File(Environment.getExternalStorageDirectory(), APK_NAME);
        // The url is copied into a final local, so the thread uses the url in effect at start even
        // if setUrl changes it later.
        final String downloadUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    int numRead;
                    // The flag is checked before each read, so a stop request takes effect once
                    // the read in progress returns.
                    while (!interceptFlag && (numRead = is.read(buf)) != -1) {
                        fos.write(buf, 0, numRead);
                        count += numRead;
                        // The bar is updated only when the percentage changes. A server that
                        // sends no length leaves it at 0 until the end.
                        if (length > 0 && (int) (((float) count / length) * 100) != progress) {
                            progress = (int) (((float) count / length) * 100);
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                        }
                    }
                    // A stopped download posts nothing, so the partial file stays where it is and
                    // the installer is not started.
                    if (!interceptFlag) {
                        progress = 100;
                        mHandler.sendEmptyMessage(DOWN_UPDATE);
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any I/O failure, including a malformed url or a server that can't be
                    // reached, is reported through the handler, so the dialog is closed on the
                    // main thread.
                    mHandler.sendEmptyMessage(DOWN_FAILED);
                } finally {
                    // The streams are closed before the connection is released, whichever way the
                    // loop ended.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 安装下载好的apk
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK allows mContext to be a context other than an Activity when it starts the
        // installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
