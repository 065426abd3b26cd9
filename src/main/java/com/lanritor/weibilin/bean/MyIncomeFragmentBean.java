/*
 * Holds income rows, reached as getList().getData(), each with an artId, an amount, a description
 * and a time. Values come only from reflection-based JSON mapping, and missing keys stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 收入列表（income 为带符号的金额） (User/userMoney)
 * {list:{data:[{artId, income, desc, createTime}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyIncomeFragmentBean {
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
            /**
             * income stays as text, sign included, so the caller must parse it before any sum or
             * comparison.
             */
            private String income;
            private String desc;
            private String createTime;

            public String getArtId() {
                return artId;
            }

            public String getIncome() {
                return income;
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
