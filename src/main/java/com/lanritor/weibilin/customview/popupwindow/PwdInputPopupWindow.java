/*
 * Shows a full-screen popup with a translucent dark background where the user enters a password.
 * The constructor inflates the pwd_input layout, fills in the title, tip and hint, and wires up
 * the buttons. The caller supplies a JudgePwdListener through setListener before the user
 * confirms. Confirm passes non-empty text to the listener and closes the popup, while cancel or a
 * click on the root view just closes it.
 */
package com.lanritor.weibilin.customview.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.utils.Toast;

/**
 * 密码输入弹出窗口
 *
 */
public class PwdInputPopupWindow extends PopupWindow {

    private Context mActivity;
    private View mView;

    private TextView tvTitle;
    private TextView tvTip;
    EditText mima;
    private JudgePwdListener listener;
    private Button Confirm, cancle;
    public interface JudgePwdListener{
        void judge(String password);
    }

    /**
     * 取消弹框监听
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * 引用
     *
     * @param activity 上下文
     * @param title    标题
     * @param tip      提示文字，为null时隐藏
     * @param mimahint 密码输入框的提示
     */
    public PwdInputPopupWindow(Context activity,String title,String tip,String mimahint) {
        super(activity);

        mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pwd_input, null);

        // 弹框消失
        mView.setOnClickListener(dismissListener);

        Confirm = (Button) mView.findViewById(R.id.btn_sure);
        cancle = (Button) mView.findViewById(R.id.btn_cancle);
        tvTip = (TextView) mView.findViewById(R.id.dialog_tip);
        tvTitle = (TextView)mView.findViewById(R.id.dialog_title);
        tvTitle.setText(title);
        tvTip.setText(tip);
        // The text is set before this check, so a null tip is hidden entirely, while an empty
        // string keeps the view visible but blank.
        if(tip == null)
        {
            tvTip.setVisibility(View.GONE);
        }
        mima =(EditText)mView.findViewById(R.id.et_password);
        mima.setHint(mimahint);

        Confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty does not trim, so a password made only of spaces, such as "
                // ", still reaches the listener.
                if (TextUtils.isEmpty(mima.getText().toString())) {
                    Toast.show("密码不能为空，请输入");
                } else {
                    listener.judge(mima.getText().toString());
                    dismiss();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 设置View
        this.setContentView(mView);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAlphaAnimation);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
    /**
     * Must be called before the user confirms a non-empty password, because the confirm handler
     * calls the listener without a null check.
     */
    public void setListener(JudgePwdListener listener)
    {
        this.listener = listener;
    }

}
