/*
 * Holds payment history rows, reached as getList().getData(), each with an amount and a time as
 * strings. Filled only by reflection-based JSON mapping, with missing keys left null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 充值（广告支付）明细 (User/payDetail)
 * {list:{data:[{balance, createTime}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class RechargeListBean {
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
            private String balance;
            private String createTime;

            public String getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
