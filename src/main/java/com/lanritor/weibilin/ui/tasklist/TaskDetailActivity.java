/*
 * Shows one sharing task: it loads the task's details, images and publisher from the server and
 * lets the user follow the publisher, follow the official account, save images and share or check
 * in on the task. All server calls go through the single NoHttp queue mQueue, and their replies
 * come back to onSucceed, which routes each one by its WHAT code and writes shared fields such as
 * hostId, taskUrl, headImg and officialAccountCode. Later clicks read those fields, so most
 * buttons do nothing useful until the matching reply has arrived. Share results from ShareSDK come
 * back through the PlatformActionListener methods and are reported to the server with toldService.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.TaskImgAdapter;
import com.lanritor.weibilin.adapter.ViewPagerImgAdapter;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.bean.AskInToUpLoad;
import com.lanritor.weibilin.bean.TaskDetail;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.NoScrollListView;
import com.lanritor.weibilin.ui.concern.QRcodeActivity;
import com.lanritor.weibilin.ui.personcenter.setting.SettingActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.TimeUtil;
import com.lanritor.weibilin.utils.Toast;
import com.mob.tools.utils.UIHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity implements OnResponseListener<String>, PlatformActionListener, Handler.Callback {

    /**
     * Each view field is injected by ButterKnife from the id named in its annotation and is only
     * usable after binding has run.
     */
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.lv_task_img)
    NoScrollListView lvTaskImg;
    @BindView(R.id.btn_star_host)
    Button btnStarHost;
    @BindView(R.id.btn_star_app)
    Button btnStarApp;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    /**
     * Tapping this row opens the share panel for a one-off task, or asks the server about a
     * seven-day task first; see the layout_share case in onClick.
     */
    @BindView(R.id.layout_share)
    RelativeLayout layoutShare;
    @BindView(R.id.tv_task_remark)
    TextView tvTaskRemark;
    /**
     * Full-screen image gallery that takes the place of layoutContent while it is visible; tapping
     * a page hides it again.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Offline panel that load shows instead of layoutContent when there is no network; btnJiazai
     * calls load again.
     */
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.iv_taskhost_icon)
    CircleImageView ivTaskhostIcon;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    /**
     * Only shown when the detail reply has isPc equal to "1"; the content is then rendered as HTML
     * here instead of as plain text in tvTaskContent.
     */
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;


    /**
     * Article id from the intent; it is sent with the detail and link requests and with the share
     * report, and it builds the fallback share link.
     */
    private String artId;
    /**
     * Task body from the detail reply; it becomes the share text and, for isPc "1", the HTML
     * loaded into the WebView.
     */
    private String taskContent;
    private String title;
    /**
     * Publisher id, taken from the user object in the detail reply. It stays null until then, and
     * the follow, unfollow and follow-state requests all skip themselves while it is null.
     */
    private String hostId;
    private String wtId;
    /**
     * Only "1" (seven-day task) and "0" (one-off task) are handled; any other value leaves the
     * remark and money text unset and makes the share row do nothing.
     */
    private String isWeek;
    private String shareMoney;
    private String headImg;
    private String isPc;
    /**
     * Last code from the official-account state request: 200 disables the button, 201 opens the
     * settings dialog and 2 opens the QR code screen. It starts at 0, so a click before the first
     * reply does nothing.
     */
    private int officialAccountCode;
    /**
     * One queue for the whole screen; every request below is added to it, and onDestroy cancels
     * and stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private TaskImgAdapter imgAdapter;
    private AlertDialog tipsDialog;
    /**
     * Request tags passed to mQueue; onSucceed tells replies apart by them. Only WHAT drives the
     * shared wait dialog in onStart, onFailed and onFinish, while WHAT_BITMAP has its own listener
     * in downloadImg.
     */
    private final int WHAT = 1, WHAT_FLAG = 2, WHAT_STAR = 3, WHAT_UN_STAR = 4, WHAT_STATE = 5, WHAT_IN = 6,
            WHAT_OFFICIAL_ACCOUNTS = 7, WHAT_BITMAP = 8, WHAT_URL = 9;
    private Request<String> request, requestStar, requestUnStar, requestState, tellRequest, requestOfficialState;
    /**
     * Created in initView for the WeChat SDK; only wxLogin sends through it.
     */
    private IWXAPI iwxapi;

    /**
     * Images of the current task, shared by the list adapter, the gallery pages and the long-press
     * lookup. All three are built from this one list, so a list row position, a gallery page index
     * and an index here all point to the same image.
     */
    private List<TaskDetail.ListBean.DataBean.ImagesBean> list = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Long-pressing a gallery page offers to save that image; the relative url is looked up by
     * page index in list.
     */
    private ViewPagerImgAdapter.OnItemLongClickListener onItemLongClickListener = new ViewPagerImgAdapter.OnItemLongClickListener() {
        @Override
        public void onLongClick(int position) {
            String imgUrl = list.get(position).getUrl();
            showTipsDialog(imgUrl);
        }
    };
    /**
     * Tapping a gallery page leaves full-screen mode and brings back the normal content, undoing
     * what the list's item click did.
     */
    private ViewPagerImgAdapter.OnItemClickListener onItemClickListener = new ViewPagerImgAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            viewPager.setVisibility(View.GONE);
            showStatusBar();
            layoutContent.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Link to the article from the detail reply. While it is null or empty, showShare builds a
     * link from Constants.getArticleUrl and artId instead.
     */
    private String taskUrl;
    /**
     * Dialog for the settings prompt. Unlike tipsDialog it is built anew each time
     * showGoToSettingsDialog runs.
     */
    private AlertDialog tipDialog;
    Handler handler = new Handler();

    /**
     * Packs the extras that initView reads back under the same keys. isWeek must not be null,
     * because initView and the click handlers call equals on it directly.
     */
    public static Intent getCallIntent(Context context, String title, String artId, String wtId, String isWeek, String shareMoney) {
        Intent callIntent = new Intent(context, TaskDetailActivity.class);
        callIntent.putExtra("title", title);
        callIntent.putExtra("artId", artId);
        callIntent.putExtra("wtId", wtId);
        callIntent.putExtra("isWeek", isWeek);
        callIntent.putExtra("shareMoney", shareMoney);
        return callIntent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_detail;
    }

    /**
     * Reads the launch extras, fills the header and the remark and money texts from isWeek, then
     * starts loading through load.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // One dialog reused by showTipsDialog (both overloads) and showSuccessTipsDialog; each
        // call swaps in its own content view.
        tipsDialog = new AlertDialog.Builder(context).create();

        title = getIntent().getStringExtra("title");
        artId = getIntent().getStringExtra("artId");
        wtId = getIntent().getStringExtra("wtId");
        isWeek = getIntent().getStringExtra("isWeek");
        shareMoney = getIntent().getStringExtra("shareMoney");
        if (isWeek.equals("1")) {
            tvTaskRemark.setText("连续转发7天任务");
            tvTaskMoney.setText(shareMoney);
        } else if (isWeek.equals("0")) {
            tvTaskRemark.setText("转发该任务");
            tvTaskMoney.setText(shareMoney);
        }

        tvTitle.setText("任务详情");
        tvTaskTitle.setText(title);

        tvHeadRight.setText("任务说明");
        tvHeadRight.setVisibility(View.VISIBLE);
        load();

    }

    /**
     * Runs on every return to the screen, including the first start, so the official-account
     * button is refreshed after the user comes back from the QR code or settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getConcernOfficiailState();
    }

    /**
     * Starts the detail and link requests only when a network is open; otherwise it swaps in the
     * offline panel. The requests are queued before setLvTaskImg runs, but their replies are
     * handled later, so imgAdapter already exists when onSucceed fills it. Each retry builds a new
     * adapter.
     */
    private void load() {
        if (NetUtils.isOpenNetwork(this)) {
            layoutContent.setVisibility(View.VISIBLE);
            rlyviNonetwork.setVisibility(View.GONE);
            getContent();
            setLvTaskImg();
            getContentUrl();
        } else {
            layoutContent.setVisibility(View.GONE);
            rlyviNonetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fresh adapter for the image list. A tap opens the gallery at the same position, which lines
     * up because both are built from list.
     */
    private void setLvTaskImg() {
        imgAdapter = new TaskImgAdapter(this);
        lvTaskImg.setAdapter(imgAdapter);

        lvTaskImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewPager.setVisibility(View.VISIBLE);
                layoutContent.setVisibility(View.GONE);
                viewPager.setCurrentItem(position);
                hideStatusBar();
            }
        });

    }

    /**
     * Builds one full-size ImageView per entry in list, with image loading done by Universal Image
     * Loader from the image server prefix plus the relative url. It runs after each successful
     * detail reply, so the pager is rebuilt from scratch every time.
     */
    private void initGallery() {
        List<ImageView> imageViewList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(Constants.SERVICE_IMG + list.get(i).getUrl(), imageView);
            imageViewList.add(imageView);
        }
        ViewPagerImgAdapter pagerImgAdapter = new ViewPagerImgAdapter(imageViewList);
        viewPager.setAdapter(pagerImgAdapter);

        pagerImgAdapter.setOnItemLongClickListener(onItemLongClickListener);

        pagerImgAdapter.setOnItemClickListener(onItemClickListener);


    }

    /**
     * Sets the full-screen window flag so the gallery covers the status bar; showStatusBar clears
     * the same bit and leaves the other flags alone.
     */
    private void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    /**
     * Asks for the task detail. The token falls back to "-1" when none is stored, and the reply is
     * handled in the WHAT branch of onSucceed. The follow button calls this again to reload the
     * detail.
     */
    private void getContent() {
        String token = appConfig.getString("token", "-1");
        request = NoHttp.createStringRequest(Constants.taskDetail, RequestMethod.POST);
        request.add("token", token);
        request.add("artId", artId);
        mQueue.add(WHAT, request, this);
        Logger.i("weibilin", "任务详情页artId--------->" + artId + "userId" + userId);


    }

    /**
     * Requests the article link under WHAT_URL; onSucceed only logs that reply.
     */
    private void getContentUrl() {
        String token = appConfig.getString("token", "-1");
        Request<String> requestUrl = NoHttp.createStringRequest(Constants.getArticleUrl, RequestMethod.POST);
        requestUrl.add("token", token);
        requestUrl.add("artId", artId);
        mQueue.add(WHAT_URL, requestUrl, this);
    }


    /**
     * Does nothing until the detail reply has set hostId. Follow and unfollow post to the same
     * clickConcern endpoint with the same fields; only the WHAT code differs, and it decides which
     * toast and button label follow the reply.
     */
    private void clickStar() {
        if (hostId != null) {
            String token = appConfig.getString("token", "-1");
            requestStar = NoHttp.createStringRequest(Constants.clickConcern, RequestMethod.POST);
            requestStar.add("token", token);
            requestStar.add("userId", userId);
            requestStar.add("followId", hostId);
            mQueue.add(WHAT_STAR, requestStar, this);
            Logger.i("weibilin", "广告主Id--------->" + hostId + "userId" + userId);

        }
    }

    private void clickUnStar() {
        if (hostId != null) {
            String token = appConfig.getString("token", "-1");
            requestUnStar = NoHttp.createStringRequest(Constants.clickConcern, RequestMethod.POST);
            requestUnStar.add("token", token);
            requestUnStar.add("userId", userId);
            requestUnStar.add("followId", hostId);
            mQueue.add(WHAT_UN_STAR, requestUnStar, this);
            Logger.i("weibilin", "广告主Id--------->" + hostId + "userId" + userId);

        }
    }

    /**
     * Asks whether the user follows the publisher; the publisher id is sent under the key "useId"
     * as written. The WHAT_STATE branch sets the button label and color from the reply.
     */
    private void getConcernState() {
        if (hostId != null) {
            String token = appConfig.getString("token", "-1");
            requestState = NoHttp.createStringRequest(Constants.getConcernState, RequestMethod.POST);
            requestState.add("token", token);
            requestState.add("userId", userId);
            requestState.add("useId", hostId);
            mQueue.add(WHAT_STATE, requestState, this);
            Logger.i("weibilin", "广告主Id--------->" + hostId + "userId" + userId);

        }
    }


    /**
     * Unlike the publisher requests it needs no hostId, so it can run from onResume before any
     * detail has arrived.
     */
    private void getConcernOfficiailState() {
        String token = appConfig.getString("token", "-1");
        requestOfficialState = NoHttp.createStringRequest(Constants.getOfficialAccountsState, RequestMethod.POST);
        requestOfficialState.add("token", token);
        requestOfficialState.add("userId", userId);
        mQueue.add(WHAT_OFFICIAL_ACCOUNTS, requestOfficialState, this);
        Logger.i("weibilin", "userId" + userId);

    }


    /**
     * Fetches the full image from the image server with its own listener. The wait dialog shows on
     * start and is dismissed on failure and on finish, and a successful bitmap is handed to
     * saveImg.
     */
    private void downloadImg(String url) {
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
     * Writes the bitmap to a folder under external storage, named by the current time in
     * milliseconds. If opening, flushing or closing the file fails, it shows a failure toast and
     * returns before the gallery steps. Otherwise it adds the file to MediaStore and broadcasts a
     * media scan so gallery apps can see it.
     */
    private void saveImg(Bitmap bitmap) {

        File folder = new File(Environment.getExternalStorageDirectory() + "/mayiquan");
        // The result of mkdir is ignored, so an existing folder is reused; if the folder cannot be
        // made, opening the stream fails and the FileNotFoundException branch reports it.
        folder.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(folder, fileName);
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

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
        Toast.show("图片已保存至" + Environment.getExternalStorageDirectory() + "/mayiquan文件夹");
    }


    /**
     * One handler for all header and body buttons bound through ButterKnife, switched on the view
     * id.
     */
    @OnClick({R.id.head_left, R.id.btn_star_host, R.id.btn_star_app, R.id.layout_share, R.id.head_right, R.id.btn_jiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                startActivity(TaskInstructionActivity.getCallIntent(this, title, shareMoney, headImg));
                break;
            case R.id.btn_star_host:
                // The button's label is its state: the follow-state, follow and unfollow replies
                // set it. A label that matches neither text sends nothing. getContent then reloads
                // the detail, whose success calls getConcernState again to sync the label.
                if (btnStarHost.getText().equals("关注发布者")) {
                    clickStar();
                } else if (btnStarHost.getText().equals("取消关注发布者")) {
                    clickUnStar();
                }
                getContent();
                break;
            case R.id.btn_star_app:
                // Acts on the code kept from the last official-account reply: 201 sends the user
                // to settings to bind WeChat, 2 opens the QR code screen. After a 200 the button
                // is already unclickable.
                if (officialAccountCode == 201) {
                    showGoToSettingsDialog("您还没有绑定微信,请您到设置中绑定","去绑定");
                } else if (officialAccountCode == 2) {
                    startActivity(QRcodeActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_share:
                // One-off tasks go straight to the share panel. Seven-day tasks ask the server
                // first, and the WHAT_IN reply decides between the upload dialog and sharing.
                if (isWeek.equals("0")) {
                    showShare();
                } else if (isWeek.equals("1")) {
                    askToIn(wtId);
                }
                break;

            case R.id.btn_jiazai:
                load();
                break;
        }

    }

    /**
     * Uses the inherited token field rather than reading appConfig as the other requests do. In
     * the WHAT_IN reply, 200 offers the upload screen with the stored images and day count, 2
     * offers it with flag 1, and any other code opens the share panel.
     */
    private void askToIn(String wtId) {
        Request<String> mRequestIn = NoHttp.createStringRequest(Constants.askToInToUpload, RequestMethod.POST);
        mRequestIn.add("token", token);
        mRequestIn.add("wtId", wtId);
        Logger.i("weibilin", "wtId-----未完成页面------>" + wtId);
        mQueue.add(WHAT_IN, mRequestIn, this);

    }

    /**
     * Reports a finished share under the platform label chosen in onComplete. isWeek picks the
     * seven-day or the one-off endpoint, and both send the same four fields. In the WHAT_FLAG
     * reply, 200 shows the success dialog and anything else toasts the repeat-share message.
     */
    private void toldService(String platformName) {
        if (isWeek.equals("1")) {
            tellRequest = NoHttp.createStringRequest(Constants.weekShareFlag, RequestMethod.POST);
            tellRequest.add("artId", artId);
            tellRequest.add("userId", userId);
            tellRequest.add("token", token);
            tellRequest.add("platform", platformName);
        } else if (isWeek.equals("0")) {
            tellRequest = NoHttp.createStringRequest(Constants.commonShareFlag, RequestMethod.POST);
            tellRequest.add("artId", artId);
            tellRequest.add("userId", userId);
            tellRequest.add("token", token);
            tellRequest.add("platform", platformName);
        }


        mQueue.add(WHAT_FLAG, tellRequest, this);

    }


    /**
     * Sets up the share panel from the loaded detail. The title link, url and site url each fall
     * back to Constants.getArticleUrl + "/artId/" + artId when taskUrl is empty, so artId "42"
     * gives Constants.getArticleUrl + "/artId/42". The image is the task's head image, and the
     * callback is this activity.
     */
    private void showShare() {
        Logger.i("weibilin", "分享 内容--》" + taskContent + "---标题----》" + title + "----url----"+ taskUrl);

        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        if (!TextUtils.isEmpty(taskUrl)) {
            oks.setTitleUrl(taskUrl);
        } else {
            oks.setTitleUrl(Constants.getArticleUrl + "/artId/" + artId);
        }

        oks.setText(taskContent);
        if (!TextUtils.isEmpty(taskUrl)) {
            oks.setUrl(taskUrl);
        } else {
            oks.setUrl(Constants.getArticleUrl + "/artId/" + artId);
        }

        oks.setSite(getString(R.string.app_name));
        oks.setImageUrl(Constants.SERVICE_IMG + headImg);

        if (!TextUtils.isEmpty(taskUrl)) {
            oks.setSiteUrl(taskUrl);
        } else {
            oks.setSiteUrl(Constants.getArticleUrl + "/artId/" + artId);
        }
        // 启动分享GUI
        oks.setCallback(this);
        oks.show(this);

    }


    /**
     * Offers to save one image. show runs before setContentView because an AlertDialog installs
     * its own content when first shown and would replace a view set earlier. The window height is
     * a third of the display, for example 640 px on a 1920 px screen.
     */
    private void showTipsDialog(final String imgUrl) {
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
        tvTips.setVisibility(View.GONE);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setText("保存到手机");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                downloadImg(imgUrl);
            }
        });
    }

    /**
     * Only the detail request shows the wait dialog; the other requests run without it.
     */
    @Override
    public void onStart(int what) {
        if (what == WHAT) {
            waitDialog.show();
        }
    }

    /**
     * Every string reply comes here and is routed by its WHAT tag. Each branch parses the code
     * first, and a JSONException is only printed, which leaves the screen as it was.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("weibilin", "任务详情" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    // Parsed a second time into the typed bean once the code is 200.
                    TaskDetail taskDetail = gson.fromJson(json, TaskDetail.class);
                    // Cleared before refilling so a reload does not duplicate images. With null
                    // images the list stays empty, and the list and gallery are rebuilt empty.
                    list.clear();
                    if (taskDetail.getList().getData().getImages() != null) {
                        list.addAll(taskDetail.getList().getData().getImages());
                    }
                    imgAdapter.setData(list);
                    imgAdapter.notifyDataSetChanged();

                    initGallery();

                    taskContent = taskDetail.getList().getData().getContent();
                    title = taskDetail.getList().getData().getTitle();
                    taskUrl = taskDetail.getList().getData().getLinkUrl();
                    headImg = taskDetail.getList().getData().getHeadImg();
                    // isPc is read with equals next, so the detail data must carry it.
                    isPc = taskDetail.getList().getData().getIsPc();

                    if (isPc.equals("1")) {
                        tvTaskContent.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);//支持js
                        webView.loadDataWithBaseURL(null, taskContent, "text/html", "utf-8", null);
                    }
                    // Set for both kinds of content, though for isPc "1" this view has just been
                    // hidden.
                    tvTaskContent.setText(taskDetail.getList().getData().getContent());
                    tvReadNum.setText(taskDetail.getList().getData().getNum());


                    // Without a user object hostId stays null, so the follow button and
                    // follow-state request do nothing.
                    TaskDetail.ListBean.UserBean userBean = taskDetail.getList().getUser();
                    if (userBean != null) {
                        String headImgUrl = userBean.getUrl();
                        if (!TextUtils.isEmpty(headImgUrl)) {
                            // 已是完整地址时直接使用，否则拼接图片服务器地址
                            if (headImgUrl.startsWith("http")) {
                                ImageLoader.getInstance().displayImage(headImgUrl, ivTaskhostIcon);
                            }else {
                                ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG +headImgUrl, ivTaskhostIcon);
                            }
                        }
                        tvHostName.setText(userBean.getNickname());
                        tvTaskTime.setText(TimeUtil.times2(taskDetail.getList().getData().getCreateTime()));
                        hostId = userBean.getId();
                        // The follow state can only be asked once hostId is known, so it is
                        // chained here rather than started in load.
                        getConcernState();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_FLAG) {

            // Share report reply: 200 shows the success dialog, whose button closes the screen.
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    showSuccessTipsDialog();
                } else {
                    Toast.show("重复分享");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_STAR) {
            Logger.i("weibilin", "详情页关注广告主" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    Toast.show("您已成功关注该广告主");
                    btnStarHost.setBackgroundColor(getResources().getColor(R.color.gray_text_color));
                    btnStarHost.setText("取消关注发布者");
                } else {
                    Toast.show(message);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (what == WHAT_UN_STAR) {
            Logger.i("weibilin", "详情页取消关注广告主" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    Toast.show("您已取消关注该广告主");
                    btnStarHost.setBackgroundColor(getResources().getColor(R.color.main_color));
                    btnStarHost.setText("关注发布者");
                } else {
                    Toast.show(message);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (what == WHAT_STATE) {
            Logger.i("weibilin", "详情页获取关注状态" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    JSONObject objectList = object.optJSONObject("list");
                    JSONObject objectData = objectList.optJSONObject("data");
                    int isConcern = objectData.optInt("is_concern");
                    if (isConcern == 1) {
                        btnStarHost.setBackgroundColor(getResources().getColor(R.color.gray_text_color));
                        btnStarHost.setText("取消关注发布者");
                    } else if (isConcern == 0) {
                        btnStarHost.setBackgroundColor(getResources().getColor(R.color.main_color));
                        btnStarHost.setText("关注发布者");
                    }

                } else {
                    Toast.show(message);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_IN) {
            Logger.i("weibilin", "是否可进入完成任务" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    AskInToUpLoad askInToUpLoad = gson.fromJson(json, AskInToUpLoad.class);
                    // This local list hides the image field for the rest of this branch; it holds
                    // the user's stored upload urls, which go into imgList.
                    List<AskInToUpLoad.ListBean.DataBean> list = askInToUpLoad.getList().getData();
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        imgList.add(list.get(i).getUrl());
                    }

                    int day = askInToUpLoad.getList().getDay();
                    Bundle bundle = new Bundle();
                    // The bundle is shown only when wtId, headImg and title are all set, so if the
                    // detail reply has not filled headImg and title yet, nothing happens.
                    if (wtId != null && headImg != null && title != null) {
                        bundle.putInt("flag", day);
                        bundle.putString("adImg", headImg);
                        bundle.putString("adTitle", title);
                        bundle.putString("wtId", wtId);
                        bundle.putString("shareMoney", shareMoney);
                        bundle.putStringArrayList("imgList", imgList);
                        showTipsDialog(bundle);
                    }

                } else if (code == 2) {
                    // Code 2 opens the upload screen with flag 1 and no imgList, which differs
                    // from the 200 case.
                    if (wtId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        bundle.putString("adImg", headImg);
                        bundle.putString("adTitle", title);
                        bundle.putString("wtId", wtId);
                        bundle.putString("shareMoney", shareMoney);
                        showTipsDialog(bundle);
                    }

                } else {
                    showShare();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_OFFICIAL_ACCOUNTS) {
            Logger.i("weibilin", "用户关注微比邻的状态---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                officialAccountCode = object.optInt("code");
                if (officialAccountCode == 200) {
                    btnStarApp.setBackgroundColor(getResources().getColor(R.color.gray_text_color));
                    btnStarApp.setText("已关注微比邻");
                    btnStarApp.setClickable(false);
                } else if (officialAccountCode == 2) {
                } else if (officialAccountCode == 201) {

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_URL) {
            Logger.i("weibilin", "任务详情url----》" + json);
        }

    }


    /**
     * Shown after a share report succeeds; confirming closes the dialog and finishes the activity.
     */
    private void showSuccessTipsDialog() {
        tipsDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_happy_tip, null);
        WindowManager windowManager = getWindowManager();
        Window window = tipsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        wlp.height = display.getHeight() / 3;
        window.setAttributes(wlp);
        tipsDialog.setContentView(view);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                finish();

            }
        });

    }


    /**
     * Asks whether to go on to the upload screen and hands it the bundle built from the WHAT_IN
     * reply; cancel only closes the dialog.
     */
    private void showTipsDialog(final Bundle bundle) {
        tipsDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sad_tip, null);
        WindowManager windowManager = getWindowManager();
        Window window = tipsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        wlp.height = display.getHeight() / 3;
        window.setAttributes(wlp);
        tipsDialog.setContentView(view);
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(UpLoadTaskImgActivity.getCallIntent(TaskDetailActivity.this, bundle));
            }
        });
    }


    /**
     * Only the detail request's wait dialog is handled here; other failures pass without a
     * message.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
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
     * Maps three ShareSDK platform names to the labels the server expects and reports the share.
     * Other platforms are not reported, but the success toast still shows. The toast goes through
     * ShareSDK's UIHandler to handleMessage, so it runs on the UI thread whichever thread delivers
     * this callback.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String platformName = platform.getName();
        if (platformName.equals("WechatMoments")) {
            toldService("微信");
        } else if (platformName.equals("QZone")) {
            toldService("QQ");
        } else if (platformName.equals("SinaWeibo")) {
            toldService("新浪");
        }
        Logger.i("weibilin", "分享平台----》" + platform.getName());
        Message msg = new Message();
        msg.obj = "分享成功";
        msg.arg1 = 1;
        UIHandler.sendMessage(msg, this);

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.obj = "分享出错";
        msg.arg1 = 2;
        Logger.i("weibilin", "分享出错----》" + throwable.toString());
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.obj = "分享取消";
        msg.arg1 = 3;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * arg1 is 1, 2 or 3 from onComplete, onError and onCancel; all three show the text in obj.
     * Returning false leaves the message unhandled as far as the handler is concerned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.arg1;
        switch (what) {
            case 1:
                Toast.show(msg.obj.toString());
                break;
            case 2:
                Toast.show(msg.obj.toString());
                break;
            case 3:
                Toast.show(msg.obj.toString());
                break;

        }


        return false;
    }

    /**
     * Prompt with custom tip and confirm texts whose confirm button opens the settings screen; the
     * cancel button is relabeled here.
     */
    private void showGoToSettingsDialog(String tipText, String sureText) {
        tipDialog = new AlertDialog.Builder(context).create();
        tipDialog.show();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_sad_tip, null);
        tipDialog.setContentView(v);
        Button btnCancel = (Button) v.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) v.findViewById(R.id.btn_sure);
        TextView tvTip = (TextView) v.findViewById(R.id.tv_tips);
        tvTip.setText(tipText);
        btnSure.setText(sureText);


        btnCancel.setText("以后再说");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.getCallIntent(TaskDetailActivity.this));
                tipDialog.dismiss();
            }
        });


    }

    private void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        iwxapi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
