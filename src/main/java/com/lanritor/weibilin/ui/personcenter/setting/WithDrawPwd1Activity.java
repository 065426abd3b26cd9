/*
 * Lets the user set a withdrawal password by typing it twice. A click on the confirm button checks
 * the network and reads both fields. Empty or mismatched input is rejected with a toast; otherwise
 * both copies are posted with the stored token and user id to Constants.setWithDrawPwd. The reply
 * comes back through this class's OnResponseListener methods, which show the inherited waitDialog
 * at start and close it at finish or on failure. On code 200 they clear the fields and close the
 * screen. token, userId, appConfig and waitDialog are not declared here and come from
 * BaseActivity.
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

public class WithDrawPwd1Activity extends BaseActivity implements OnResponseListener<String> {
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tag passed with every request; onSucceed ignores replies that carry any other tag.
     */
    private final int WHAT = 1;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;

    private String password1;
    private String password2;

    public WithDrawPwd1Activity() {
    }

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, WithDrawPwd1Activity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_deaw1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现密码");
    }

    /**
     * Must run before the checks in change, because those checks test these copies and not the
     * fields.
     */
    private void getMsg() {
        password1 = etNewPwd.getText().toString();
        password2 = etNewPwdRepeat.getText().toString();
    }

    private void change() {
        getMsg();
        // TextUtils.isEmpty rejects only null or a zero-length string, so a password made of
        // spaces passes. For example, "abc" and "abd" both pass this test and are stopped at the
        // equality check.
        if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
            Toast.show("密码不能为空");
        } else {
            if (!password1.equals(password2)) {
                Toast.show("两次密码输入不一致");
            } else {
                // If nothing is stored under these keys, the request still goes out with "-1" for
                // both values.
                token = appConfig.getString("token", "-1");
                userId = appConfig.getString("id", "-1");
                Request<String> mRequest = NoHttp.createStringRequest(Constants.setWithDrawPwd, RequestMethod.POST);
                mRequest.add("token", token);
                mRequest.add("userId", userId);
                mRequest.add("cashpass", password1);
                mRequest.add("recashpass", password2);
                // Only queues the request; the result arrives later in onSucceed or onFailed.
                mQueue.add(WHAT, mRequest, this);
            }
        }
    }

    @OnClick({R.id.head_left, R.id.btn_sure_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_sure_change:
                if (NetUtils.isOpenNetwork(this))
                    change();
                else
                    Toast.show(getResources().getString(R.string.net_state_tips));
                break;
        }
    }


    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT) {
            String json = response.get();
            JSONObject object;
            try {
                object = new JSONObject(json);
                // optInt gives 0 when code is missing or not a number, so such a reply takes the
                // else branch. It then shows message, which optString makes empty when that key is
                // absent.
                int code = object.optInt("code");
                String message = object.optString("message");
                if (code == 200) {
                    Toast.show("设置成功");
                    etNewPwd.setText("");
                    etNewPwdRepeat.setText("");
                    finish();

                } else {
                    Toast.show(message);
                }

            } catch (JSONException e) {
                // A body that is not JSON only logs a stack trace; the user sees no toast.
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

}
