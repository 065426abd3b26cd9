/*
 * Process-wide Application that, in onCreate, stores itself as a static singleton and then starts
 * the HTTP library, the image loader, the WeChat API, the SMS SDK and the push service, in that
 * order. It also keeps a list of activities added through addActivity and taken out through
 * removeActivity. exit finishes those activities before ending the process. The KEY_ constants and
 * the defaults are shared key names and fallback values for other code.
 */
package com.lanritor.weibilin.app;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    public static final String KEY_CAR_CODE = "carCOde";
    public static final String KEY_ICON = "icon";
    public static final String KEY_ID = "id";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_NAME = "name";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PHONE = "PHONE";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_STATUS = "user_status";
    public static final String KEY_VIP_CODE = "vipCode";
    public static final String KEY_lOGIN_STATE = "is_login";

    public static final String OPEN_ID = "open_id";
    public static final String DEFAULT_STRING = "-1";
    public static final int DEFAULT_INT = 0;


    /**
     * Set in onCreate; getInstance returns null if it is called before the application is created.
     */
    private static MyApplication _instance;
    private List<Activity> activityList = new LinkedList<>();
    /**
     * Public static slot for a WeChat response; nothing in this class writes it.
     */
    public static BaseResp baseResp;
    private IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance already works for any code the later initializers run.
        _instance = this;
        AppConfig.getInstance();
        NoHttp.initialize(this);
        initImageLoader();
        registerToWx();
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);

    }

    private void registerToWx() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // registerApp is called on the api object created just above, with the same app id.
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    public static MyApplication getInstance() {
        return _instance;
    }

    public void addActivity(Activity activity) {
        this.activityList.add(activity);
    }

    public void exit() {
        // Every activity in the list is finished before System.exit(0) ends the process;
        // activities that were never added are not finished first.
        for (Activity activity : this.activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    public void removeActivity(Activity activity) {
        this.activityList.remove(activity);
    }

    private void initImageLoader() {
        // Images are cached in a GuoguoImg folder on external storage, and the folder is created
        // here if it does not exist.
        File imgPath = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "GuoguoImg");
        if (!imgPath.exists()) {
            imgPath.mkdir();
        }
        DisplayImageOptions mDefaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // Every displayImage call caches in memory and on disk by default, the disk cache has no
        // size limit, and three threads load images.
        ImageLoaderConfiguration mConfig = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(mDefaultOptions).diskCache(new UnlimitedDiskCache(imgPath)).threadPoolSize(3).build();
        ImageLoader.getInstance().init(mConfig);
    }
}
