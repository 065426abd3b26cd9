/*
 * A screen that only shows the activity_task_detail_no_share layout; initView sets nothing up, so
 * no view is bound or filled in.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.os.Bundle;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.base.BaseActivity;

public class TaskDetailNoShareActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_detail_no_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
