/*
 * Screen shown after a publish succeeds. It hides the header's back control and sets a fixed
 * title. Its one button opens the main screen and finishes this activity, so going back from the
 * main screen does not return here.
 */
package com.lanritor.weibilin.ui.publish;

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
import com.lanritor.weibilin.ui.main.MainActivity;

public class PublishSuccessActivity extends BaseActivity {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_go_main)
    Button btnGoMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the space the back control occupied in the header.
        headLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("发布成功");
    }


    /**
     * Callers build the launch intent here instead of naming the class themselves.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, PublishSuccessActivity.class);
    }

    @OnClick(R.id.btn_go_main)
    public void onClick() {
        startActivity(MainActivity.getCallIntent(this));
        finish();
    }
}
