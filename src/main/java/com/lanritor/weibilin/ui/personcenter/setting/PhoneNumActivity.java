/*
 * Phone-number screen: it sets its title and routes taps from the back area, the get-check-code
 * text and the confirm button through one switch. The views are injected by the generated binding
 * before initView runs, so the title can be set there. Only the back area changes anything, by
 * closing the activity.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;

public class PhoneNumActivity extends BaseActivity {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.btn_sure_bangding)
    Button btnSureBangding;

    /**
     * Explicit intent with no extras; the caller starts the activity.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, PhoneNumActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_phone_num;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        tvTitle.setText("手机号");
    }

    /**
     * All three ids get debouncing listeners from the generated binding, and each one lands in
     * this single switch.
     */
    @OnClick({R.id.head_left, R.id.tv_get_checkcode, R.id.btn_sure_bangding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;

            case R.id.tv_get_checkcode:
                break;

            case R.id.btn_sure_bangding:
                break;

        }
    }
}
