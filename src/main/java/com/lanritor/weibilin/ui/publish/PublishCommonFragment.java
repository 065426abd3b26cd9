/*
 * Builds the form for publishing an ordinary advertisement task. The form takes a title, content
 * capped at 500 characters, an optional link, up to nine images from the camera or gallery, a
 * per-share reward, a daily share count, and a start date followed by seven days that can be
 * ticked. Two text watchers keep a running total of reward times share count times ticked days.
 * The checkbox listener keeps timeList in step with the timestamps of the ticked days. The image
 * list always ends with a marker entry that the grid draws as an add button, and camera or gallery
 * results insert new paths before it. The preview button validates the inputs, packs them into a
 * Bundle and opens the preview screen, while the network callbacks drive the wait dialog and show
 * the server's code and message.
 */
package com.lanritor.weibilin.ui.publish;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.customview.NoScrollGridView;
import com.lanritor.weibilin.utils.EditInputFilter;
import com.lanritor.weibilin.utils.ImageTool;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.TimeUtil;
import com.lanritor.weibilin.utils.Toast;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener in three roles: network responses, every checkbox in the form,
 * and the content field's text. onCheckedChanged tells the checkboxes apart by view id, and the
 * TextWatcher methods on the class itself are attached only to etContent.
 */
public class PublishCommonFragment extends BaseFragment implements OnResponseListener<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.et_share_num)
    EditText etShareNum;
    @BindView(R.id.gv_upload_img)
    NoScrollGridView gvUploadImg;
    @BindView(R.id.cb_off)
    CheckBox cbOff;
    @BindView(R.id.layout_start_date)
    LinearLayout layoutStartDate;
    @BindView(R.id.btn_to_preview)
    Button btnToPreview;
    @BindView(R.id.layout_date_select)
    LinearLayout layoutDateSelect;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * token and userId are filled only by getInputMsg.
     */
    private String token;
    private String userId;
    private String content;
    private String title;
    private String ad_url;
    private String imageFilePath;
    private String reward_money;
    private String share_num;
    /**
     * Timestamp string that TimeUtil.data builds from the start year, month and day text views at
     * midnight; initTime and getInputMsg both rebuild it.
     */
    private String order_start_time;
    private String pay_password;
    /**
     * Created on the first showPopMenu call and reused afterwards; only its content view is
     * swapped on later calls.
     */
    private PopupWindow mpopupWindow;
    /**
     * CAMERACODE and GALLERYCODE are the request codes that onActivityResult compares to tell the
     * camera result from the gallery result.
     */
    private final int CAMERACODE = 0X111;
    private final int GALLERYCODE = 0X222;
    /**
     * File path the camera was asked to write to; onActivityResult adds it to list on a camera
     * result, so it is also saved across recreation.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    /**
     * One Uri per added image, appended in the same order as the paths in list, so index k names
     * the same image in both lists; the adapter's delete box removes index k from both.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Image paths with IMG_ADD_TAG as the last entry; initImgData creates it only when null, so
     * images survive a rebuilt view, and it goes to the preview unchanged, marker included.
     */
    private ArrayList<String> list;
    private GVAdapter adapter;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id that onStart, onFailed and onFinish compare against, so the wait dialog reacts
     * only to that request.
     */
    private final int WHAT = 1;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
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
    @BindView(R.id.tv_total_money)
    TextView tvToalMoney;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;


    /**
     * Standard factory: the Bundle becomes the fragment's arguments.
     */
    public static PublishCommonFragment newInstance(Bundle bundle) {
        PublishCommonFragment fragment = new PublishCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marker stored in list in place of a path; the grid draws it as the upload button, and only
     * clicks on it open the photo menu.
     */
    private String IMG_ADD_TAG = "a";//添加图片标识
    /**
     * Counts the marker too, so 10 means nine images plus the add entry.
     */
    private int IMG_COUNT = 10;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * cbDates, tvDates and timestamps are parallel arrays indexed 0 to 6, filled in initDateViews;
     * box i stands for the day whose timestamp is timestamps[i].
     */
    private CheckBox[] cbDates;
    private TextView[] tvDates;
    private String[] timestamps;
    /**
     * Timestamps of the ticked day boxes, in the order they were ticked; sent to the preview as
     * "timeList".
     */
    ArrayList<String> timeList = new ArrayList<>();
    /**
     * Refreshed from checkDateNum before each total is computed in the reward and share-count
     * watchers.
     */
    private int dayNum = 0;//勾选的星期数
    private int num = 500;//内容字数上限
    private int selectionStart;
    private int selectionEnd;
    /**
     * Last content text seen by onTextChanged; afterTextChanged compares its length with num.
     */
    private CharSequence temp;//记录输入的字
    String inputText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_common;
    }

    @Override
    protected void initView() {
        // Order matters: initDateViews fills cbDates, which setDateViewGone and the money watchers
        // from setEditText read. The checkbox listeners are attached before initTime unchecks the
        // boxes, but the boxes start unchecked, so no callback fires then.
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
        setDateViewGone();
        setEditText();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to cameraImgPath; a fragment recreated while the camera ran gets it
        // back.
        if (savedInstanceState != null) {
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    /**
     * Hides both date panels and unticks every day; any box that was ticked fires
     * onCheckedChanged, which takes its timestamp out of timeList.
     */
    private void setDateViewGone(){
        layoutDate.setVisibility(View.GONE);
        layoutDateSelect.setVisibility(View.GONE);
        for (int i = 0; i < 7; i++) {
            cbDates[i].setChecked(false);
        }
    }

    private void setEditText() {
        // EditInputFilter receives 1000000000; its rule is defined in that class.
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etReward.setFilters(filters);
        etReward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so a leading zero shows the toast again on each keystroke
                // until it is gone.
                inputText = etReward.getText().toString().trim();
                if (inputText.indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();//输入框的内容
                int len = s.toString().length();
                // A lone "0" or "." is cleared at once; clearing re-enters this watcher with empty
                // text, which sets the total to "0.00".
                if (len == 1 && text.equals("0")) {
                    s.clear();
                } else if (len == 1 && text.equals(".")) {
                    s.clear();
                }
                // Total is share count × reward, multiplied by the ticked-day count only when more
                // than one day is ticked. Example: 100 shares at 0.5 with 3 days ticked gives 100
                // × 0.5 × 3 = 150.0; with 0 or 1 ticked it gives 50.0.
                dayNum = checkDateNum();
                //如果二者全不为空
                if (etShareNum.getText().toString()!=null&&!TextUtils.isEmpty(etShareNum.getText().toString())&&!TextUtils.isEmpty(s.toString())) {
                    int shareNum = Integer.parseInt(etShareNum.getText().toString());
                    float shareMoney = Float.parseFloat(text);
                    if (dayNum > 1) {
                        // The float is concatenated with "", so the view shows Java's float text,
                        // such as "150.0", not a fixed two-decimal form.
                        tvToalMoney.setText(shareNum * shareMoney * dayNum + "");
                    } else {
                        tvToalMoney.setText(shareNum * shareMoney + "");
                    }
                } else {
                    tvToalMoney.setText("0.00");
                }
            }
        });

        etShareNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same leading-zero toast as the reward field, repeated on each change.
                inputText = etShareNum.getText().toString().trim();
                if (inputText.indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();//输入框的内容
                int len = s.toString().length();
                // Only a lone "0" is cleared here; a share count is parsed as an int below.
                if (len == 1 && text.equals("0")) {
                    s.clear();
                }
                dayNum = checkDateNum();
                //如果二者全不为空
                if (etReward.getText().toString()!=null&&!TextUtils.isEmpty(etReward.getText().toString())&&!TextUtils.isEmpty(s.toString())) {
                    float shareMoney = Float.parseFloat(etReward.getText().toString());
                    int shareNum = Integer.parseInt(text);
                    if (dayNum > 1) {
                        tvToalMoney.setText(shareNum * shareMoney * dayNum + "");
                    } else {
                        tvToalMoney.setText(shareNum * shareMoney + "");
                    }
                } else {
                    tvToalMoney.setText("0.00");
                }
            }
        });

    }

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

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //禁止系统自动保存输入框所输入的文本
        etTitle.setSaveEnabled(false);
        etContent.setSaveEnabled(false);
        etUrl.setSaveEnabled(false);
        etReward.setSaveEnabled(false);
        etShareNum.setSaveEnabled(false);
    }

    /**
     * Rereads all inputs, then requires at least 100 daily shares; onClick calls it only after
     * checking that share_num is not empty, so the parse sees digits.
     */
    private boolean compareShareNum() {
        getInputMsg();
        int num = Integer.parseInt(share_num);
        if (num >= 100) {//每天至少分享100次
            return true;
        } else {
            return false;
        }

    }

    @OnClick({R.id.btn_to_preview, R.id.layout_start_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_preview:
                // Inputs are reread first, so each check below sees the fields as they are now.
                getInputMsg();
                if (TextUtils.isEmpty(title)) {
                    Toast.show("广告标题不能为空");

                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    Toast.show("广告内容不能为空");

                    return;
                }
                // list always holds the add marker, so a size below 2 means no image has been
                // chosen.
                if (list.size() < 2) {
                    Toast.show("请选择您要上传的图片");

                    return;
                }
                if (TextUtils.isEmpty(reward_money)) {
                    Toast.show("奖励金额不能为空");

                    return;
                }
                if (TextUtils.isEmpty(share_num)) {
                    Toast.show("每天分享次数不能为空");

                    return;
                }
                if (!compareShareNum()) {
                    Toast.show("每天分享次数不能低于100次");
                    return;
                }
                // flag 1 and the string keys below are what the preview screen receives; timeList
                // may be empty when no day is ticked.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("title", title);
                bundle.putString("content", content);
                bundle.putString("link_url", ad_url);
                bundle.putString("share_num", share_num);
                bundle.putString("share_money", reward_money);
                bundle.putString("order_start_time", order_start_time);
                bundle.putStringArrayList("list", list);
                bundle.putStringArrayList("timeList", timeList);
                // Logs each ticked day through TimeUtil.times2 for debugging only.
                for (int i = 0; i < timeList.size(); i++) {
                    Logger.i("weibilin", "普通任务发布时间----》" + TimeUtil.times2(timeList.get(i)) + "\n");
                }
                startActivity(PriviewActivity.getCallIntent(getActivity(), bundle));
                break;
            case R.id.layout_start_date:
                showDatePicker(1);
                break;
        }
    }


    /**
     * flag is passed on to setDate, which acts only on 1, the start-date views.
     */
    private void showDatePicker(final int flag) {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            //new OnDateSetListener() 日期监听器，当日期被设置时触发
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Both timestamps are built at 00:00:00, so the comparison is by calendar day.
                String selectTimeStampStr = TimeUtil.data(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日00时00分00秒");
                String currentTimestampStr = TimeUtil.data(currentYear + "年" + (currentMonth + 1) + "月" + currentDay + "日00时00分00秒");
                long selectTimeStamp = Long.parseLong(selectTimeStampStr);
                long currentTimestamp = Long.parseLong(currentTimestampStr);
                Logger.i("weibilin", "选择的时间===》 1-->：" + selectTimeStamp + "\n现在的时间---》" + currentTimestamp);
                // The two conditions together reject only a day strictly before today; picking
                // today passes.
                if (selectTimeStamp <= currentTimestamp && selectTimeStamp != currentTimestamp) {
                    Toast.show("您不能选择过去的时间哦");
                    return;
                } else {
                    // setDate must run before initTime, because initTime reads the start date back
                    // from the text views it writes.
                    setDate(flag, year, monthOfYear + 1, dayOfMonth);
                    initTime();
                }

            }
        }, currentYear, currentMonth, currentDay)
                .show();
    }

    /**
     * Writes today into the start-date views first, because initTime reads them. The arrays must
     * exist before initTime, which writes timestamps and tvDates and unticks cbDates.
     */
    private void initDateViews() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        setDate(1, currentYear, currentMonth + 1, currentDay);
        tvDates = new TextView[7];
        tvDates[0] = tvDate1;
        tvDates[1] = tvDate2;
        tvDates[2] = tvDate3;
        tvDates[3] = tvDate4;
        tvDates[4] = tvDate5;
        tvDates[5] = tvDate6;
        tvDates[6] = tvDate7;
        cbDates = new CheckBox[7];
        cbDates[0] = cbDate1;
        cbDates[1] = cbDate2;
        cbDates[2] = cbDate3;
        cbDates[3] = cbDate4;
        cbDates[4] = cbDate5;
        cbDates[5] = cbDate6;
        cbDates[6] = cbDate7;
        timestamps = new String[7];
        initTime();

    }

    /**
     * Rebuilds the seven day boxes from the start date shown, unticking each one and relabelling
     * it with TimeUtil.times2 and TimeUtil.changeweek of its timestamp.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        String currentTimestamp = TimeUtil.data(currentYear + "年" + (currentMonth + 1) + "月" + currentDay + "日00时00分00秒");
        String startYear = tvStartYear.getText().toString();
        String startMonth = tvStartMonth.getText().toString();
        String startDay = tvStartDay.getText().toString();
        order_start_time = TimeUtil.data(startYear + "年" + startMonth + "月" + startDay + "日00时00分00秒");
        long currentTime = Long.parseLong(currentTimestamp);
        long startTime = Long.parseLong(order_start_time);
        // Step added per box; the timestamps are whole numbers parsed from TimeUtil.data.
        Long oneDay = 86400l;
        // When the start date is today, the boxes begin one step later. Example: for start S, box
        // i gets S + 86400 × (i + 1), giving S+86400 through S+604800. For a later start, box i
        // gets S + 86400 × i, from S through S+518400.
        if (startTime == currentTime) {
            for (int i = 0; i < 7; i++) {
                Long timeValue = startTime + oneDay * i + 86400l;
                String time = String.valueOf(timeValue);
                // setChecked(false) calls the listener only when the box was checked before. It
                // runs first, so the listener takes the box's old timestamp out of timeList.
                cbDates[i].setChecked(false);
                timestamps[i] = time;
                tvDates[i].setText(TimeUtil.times2(time) + "  " + TimeUtil.changeweek(time));
            }
        } else {
            // Start date is in the future, so box 0 is the start day itself; setChecked(false)
            // again runs before the timestamp is replaced.
            for (int i = 0; i < 7; i++) {
                Long timeValue = startTime + oneDay * i;
                String time = String.valueOf(timeValue);
                cbDates[i].setChecked(false);
                timestamps[i] = time;
                tvDates[i].setText(TimeUtil.times2(time) + "  " + TimeUtil.changeweek(time));
            }
        }

    }

    /**
     * get user input msg
     */
    public void getInputMsg() {
        // The value "-1" is the fallback passed to getString when appConfig has no "token" or
        // "id".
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
        // Rebuilt from the text views, so it always matches the date shown, whether set by
        // initDateViews or the date picker.
        order_start_time = TimeUtil.data(startYear + "年" + startMonth + "月" + startDay + "日00时00分00秒");
    }

    /**
     * 设置日期
     */
    private void setDate(int flag, int year, int month, int day) {
        // Only flag 1 updates the start-date views; any other flag leaves everything unchanged.
        if (flag == 1) {
            tvStartDay.setText(day + "");
            tvStartMonth.setText(month + "");
            tvStartYear.setText(year + "");
        }
    }

    /**
     * Keeps an existing list so chosen images survive a rebuilt view; a new adapter is bound
     * either way, because the grid view is new.
     */
    private void initImgData() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(IMG_ADD_TAG);
        }
        adapter = new GVAdapter();
        gvUploadImg.setAdapter(adapter);
        gvUploadImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.get(position).equals(IMG_ADD_TAG)) {//如果是加号图片，弹窗选择拍照或相册
                    // Example: with nine images, list has 10 entries, and 10 < 10 fails, so the
                    // toast is shown instead of the menu.
                    if (list.size() < IMG_COUNT) {//选择少于9张图片，再选择，>=9就不能再选择了
                        showPopMenu();
                    } else {
                        Toast.show("最多只能选择9张照片！");
                    }
                }
            }
        });
        refreshAdapter();
    }

    private void showPopMenu() {
        View view = View.inflate(getActivity(), R.layout.takephoto_menu_layout, null);
        // Alpha 100 out of 255 makes the menu's background partly transparent.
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
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
        // The window settings are applied only once; the focusable, outside-touchable window with
        // a background lets a touch outside or the back key dismiss it.
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(getActivity());
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
        }
        // The freshly inflated view carries the new button listeners, so it replaces the old
        // content on every call.
        mpopupWindow.setContentView(view);
        mpopupWindow.showAtLocation(gvUploadImg, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

    private void takePhoto() {
        //调用系统相机应用程序，并且指定拍摄后图片的保存路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调系统相机
        // The current time in milliseconds makes each capture's file name distinct.
        String fileName = "image" + getCurrentTime() + ".jpg";
        //指定图片的本机绝对路径
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        // Same file as cameraImgUri; the path is kept as a string because list and the thumbnail
        // loader work with paths.
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + fileName;
        cameraImgUri = Uri.fromFile(file);
        //指定图片的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(intent, CAMERACODE);//跳转界面传回拍照所得数据
        // The menu closes once the camera is launched, and selectPhoto does the same for the
        // gallery.
        mpopupWindow.dismiss();
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 相册选择
     */
    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERYCODE);
        mpopupWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }
        Uri originalUri;
        // The gallery branch does not check resultCode; a null data Intent, as when the pick is
        // cancelled, ends here with nothing added.
        if (requestCode == GALLERYCODE) {
            if (data == null) {
                Logger.i("weibilin", "相册选择照片data是空的");
                return;
            } else {
                originalUri = data.getData();//获取图片的uri
                Logger.i("weibilin", "相册选择照片的uri" +originalUri);
                if (originalUri != null) {
                    uriList.add(originalUri);
                    // list stores the absolute path from ImageTool, not the Uri; the adapter
                    // builds thumbnails from that path.
                    String imagePath = ImageTool.getImageAbsolutePath(getActivity(), originalUri);
                    Logger.i("test", "path----->" + imagePath);
                    // Full list: removeItem does nothing at size IMG_COUNT, so list keeps its nine
                    // images and marker and the new path is not added to it.
                    if (list.size() == IMG_COUNT) {
                        removeItem();
                        refreshAdapter();
                    } else {
                        // Normal case: the marker is popped, the path appended and the marker put
                        // back. Example: ["a"] becomes ["p1", "a"], then ["p1", "p2", "a"].
                        removeItem();
                        list.add(imagePath);
                        list.add(IMG_ADD_TAG);
                        refreshAdapter();
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
            uriList.add(cameraImgUri);
            String imagePath = cameraImgPath;
            Logger.i("test", "path----->" + imagePath);
            if (list.size() == IMG_COUNT) {
                removeItem();
                refreshAdapter();
            } else {
                removeItem();
                list.add(imagePath);
                list.add(IMG_ADD_TAG);
                refreshAdapter();
            }
        } else {
            if (data == null) {
                Logger.e("test", "data是null");
            }

        }

    }

    /**
     * 先移除加号图片，刷新后再添加
     */
    private void removeItem() {
        // Drops the last entry, which is the marker, except when list is empty or already at
        // IMG_COUNT.
        if (list.size() != IMG_COUNT) {
            if (list.size() != 0) {
                list.remove(list.size() - 1);
            }
        }
    }

    /**
     * The list is walked before its null check, so that check never sees a null list. The step
     * that matters is notifyDataSetChanged, which redraws the grid from list.
     */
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
     * 适配器
     */
    private class GVAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: a recycled cell reuses its cached views instead of looking them up
            // again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_photo, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.main_gridView_item_photo);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.main_gridView_item_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //加载图片的位置
            String path = list.get(position);
            // The marker, or the literal "path", draws the upload icon with the delete box hidden;
            // every other entry is decoded as a thumbnail with ImageTool.createImageThumbnail.
            if (!path.equals(IMG_ADD_TAG)&&!path.equals("path")) {
                //显示checkBox
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.imageView.setImageBitmap(ImageTool.createImageThumbnail(path));
            } else {
                //隐藏checkBox 加号
                holder.checkBox.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.upload);
            }
            //CheckBox 点击事件
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    list.remove(position);
                    uriList.remove(position);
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

    @Override
    public void onStart(int what) {
        if (what == WHAT) {
            waitDialog.show();
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // optInt and optString return 0 and "" for missing keys; text that is not valid JSON only
        // prints a stack trace, with no toast.
        String json = response.get();
        Logger.i("weibilin", "发布普通广告的json" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            Toast.show("code-->" + code + "message-->" + message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Logger.i("weibilin", "发布普通广告的错误" +response.get());
        if (what == WHAT) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onFinish(int what) {
        if (what == WHAT) {
            waitDialog.dismiss();
        }
    }

    /**
     * Cost of one day: share count × reward. Example: 100 × 0.5 gives 50.0; if either field is
     * empty the result is 0.
     */
    private float getOnedayMoney() {
        float onedayMoney = 0f;
        if (!TextUtils.isEmpty(etShareNum.getText().toString())&&!TextUtils.isEmpty(etReward.getText().toString())) {
            int num1 = Integer.parseInt(etShareNum.getText().toString());
            float num2 = Float.parseFloat(etReward.getText().toString());
            onedayMoney = num1 * num2;
            return onedayMoney;
        } else {
            return 0f;
        }

    }

    /**
     * Parses the total currently shown, so "0.00" gives 0 and "150.0" gives 150.
     */
    private float getNowMoney() {
        float nowMoney = 0f;
        if (!TextUtils.isEmpty(tvToalMoney.getText().toString())) {
            nowMoney = Float.parseFloat(tvToalMoney.getText().toString());
        }
        return nowMoney;
    }

    /**
     * Adds one day's cost to the shown total, but only when more than one day is ticked and that
     * cost is positive.
     */
    private void addMoney() {
        if (checkDateNum() > 1) {

            if (getOnedayMoney() > 0) {
                tvToalMoney.setText((getOnedayMoney() + getNowMoney()) + "");
            }
        }
    }

    /**
     * Takes one day's cost off the shown total when at least one day is ticked and that cost is
     * positive.
     */
    private void subMoney() {
        if (checkDateNum() > 0) {

            if (getOnedayMoney() > 0) {
                tvToalMoney.setText(getNowMoney() - getOnedayMoney() + "");
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_off:
                // Ticking cb_off shows both date panels; unticking hides them and clears every day
                // box.
                if (isChecked) {
                    layoutDate.setVisibility(View.VISIBLE);
                    layoutDateSelect.setVisibility(View.VISIBLE);
                } else {
                    layoutDate.setVisibility(View.GONE);
                    layoutDateSelect.setVisibility(View.GONE);
                    // Each box that was ticked fires this listener again with isChecked false,
                    // which empties timeList of its timestamp.
                    for (int i = 0; i < 7; i++) {
                        cbDates[i].setChecked(false);
                    }
                }
                break;
            case R.id.cb_date1:
                // A box fires only when its state changes, so the same timestamp is not added
                // twice by one box; the contains check avoids removing what is absent.
                if (isChecked) {
                    timeList.add(timestamps[0]);
                } else {
                    if (timeList.contains(timestamps[0])) {
                        timeList.remove(timestamps[0]);
                    }
                }
                break;
            case R.id.cb_date2:
                if (isChecked) {

                    // Day box 2 alone also adds one day's cost to the shown total through
                    // addMoney.
                    timeList.add(timestamps[1]);
                    addMoney();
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
        // Kept so afterTextChanged can compare the new length with the 500-character limit.
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length. Past 500, the text from the character before the
        // cursor to the selection end is deleted. Example: typing a 501st character at the end
        // gives a cursor at 501, so delete(500, 501) trims it. setText runs this watcher again
        // with 500 characters, which stays within the limit, and setSelection puts the cursor
        // back.
        int i = num - s.length();
        tvTextNum.setText(s.length() + "");
        selectionStart = etContent.getSelectionStart();
        selectionEnd = etContent.getSelectionEnd();
        if (temp.length() > num) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            etContent.setText(s);
            etContent.setSelection(tempSelection);
        }
    }
}
