/*
 * Shows an ad and seven day slots for a task, lets the user take or pick a screenshot for the
 * current day, and posts it to the server with the task id and day number. initView reads the
 * intent extras, then initUploadArray builds four slot-indexed arrays, which setViews fills and
 * wires; that order is required. A picture flows through showPopMenu, takePhoto or selectPhoto,
 * and onActivityResult, which previews it in the current slot and records imgPath. Leaving with
 * imgPath set opens showTipsDialog, whose confirm button calls uploadImg. The request queue
 * reports back through the listener methods, which drive waitDialog and close the screen on code
 * 200.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.ImageTool;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.lanritor.weibilin.utils.compress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a screenshot for one of seven day slots. uploadDay is the 1-based day that may be
 * uploaded; slot uploadDay - 1 is the only one that opens the image picker.
 */
public class UpLoadTaskImgActivity extends BaseActivity implements OnResponseListener<String> {
    /**
     * This tag goes into the queue with the upload request, and onSucceed checks it so that only
     * that response is parsed.
     */
    private final int WHAT_IMG = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> upLoadRequest;
    private PopupWindow mpopupWindow;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String adTitle;
    private String adImg;
    private String shareMoney;
    /**
     * This holds the last image decoded at full size from the chosen file, shown in the current
     * day's slot.
     */
    private Bitmap bitmap;
    /**
     * The value comes from the "flag" extra and is 1-based, so slot index uploadDay - 1 is today's
     * slot. If it is 0 or above 7, no slot matches, and every slot only shows the toast.
     */
    private int uploadDay;
    private String wtId;
    /**
     * These are names of images already uploaded, each appended to Constants.SERVICE_IMG. Entry i
     * is drawn into slot i, so the list must hold at most seven entries.
     */
    private ArrayList<String> imgList;
    /**
     * This stays null until a picture is picked. Once it is set, leaving the screen asks to upload
     * instead of simply finishing.
     */
    private String imgPath = null;
    /**
     * The two request codes tell camera and gallery results apart in onActivityResult.
     */
    private final int CAMERACODE = 273; // 拍照
    private final int GALLERYCODE = 546; // 相册
    Uri uri;
    /**
     * This is the file the camera is told to write into. It is saved in onSaveInstanceState so
     * that a recreated screen can still find the photo.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    private String imageFilePath;

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;

    @BindView(R.id.iv_task1)
    ImageView ivTask1;
    @BindView(R.id.iv_task2)
    ImageView ivTask2;
    @BindView(R.id.iv_task3)
    ImageView ivTask3;
    @BindView(R.id.iv_task4)
    ImageView ivTask4;
    @BindView(R.id.iv_task5)
    ImageView ivTask5;
    @BindView(R.id.iv_task6)
    ImageView ivTask6;
    @BindView(R.id.iv_task7)
    ImageView ivTask7;

    @BindView(R.id.layout_upload1)
    LinearLayout layoutUpload1;
    @BindView(R.id.layout_upload2)
    LinearLayout layoutUpload2;
    @BindView(R.id.layout_upload3)
    LinearLayout layoutUpload3;
    @BindView(R.id.layout_upload4)
    LinearLayout layoutUpload4;
    @BindView(R.id.layout_upload5)
    LinearLayout layoutUpload5;
    @BindView(R.id.layout_upload6)
    LinearLayout layoutUpload6;
    @BindView(R.id.layout_upload7)
    LinearLayout layoutUpload7;

    @BindView(R.id.tv_task1)
    TextView tvTask1;
    @BindView(R.id.tv_task2)
    TextView tvTask2;
    @BindView(R.id.tv_task3)
    TextView tvTask3;
    @BindView(R.id.tv_task4)
    TextView tvTask4;
    @BindView(R.id.tv_task5)
    TextView tvTask5;
    @BindView(R.id.tv_task6)
    TextView tvTask6;
    @BindView(R.id.tv_task7)
    TextView tvTask7;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.clicklayout1)
    RelativeLayout clicklayout1;
    @BindView(R.id.clicklayout2)
    RelativeLayout clicklayout2;
    @BindView(R.id.clicklayout3)
    RelativeLayout clicklayout3;
    @BindView(R.id.clicklayout4)
    RelativeLayout clicklayout4;
    @BindView(R.id.clicklayout5)
    RelativeLayout clicklayout5;
    @BindView(R.id.clicklayout6)
    RelativeLayout clicklayout6;
    @BindView(R.id.clicklayout7)
    RelativeLayout clicklayout7;

    /**
     * The four arrays are aligned by slot: index 0 is day 1 and index 6 is day 7.
     */
    private RelativeLayout[] clickLayouts;
    private LinearLayout[] uploadLayouts;
    private ImageView[] ivTasks;
    private TextView[] tvTasks;

    /**
     * This dialog is replaced by a new one each time showTipsDialog runs.
     */
    private AlertDialog tipsDialog;


    /**
     * The bundle must carry the keys initView reads: flag, wtId, imgList, adTitle, adImg and
     * shareMoney.
     */
    public static Intent getCallIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UpLoadTaskImgActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_up_load_task_img;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The camera writes to cameraImgPath; a screen recreated while the camera ran gets it back.
        if (savedInstanceState != null) {
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
        tipsDialog = new AlertDialog.Builder(this).create();
        // The launching intent is expected to carry extras, as getCallIntent sets them.
        Bundle bundle = getIntent().getExtras();
        uploadDay = bundle.getInt("flag");
        wtId = bundle.getString("wtId");
        imgList = bundle.getStringArrayList("imgList");
        adTitle = bundle.getString("adTitle");
        adImg = bundle.getString("adImg");
        shareMoney = bundle.getString("shareMoney");
        // setViews indexes the slot arrays, so they must be built first.
        initUploadArray();
        setViews();
        tvTitle.setText("上传图片完成任务");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back button in the header behaves like the back key: it finishes when nothing is picked
     * and otherwise offers to upload.
     */
    @OnClick(R.id.head_left)
    public void onClick() {
        if (imgPath == null) {
            finish();
        } else {
            showTipsDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only a back key-down is handled and consumed. Every other key returns false and is not
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (imgPath == null) {
                finish();
            } else {
                showTipsDialog();

            }

            result = true;
        }
        return result;
    }

    /**
     * The seven bound views of each kind are collected into arrays so that the slots can be
     * handled by index.
     */
    private void initUploadArray() {
        clickLayouts = new RelativeLayout[7];
        clickLayouts[0] = clicklayout1;
        clickLayouts[1] = clicklayout2;
        clickLayouts[2] = clicklayout3;
        clickLayouts[3] = clicklayout4;
        clickLayouts[4] = clicklayout5;
        clickLayouts[5] = clicklayout6;
        clickLayouts[6] = clicklayout7;

        uploadLayouts = new LinearLayout[7];
        uploadLayouts[0] = layoutUpload1;
        uploadLayouts[1] = layoutUpload2;
        uploadLayouts[2] = layoutUpload3;
        uploadLayouts[3] = layoutUpload4;
        uploadLayouts[4] = layoutUpload5;
        uploadLayouts[5] = layoutUpload6;
        uploadLayouts[6] = layoutUpload7;


        ivTasks = new ImageView[7];
        ivTasks[0] = ivTask1;
        ivTasks[1] = ivTask2;
        ivTasks[2] = ivTask3;
        ivTasks[3] = ivTask4;
        ivTasks[4] = ivTask5;
        ivTasks[5] = ivTask6;
        ivTasks[6] = ivTask7;

        tvTasks = new TextView[7];
        tvTasks[0] = tvTask1;
        tvTasks[1] = tvTask2;
        tvTasks[2] = tvTask3;
        tvTasks[3] = tvTask4;
        tvTasks[4] = tvTask5;
        tvTasks[5] = tvTask6;
        tvTasks[6] = tvTask7;

    }

    private void setViews() {
        tvTaskTitle.setText(adTitle);
        for (int i = 0; i < 7; i++) {
            tvTasks[i].setText(adTitle);
        }
        imageLoader.displayImage(Constants.SERVICE_IMG + adImg, ivAd);
        if (imgList != null) {
            for (int i = 0; i < imgList.size(); i++) {
                // Previews are loaded into the slots even though setViews may hide those slots
                // just below.
                imageLoader.displayImage(Constants.SERVICE_IMG + imgList.get(i), ivTasks[i]);
            }
        }
        tvTaskMoney.setText("+ " + shareMoney);
        // Days before uploadDay show as done: image and title visible, not clickable. uploadDay and
        // later days show the upload prompt. For example, uploadDay 3 marks indices 0 and 1 as done
        // and leaves indices 2 to 6 open.
        for (int i = 0; i < 7; i++) {
            if (i < uploadDay - 1) {
                clickLayouts[i].setClickable(false);
                uploadLayouts[i].setVisibility(View.GONE);
                ivTasks[i].setVisibility(View.VISIBLE);
                tvTasks[i].setVisibility(View.VISIBLE);
            } else {
                clickLayouts[i].setClickable(true);
                uploadLayouts[i].setVisibility(View.VISIBLE);
                ivTasks[i].setVisibility(View.GONE);
                tvTasks[i].setVisibility(View.GONE);

            }
        }
        // Only today's slot opens the picker. Its upload area checks the network first, while its
        // surrounding layout opens the menu directly. Every other slot only shows a toast naming
        // the allowed day.
        for (int i = 0; i < uploadLayouts.length; i++) {
            if (i == uploadDay - 1) {
                uploadLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetUtils.isOpenNetwork(UpLoadTaskImgActivity.this)) {
                            showPopMenu();
                        } else {
                            Toast.show(getResources().getString(R.string.net_state_tips));
                        }
                    }
                });
                clickLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopMenu();
                    }
                });
            } else {
                uploadLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show("您只能上传第" + uploadDay + "天任务截图");
                    }
                });
                clickLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show("您只能上传第" + uploadDay + "天任务截图");
                    }
                });
            }
        }

    }

    /**
     * Turns today's slot into a preview. INVISIBLE keeps the upload area's space in the layout,
     * and onSucceed later checks for that INVISIBLE state.
     */
    private void setToday() {
        uploadLayouts[uploadDay - 1].setVisibility(View.INVISIBLE);
        ivTasks[uploadDay - 1].setVisibility(View.VISIBLE);
        tvTasks[uploadDay - 1].setVisibility(View.VISIBLE);

    }

    /**
     * 上传图片
     */
    private void uploadImg(String path) {
        // The request carries the inherited token, the task id, the day and the image file. It is
        // sent only when the confirm button in showTipsDialog is pressed.
        upLoadRequest = NoHttp.createStringRequest(Constants.uploadImgTask, RequestMethod.POST);
        upLoadRequest.add("token", token);
        upLoadRequest.add("wtId", wtId);
        // day carries uploadDay, the same 1-based number shown to the user.
        upLoadRequest.add("day", uploadDay);
        Logger.i("weibilin", "wtId------>" + wtId);
        File file = new File(path);
        file.mkdir();
        // The picked file's URI goes through compress.scal, and the result is sent as the "img"
        // part.
        upLoadRequest.add("img", new FileBinary(compress.scal(file.toURI())));
        // With this activity as listener, the queue calls onStart, then onSucceed or onFailed,
        // then onFinish, all with the WHAT_IMG tag.
        mQueue.add(WHAT_IMG, upLoadRequest, this);
    }


    /**
     * 弹出选择窗口
     */
    private void showPopMenu() {
        // A new menu view is inflated on every call, while the popup window itself is created once
        // and reused.
        View view = View.inflate(this, R.layout.takephoto_menu_layout, null);
        // Alpha runs from 0 to 255, so 100 leaves the menu background partly see-through.
        view.getBackground().setAlpha(100);
        Button item_popupwindows_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
            }
        });
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(this);
            mpopupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
            mpopupWindow.setHeight(WindowManager.LayoutParams.FILL_PARENT);
            // A background drawable is set so that, together with outside-touchable, taps outside
            // the window can dismiss it.
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);

        }
        mpopupWindow.setContentView(view);
        // ivAd only supplies the window to attach to. The menu sits at the bottom with no offset.
        mpopupWindow.showAtLocation(ivAd, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

    /**
     * 拍照
     */
    private void takePhoto() {

        // The photo is written to a file named from the current millisecond, for example
        // image1000.jpg at time 1000, in the external storage root. The path and URI are stored
        // before launch because onActivityResult reads them instead of the returned intent.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = "image" + getCurrentTime() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + fileName;
        cameraImgUri = Uri.fromFile(file);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(takePhotoIntent, CAMERACODE);
        mpopupWindow.dismiss();

    }

    private long getCurrentTime() {
        return System.currentTimeMillis();

    }

    /**
     * 从相册选取图片
     */
    private void selectPhoto() {
        // The picked image comes back as a content URI in the result's data.
        Intent galleryintent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryintent, GALLERYCODE);
        mpopupWindow.dismiss();

    }

    /**
     * Any result whose request code is not the gallery code is treated as a camera result when it
     * is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }

        // The gallery branch ignores resultCode and relies on data being non-null. imgPath is set
        // even when the resolved file does not exist, so leaving still offers the upload.
        if (requestCode == GALLERYCODE) {
            if (null != data) {
                uri = data.getData();
                // The picked content URI is turned into a file path by
                // ImageTool.getImageAbsolutePath before the file is checked.
                String path = ImageTool.getImageAbsolutePath(this, uri);
                Logger.i("test", "path----->" + path);
                System.out.println(path);
                File file = new File(path);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(path);
                    ivTasks[uploadDay - 1].setImageBitmap(bitmap);
                    setToday();
                }
                imgPath = path;
            }

        } else if (resultCode == RESULT_OK) {
            Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
            // For camera results the photo location comes from cameraImgPath, set in takePhoto or
            // restored in initView, not from data.
            String path = cameraImgPath;
            uri = cameraImgUri;
            Logger.i("test", "path----->" + path);
            System.out.println(path);
            File file = new File(path);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(path);
                ivTasks[uploadDay - 1].setImageBitmap(bitmap);
                setToday();
            }
            imgPath = path;

        } else if (data == null) {
            Logger.e("test", "data是null");

        }
    }

    /**
     * The wait dialog opens when the upload starts. It is closed in onFinish, and onFailed closes
     * it as well.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        // The reply is JSON with code and message. Code 200 shows success and finishes the screen,
        // while any other code shows the server's message. A reply that cannot be parsed is only
        // printed.
        if (what == WHAT_IMG) {
            String json = response.get();
            Logger.i("weibilin", "上传任务图片" + json);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 200) {
                    Toast.show("上传成功");
                    finish();
                    // finish() does not stop this method, so this check still runs against today's
                    // upload area.
                    if (uploadLayouts[uploadDay - 1].getVisibility() == View.INVISIBLE) {
                        Logger.i("weibilin", "上传图片布局的可见性是可见的");
                    }
                } else {
                    Toast.show(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request only closes the wait dialog and logs the body. The picked image and imgPath
     * stay as they were.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        String json = response.get();
        Logger.i("weibilin", "错误信息" + json);

    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }


    /**
     * Cancel leaves the screen without uploading. Upload starts uploadImg and leaves the screen
     * open until onSucceed finishes it on code 200.
     */
    private void showTipsDialog() {
        tipsDialog = new AlertDialog.Builder(context).create();

        // The dialog is shown before its content is replaced, so the custom layout is set on a
        // window that already exists.
        tipsDialog.show();
        View  v = LayoutInflater.from(context).inflate(R.layout.dialog_sad_tip,null);
        tipsDialog.setContentView(v);
        Button btnCancel = (Button) v.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) v.findViewById(R.id.btn_sure);
        TextView tvTips = (TextView) v.findViewById(R.id.tv_tips);
        tvTips.setText("上传您选中的图片");
        btnSure.setText("上传");
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImg(imgPath);
                tipsDialog.dismiss();
            }
        });
    }
}
