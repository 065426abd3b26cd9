/*
 * Validates phone input by requiring length 11 and a pattern match, and shows an error through
 * Toast.show when either check fails.
 */
package com.lanritor.weibilin.utils;

import android.text.TextUtils;

/**
 * Judge phoneNum is valid or not.
 *
 */

public class JudgePhoneNumber {

    /**
     * 判断手机号
     */
    public static boolean judgePhoneNums(String phoneNums) {

        if (isMatchLength(phoneNums, 11)
                && isMobileNO(phoneNums)) {
            return true;
        }
        Toast.show("手机号码输入有误！");
        return false;
    }

    /**
     * 判断手机号码位数
     *
     * @return ture为符合
     */
    public static boolean isMatchLength(String str, int length) {
        // A null string throws here, while isMobileNO handles null through TextUtils.isEmpty.
        if (str.isEmpty()) {
            return false;
        } else {
            if (str.length() == length) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 手机号码
     * 第一位为1，第二位为3、4、5、7、8，
     * 长度为11 位数字
     */
    public static boolean isMobileNO(String mobileNums) {
        // Requires a leading 1, then 3, 4, 5, 7 or 8, then nine digits, and matches() rejects any
        // extra characters.
        String telRegex = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(mobileNums))
            return false;
        else
            return mobileNums.matches(telRegex);
    }
}
