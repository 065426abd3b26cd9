/*
 * Changes the signed-in user's login password. Confirm reads the old, new and repeated password,
 * checks that all are filled and that the two new ones match, then posts them with the stored
 * token and user id. The right header text opens the forgotten-password screen instead. Code 200
 * in the server's JSON reply clears the boxes and closes the screen, and anything else shows the
 * server's own message. The wait dialog opened in onStart is closed by onFinish in every case.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.ui.login.ForgetPwdActivity;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;
    /**
     * Old password, new password and its repeat, in that order, refreshed by getMsg before each
     * check.
     */
    private String password;
    private String password1;
    private String password2;
    /**
     * Requests are added with WHAT, so every listener callback receives 1.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context,LoginPwdActivity.class);
        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView(Bundle viewState) {
        tvTitle.setText("登录密码");
        // The right header text is made visible to serve as the forgotten-password link handled
        // under head_right in onClick.
        tvHeadRight.setText("忘记密码");
        tvHeadRight.setVisibility(View.VISIBLE);
    }

    private void change(){
        getMsg();
        // Checks run in order and stop at the first failure; no length rule is applied here,
        // unlike the money-password reset screen.
        if (TextUtils.isEmpty(password)) {
            Toast.show("原密码不能为空");
        } else if (TextUtils.isEmpty(password1)) {
            Toast.show("请输入新密码");
        } else if (TextUtils.isEmpty(password2)) {
            Toast.show("请再次输入新密码");
        } else if (!password1.equals(password2)) {
            Toast.show("两次密码输入不一致");
        } else {
            // Token and id are re-read from appConfig when sending, with "-1" when nothing is
            // stored, so the request carries the current stored login.
            token = appConfig.getString("token", "-1");
            userId = appConfig.getString("id", "-1");
            Request<String> mRequest = NoHttp.createStringRequest(Constants.changeLoginPwd, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            // The server receives all three values, including the repeat, as password, password1
            // and password2.
            mRequest.add("password", password);
            mRequest.add("password1", password1);
            mRequest.add("password2", password2);
            mQueue.add(WHAT, mRequest, this);
        }
    }

    private void getMsg() {
        password = etOldPwd.getText().toString();
        password1 = etNewPwd.getText().toString();
        password2 = etNewPwdRepeat.getText().toString();
    }

    @OnClick({R.id.head_left, R.id.head_right, R.id.btn_sure_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Opens ForgetPwdActivity from the login package, not the money-password reset
                // screen in this package.
                startActivity(ForgetPwdActivity.getCallIntent(this));
                break;
            case R.id.btn_sure_change:
                if (NetUtils.isOpenNetwork(this)){
                    change();
                }else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        try {
            JSONObject jo = new JSONObject(result);
            int code = jo.optInt("code");
            String message = jo.optString("message");
            if (code == 200) {
                Toast.show("修改成功");
                etNewPwd.setText("");
                etOldPwd.setText("");
                etNewPwdRepeat.setText("");
                finish();
            }else {
                // On failure the server's message is shown as is; optString gives an empty string
                // when the field is absent.
                Toast.show(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        // Dismisses in every case, so the dialog also closes after the success path has called
        // finish().
        waitDialog.dismiss();
    }
}
