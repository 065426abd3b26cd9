/*
 * Edits an existing task and prepares it for preview: the task id from the intent is posted to the
 * server, the reply fills the form, and each of its images is downloaded, saved to external
 * storage and added to the image grid. The user can add photos from the camera or gallery, set a
 * start date, tick days from a seven-day list, and sees a total cost recomputed as the reward or
 * share fields change. Image paths live in list, with the add-tile tag kept as the last element,
 * and ticked days live in timeList as timestamp strings. On the next-step button the fields are
 * validated in a fixed order and, if all pass, packed into a bundle for PriviewActivity.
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
import android.widget.RelativeLayout;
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
 * 发布普通任务
 */

public class PublishCommonActivity extends BaseActivity implements OnResponseListener<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Image grid backed by list through GVAdapter; a click on the add tile opens the camera or
     * gallery menu.
     */
    @BindView(R.id.gv_upload_img)
    NoScrollGridView gvUploadImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Shows the current character count of etContent, updated by this activity's own TextWatcher.
     */
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.et_share_num)
    EditText etShareNum;
    /**
     * Total cost, written as a float string by the reward and share watchers and read back by
     * getNowMoney.
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * The three start-date text views are the only store of the start date; initTime and
     * getInputMsg rebuild the start timestamp from their text.
     */
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.layout_start_date)
    LinearLayout layoutStartDate;
    @BindView(R.id.et_url)
    EditText etUrl;
    /**
     * Toggles the two date panels; unchecking it also unchecks all seven day boxes.
     */
    @BindView(R.id.cb_off)
    CheckBox cbOff;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_date_select)
    LinearLayout layoutDateSelect;
    @BindView(R.id.btn_to_preview)
    Button btnToPreview;
    /**
     * Today's date, refreshed whenever the picker opens or initDateViews runs; currentMonth is
     * zero-based as Calendar returns it.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Queue for the task-detail request; its callbacks arrive at this activity's
     * OnResponseListener methods.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags the detail request so onSucceed can tell its response apart.
     */
    private final int WHAT = 1;
    /**
     * Image entries from the detail response; loadImgs starts one download per entry.
     */
    private List<MyFinishedAdDetail.ListBean.DataBean.ImagesBean> listImgBean;
    private String token;
    /**
     * Sentinel entry in list for the add tile; the add paths remove it, append a path, then append
     * it again so it stays last.
     */
    private String IMG_ADD_TAG = "a";//“+”图片标记
    /**
     * With the add tile counted, 10 cells leave room for at most 9 images.
     */
    private int IMG_COUNT = 10;//格子数量上限（含“+”）
    /**
     * Seven timestamp strings for the start day and the six days after it, index-aligned with
     * tvDates and cbDates.
     */
    private String[] timestamps;
    /**
     * Timestamps of the ticked day boxes in the order they were ticked; sent to the preview as
     * "timeList".
     */
    ArrayList<String> timeList = new ArrayList<>();
    /**
     * Values from content through order_start_time are snapshots taken by getInputMsg and used by
     * the submit checks and the bundle.
     */
    private String content;
    private String taskId;
    private String userId;
    private String pay_password;
    private String title;
    private String ad_url;
    private String reward_money;
    private String share_num;
    private String order_start_time;
    private GVAdapter adapter;
    /**
     * Path of the most recently saved downloaded image.
     */
    private String imgFilePath;
    /**
     * Created on the first showPopMenu call and reused; its content view is replaced on each show.
     */
    private PopupWindow mpopupWindow;
    /**
     * Latest content text, set in onTextChanged and compared with num in afterTextChanged.
     */
    private CharSequence temp;//变化后的文本
    private int selectionEnd;
    private int selectionStart;
    /**
     * Number of ticked day boxes, used as the day multiplier in the total cost.
     */
    private int dayNum = 0;
    /**
     * File the camera is told to write to; kept across recreation through onSaveInstanceState.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    private String imageFilePath;
    /**
     * Request codes for the camera and the gallery; onActivityResult handles any code other than
     * GALLERYCODE as a camera result.
     */
    private final int CAMERACODE = 273;
    private final int GALLERYCODE = 546;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.tv_date5)
    TextView tvDate5;
    @BindView(R.id.tv_date6)
    TextView tvDate6;
    @BindView(R.id.tv_date7)
    TextView tvDate7;
    @BindView(R.id.cb_date1)
    CheckBox cbDate1;
    @BindView(R.id.cb_date2)
    CheckBox cbDate2;
    @BindView(R.id.cb_date3)
    CheckBox cbDate3;
    @BindView(R.id.cb_date4)
    CheckBox cbDate4;
    @BindView(R.id.cb_date5)
    CheckBox cbDate5;
    @BindView(R.id.cb_date6)
    CheckBox cbDate6;
    @BindView(R.id.cb_date7)
    CheckBox cbDate7;
    /**
     * Filled by initDateViews so the seven date views and boxes can be handled by index.
     */
    private TextView[] tvDates;
    private CheckBox[] cbDates;
    /**
     * What codes for the image downloads; loadImgs takes the code at the same index as the image,
     * covering positions 0 to 8.
     */
    private final int WHAT_IMG1 = 17;
    private final int WHAT_IMG2 = 18;
    private final int WHAT_IMG3 = 19;
    private final int WHAT_IMG4 = 20;
    private final int WHAT_IMG5 = 21;
    private final int WHAT_IMG6 = 22;
    private final int WHAT_IMG7 = 23;
    private final int WHAT_IMG8 = 24;
    private final int WHAT_IMG9 = 25;
    /**
     * Maximum length of the content text.
     */
    private int num = 500;//最大输入500
    /**
     * Image paths followed by the add-tile tag; list.size() < 2 therefore means no image has been
     * chosen.
     */
    private ArrayList<String> list;

    public PublishCommonActivity() {
    }

    /**
     * 必须使用这个传入参数
     *
     * @param context
     * @param taskId
     * @return
     */
    public static Intent getCallIntent(Context context, String taskId) {
        // The taskId extra is read in initView and sent as artId to fetch the task being edited.
        Intent intent = new Intent(context, PublishCommonActivity.class);
        intent.putExtra("taskId", taskId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_common;
    }

    /**
     * Order matters here: initImgData creates list before getContent's reply can add downloaded
     * images, and initDateViews builds cbDates before setDateViewGone and onCheckedChanged index
     * it. The checkbox listeners are attached before initDateViews, so the setChecked(false) calls
     * in initTime already reach onCheckedChanged; on a fresh screen no box is ticked, so nothing
     * changes.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The camera writes to cameraImgPath; a screen recreated while the camera ran gets it back.
        if (savedInstanceState != null) {
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
        taskId = getIntent().getStringExtra("taskId");
        tvTitle.setText("普通任务");
        initImgData();
        etContent.addTextChangedListener(this);
        cbOff.setOnCheckedChangeListener(this);
        cbDate1.setOnCheckedChangeListener(this);
        cbDate2.setOnCheckedChangeListener(this);
        cbDate3.setOnCheckedChangeListener(this);
        cbDate4.setOnCheckedChangeListener(this);
        cbDate5.setOnCheckedChangeListener(this);
        cbDate6.setOnCheckedChangeListener(this);
        cbDate7.setOnCheckedChangeListener(this);
        initDateViews();
        setEditText();
        getContent();
        setDateViewGone();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera file path is saved; the image list and form fields are not put in the
        // bundle here.
        outState.putString("cameraImgPath", cameraImgPath);
    }

    /**
     * Unchecking the day boxes fires onCheckedChanged for any that were ticked, which removes
     * their timestamps from timeList.
     */
    private void setDateViewGone() {
        layoutDate.setVisibility(View.GONE);
        layoutDateSelect.setVisibility(View.GONE);
        for (int i = 0; i < 7; i++) {
            cbDates[i].setChecked(false);
        }
    }

    /**
     * Posts the stored token, "-1" when none is saved, and the task id; the reply is handled by
     * onSucceed under WHAT, and the wait dialog is shown and hidden by onStart and onFinish.
     */
    private void getContent() {
        String token = appConfig.getString("token", "-1");
        Request<String> request = NoHttp.createStringRequest(Constants.editReleasedArticle, RequestMethod.POST);
        request.add("token", token);
        request.add("artId", taskId);
        mQueue.add(WHAT, request, this);
    }

    /**
     * Downloads each image by appending its url to Constants.SERVICE_IMG, using a separate queue
     * created with a size of nine. Each bitmap that arrives is saved and added to the grid, so the
     * grid order follows arrival order. Every request shows the wait dialog on start and dismisses
     * it when it finishes or fails.
     */
    private void loadImgs() {
        RequestQueue queue = NoHttp.newRequestQueue(9);
        int[] whats = {WHAT_IMG1, WHAT_IMG2, WHAT_IMG3, WHAT_IMG4, WHAT_IMG5, WHAT_IMG6, WHAT_IMG7, WHAT_IMG8, WHAT_IMG9};
        for (int i = 0; i < listImgBean.size(); i++) {
            Request<Bitmap> requestImg = NoHttp.createImageRequest(Constants.SERVICE_IMG + listImgBean.get(i).getUrl(), RequestMethod.GET);
            queue.add(whats[i], requestImg, new OnResponseListener<Bitmap>() {
                @Override
                public void onStart(int what) {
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

    /**
     * Writes the bitmap to a new file named by the current millisecond time in the mayiquan folder
     * of external storage, registers it with MediaStore, asks the media scanner to index it, then
     * adds its path to list the same way a gallery pick does. If opening, flushing or closing the
     * file throws, a toast is shown and nothing is added to the grid.
     */
    private void saveImg(Bitmap bitmap) {
        //保存图片的路径
        File nf = new File(Environment.getExternalStorageDirectory() + "/mayiquan");
        // Creates the folder if it is absent; an existing folder is left as it is.
        nf.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";//为了不重复，用保存时时间
        File file = new File(nf, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the written data.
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
        try {
            // A failure here is only logged; the path is still added to the grid below.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //这个广播的目的就是更新图库，发了广播，我们就可以在图库中找到刚才所重回下载的图片了
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        imgFilePath = file.getAbsolutePath();
        // Size 10 means 9 images plus the tag; removeItem leaves a full list unchanged, so the
        // saved file stays on disk but is not shown.
        if (list.size() == IMG_COUNT) {
            //格子已满，不再添加
            removeItem();
            refreshAdapter();
        } else {
            removeItem();//移除“+”图片
            list.add(imgFilePath);//增加图片
            list.add(IMG_ADD_TAG);//重新添加“+”图片
            refreshAdapter();
        }
    }


    /**
     * Gives the reward field an EditInputFilter built with 1000000000, and attaches watchers to
     * both the reward and share fields so that either edit recomputes the total.
     */
    private void setEditText() {
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etReward.setFilters(filters);
        etReward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // inputText is a field shared by both watchers; a leading zero only triggers a
                // toast and does not change the text, so "0.5" warns but stays.
                inputText = etReward.getText().toString().trim();
                if (inputText.indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString();
                int len = s.toString().length();
                // A lone "0" or "." is cleared; clearing fires the watcher again with empty text,
                // which then sets the total to "0.00".
                if (len == 1 && text.equals("0")) {
                    s.clear();
                } else if (len == 1 && text.equals(".")) {
                    s.clear();
                }
                dayNum = checkDateNum();
                //还要判断总共投放几天，计算总费用
                if (etShareNum.getText().toString() == null || TextUtils.isEmpty(etShareNum.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvTotalMoney.setText("0.00");
                } else {
                    // parseInt expects digits only in the share field, and parseFloat a number in
                    // the reward field.
                    int shareNum = Integer.parseInt(etShareNum.getText().toString());
                    float shareMoney = Float.parseFloat(text);
                    if (dayNum > 1) {
                        tvTotalMoney.setText("" + shareNum * shareMoney * dayNum);
                    } else {
                        tvTotalMoney.setText("" + shareNum * shareMoney);
                    }
                }
            }
        });
        etShareNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = etShareNum.getText().toString().trim();
                if (inputText.indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString();
                int len = s.toString().length();
                // Only a lone "0" is cleared in the share field; there is no case for "." here.
                if (len == 1 && text.equals("0")) {
                    s.clear();
                }
                dayNum = checkDateNum();
                //还要判断总共投放几天，计算总费用
                if (etReward.getText().toString() == null || TextUtils.isEmpty(etReward.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvTotalMoney.setText("0.00");
                } else {
                    // Same formula as the reward watcher, with the operands read the other way
                    // round.
                    float shareMoney = Float.parseFloat(etReward.getText().toString());
                    int shareNum = Integer.parseInt(text);
                    if (dayNum > 1) {
                        tvTotalMoney.setText("" + shareNum * shareMoney * dayNum);
                    } else {
                        tvTotalMoney.setText("" + shareNum * shareMoney);
                    }
                }
            }
        });
    }

    String inputText;

    /**
     * Returns how many of the seven day boxes are ticked, from 0 to 7.
     */
    private int checkDateNum() {
        int num = 0;
        for (int i = 0; i < cbDates.length; i++) {
            if (cbDates[i].isChecked()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Setting the reward and share fields fires their watchers, so the total is recomputed from
     * the loaded values and the current day ticks.
     */
    private void setData(String title, String content, String linkUrl, String shareMoney, String shareNum) {
        etContent.setText(content);
        etTitle.setText(title);
        etUrl.setText(linkUrl);
        etReward.setText("" + shareMoney);
        etShareNum.setText("" + shareNum);
        Logger.i("weibilin", "内容-》" + content + "标题" + title);
        Logger.i("weibilin", "从标题栏get到----》" + etTitle.getText().toString());
    }

    /**
     * 比较輸入框輸入的分享次数
     *
     * @return
     */
    private boolean compareShareNum() {
        getInputMsg();
        return Integer.parseInt(share_num) >= 100;
    }


    /**
     * On next step the checks run in order (title, content, at least one image, reward, share
     * count, share count at least 100) and only the first failure is shown as a toast.
     */
    @OnClick({R.id.head_left, R.id.btn_to_preview, R.id.layout_start_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            //下一步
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
                } else if (TextUtils.isEmpty(share_num)) {
                    Toast.show("每天分享次数不能为空");
                } else if (!compareShareNum()) {
                    Toast.show("每天分享次数不能低于100次");
                } else {
                    Bundle bundle = new Bundle();
                    // flag 1 is put in the bundle with the form values, the image list including
                    // its add-tile tag, and the ticked timestamps.
                    bundle.putInt("flag", 1);
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putString("link_url", ad_url);
                    bundle.putString("share_num", share_num);
                    bundle.putString("share_money", reward_money);
                    bundle.putString("order_start_time", order_start_time);
                    bundle.putStringArrayList("list", list);
                    bundle.putStringArrayList("timeList", timeList);
                    for (int i = 0; i < timeList.size(); i++) {
                        Logger.i("weibilin", "普通任务发布时间----》" + TimeUtil.times2(timeList.get(i)) + "\n");
                    }
                    startActivity(PriviewActivity.getCallIntent(PublishCommonActivity.this, bundle));
                }
                break;
            case R.id.layout_start_date:
                // Flag 1 selects the start date, the only flag that setDate writes.
                showDatePicker(1);
                break;
            default:
                break;
        }
    }


    /**
     * 开始时间选择器
     *
     * @param flag flag==1-》开始
     */
    private void showDatePicker(final int flag) {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        //选定时间的时间戳
                        String selectTimeStampStr = TimeUtil.data(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日" + "00" + "时" + "00" + "分" + "00" + "秒");
                        //当前时间的时间戳
                        String currentTimestampStr = TimeUtil.data(currentYear + "年" + (currentMonth + 1) + "月" + currentDay + "日" + "00" + "时" + "00" + "分" + "00" + "秒");
                        long selectTimeStamp = Long.parseLong(selectTimeStampStr);
                        long currentTimestamp = Long.parseLong(currentTimestampStr);
                        Logger.i("weibilin", "选择的时间===》 1-->：" + selectTimeStamp + "\n现在的时间---》" + currentTimestamp);
                        // The condition reduces to selected < current: any earlier day is refused,
                        // while today, whose stamp is equal, and later days pass.
                        if (selectTimeStamp <= currentTimestamp && selectTimeStamp != currentTimestamp) {
                            Toast.show("您不能选择过去的时间哦");
                        } else {
                            setDate(flag, year, (monthOfYear + 1), dayOfMonth);
                            initTime();
                        }
                    }
                }, currentYear, currentMonth, currentDay);
        datePicker.show();
    }

    /**
     * Sets today as the start date, fills the view arrays, allocates timestamps and builds the
     * seven day labels; it must run before anything indexes cbDates or timestamps.
     */
    private void initDateViews() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        setDate(1, currentYear, (currentMonth + 1), currentDay);
        //日期tv
        tvDates = new TextView[7];
        tvDates[0] = tvDate1;
        tvDates[1] = tvDate2;
        tvDates[2] = tvDate3;
        tvDates[3] = tvDate4;
        tvDates[4] = tvDate5;
        tvDates[5] = tvDate6;
        tvDates[6] = tvDate7;
        //日期选择cb
        cbDates = new CheckBox[7];
        cbDates[0] = cbDate1;
        cbDates[1] = cbDate2;
        cbDates[2] = cbDate3;
        cbDates[3] = cbDate4;
        cbDates[4] = cbDate5;
        cbDates[5] = cbDate6;
        cbDates[6] = cbDate7;
        timestamps = new String[7];//时间戳
        initTime();
    }

    /**
     * 从开始日期起连续7天的时间戳
     */
    private void initTime() {
        String startYear = tvStartYear.getText().toString();
        String startMonth = tvStartMonth.getText().toString();
        String startDay = tvStartDay.getText().toString();
        order_start_time = TimeUtil.data(startYear + "年" + startMonth + "月" + startDay + "日" + "00" + "时" + "00" + "分" + "00" + "秒");
        Long startTime = Long.parseLong(order_start_time);
        Long oneDay = Long.parseLong("86400");
        for (int i = 0; i < 7; i++) {
            Long timeStamp = (startTime + oneDay * i);
            String time = String.valueOf(timeStamp);
            // unchecked first, so its listener takes the box's old timestamp out of timeList
            cbDates[i].setChecked(false);
            timestamps[i] = time;
            tvDates[i].setText(TimeUtil.times2(time) + "  " + TimeUtil.changeweek(time));
        }
    }

    /**
     * Snapshots every form value into fields, including order_start_time rebuilt from the start
     * views, so the checks and the bundle see the same text.
     */
    public void getInputMsg() {
        token = appConfig.getString("token", "-1");
        userId = appConfig.getString("id", "-1");
        content = etContent.getText().toString();
        title = etTitle.getText().toString();
        ad_url = etUrl.getText().toString();
        reward_money = etReward.getText().toString();
        share_num = etShareNum.getText().toString();
        String startYear = tvStartYear.getText().toString();
        String startMonth = tvStartMonth.getText().toString();
        String startDay = tvStartDay.getText().toString();
        order_start_time = TimeUtil.data(startYear + "年" + startMonth + "月" + startDay + "日" + "00" + "时" + "00" + "分" + "00" + "秒");
    }

    /**
     * Only flag 1 writes the start-date views; any other flag leaves them unchanged.
     */
    private void setDate(int flag, int year, int month, int day) {
        if (flag == 1) {
            tvStartDay.setText(day + "");
            tvStartMonth.setText(month + "");
            tvStartYear.setText(year + "");
        }
    }

    /**
     * 初始化图片适配器数据
     */
    private void initImgData() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(IMG_ADD_TAG);//添加"+"到pos0
        }
        adapter = new GVAdapter();
        gvUploadImg.setAdapter(adapter);
        gvUploadImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String imgPath = list.get(position);
                if (imgPath.equals(IMG_ADD_TAG)) {
                    // Fewer than 10 entries means fewer than 9 images.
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

    /**
     * Inflates a fresh camera, gallery and cancel menu on each call and shows it full screen at
     * the bottom of the grid. The window is focusable and dismissed by outside touches, and the
     * background alpha of 100 out of 255 makes it translucent.
     */
    private void showPopMenu() {
        View view = View.inflate(this, R.layout.takephoto_menu_layout, null);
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
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(this);
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
        }

        mpopupWindow.setContentView(view);
        mpopupWindow.showAtLocation(gvUploadImg, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

    //打开相机
    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String name = "image" + getCurrentTime() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), name);
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + name;
        cameraImgUri = Uri.fromFile(file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(cameraIntent, CAMERACODE);
        mpopupWindow.dismiss();
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    //打开相册
    private void selectPhoto() {
        // ACTION_PICK on the external image collection; the result arrives under GALLERYCODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERYCODE);
        mpopupWindow.dismiss();
    }

    //返回时操作
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }
        if (requestCode == GALLERYCODE) {//相册
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = ImageTool.getImageAbsolutePath(this, uri);
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    if (list.size() == IMG_COUNT) {
                        //格子已满，不再添加
                        removeItem();
                        refreshAdapter();
                    } else {
                        removeItem();//移除“+”图片
                        list.add(path);//增加图片
                        list.add(IMG_ADD_TAG);//重新添加“+”图片
                        refreshAdapter();
                    }
                }
            }
        } else {//相机
            if (resultCode == RESULT_OK) {
                Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
                String path = cameraImgPath;
                Logger.i("test", "path----->" + path);
                System.out.println(path);
                if (list.size() == IMG_COUNT) {
                    //格子已满，不再添加
                    removeItem();
                    refreshAdapter();
                } else {
                    removeItem();//移除“+”图片
                    list.add(path);//增加图片
                    list.add(IMG_ADD_TAG);//重新添加“+”图片
                    refreshAdapter();
                }
            } else {
                if (data == null) {
                    Logger.e("test", "data是null");
                }
            }
        }
    }

    /**
     * Removes the last entry, which is the add tag, unless the list is empty or at IMG_COUNT; at
     * 10 entries it does nothing, which keeps a full list unchanged.
     */
    private void removeItem() {
        if (list.size() != IMG_COUNT && list.size() != 0) {
            list.remove(list.size() - 1);
        }
    }

    //更新适配器
    private void refreshAdapter() {
        for (int i = 0; i < list.size(); i++) {
            Logger.i("list", "遍历list------------》" + list.get(i) + "\n");
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new GVAdapter();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The grid reads list directly: getCount is its size, while getItem returns null and ids are 0
     * because no caller uses them.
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
            // Reuses row views through the ViewHolder tag. The add tag, or the literal "path",
            // shows the upload drawable with the delete box hidden; any other entry shows a
            // thumbnail decoded by ImageTool.createImageThumbnail on each bind.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(PublishCommonActivity.this).inflate(R.layout.item_add_photo, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.main_gridView_item_photo);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.main_gridView_item_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String imgPath = list.get(position);
            if (imgPath.equals(IMG_ADD_TAG) || imgPath.equals("path")) {
                //是“+”图片要特殊处理
                holder.checkBox.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.upload);
            } else {
                //显示缩略图
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.imageView.setImageBitmap(ImageTool.createImageThumbnail(imgPath));
            }
            //移除图片
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更新图片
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

    /**
     * Shows the wait dialog for the detail request; onFailed and onFinish dismiss it.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Handles only the WHAT response. The code field is read with JSONObject first, and only code
     * 200 is mapped by Gson to MyFinishedAdDetail; other codes do nothing, and a JSON parse error
     * is only logged.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("weibilin", "重新编辑的任务详情" + json);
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
                    String shareNum = dataBean.getShareNum();
                    String shareMoney = dataBean.getShareMoney();
                    // The form is filled before the images start downloading, and both depend on
                    // the same reply.
                    setData(title, content, linkUrl, shareMoney, shareNum);
                    loadImgs();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * 每天分享所需的费用
     */
    private float getOnedayMoney() {
        float onedayMoney = 0;
        if (!TextUtils.isEmpty(etShareNum.getText().toString())
                && !TextUtils.isEmpty(etReward.getText().toString())) {
            int num1 = Integer.parseInt(etShareNum.getText().toString());
            float num2 = Float.parseFloat(etReward.getText().toString());
            onedayMoney = num1 * num2;
        }
        return onedayMoney;
    }

    /**
     * 获取现在的费用
     */
    private float getNowMoney() {
        float nowMoney = 0;
        if (!TextUtils.isEmpty(tvTotalMoney.getText().toString())) {
            nowMoney = Float.parseFloat(tvTotalMoney.getText().toString());
        }
        return nowMoney;
    }

    /**
     * 加钱
     */
    private void addMoney() {
        if (checkDateNum() > 1 && getOnedayMoney() > 0) {
            tvTotalMoney.setText("" + (getOnedayMoney() + getNowMoney()));
        }
    }

    /**
     * 减钱
     */
    private void subMoney() {
        if (checkDateNum() > 0 && getOnedayMoney() > 0) {
            tvTotalMoney.setText("" + (getNowMoney() - getOnedayMoney()));
        }
    }


    /**
     * cb_off shows both date panels; unchecking it hides them and unchecks all seven boxes, each
     * uncheck coming back into this method to drop that box's timestamp. Each day box adds or
     * removes timestamps[i], the stamp it carries at that moment.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_off:
                if (isChecked) {
                    layoutDate.setVisibility(View.VISIBLE);
                    layoutDateSelect.setVisibility(View.VISIBLE);
                } else {
                    layoutDate.setVisibility(View.GONE);
                    layoutDateSelect.setVisibility(View.GONE);
                    for (int i = 0; i < 7; i++) {
                        cbDates[i].setChecked(false);
                    }
                }
                break;
            case R.id.cb_date1:
                if (isChecked) {
                    // Check-change events fire only when the state actually changes, so a
                    // timestamp is not added twice by the same box.
                    timeList.add(timestamps[0]);
                } else {
                    // remove(Object) drops the first equal string; the contains check only skips
                    // the call when the stamp is absent.
                    if (timeList.contains(timestamps[0])) {
                        timeList.remove(timestamps[0]);
                    }
                }
                break;
            case R.id.cb_date2:
                if (isChecked) {
                    timeList.add(timestamps[1]);
                } else {
                    if (timeList.contains(timestamps[1])) {
                        timeList.remove(timestamps[1]);
                    }
                }
                break;
            case R.id.cb_date3:
                if (isChecked) {
                    timeList.add(timestamps[2]);
                } else {
                    if (timeList.contains(timestamps[2])) {
                        timeList.remove(timestamps[2]);
                    }
                }
                break;
            case R.id.cb_date4:
                if (isChecked) {
                    timeList.add(timestamps[3]);
                } else {
                    if (timeList.contains(timestamps[3])) {
                        timeList.remove(timestamps[3]);
                    }
                }
                break;
            case R.id.cb_date5:
                if (isChecked) {
                    timeList.add(timestamps[4]);
                } else {
                    if (timeList.contains(timestamps[4])) {
                        timeList.remove(timestamps[4]);
                    }
                }
                break;
            case R.id.cb_date6:
                if (isChecked) {
                    timeList.add(timestamps[5]);
                } else {
                    if (timeList.contains(timestamps[5])) {
                        timeList.remove(timestamps[5]);
                    }
                }
                break;
            case R.id.cb_date7:
                if (isChecked) {
                    timeList.add(timestamps[6]);
                } else {
                    if (timeList.contains(timestamps[6])) {
                        timeList.remove(timestamps[6]);
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the changed text for the length check in afterTextChanged.
        temp = s;
    }

    /**
     * Updates the counter, then trims input past num characters by deleting from one before the
     * cursor to the selection end and writing the text back with the cursor at the deletion point.
     * Example: typing a 501st character at the end leaves the cursor at 501, so delete(500, 501)
     * brings the text back to 500. Writing the text back fires this watcher again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int remaining = num - s.length();
        tvTextNum.setText("" + s.length());
        selectionStart = etContent.getSelectionStart();
        selectionEnd = etContent.getSelectionEnd();
        if (temp.length() > num) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart - 1;
            etContent.setText(s);
            etContent.setSelection(tempSelection);//光标放回删除处
        }
    }
}
