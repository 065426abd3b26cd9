/*
 * Limits an EditText to an amount. It builds the text as it would read after the edit and rejects
 * the edit unless the result is digits with at most one point, at most POINT_LENGTH decimals and a
 * value no larger than max.
 */
package com.lanritor.weibilin.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤: 只能输入数字和一个小数点, 小数点后最多两位, 数值不能超过max
 */
public class EditInputFilter implements InputFilter {

    private static final int POINT_LENGTH = 2;
    private final int max;

    public EditInputFilter(int max) {
        this.max = max;
    }

    /**
     * Returns null to accept the typed text and "" to reject it. The check is made on the text the
     * field would hold after the change.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        if (result.length() == 0) {
            return null;
        }
        // 只能是数字, 最多一个小数点, 不能以小数点开头
        if (!result.matches("\\d+\\.?\\d*")) {
            return "";
        }
        int pointIndex = result.indexOf('.');
        // Example: typing 4 after 12.35 gives 12.354, which has three digits after the point, so
        // the edit is rejected.
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINT_LENGTH) {
            return "";
        }
        if (Double.parseDouble(result) > max) {
            return "";
        }
        return null;
    }
}
