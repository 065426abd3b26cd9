/*
 * Changes the payment password: the three password fields are read, checked locally, then posted
 * with the stored token and user id to the change-pay-password endpoint through a NoHttp queue.
 * The activity is its own response listener. onStart shows the wait dialog and onFinish or
 * onFailed hide it. onSucceed parses the JSON reply and either clears the fields and closes the
 * screen or shows the server message. The header's right text opens the forgot-password screen,
 * and the back area closes this one.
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

public class PayPwdActivity extends BaseActivity implements OnResponseListener<String> {



    /**
     * Built when the activity object is constructed, so each instance sends through its own queue.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request tag handed to the queue; only one kind of request is sent here, so the callbacks
     * never branch on it.
     */
    private final int WHAT = 1;
    /**
     * password holds the old password, password1 the new one and password2 the repeat; getMsg
     * refills all three before each check.
     */
    private String password1;
    private String password2;
    private String password;

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;

    /**
     * Plain explicit intent with no extras; callers start it themselves.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, PayPwdActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        tvTitle.setText("支付密码");
        //右边的文字
        tvHeadRight.setText("忘记密码");
        // Shown so the forgot-password text appears; its taps reach onClick through the head_right
        // id, not tv_head_right.
        tvHeadRight.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.head_left, R.id.head_right, R.id.btn_sure_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right://忘记密码界面
                // The 0 is passed through unchanged to the forgot-password screen's intent
                // builder.
                startActivity(ForgetMoneyPwdActivity.getCallIntent(this,0));
                break;
            case R.id.btn_sure_change:
                // Offline taps only show the network tip; nothing is read or sent.
                if (NetUtils.isOpenNetwork(this)) {
                    change();
                } else {
                    Toast.show(getResources().getString(R.string.net_state_tips));
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown; with the old password empty
     * and the new ones different, only the empty-old-password toast appears.
     */
    private void change() {
        getMsg();
        if (TextUtils.isEmpty(password)) {
            Toast.show("原密码不能为空");
        } else if (TextUtils.isEmpty(password1)) {
            Toast.show("请输入新密码");
        } else if (TextUtils.isEmpty(password2)) {
            Toast.show("请再次输入新密码");
        } else if (!password1.equals(password2)) {
            Toast.show("两次密码输入不一致");
        } else {
            // Token and id are re-read from appConfig on every submit, with "-1" passed as the
            // fallback.
            token = appConfig.getString("token", "-1");
            userId = appConfig.getString("id", "-1");
            Request<String> mRequest = NoHttp.createStringRequest(Constants.changePayPwd, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("payPassword", password);
            mRequest.add("payPassword1", password1);
            // The repeat is sent as well as the new password, so the server receives all three
            // values.
            mRequest.add("payPassword2", password2);
            mQueue.add(WHAT, mRequest, this);
        }
    }

    /**
     * Copies the current text of the three fields into the fields used by change.
     */
    private void getMsg() {
        password = etOldPwd.getText().toString();
        password1 = etNewPwd.getText().toString();
        password2 = etNewPwdRepeat.getText().toString();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // A reply without a code reads as 0 through optInt and falls to the else branch, which
        // shows whatever message came back.
        String json = response.get();
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            String message = object.optString("message");
            if (code == 200) {
                Toast.show("修改成功");
                etNewPwd.setText("");
                etOldPwd.setText("");
                etNewPwdRepeat.setText("");
                finish();
            } else {
                Toast.show(message);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only printed; the user sees no toast, and onFinish still
            // hides the dialog.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The dialog is hidden here and again in onFinish; no message is shown for a failed
        // request.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
