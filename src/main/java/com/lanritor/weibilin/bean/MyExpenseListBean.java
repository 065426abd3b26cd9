/*
 * Holds expense rows, reached as getList().getData(), each tying an artId and an isWeek flag to an
 * amount, a description and a time. Fields are filled only by reflection-based JSON mapping;
 * missing keys stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 支出列表（balance 为带符号的金额） (User/expenditure)
 * {list:{data:[{artId, isWeek, balance, desc, createTime}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyExpenseListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String artId;
            private String isWeek;
            /**
             * Kept as text so the amount, sign included, reaches the caller exactly as sent;
             * nothing here parses it.
             */
            private String balance;
            private String desc;
            private String createTime;

            public String getArtId() {
                return artId;
            }

            public String getIsWeek() {
                return isWeek;
            }

            public String getBalance() {
                return balance;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
