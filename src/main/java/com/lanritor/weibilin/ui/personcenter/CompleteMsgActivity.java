/*
 * Lets the user edit their profile: nickname, sex, address, motto, city, trade and head picture.
 * initView fills the account, city and trade labels from the launch intent, then load() does one
 * of two things. With no network it shows an offline panel. Otherwise it queues three requests
 * (profile, city list, trade list) on one queue and builds the city and trade drop-down popups.
 * Every response returns through onSucceed, which branches on the request's what code; the list
 * responses refill the shared lists and then map the known city and trade names to ids. Saving
 * posts the edited fields with the chosen ids, and a new head picture goes camera or gallery, then
 * crop, then a file on external storage that is uploaded.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.CityAdapter;
import com.lanritor.weibilin.adapter.TradeAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.City;
import com.lanritor.weibilin.bean.TradeBean;
import com.lanritor.weibilin.bean.UserMsg;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.FileBinary;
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
 * 完善个人资料
 */
public class CompleteMsgActivity extends BaseActivity implements OnResponseListener<String>,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Single queue for every request in this activity; each reply comes back to this activity as
     * listener, keyed by the what constants below.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    @BindView(R.id.head_left)
    LinearLayout headLeft;
    Uri uri;
    @BindView(R.id.iv_mine_icon)
    CircleImageView ivMineIcon;
    @BindView(R.id.tv_change_icon)
    TextView tvChangeIcon;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area_arrow_down)
    ImageView ivAreaArrowDown;
    @BindView(R.id.layout_select_area)
    LinearLayout layoutSelectArea;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Request codes passed as what to mQueue.add and matched in onSucceed to tell which reply
     * arrived; WHAT is the save request.
     */
    private final int WHAT = 1;
    private final int WHAT_GET_MSG = 2;
    private final int WHAT_ICON = 3;
    private PopupWindow mpopupWindow;
    private final int WHAT_CITY = 4;
    private final int WHAT_TRADE = 5;
    private PopupWindow mCityWindow;
    private ListView lv;
    private CityAdapter cityAdapter;
    private ListView lvTrade;
    private AlertDialog tradeDialog;
    private TradeAdapter tradeAdapter;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_motto)
    EditText etMotto;
    /**
     * Values sent by commit(). name, address and motto are read from the edit texts just before
     * sending, and sex is set by the radio group listener. area and trade_id are the city and
     * trade ids, taken from a list click or from matching a known name.
     */
    private String address;
    private String motto;
    private String name;
    private String sex;
    private String area;
    @BindView(R.id.layout_select_trade)
    RelativeLayout layoutSelectTrade;
    @BindView(R.id.sp_city)
    Spinner spCity;
    @BindView(R.id.layout_select_trade2)
    LinearLayout layoutSelectTrade2;
    private PopupWindow mTradeWindow;
    /**
     * Backing lists shared with the city and trade adapters. The reply handlers clear and refill
     * these same instances so the adapters see the new rows, and item clicks index into them by
     * position.
     */
    private List<City.ListBean.DataBean> listCity = new ArrayList<>();
    private List<TradeBean.ListBean.DataBean> tradeList = new ArrayList<>();
    private String trade = null;
    private String trade_id = null;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout netLayout;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    /**
     * Names handed in by the caller. They are used as the first label text and later matched
     * against the downloaded lists to recover area and trade_id; the profile reply overwrites
     * cityName with its own city.
     */
    private String tradeName;
    private String cityName;

    /**
     * Builds the launch intent; initView reads the extras back under the same three keys.
     */
    public static Intent getCallIntent(Context context, String account, String cityName, String tradeName) {
        Intent intent = new Intent(context, CompleteMsgActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("cityName", cityName);
        intent.putExtra("tradeName", tradeName);
        return intent;

    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // tradeAdapter must exist before load() runs, since showTradeListDialog binds it to the
        // trade list.
        tradeDialog = new AlertDialog.Builder(
                CompleteMsgActivity.this).create();
        tradeAdapter = new TradeAdapter(this);
        rgSex.setOnCheckedChangeListener(this);
        String account = getIntent().getStringExtra("account");
        cityName = getIntent().getStringExtra("cityName");
        tradeName = getIntent().getStringExtra("tradeName");
        tvAccount.setText(account);
        // An empty or missing name falls back to prompt text instead of a blank label.
        if (TextUtils.isEmpty(cityName)){
            tvArea.setText("请选择您所在的地区");
        }else {
            tvArea.setText(cityName);
        }
        if (TextUtils.isEmpty(tradeName)){
            tvTrade.setText("请选择您的所属行业");
        }else {
            tvTrade.setText(tradeName);
        }
        load();
    }

    /**
     * Also run by the retry button. With no network only the offline panel is shown, and no
     * requests are queued or popups built.
     */
    private void load() {
        if (NetUtils.isOpenNetwork(this)) {

            layoutContent.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            // The city and trade reply handlers use cityAdapter, lv, tradeAdapter and lvTrade,
            // which the two popup builders below create.
            getUserMsg();
            getCity();
            getTrade();
            initDropdownDialog(); // 初始化popupWindow
            showTradeListDialog();//初始化popwindow
        } else {
            layoutContent.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Scans the city adapter for the row whose name equals oriCityName and stores that row's id in
     * area. A null or unmatched name leaves area as it is. If several rows share the name the last
     * one wins, e.g. matches at positions 2 and 7 leave the id from 7. This relies on the adapter
     * and listCity holding the same rows in the same order.
     */
    private void getOriCityId(String oriCityName) {
        int count = lv.getAdapter().getCount();
        for (int i = 0; i < count; i++) {//遍历
            City.ListBean.DataBean city = (City.ListBean.DataBean) cityAdapter.getItem(i);
            Logger.i("weibilin", "个地址---》" + city.getName());
                if (oriCityName != null && oriCityName.equals(city.getName())) {
                    area = listCity.get(i).getId();
                    Logger.i("weibilin", "原来的城市--》" + oriCityName + " \n" + "原来的id---》" + area);
                }
        }
    }
    /**
     * Same lookup for trades: sets trade_id from tradeList at the matching position and leaves it
     * unchanged when oriTradeName is null or not found.
     */
    private void getOriTradeId(String oriTradeName) {
        int count = lvTrade.getAdapter().getCount();
        for (int i = 0; i < count; i++) {//遍历
            TradeBean.ListBean.DataBean tradeItem = (TradeBean.ListBean.DataBean) tradeAdapter.getItem(i);
            Logger.i("weibilin", "个行业---》" + tradeItem.getName());
            if (oriTradeName != null && oriTradeName.equals(tradeItem.getName())) {
                trade_id = tradeList.get(i).getId();
                Logger.i("weibilin", "原来的行业--》" + oriTradeName + " \n" + "原来的id---》" + trade_id);
            }
        }
    }

    //获取控件中的信息
    private void getMsg() {
        name = etUserName.getText().toString();
        address = etAddress.getText().toString();
        motto = etMotto.getText().toString();
    }

    //获取用户资料
    private void getUserMsg() {
        // token and userId are not declared here, so they come from BaseActivity; the reply is
        // handled under WHAT_GET_MSG.
        Request<String> mRequest = NoHttp.createStringRequest(Constants.getUserMsg, RequestMethod.POST);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        mQueue.add(WHAT_GET_MSG, mRequest, this);
        Logger.i("weibilin", "获取用户资料-----》执行了");

    }

    //获取城市
    private void getCity() {
        Request<String> mCityRequest = NoHttp.createStringRequest(Constants.getCityList, RequestMethod.POST);
        mCityRequest.add("token", token);
        mQueue.add(WHAT_CITY, mCityRequest, this);
        Logger.i("weibilin", "获取用户资料-----》执行了");
    }

    //获取行业
    private void getTrade() {
        // A GET with no parameters, unlike the other requests, which all send the token.
        Request<String> mTradeRequeset = NoHttp.createStringRequest(Constants.getTradeList, RequestMethod.GET);
        mQueue.add(WHAT_TRADE, mTradeRequeset, this);
    }

    /**
     * Sends whatever values are current at the time. sex stays null until a radio button is
     * checked, and area or trade_id stay null unless a list click or a name match has filled them.
     */
    private void commit() {
        // Refreshes name, address and motto from the edit texts so the request carries the latest
        // typed text.
        getMsg();
        //执行网络请求
        Request<String> mRequest = NoHttp.createStringRequest(Constants.completeUserMsg, RequestMethod.POST);
        mRequest.add("token", token);
        mRequest.add("userId", userId);
        mRequest.add("nickname", name);
        mRequest.add("address", address);
        mRequest.add("autograph", motto);
        mRequest.add("sex", sex);
        mRequest.add("city_id", area);
        mRequest.add("trade_id",trade_id);
        // The reply is handled under WHAT, where code 200 closes the activity.
        mQueue.add(WHAT, mRequest, this);
        Logger.i("weibilin", "执行提交资料的方法");
    }

    /**
     * One handler for all bound clicks, dispatched on view id. Each selector row toggles its
     * popup: it dismisses the popup if it is open, or shows it under its row otherwise.
     */
    @OnClick({R.id.head_left, R.id.tv_change_icon, R.id.layout_select_area, R.id.iv_mine_icon,
            R.id.btn_save,R.id.btn_jiazai,R.id.layout_select_trade})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.iv_mine_icon:
                showPopMenu();
                break;
            case R.id.layout_select_trade:
                if (mTradeWindow != null && mTradeWindow.isShowing()) {
                    mTradeWindow.dismiss();
                } else {
                    mTradeWindow.showAsDropDown(layoutSelectTrade2);
                }
                break;
            case R.id.layout_select_area:
                if (mCityWindow != null && mCityWindow.isShowing()) {
                    mCityWindow.dismiss();
                } else {
                    mCityWindow.showAsDropDown(layoutSelectArea);
                }
                break;
            case R.id.btn_save:
                commit();
                break;
            case R.id.btn_jiazai:
                load();
                break;

        }
    }

    /**
     * Rebuilt on every load() call. The list shows listCity through cityAdapter, and a row click
     * copies that city's id into area and its name into tvArea before closing.
     */
    private void initDropdownDialog() {
        mCityWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null);
        mCityWindow.setContentView(view);
        mCityWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mCityWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        lv = (ListView) view.findViewById(R.id.lv_city);
        cityAdapter = new CityAdapter(this);
        cityAdapter.setData(listCity);
        lv.setAdapter(cityAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                area = listCity.get(position).getId();
                tvArea.setText(listCity.get(position).getName());
                mCityWindow.dismiss();
            }
        });
    }
    /**
     * Trade counterpart of initDropdownDialog. It reuses the adapter made in initView, and a row
     * click sets trade, trade_id and the tvTrade label.
     */
    private void showTradeListDialog() {
        mTradeWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_trade, null);
        mTradeWindow.setContentView(view);
        mTradeWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTradeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        lvTrade = (ListView) view.findViewById(R.id.lv_lucky_code);
        tradeAdapter.setData(tradeList);
        lvTrade.setAdapter(tradeAdapter);
        lvTrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               trade = tradeList.get(position).getName();
                trade_id = tradeList.get(position).getId();
                tvTrade.setText(trade);
                mTradeWindow.dismiss();
            }
        });
    }

    /**
     * The shared wait dialog is shown when each request starts and hidden in onFailed and
     * onFinish.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Raw body for every branch. Each branch parses it as JSON and checks the integer code
        // field, where 200 means success; a JSON parse error is only printed.
        String result = response.get();
        if (what == WHAT) { //完善个人资料
            Logger.i("weibilin", "完善个人资料" + result);
            try {
                JSONObject job = new JSONObject(result);
                int code = job.optInt("code");
                String message = job.optString("message");

                if (code == 200) {
                    Toast.show("提交成功");
                    finish();
                } else if (code == 201){
                    Toast.show("您没有填写新信息");
                }else {
                    Toast.show(message);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_ICON) {
            Logger.i("weibilin", "修改头像" + result);
            try {
                JSONObject job = new JSONObject(result);
                int code = job.optInt("code");
                String message = job.optString("message");

                if (code == 200) {
                    Toast.show("修改成功");
                } else {
                    Toast.show(message);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_GET_MSG) { //获取用户资料
            Logger.i("weibilin", "个人资料" + result);
            try {
                JSONObject job = new JSONObject(result);
                int code = job.optInt("code");
                String message = job.optString("message");
                if (code == 200) {

                    // gson turns the full body into UserMsg only after the code check passes; gson
                    // is not declared here, so it comes from the base class.
                    UserMsg userMsg = gson.fromJson(result, UserMsg.class);

                    UserMsg.ListBean.DataBean msg = userMsg.getList().getData();
                    tvAccount.setText(msg.getPhone());
                    String account = msg.getPhone();
                    etAddress.setText(msg.getAddress());
                    etMotto.setText(msg.getAutograph());
                    // Replaces the city name from the intent, so the later city-list match uses
                    // the profile's city; the tvArea label is not changed here.
                    cityName = msg.getCity();
                    String sex = msg.getSex();
                    // Checking a radio button fires onCheckedChanged, which sets the sex value
                    // sent on save. Any value other than these two leaves both buttons unchecked
                    // and sex unset.
                    if (sex.equals("男")) {
                        rbMan.setChecked(true);
                    } else if (sex.equals("女")) {
                        rbWoman.setChecked(true);
                    }
                    etUserName.setText(msg.getNickname());

                    //获取头像
                    Logger.i("weibilin", "用户头像" + Constants.SERVICE_IMG + msg.getUrl());
                    String headUrl = msg.getUrl();
                    // A URL starting with http is loaded as it is. Any other non-empty path gets
                    // Constants.SERVICE_IMG in front, e.g. a.jpg becomes SERVICE_IMG + a.jpg.
                    if (!TextUtils.isEmpty(headUrl)) {
                        if (headUrl.startsWith("http")) {
                            ImageLoader.getInstance().displayImage(msg.getUrl(),
                                    ivMineIcon);
                        } else {
                            ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG +
                                            msg.getUrl(),
                                    ivMineIcon
                            );
                        }
                    }

                } else {

                    Toast.show(message);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_CITY) {
            Logger.i("weibilin", "选择城市-----》" + result);
            try {

                JSONObject job = new JSONObject(result);
                int code = job.optInt("code");

                if (code == 200) {
                    City cityMsg = gson.fromJson(result, City.class);

                    // Clears and refills the list instance the adapter holds, then notifies it, so
                    // the popup shows the new rows without a new adapter.
                    listCity.clear();
                    listCity.addAll(cityMsg.getList().getData());
                    cityAdapter.notifyDataSetChanged();

                    // Matching runs only after the list is filled, using whatever cityName holds
                    // at that moment: the profile's city if that reply came first, otherwise the
                    // intent value.
                    getOriCityId(cityName);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_TRADE) {

            Logger.i("weibilin", "行业列表------>" + result);

            try {

                JSONObject job = new JSONObject(result);
                int code = job.optInt("code");

                if (code == 200) {
                    TradeBean tradeMsg = gson.fromJson(result, TradeBean.class);

                    tradeList.clear();
                    tradeList.addAll(tradeMsg.getList().getData());
                    tradeAdapter.notifyDataSetChanged();

                    // Maps the caller's trade name to its id, so saving without touching the trade
                    // list still sends the matching trade_id.
                    getOriTradeId(tradeName);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only hides the wait dialog; a failed request shows no message.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps sex in step with the radio group, whether the change comes from a tap or from the
        // profile reply checking a button.
        switch (checkedId) {
            case R.id.rb_man:

                sex = "男";
                break;
            case R.id.rb_woman:

                sex = "女";
                break;
        }
    }

    /**
     * A fresh menu view is inflated on every call, but the full-screen popup is created once and
     * reused with the new content view. The camera and gallery buttons dismiss it after starting
     * their intent.
     */
    private void showPopMenu() {
        View view = View.inflate(this, R.layout.takephoto_menu_layout, null);
        // Alpha 100 out of 255 makes the menu background partly see-through over the screen
        // behind.
        view.getBackground().setAlpha(100);

        Button item_popupwindows_camera = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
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
        LinearLayout pop_layout = (LinearLayout) view.findViewById(R.id.ll_popup);

        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(this);
            // 宽度
            mpopupWindow.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
            // 高度
            mpopupWindow.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
            // 设置背景
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 这个是为了点击“返回Back”也能使其消失掉，并且并不会影响你的背景
            mpopupWindow.setFocusable(true);
            //指定pop被touch的时候，取消掉这个pop
            mpopupWindow.setOutsideTouchable(true);

        }
        //为pop绑定layout
        mpopupWindow.setContentView(view);
        //指定这个pop的位置，以及偏移量
        mpopupWindow.showAtLocation(tvChangeIcon, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private final int CAMERACODE = 273;

    /**
     * When external storage is mounted, the camera is told to write to temp_head_image.jpg in its
     * root, the same file onActivityResult later crops. Without storage, no output path is passed.
     */
    private void takePhoto() { //跳转到相机
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));

        }
        startActivityForResult(i, CAMERACODE);
        mpopupWindow.dismiss();

    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private final int GALLERYCODE = 546;

    /**
     * Opens any app that can pick an image; onActivityResult crops the chosen content uri.
     */
    private void selectPhoto() {

        Intent i = new Intent();
        i.setType("image/*");//相片类型
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(i, GALLERYCODE);
        mpopupWindow.dismiss();

    }

    /**
     * 检查是否存在SDCard *
     */
    public static boolean hasSdcard() {
        // True only when the storage state is MEDIA_MOUNTED, so read-only or missing storage
        // counts as absent.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    //输出文件名
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private Bitmap bitmap;
    private String cameraImgPath;
    private Uri cameraImgUri;
    private String imageFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }
        // Any result code other than RESULT_CANCELED counts as success.
        if (resultCode == RESULT_CANCELED) {
            Toast.show("取消");
        } else {
            switch (requestCode) {
                case CAMERACODE:
                    // Storage is checked again because the photo file exists only when takePhoto
                    // could pass an output path.
                    if (hasSdcard()) {
                        File tempFile = new File(
                                Environment.getExternalStorageDirectory(),
                                CompleteMsgActivity.IMAGE_FILE_NAME);
                        cropRawPhoto(Uri.fromFile(tempFile));
                    } else {
                        Toast.show("没有SD卡");
                    }

                    break;
                case GALLERYCODE:

                        cropRawPhoto(data.getData());

                    break;

                // The crop result carries the bitmap in its extras rather than a file, because
                // cropRawPhoto asks for return-data.
                case CODE_RESULT_REQUEST:
                    if (data != null) {
                        setImageToHeadView(data);

                    }

                    break;

            }
        }
    }

    /*****************************图片剪切 处理类方法
     * ******************************************************************************************/
    private static final int CODE_RESULT_REQUEST = 819;//剪切结果集
    /**
     * Crop output size in pixels; with the 1:1 aspect set below the result is a 600 by 600 square.
     */
    private static int output_X = 600;//剪切图片宽度
    private static int output_Y = 600;//剪切图片高度

    /**
     * 裁剪原始的图片
     */
    public void cropRawPhoto(Uri uri) {

        // Uses the crop action and extras that supporting camera or gallery apps understand; the
        // result returns under CODE_RESULT_REQUEST.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CODE_RESULT_REQUEST);

    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setImageToHeadView(Intent picdata) {
        // Shows the cropped bitmap from the data extra, writes it to okkk.jpg in an Ask folder on
        // external storage, then uploads that file. The result of mkdir is not checked, since an
        // existing folder is fine.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap phot = extras.getParcelable("data");
            ivMineIcon.setImageBitmap(phot);
            File nf =new File(Environment.getExternalStorageDirectory()+"/Ask");
            nf.mkdir();
            File f = new File(Environment.getExternalStorageDirectory()+"/Ask", "okkk.jpg");
            try
            {
                FileOutputStream out = new FileOutputStream(f);
                // Saved in PNG format; the quality argument 90 has no effect for PNG, which is
                // lossless.
                phot.compress(Bitmap.CompressFormat.PNG, 90, out);
                try{
                    out.flush();
                    out.close();
                }catch(IOException ie){
                    ie.printStackTrace();
                }
            } catch (FileNotFoundException e){

                e.printStackTrace();
            }
            change(f);
        }
    }

    /**
     * Posts the file as head_img along with token and userId. The reply is handled under
     * WHAT_ICON, which only shows a toast and does not reload the profile.
     */
    private void change(File f) { //修改头像
        Request<String> iconRequest = NoHttp.createStringRequest(Constants.changeIcon,
                RequestMethod.POST);
        iconRequest.add("token", token);
        iconRequest.add("userId", userId);
        iconRequest.add("head_img", new FileBinary(f));
        mQueue.add(WHAT_ICON, iconRequest, this);
        Logger.i("weibilin", "执行修改头像的方法");

    }
}
