/*
 * A countdown that turns a TextView into a disabled "resend in N seconds" label with the number in
 * red. When time runs out it restores the view as a clickable prompt.
 */
package com.lanritor.weibilin.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lanritor.weibilin.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling the view on every tick keeps it unclickable for the whole countdown, and
        // onFinish re-enables it.
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        mTextView.setBackgroundResource(R.drawable.right_round_corner_gray_bg);

        // At 59,990 ms left, integer division gives 59, so the red span over characters 0 to 2
        // covers both digits. Below ten seconds it covers the single digit and the character after
        // it.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());   //获取按钮上的文字
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        /**
         * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是start跟end，start是起始位置，无论中英文，都算一个。
         * 从0开始计算起。end是结束位置，所以需要选中的长度为end-start.
         */
        spannableString.setSpan(redSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.right_round_corner_green_bg);
    }
}
