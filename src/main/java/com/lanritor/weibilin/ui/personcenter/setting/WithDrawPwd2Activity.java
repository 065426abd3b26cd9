/*
 * Lets the user change an existing withdrawal password. The confirm button checks the network,
 * then reads the old password and the new one typed twice. It stops with a toast at the first
 * empty field or at a mismatch. Valid input is posted with the stored token and user id to
 * Constants.changeWithDrawPwd. This class's listener methods handle the reply: on code 200 they
 * clear the fields and close the screen, otherwise they show the server's message. The header's
 * right-hand text opens ForgetMoneyPwdActivity instead.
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

public class WithDrawPwd2Activity extends BaseActivity implements OnResponseListener<String> {
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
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
     * Old password; password1 and password2 hold the new password and its repeat, and getMsg
     * refreshes all three.
     */
    private String password;
    private String password1;
    private String password2;

    public WithDrawPwd2Activity() {
    }

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, WithDrawPwd2Activity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw_pwd2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改提现密码");
        tvHeadRight.setText("忘记密码");
        // The right-hand header text gets its label and is made visible here, so the
        // forgot-password entry can be seen and tapped.
        tvHeadRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.head_left, R.id.btn_sure_change, R.id.head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;

            case R.id.head_right:
                startActivity(ForgetMoneyPwdActivity.getCallIntent(this, 1));
                break;

            case R.id.btn_sure_change:
                if (NetUtils.isOpenNetwork(this))
                    change();
                else
                    Toast.show(getResources().getString(R.string.net_state_tips));
                break;
        }
    }

    private void change() {
        getMsg();
        // The checks run in field order and each returns early, so only the first problem is
        // reported. With the old and new fields both empty, only the old-password message appears.
        if (TextUtils.isEmpty(password)) {

            Toast.show("原密码不能为空");

            return;
        }

        if (TextUtils.isEmpty(password1)) {

            Toast.show("请输入新密码");

            return;
        }

        if (TextUtils.isEmpty(password2)) {

            Toast.show("请再次输入新密码");

            return;
        }

        // Reached only when all three fields are non-empty. The old password itself is never
        // compared with the new one here.
        if (!password1.equals(password2)) {
            Toast.show("两次密码输入不一致");
        } else {
            token = appConfig.getString("token", "-1");
            userId = appConfig.getString("id", "-1");
            Request<String> mRequest = NoHttp.createStringRequest(Constants.changeWithDrawPwd, RequestMethod.POST);
            mRequest.add("token", token);
            mRequest.add("userId", userId);
            mRequest.add("oldCashPass",password);
            mRequest.add("cashpass", password1);
            mRequest.add("recashpass", password2);
            mQueue.add(WHAT, mRequest, this);
        }
    }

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
        // The tag is not checked here. Every request in this queue is added with WHAT, so each
        // reply belongs to change.
        String json = response.get();
        JSONObject object;
        try {
            object = new JSONObject(json);
            // A missing or non-numeric code reads as 0 and falls through to the message toast.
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
            e.printStackTrace();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen, and so do the queue's threads.
        mQueue.cancelAll();
        mQueue.stop();
    }
}
