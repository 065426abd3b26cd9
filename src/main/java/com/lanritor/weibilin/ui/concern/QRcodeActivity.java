/*
 * Shows a QR code image bundled with the app and lets the user save it to the device gallery.
 * initView displays the image and keeps its Bitmap. Tapping the image, only while the network
 * check passes, opens a tips dialog whose button closes the dialog and passes that bitmap to
 * saveImageToGallery. saveImageToGallery writes a JPEG into the "mayiquan" folder under external
 * storage, registers it with MediaStore, broadcasts a media scan and toasts the outcome. The
 * NoHttp callbacks only show and dismiss waitDialog.
 */
package com.lanritor.weibilin.ui.concern;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 微信公众号
 */

public class QRcodeActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;

    /**
     * Created once in initView and reused by every showTipsDialog call.
     */
    private AlertDialog tipsDialog;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> mRequest;
    private final int WHAT = 1;
    /**
     * Decoded from the same qrcode drawable shown on screen; this is the image that gets saved.
     */
    private Bitmap bitmap;
    private ImageLoader imageLoader = ImageLoader.getInstance();


    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, QRcodeActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("微信公众号");
        // Created with no content; showTipsDialog sets its layout on each opening.
        tipsDialog = new  AlertDialog.Builder(this).create();
        ivQrcode.setImageResource(R.drawable.qrcode);
        // The cast expects the qrcode drawable to be a BitmapDrawable.
        BitmapDrawable bd=(BitmapDrawable)this.getResources().getDrawable(R.drawable.qrcode);
        bitmap = bd.getBitmap();
    }

    /**
     * 保存图片到图库
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "mayiquan");
        // mkdir creates only this last folder; if it cannot be made, opening the stream below
        // throws FileNotFoundException, which is reported as a failed save.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds, so each save usually gets a new file, though
        // two saves in the same millisecond would share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            com.lanritor.weibilin.utils.Toast.show("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            com.lanritor.weibilin.utils.Toast.show("保存失败");
            return;
        }
        // A failure here is only logged; the file stays on disk, and the scan broadcast and
        // success toast still follow.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        // A write that failed above shows 保存失败 and returns, so this toast follows a saved file.
        com.lanritor.weibilin.utils.Toast.show("保存成功");

    }

    @OnClick({R.id.head_left, R.id.iv_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left: //返回
                finish();
                break;
            case R.id.iv_qrcode: //二维码
                // When offline, a tap only shows the network tip and no dialog opens, even though
                // saving itself makes no request.
                if (!NetUtils.isOpenNetwork(this)){
                    Toast.show(getResources().getString(R.string.net_state_tips));
                    break;
                }
                showTipsDialog();
                break;
        }
    }

    /**
     * 温馨提示
     */
    private void showTipsDialog(){
        // show() runs before setContentView so the dialog's own setup is done before the custom
        // layout replaces its content.
        tipsDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_happy_tip,null);
        WindowManager windowManager=getWindowManager();//获取屏幕的高度
        Window window=tipsDialog.getWindow();
        WindowManager.LayoutParams wlp=window.getAttributes();
        Display display=windowManager.getDefaultDisplay();
        // The dialog takes a third of the display height, e.g. 640 px on a 1920 px tall screen.
        wlp.height=display.getHeight()/3;
        window.setAttributes(wlp);
        tipsDialog.setContentView(view);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvTips.setText("保存二维码，然后扫描关注");
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setText("保存二维码");
        // A new view is inflated on every opening, so the listener is attached afresh each time.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The dialog closes first, then the save runs on the main thread and reports
                // through a toast.
                saveImageToGallery(QRcodeActivity.this, bitmap);
            }
        });
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Both onFailed and onFinish dismiss the dialog, so a failed request dismisses it twice.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
