/*
 * Edits a weekly task that was published earlier. On start it posts the task id to the server,
 * then fills the title, content, link, reward and person-count fields from the reply. It then
 * downloads each of the task's images, saves them as local files and adds their paths to the image
 * grid. The list `list` is shared by the grid adapter, the camera and gallery results and the
 * download callback, and the add marker IMG_ADD_TAG is kept as its last entry. Text watchers keep
 * a running total of 1.1 × reward × persons and a count of content characters. The preview button
 * reads every input through getInputMsg, checks the inputs in a fixed order and hands them, with
 * the image list, to PriviewActivity.
 */
package com.lanritor.weibilin.ui.publish;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.MyFinishedAdDetail;
import com.lanritor.weibilin.customview.NoScrollGridView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.EditInputFilter;
import com.lanritor.weibilin.utils.ImageTool;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.TimeUtil;
import com.lanritor.weibilin.utils.Toast;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for three things: the task-detail request (told apart by WHAT), the cbOff
 * check box and the etContent text watcher.
 */
public class PublishWeekActivity extends BaseActivity implements OnResponseListener<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.layout_start_date)
    LinearLayout layoutStartDate;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.cb_off)
    CheckBox cbOff;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.et_person_num)
    EditText etPersonNum;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.gv_upload_img)
    NoScrollGridView gvUploadImg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.btn_to_preview)
    Button btnToPreview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled by getCurrentDay from Calendar, so currentMonth is zero-based and callers add 1
     * before showing or formatting it.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    //定义弹出的popupwindow
    private PopupWindow mpopupWindow;
    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult.
     */
    private final int CAMERACODE = 273;
    private final int GALLERYCODE = 546;
    /**
     * Set in takePhoto before the camera starts, and read back in onActivityResult as the path of
     * the new photo.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    /**
     * Local image paths in display order, followed by IMG_ADD_TAG, which the grid draws as the
     * upload button.
     */
    private ArrayList<String> list;
    private GVAdapter adapter;
    private final int SCALE = 5;//照片缩小比例
    /**
     * Carries only the task-detail request; the image downloads use a queue of their own built in
     * loadImgs.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> request;
    /**
     * What code of the task-detail request; the onStart, onSucceed, onFailed and onFinish methods
     * of this class act only on it.
     */
    private final int WHAT = 1;
    private String imageFilePath;
    //照片KEY
    private String IMG_ADD_TAG = "a";
    //照片数量
    private int IMG_COUNT = 10;
    /**
     * Set from the server reply in onSucceed and read by loadImgs, which must run after it is set.
     */
    private List<MyFinishedAdDetail.ListBean.DataBean.ImagesBean> listImgBean;
    /**
     * The fields from token to pay_password are refilled by getInputMsg every time it runs, so
     * they hold the inputs as of the last call.
     */
    private String token;
    private String userId;
    private String title;
    private String content;
    private String ad_url;
    private String join_person;
    private String reward_money;
    private String order_start_time;
    private String order_end_time;
    private String pay_password;
    private String taskId;


    /**
     * The taskId extra is read in initView and sent to the server as artId.
     */
    public static Intent getCallIntent(Context context,String taskId){
        Intent intent=new Intent(context,PublishWeekActivity.class);
        intent.putExtra("taskId",taskId);
        return intent;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_week;
    }

    /**
     * initImgData runs first so that list and the adapter exist before any image arrives.
     * getCurrentDay must run before setDate because setDate reads the fields it fills. The server
     * request goes out last, after the watchers are attached, so that the fields it fills
     * recompute the total.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The camera writes to cameraImgPath; a screen recreated while the camera ran gets it back.
        if (savedInstanceState != null) {
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
        // Stays hidden until cbOff is checked; see onCheckedChanged.
        layoutDate.setVisibility(View.GONE);
        taskId = getIntent().getStringExtra("taskId");
        tvTitle.setText("周任务");
        initImgData();
        getCurrentDay();   //获取当前年月日
        setDate(1, currentYear, currentMonth + 1, currentDay);
        cbOff.setOnCheckedChangeListener(this);
        etContent.addTextChangedListener(this);
        setEditText();

        getContent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    /**
     * If no token is stored, "-1" is sent; the reply is handled in onSucceed.
     */
    private void getContent() {
        String token = appConfig.getString("token", "-1");
        // Sent with what code WHAT, which the listener methods below filter on.
        request = NoHttp.createStringRequest(Constants.editReleasedArticle, RequestMethod.POST);
        request.add("token", token);
        request.add("artId", taskId);
        mQueue.add(WHAT, request, this);
    }
    private final int WHAT_IMG1=0x11;
    private final int WHAT_IMG2=0x12;
    private final int WHAT_IMG3=0x13;
    private final int WHAT_IMG4=0x14;
    private final int WHAT_IMG5=0x15;
    private final int WHAT_IMG6=0x16;
    private final int WHAT_IMG7=0x17;
    private final int WHAT_IMG8=0x18;
    private final int WHAT_IMG9=0x19;
    /**
     * Sends one image request per entry of listImgBean, each with the what code at the same index
     * of imgWhatArr. That array has nine codes, so the image count must stay at nine or fewer.
     * Each bitmap goes to saveImg, which appends its path to the grid.
     */
    private void  loadImgs(){
        // Built afresh on every call, apart from mQueue.
        RequestQueue requestQueue = NoHttp.newRequestQueue(9);

        int[] imgWhatArr=new int[]{WHAT_IMG1,WHAT_IMG2,WHAT_IMG3,WHAT_IMG4,WHAT_IMG5,WHAT_IMG6,WHAT_IMG7,WHAT_IMG8,WHAT_IMG9};
        for (int i = 0; i <listImgBean.size() ; i++) {

            Request<Bitmap> requestImg = NoHttp.createImageRequest(Constants.SERVICE_IMG + listImgBean.get(i).getUrl(), RequestMethod.GET);
            requestQueue.add(imgWhatArr[i],requestImg, new OnResponseListener<Bitmap>() {
                @Override
                public void onStart(int what) {
                    // Every image request shows the same wait dialog, and each onFinish dismisses
                    // it.
                    waitDialog.show();
                }

                @Override
                public void onSucceed(int what, Response<Bitmap> response) {
                    Bitmap bitmap = response.get();
                    saveImg(bitmap);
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

    }

    private String imgFilePath;
    /**
     * Writes the bitmap to a file in the "mayiquan" folder of external storage, named by the
     * current time in milliseconds. It then registers the file with the media store, asks the
     * media scanner to scan it, and puts its path just before the add marker.
     */
    private void saveImg(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/mayiquan");
        // mkdir creates only this last folder level; its result is ignored, so a folder that
        // already exists does no harm.
        dir.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The bitmap is compressed as PNG even though the file name ends in ".jpg".
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.show("图片保存失败");
                // Returning here leaves list unchanged, so the failed image never appears in the
                // grid.
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.show("图片保存失败");
            return;
        }

        try {
            // Copies the file into the system gallery; a failure here is only logged, and the
            // local path is still used.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
         imgFilePath = file.getAbsolutePath();
        //判断照片数量 刷新适配器
            if(list.size()==IMG_COUNT){
                removeItem();
                refreshAdapter();
            }
            else {
                removeItem();
                list.add(imgFilePath);
                list.add(IMG_ADD_TAG);
                refreshAdapter();
            }
    }

        /**
         * Sets up the reward and person-count watchers. Each watcher recomputes tvTotalMoney from
         * both fields, so it does not matter which field changes last.
         */
        private void setEditText() {

        // EditInputFilter is given 1000000000; its rules live in that class.
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etReward.setFilters(filters);
        etReward.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A leading zero only triggers a message here. A text that is just "0" is cleared
                // in afterTextChanged.
                if (etReward.getText().toString().trim().indexOf("0") == 0) {
                    Toast.show("首位不能为零");
                }
            }

            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                int len = s.toString().length();
                // A text of just "0" or "." is cleared. The clear fires this watcher again with
                // empty text, which sets the total to "0.00".
                if (len == 1 && editable.equals("0")) {
                    s.clear();
                } else if (len == 1 && editable.equals(".")) {
                    s.clear();
                }
                //计算总价
                if (etPersonNum.getText().toString() != null && !TextUtils.isEmpty(etPersonNum.getText().toString())
                        && !TextUtils.isEmpty(s.toString())) {
                    // Total = 1.1 × reward × persons, computed as a double and shown as Java's
                    // default double text, with no rounding to two places. For example, reward
                    // "20" and persons "50" give about 1100.
                    int shareNum = Integer.parseInt(etPersonNum.getText().toString());
                    float shareMoney= Float.parseFloat(editable);;
                    tvTotalMoney.setText(""+1.1*shareMoney*shareNum);
                } else {
                    tvTotalMoney.setText("0.00");
                }
            }
        });
        // Mirror of the reward watcher for the person count. Here only a single "0" is cleared,
        // because a count has no decimal point.
        etPersonNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPersonNum.getText().toString().trim().indexOf("0") == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editable = s.toString();

                if (s.toString().length() == 1 && editable.equals("0")) {
                    s.clear();
                }
                //计算总价
                if (etReward.getText().toString() != null && !TextUtils.isEmpty(etReward.getText().toString())
                        && !TextUtils.isEmpty(s.toString())) {
                    // Integer.parseInt throws if the count text is not a plain integer.
                    float shareMoney = Float.parseFloat(etReward.getText().toString());
                    int shareNum= Integer.parseInt(editable);
                    tvTotalMoney.setText(""+1.1*shareMoney*shareNum);
                } else {
                    tvTotalMoney.setText("0.00");
                }
            }
        });
    }

    /**
     * Setting etReward and etPersonNum fires their watchers, so the total is recomputed from the
     * loaded values.
     */
    private void setData(String title,String content,String linkUrl,String shareMoney, String shareNum) {
        etContent.setText(content);
        etTitle.setText(title);
        etUrl.setText(linkUrl);
        etReward.setText(shareMoney);
        etPersonNum.setText(shareNum);
    }

    /** 比较奖励金额 */
    private boolean compareReward() {
        getInputMsg();
        float money = Float.parseFloat(reward_money);
        if (money < 10) {
            return false;
        }
        return true;
    }

    /** 比较参与人数 */
    private boolean compareJoinPerson() {
        getInputMsg();
        int num = Integer.parseInt(join_person);

        if (num < 50) {
            return false;
        }
        return true;
    }
    /**
     * The preview button checks, in order: title, content, at least one image, reward present,
     * reward of at least 10, persons present, and persons of at least 50. Only the first failure
     * is reported.
     */
    @OnClick({R.id.head_left, R.id.btn_to_preview,
            R.id.layout_start_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_to_preview:
                getInputMsg();
                if (TextUtils.isEmpty(title)) {
                    Toast.show("广告标题不能为空");
                } else if (TextUtils.isEmpty(content)) {
                    Toast.show("广告内容不能为空");
                } else if (list.size() < 2) {
                    Toast.show("请选择您要上传的图片");
                } else if (TextUtils.isEmpty(reward_money)) {
                    Toast.show("奖励金额不能为空");
                } else if (!compareReward()) {
                    Toast.show("奖励金额不能少于10元");
                } else if (TextUtils.isEmpty(join_person)) {
                    Toast.show("参与人数不能为空");
                } else if (!compareJoinPerson()) {
                    Toast.show("参与人数不能少于50人");
                } else {
                    // The bundle passes the inputs as collected by getInputMsg above, plus the
                    // full image list with its trailing add marker.
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 7);
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putString("link_url", ad_url);
                    bundle.putString("join_person", join_person);
                    bundle.putString("share_money", reward_money);
                    bundle.putString("order_start_time", order_start_time);
                    bundle.putStringArrayList("list", list);
                    startActivity(PriviewActivity.getCallIntent(PublishWeekActivity.this, bundle));
                }

                break;
            case R.id.layout_start_date:
                // Flag 1 is the only flag that setDate acts on; it fills the start-date views.
                showDatePicker(1);
                break;
            default:
                break;
        }
    }
    /**
     * 获取当前年月日
     */
    private void getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Refreshes today's date, then opens a picker set to it. The chosen day and today are both
     * formatted at midnight through TimeUtil.data and compared as long numbers, so a later day or
     * today itself is accepted, and an earlier day shows a message and changes nothing.
     */
    private void showDatePicker(final int flag) {
        getCurrentDay();
        DatePickerDialog datePickerDialog = new DatePickerDialog(PublishWeekActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int month, int dayOfMonth) {
                        /**
                         * (1)选择的日期
                         */
                        String selectTime2 = TimeUtil.data(year + "年" + (month + 1) + "月" + dayOfMonth + "日" + "00时" + "00分" + "00秒");
                        /**
                         * (2)当前日期
                         */
                        String currentTime = TimeUtil.data(currentYear + "年" + (currentMonth + 1) + "月" + currentDay + "日" + "00时" + "00分" + "00秒");

                        long selectTimeValue = Long.parseLong(selectTime2);
                        long currentTimeValue = Long.parseLong(currentTime);
                        if (selectTimeValue > currentTimeValue || selectTimeValue == currentTimeValue) {
                            // The picker's month is zero-based, so 1 is added before storing it.
                            setDate(flag, year, month + 1, dayOfMonth);
                        } else {
                            Toast.show("您不能选择过去的时间哦");
                        }
                    }
                }, currentYear, currentMonth, currentDay);
        datePickerDialog.show();
    }
    /**
     * Reads every field into the members used by onClick and the compare methods. The start time
     * is built from the three date TextViews, which setDate fills, with the time at midnight.
     */
    public void getInputMsg() {
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
        title = etTitle.getText().toString();
        content = etContent.getText().toString();
        ad_url = etUrl.getText().toString();
        reward_money = etReward.getText().toString();
        join_person = etPersonNum.getText().toString();
        String startYear = tvStartYear.getText().toString();
        String startMonth = tvStartMonth.getText().toString();
        String startDay = tvStartDay.getText().toString();
        order_start_time = TimeUtil.data(startYear + "年" + startMonth + "月" + startDay + "日" + "00时" + "00分" + "00秒");
        pay_password = "456";
    }
                /*
                * 设置开始时间日期
                * */
    private void setDate(int flag, int year, int month, int day) {
        if (flag == 1) {
            tvStartDay.setText("" + day);
            tvStartMonth.setText("" + month);
            tvStartYear.setText("" + year);
        }
    }
    /**
     * list is null only on the first call, so it starts with just the add marker. The click
     * listener opens the photo menu only for the marker cell.
     */
    private void initImgData() {
        /** 没有照片时显示一张explore图片 */
        if (list == null) {
            list = new ArrayList<>();
            list.add(IMG_ADD_TAG);
        }

        adapter = new GVAdapter();
        gvUploadImg.setAdapter(adapter);
        gvUploadImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /** 点击的是"添加"图片 */
                if (list.get(position).equals(IMG_ADD_TAG)) {
                    //判断数量不能大于9
                    if (list.size() < IMG_COUNT) {
                        showPopMenu();
                    } else {
                        Toast.show("最多只能选择9张照片！");
                    }
                }
            }
        });
        refreshAdapter();
    }

   /*
       * 自定义一个弹出对话框,实现下方弹出
       * 弹出的PopupWindow的布局文件
       * */

    private void showPopMenu() {
        //获得弹出的popupwindow
        View contentView = View.inflate(this, R.layout.takephoto_menu_layout, null);//填充Layout
        //设置透明度
        contentView.getBackground().setAlpha(100);
        //初始化View对象
        Button item_popupwindows_camera = (Button) contentView
                .findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) contentView
                .findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) contentView
                .findViewById(R.id.item_popupwindows_cancel);
        // 设置类型监听
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                takePhoto();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectPhoto();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mpopupWindow.dismiss();
            }
        });
        //pop窗口的动画效果
        contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        if (mpopupWindow == null) {
            //创建popupwindow
            mpopupWindow = new PopupWindow(this);
            mpopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置PopupWindow可点击
            mpopupWindow.setFocusable(true);
            // 设置PopuWindow外部可点击
            mpopupWindow.setOutsideTouchable(true);
        }
        //设置pop窗口显示的内容

        mpopupWindow.setContentView(contentView);
        //将pop窗口显示在屏幕中
        mpopupWindow.showAtLocation(gvUploadImg, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();

    }

    //拍照
    private void takePhoto() {
        // The camera is told to write the photo to a file whose path is known beforehand, so
        // onActivityResult takes the path from cameraImgPath, not from the returned data.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name carries the current time in milliseconds, so each new photo gets its own
        // file.
        String name = "image" + getCurrentTime() + ".jpg";
        //创建文件
        File cameraFile = new File(Environment.getExternalStorageDirectory(), name);
        //生成的uri为"file:/storage/emulated/0/3.jpg"这样的形式
        cameraImgPath = Environment.getExternalStorageDirectory() + "/"
                + name;

        cameraImgUri = Uri.fromFile(cameraFile);
        //将这个uri传递给系统相机
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                cameraImgUri);

        //跳转到系统相机，同时在onActivityResult()方法中接收回调

        startActivityForResult(intentFromCapture, CAMERACODE);
        mpopupWindow.dismiss();
    }


    /**
     * 需要照相之前先获取当前系统时间
     *
     * @return
     */
    private long getCurrentTime() {
        // 获取系统当前时间
        long cameratime = System.currentTimeMillis();
        return cameratime;
    }

    //从相册选择图片
    private void selectPhoto() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, GALLERYCODE);
        mpopupWindow.dismiss();
    }

    /**
     * 通过回调获取路径显示图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }
        if (requestCode == GALLERYCODE) {
            //当从相册选择图片的时候
            if (data != null) {
                //表示从相册选择了一个图片
                Uri uri = data.getData();
                if (uri != null) {
                    //Uri转换成绝对路径
                    String path = ImageTool.getImageAbsolutePath(PublishWeekActivity.this, uri);
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    //判断数量不能大于9
                    if (list.size() == IMG_COUNT) {
                        removeItem();
                        refreshAdapter();
                    } else {
                        removeItem();
                        list.add(path);
                        list.add(IMG_ADD_TAG);
                        refreshAdapter();
                    }
                }
            }
        } else if (resultCode == RESULT_OK){
        //如果是使用相机拍照的
            Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
            String path = cameraImgPath;
            Logger.i("test", "path----->" + path);
            System.out.println(path);
            if (list.size() == IMG_COUNT) {
                removeItem();
                refreshAdapter();
            }else {
                removeItem();
                list.add(path);
                list.add(IMG_ADD_TAG);
                refreshAdapter();
            }


        }
        else if (data == null) {
            Logger.e("test", "data是null");
        }
    }

    /**
     * Removes the last entry, which is the add marker, unless the list is full or empty. When
     * full, nothing is removed, so the callers' refresh leaves the grid as it was.
     */
    private void removeItem() {
        if (list.size() == IMG_COUNT) {
            return;
        } else if (list.size() == 0) {
            return;
        }else {
            list.remove(list.size() - 1);
        }
    }

    /**
     * Logs every entry, then tells the grid to redraw from list.
     */
    private void refreshAdapter() {
        for (int i = 0; i < list.size(); i++) {
            Logger.i("list", "遍历list------------》" + list.get(i)+"\n");
        }
        if (list == null) {
            list = new ArrayList<String>();
        }
        if (adapter == null) {
            adapter = new GVAdapter();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shows or hides layoutDate to match the check box.
        if (isChecked) {
            layoutDate.setVisibility(View.VISIBLE);
        } else {
            layoutDate.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStart(int what) {
        if (what==WHAT){
            waitDialog.show();
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what==WHAT) {
            Logger.i("weibilin","重新编辑的任务详情"+json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    MyFinishedAdDetail myFinishedAdDetail = gson.fromJson(json, MyFinishedAdDetail.class);
                    MyFinishedAdDetail.ListBean.DataBean dataBean = myFinishedAdDetail.getList().getData();
                    listImgBean = dataBean.getImages();

                    String title = dataBean.getTitle();
                    String content = dataBean.getContent();
                    String linkUrl = dataBean.getLinkUrl();
                    String shareNum = dataBean.getJoinPerson();
                    String shareMoney = dataBean.getShareMoney();
                    setData(title, content, linkUrl, shareMoney, shareNum);
                    // Must come after listImgBean is set above, because loadImgs loops over it.
                    loadImgs();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if (what==WHAT) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onFinish(int what) {
        if (what==WHAT) {
            waitDialog.dismiss();
        }
    }
    /**
     * Holds the latest content text from onTextChanged, so afterTextChanged can check its length.
     */
    private CharSequence temp;//监听前的文本
    /**
     * Maximum number of characters for etContent.
     */
    private int num = 500;//设置最大个数

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = num - s.length();
        // Shows the current character count, not the remaining count.
        tvTextNum.setText("" + s.length());

        selectionStart = etContent.getSelectionStart();
        selectionEnd = etContent.getSelectionEnd();

        // Past 500 characters, the character just before the cursor is deleted. setText then fires
        // this watcher again with the shorter text.
        if (temp.length() > num) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            etContent.setText(s);
            etContent.setSelection(tempSelection);
        }
    }
    private int selectionStart;
    private int selectionEnd;

    /**
     * Draws one cell per entry of list. Items are looked up in list by position, so getItem and
     * getItemId are not used.
     */
    private class GVAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell and its cached ViewHolder when one is given, instead of
            // inflating a new cell.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(PublishWeekActivity.this).inflate(
                        R.layout.item_add_photo, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.main_gridView_item_photo);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.main_gridView_item_cb);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String imgPath = list.get(position);
            // The marker, and also the literal text "path", are drawn as the upload icon with no
            // delete box.
            if (imgPath.equals(IMG_ADD_TAG) || imgPath.equals("path")) {
                holder.checkBox.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.upload);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The thumbnail is decoded from the file each time the cell is bound.
                holder.imageView.setImageBitmap(ImageTool.createImageThumbnail(imgPath));
            }
            /** 点击删除按钮移除该位置的图片 */
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    refreshAdapter();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            ImageView imageView;
            CheckBox checkBox;
        }
    }

}
