/*
 * Shows a static screen that sets its title text and closes when the back area is tapped. Its
 * views come from the layout through the generated binding.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");
    }

    /**
     * Only the back area is wired here, and tapping it ends the activity.
     */
    @OnClick({R.id.head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }
}
