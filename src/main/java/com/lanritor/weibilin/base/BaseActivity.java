/*
 * Provides a base for screens. onCreate registers the activity with the application and reads the
 * token and user id from AppConfig. It then runs the subclass hooks in a fixed order
 * (initBeforeSetContentView, getLayoutResId for the layout, ButterKnife binding, initView) and
 * locks portrait orientation. onDestroy removes the activity from the same application list.
 * Subclasses also get a login check on the same config keys, and a cancelable loading dialog that
 * showNetAskingProcess opens and stopNetAskingProcess closes.
 */
package com.lanritor.weibilin.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.app.MyApplication;
import com.lanritor.weibilin.customview.WaitDialog;

/**
 * 每个Activity都让它继承这个BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements IBindActivity {

    protected Context context;
    protected WaitDialog waitDialog;
    protected AppConfig appConfig;
    /**
     * Read once in onCreate, with "-1" when the key is absent; later writes to AppConfig do not
     * update these fields.
     */
    protected String token;
    protected String userId;
    protected Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        this.context = this;
        this.appConfig = AppConfig.getInstance();
        this.waitDialog = new WaitDialog(this);
        this.token = appConfig.getString("token", "-1");
        this.userId = appConfig.getString("id", "-1");
        // Runs before setContentView so subclasses can do setup that must come before the layout
        // is inflated.
        initBeforeSetContentView();
        setContentView(getLayoutResId());
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout, so initView then sees bound fields.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        //禁止屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    @Override
    public void initBeforeSetContentView() {

    }

    //判断是否已经登录  true-已经登录    false-还没登录
    public boolean isLogin()
    {
        // Both conditions are required: is_login true with no saved id gives id "-1" and returns
        // false.
        boolean isLogin = appConfig.getBoolean("is_login",false);
        String id = appConfig.getString("id","-1");
        if(isLogin && !id.equals("-1"))//如果已经登录，id就是存在的
        {
            return true;
        }
        return false;
    }


    /**
     * Each call inflates a fresh view and assigns a new Dialog to progressDialog, which is the one
     * stopNetAskingProcess later dismisses.
     */
    protected void showNetAskingProcess(String content) {

        // Null or empty content falls back to the default loading text.
        if (TextUtils.isEmpty(content)) {
            content = "正在加载...";
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.progressdialog_no_deal, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局

        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                this, R.anim.anim);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(content);// 设置加载信息

        progressDialog = new Dialog(this, R.style.loading_dialog);

        progressDialog.setCancelable(true);// 可以用返回键取消

        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Any exception from show is swallowed, so the caller continues without a visible dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {
            // 显示失败时忽略
        }

    }

    /**
     * 结束网络请求进度框
     *
     */
    protected void stopNetAskingProcess() {
        // The null check covers calls made before showNetAskingProcess has run.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    private Dialog progressDialog;
}
