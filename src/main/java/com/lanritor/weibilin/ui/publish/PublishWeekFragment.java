/*
 * Runs an advertisement form: title, content of up to 500 characters, link, per-person reward,
 * participant count, optional start date and up to nine pictures, then opens a preview screen with
 * the values. initView wires the form, and setData prefills it from the fragment arguments. The
 * picture grid shows list, whose last entry is the IMG_ADD_TAG placeholder. Tapping the
 * placeholder opens a popup that starts the camera or the gallery, and onActivityResult puts the
 * returned path in front of the placeholder while uriList gets the matching Uri. The preview
 * button reads every field through getInputMsg and checks them in a fixed order before starting
 * PriviewActivity. The NoHttp callbacks show and hide waitDialog and toast the server's code and
 * message.
 */
package com.lanritor.weibilin.ui.publish;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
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
import butterknife.ButterKnife;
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
 * 功能：发布周广告fragment
 */

public class PublishWeekFragment extends BaseFragment implements
        OnResponseListener<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * These fields are filled by getInputMsg, so they hold whatever the form and preferences
     * showed at its last call, not the live input.
     */
    private String token;
    private String userId;
    private String title;
    private String content;
    private String ad_url;
    private String reward_money;
    private String join_person;
    private String order_start_time;
    private String order_end_time;
    private String pay_password;
    private GVAdapter adapter;
    /**
     * Holds the picture paths in grid order, always followed by IMG_ADD_TAG while there is room
     * for another picture.
     */
    private ArrayList<String> list;
    private PopupWindow mpopupWindow;
    /**
     * Set just before the camera starts and read back when the result arrives; onSaveInstanceState
     * keeps it across re-creation.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private final int CAMERACODE = 273; // 拍照
    private final int GALLERYCODE = 546;// 上传
    private final int SCALE = 5;// 照片缩小比例
    /**
     * Kept index-aligned with the picture entries of list, so the grid's delete checkbox can
     * remove the same position from both.
     */
    private List<Uri> uriList = new ArrayList<>();
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * Filled by getCurrentDay; the month is Calendar's 0-based value, so January is 0.
     */
    private int currentMonth;
    private int currentDay;
    private int currentYear;
    /**
     * Placeholder entry that GVAdapter draws as the upload icon and that opens the picture menu
     * when tapped.
     */
    private String IMG_ADD_TAG = "a";//中间变量
    /**
     * Counts the placeholder too: nine paths plus the tag make ten entries, and at that size the
     * add menu is refused.
     */
    private int IMG_COUNT = 10;//最多9张图
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_upload_img)
    NoScrollGridView gvUploadImg;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.et_person_num)
    EditText etPersonNum;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.layout_start_date)
    LinearLayout layoutStartDate;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.btn_to_preview)
    Button btnToPreview;
    @BindView(R.id.tv_total_money)
    TextView tvToalMoney;
    @BindView(R.id.cb_off)
    CheckBox cbOff;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * Content length limit enforced in afterTextChanged.
     */
    private int num = 500;// 内容最大字数
    /**
     * Text captured in onTextChanged and compared against num in afterTextChanged.
     */
    private CharSequence temp;// 监听前的文本
    private int selectionStart;// 光标开始位置
    private int selectionEnd;// 光标结束位置

    /**
     * setData reads the keys title, content and linkUrl as strings and shareMoney and shareNum as
     * ints from this bundle.
     */
    public static PublishWeekFragment newInstance(Bundle bundle) {
        PublishWeekFragment fragment = new PublishWeekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_week;
    }

    @Override
    protected void initView() {
        layoutDate.setVisibility(View.GONE);
        initImgData();
        getCurrentDay();
        setDate(1, currentYear, currentMonth + 1, currentDay);
        cbOff.setOnCheckedChangeListener(this);
        etContent.addTextChangedListener(this);
        setData();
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
     * 设置输入框数量的过滤器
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
                // Warns whenever the trimmed reward text begins with '0'. A lone "0" is then
                // removed in afterTextChanged.
                if (etReward.getText().toString().trim().indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int len = s.toString().length();
                //第一位输入0的时候清空所有字符
                if (len == 1 && text.equals("0")) {
                    s.clear();
                } else if (len == 1 && text.equals(".")) {
                    s.clear();
                }
                // With both fields filled, the total is 1.1 × reward × people. For example, 10 and
                // 50 give about 550. The double is shown as is, not rounded to two places like the
                // "0.00" shown when either field is empty.
                if (etPersonNum.getText().toString() == null || TextUtils.isEmpty(etPersonNum.getText().toString())
                        || TextUtils.isEmpty(s.toString())) {
                    tvToalMoney.setText("0.00");
                } else {
                    int shareNum = Integer.parseInt(etPersonNum.getText().toString());
                    float shareMoney = Float.parseFloat(text);
                    tvToalMoney.setText((1.1 * shareMoney * shareNum) + "");
                }

            }
        });
        etPersonNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same leading-zero warning for the participant count, whose lone "0" is cleared
                // below.
                if (etPersonNum.getText().toString().trim().indexOf('0') == 0) {
                    Toast.show("首位不能为零");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                //第一位输入0的时候清空所有字符
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();
                }
                if (etReward.getText().toString() == null || TextUtils.isEmpty(etReward.getText().toString())
                        || TextUtils.isEmpty(s.toString())) {
                    tvToalMoney.setText("0.00");
                } else {
                    // The reward is parsed from the other field; this watcher's own text supplies
                    // the participant count.
                    float shareMoney = Float.parseFloat(etReward.getText().toString());
                    int shareNum = Integer.parseInt(text);
                    tvToalMoney.setText((1.1 * shareMoney * shareNum) + "");
                }
            }
        });
    }

    /**
     * 设置传入数据
     */
    private void setData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            String content = bundle.getString("content");
            String linkUrl = bundle.getString("linkUrl");
            // getInt returns 0 for a missing key, so the reward and count fields then show "0".
            int shareMoney = bundle.getInt("shareMoney");
            int shareNum = bundle.getInt("shareNum");
            etContent.setText(content);
            etTitle.setText(title);
            etUrl.setText(linkUrl);
            etReward.setText(String.valueOf(shareMoney));
            etPersonNum.setText(String.valueOf(shareNum));

        }
    }

    /**
     * Re-reads the form and reports true when the reward is 10 or more. The caller checks
     * emptiness first, because parseFloat throws on an empty string.
     */
    private boolean compareReward() {
        getInputMsg();
        float reward = Float.parseFloat(reward_money);
        if (!(reward < 10))
            return true;
        return false;
    }

    /**
     * True when the participant count is at least 50; like compareReward it relies on the caller
     * having ruled out an empty field.
     */
    private boolean compareJoinPerson() {
        getInputMsg();
        int person = Integer.parseInt(join_person);
        if (person >= 50)
            return true;
        return false;
    }

    @OnClick({R.id.btn_to_preview, R.id.layout_start_date})
    public void onClick(View view) {
        // The checks run in order and stop at the first failure. The emptiness tests come before
        // the compare methods, which parse the numbers.
        switch (view.getId()) {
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
                    // The preview keys differ from the argument keys read by setData (link_url
                    // instead of linkUrl), and the amounts travel as strings. list is sent with
                    // its trailing placeholder.
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 7);
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putString("link_url", ad_url);
                    bundle.putString("join_person", join_person);
                    bundle.putString("share_money", reward_money);
                    bundle.putString("order_start_time", order_start_time);
                    bundle.putStringArrayList("list", list);
                    startActivity(PriviewActivity.getCallIntent(getActivity(), bundle));
                }
                break;
            case R.id.layout_start_date:
                showDatePicker(1);
                break;
            default:
                break;
        }
    }

    /**
     * 获得年月日
     */
    private void getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);
    }

    /**
     * 弹出日历
     *
     * @param flag 1-开始时间
     */
    private void showDatePicker(final int flag) {
        // Refreshes today's date so the dialog opens on it and the past-date check below compares
        // with the present day.
        getCurrentDay();
        Dialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // 将选中的时间转换成时间戳
                String selectTimeStampStr = TimeUtil.data(year + "年" + (monthOfYear + 1) + "月"
                        + dayOfMonth + "日" + "00时" + "00分" + "00秒");
                // 获取当前的时间转换成时间戳
                String currentTimestampStr = TimeUtil.data(currentYear + "年" + (currentMonth + 1)
                        + "月" + currentDay + "日" + "00时" + "00分" + "00秒");
                // Both dates are built as midnight strings in the same format and parsed as longs.
                // A date equal to today is therefore accepted, and only earlier days are rejected.
                long selectTimeStamp = Long.parseLong(selectTimeStampStr);
                long currentTimestamp = Long.parseLong(currentTimestampStr);
                if (selectTimeStamp > currentTimestamp || selectTimeStamp == currentTimestamp) {
                    // DatePicker months are 0-based, so one is added before display; picking March
                    // 5 shows 3 and 5.
                    setDate(flag, year, monthOfYear + 1, dayOfMonth);
                } else
                    Toast.show("您不能选择过去的时间哦");
            }

        }, currentYear, currentMonth, currentDay);
        dialog.show();
    }

    /**
     * 获取输入值msg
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
        order_start_time = TimeUtil.data(startYear + "年"
                + startMonth + "月" + startDay + "日00时00分00秒");

        pay_password = "456";
    }

    /**
     * 设置日期
     *
     * @param flag  1-开始时间
     */
    private void setDate(int flag, int year, int month, int day) {
        if (flag == 1) {
            tvStartDay.setText(day + "");
            tvStartMonth.setText(month + "");
            tvStartYear.setText(year + "");
        }
    }

    /**
     * 初始化照片适配器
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
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only the placeholder cell reacts to taps; picture cells are removed through
                // their checkbox instead.
                if (list.get(position).equals(IMG_ADD_TAG)) {
                    // 打开拍照或者相册选择框
                    if (list.size()< IMG_COUNT) {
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
     * 弹出popwindow
     */
    private void showPopMenu() {
        View view = View.inflate(getActivity(), R.layout.takephoto_menu_layout, null);
        // Alpha 100 of 255 lets the screen show through the menu background.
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
        // 设置动画
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(getActivity());
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Focusable and outside-touchable with a background drawable, so a tap outside the
            // menu or Back dismisses it.
            mpopupWindow.setFocusable(true);//获得焦点
            mpopupWindow.setOutsideTouchable(true);//退出
        }
        mpopupWindow.setContentView(view);
        // The anchor only supplies the window; the full-screen popup is placed at the bottom.
        mpopupWindow.showAtLocation(gvUploadImg, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 调用系统的拍照功能
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        String name = "image" + getCurrentTime() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The path is stored before the camera starts because onActivityResult reads the photo
        // location from this field rather than from the result intent.
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + name;
        cameraImgUri = Uri.fromFile(file);
        cameraIntent
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(cameraIntent, CAMERACODE);
        mpopupWindow.dismiss();
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 从图库中选择图片
     */
    private void selectPhoto() {
        // Opens the picker on the shared image collection; the chosen Uri comes back in
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERYCODE);
        mpopupWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logged; each branch below checks data again as it needs it.
        if (data == null) {
            Logger.i("list", "data null");
        }

        if (requestCode == GALLERYCODE) {
            // 相册选择回调处理
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The Uri is added before the size check, so it is stored even when the
                    // picture list is already full.
                    uriList.add(uri);
                    String textPath = ImageTool.getImageAbsolutePath(
                            getActivity(), uri);
                    Logger.i("test", "path----->" + textPath);
                    System.out.println(textPath);
                    // At ten entries the list holds nine paths and the tag, so no path is added.
                    // removeItem does nothing at that size.
                    if (list.size() == IMG_COUNT) {
                        removeItem();
                        refreshAdapter();
                    } else {
                        // Drops the trailing tag, adds the path and puts the tag back, so the
                        // placeholder stays last: [p1, a] becomes [p1, p2, a].
                        removeItem();
                        list.add(textPath);
                        list.add(IMG_ADD_TAG);
                        refreshAdapter();
                    }
                }
            }
        } else {
            // 摄像回调处理
            if (resultCode == Activity.RESULT_OK) {
                // 拍照成功

                Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
                uriList.add(cameraImgUri);
                // The path comes from the field set in takePhoto, not from data.
                String textPath = cameraImgPath;
                Logger.i("test", "path----->" + textPath);
                System.out.println(textPath);
                if (list.size() == IMG_COUNT) {
                    removeItem();
                    refreshAdapter();
                } else {
                    removeItem();
                    list.add(textPath);
                    list.add(IMG_ADD_TAG);
                    refreshAdapter();
                }
            } else if (data == null) {
                Logger.e("test", "data是null");
            }
        }

    }

    /**
     * 未达到最大数量时移除列表末尾的添加标记
     */
    private void removeItem() {
        // Removes the last entry unless the list is empty or full. [p1, a] becomes [p1], while a
        // ten-entry list is left as it is.
        if (list.size() != IMG_COUNT && list.size() != 0) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * 刷新adapter
     */
    private void refreshAdapter() {
        // Logs every entry, then makes sure list and adapter exist before telling the grid to
        // redraw.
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
     * Draws one cell per list entry. getItem and getItemId return fixed values, and the cells read
     * list directly by position.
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
            ViewHolder holder;
            // Recycled cells reuse their ViewHolder from the tag, and only new cells are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_add_photo, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.main_gridView_item_photo);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.main_gridView_item_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = list.get(position);
            // Both the placeholder tag and the literal "path" show the upload icon without a
            // delete checkbox. Every other entry is treated as a file path and decoded into a
            // thumbnail.
            if (path.equals(IMG_ADD_TAG) || path.equals("path")) {
                holder.checkBox.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.upload);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.imageView.setImageBitmap(ImageTool.createImageThumbnail(path));
            }
            // The listener captures the position at bind time and removes the same index from list
            // and uriList, so both lists must keep the same picture order.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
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

    /**
     * The checkbox only shows or hides the date row. The start date labels are read by getInputMsg
     * either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            layoutDate.setVisibility(View.VISIBLE);
        } else
            layoutDate.setVisibility(View.GONE);
    }

    @Override
    public void onStart(int what) {
        // Only requests sent with the WHAT code show the wait dialog; onFailed and onFinish hide
        // it for the same code.
        switch (what) {
            case WHAT:
                waitDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is parsed as a JSON object and its code and message are toasted. A body that is
        // not JSON is only printed.
        String json = response.get();
        Logger.i("weibilin", "发布周广告的json" + json);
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
        switch (what) {
            case WHAT:
                waitDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(int what) {
        switch (what) {
            case WHAT:
                waitDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the text after the change so afterTextChanged can check its length.
        temp = s;

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows characters used, not characters left.
        int number = num - s.length();
        tvTextNum.setText(s.length() + "");

        selectionStart = etContent.getSelectionStart();
        selectionEnd = etContent.getSelectionEnd();
        // Over 500 characters, the character just before the cursor is deleted and the text is set
        // again. Typing the 501st character at the end removes that character. The setText call
        // runs this watcher once more, now at the limit.
        if (temp.length() > num) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            etContent.setText(s);
            etContent.setSelection(tempSelection);

        }

    }
}
