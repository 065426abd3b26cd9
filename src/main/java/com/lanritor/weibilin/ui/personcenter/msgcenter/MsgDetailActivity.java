/*
 * Shows one message's title, content and formatted time, all taken from the launch intent's
 * extras. getCallIntent copies the caller's bundle into the intent, and initData reads msgTime,
 * msgTitle and msgContent from it. msgTime passes through TimeUtil.timesOne before display. The
 * header shows a right-hand 删除 button, but onClick acts only on the back button.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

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
import com.lanritor.weibilin.utils.TimeUtil;

public class MsgDetailActivity extends BaseActivity {


    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.btn_jiazai)
    Button btnJiazai;
    @BindView(R.id.rlyvi_nonetwork)
    RelativeLayout rlyviNonetwork;

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The bundle should carry msgTime, msgTitle and msgContent strings, the keys initData reads.
     */
    public static Intent getCallIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息详情");
        tvHeadRight.setText("删除");
        headRight.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        // getExtras returns null when the screen was started without extras, so it should be
        // opened through getCallIntent with a non-null bundle.
        Bundle bundle = getIntent().getExtras();
        String msgId = bundle.getString("msgId");
        String msgTime = bundle.getString("msgTime");
        String msgTitle = bundle.getString("msgTitle");
        String msgContent = bundle.getString("msgContent");
        tvMsgTitle.setText(msgTitle);
        tvContent.setText(msgContent);
        // A missing msgTime key reaches TimeUtil.timesOne as null.
        tvTime.setText(TimeUtil.timesOne(msgTime));
    }

    @OnClick({R.id.head_left, R.id.head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;

        }
    }

}
