/*
 * Shows a task's title, money text and an image, all passed in the starting Intent, under a fixed
 * header reading 任务说明. getCallIntent builds that Intent. initView sets the header, then initData
 * copies the three extras into the views and loads the image through ImageLoader from
 * Constants.SERVICE_IMG plus the image extra. Only the left header area reacts to clicks, and it
 * closes the screen.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 任务说明
 */

public class TaskInstructionActivity extends BaseActivity {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.iv_instruction)
    ImageView ivInstruction;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * These extra keys must match the ones read in initData; a key spelled differently there would
     * come back as null.
     */
    public static Intent getCallIntent(Context context, String taskTitle, String taskMoney,
                                       String taskImg) {
        Intent intent = new Intent(context, TaskInstructionActivity.class);
        intent.putExtra("taskTitle", taskTitle);
        intent.putExtra("taskMoney", taskMoney);
        intent.putExtra("taskImg", taskImg);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_instruction;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("任务说明");
        initData();
    }

    private void initData() {
        String taskTitle = getIntent().getStringExtra("taskTitle");
        String taskMoney = getIntent().getStringExtra("taskMoney");
        String taskImg = getIntent().getStringExtra("taskImg");
        // The title extra goes into the content view, because tvTitle already holds the fixed
        // header text.
        tvTaskContent.setText(taskTitle);
        tvTaskMoney.setText(taskMoney);
        // The image extra is appended to the prefix as is, so it must be a path relative to
        // Constants.SERVICE_IMG.
        ImageLoader.getInstance().displayImage(Constants.SERVICE_IMG + taskImg, ivInstruction);
    }

    @OnClick({R.id.head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }
}
