/*
 * Holds one cash-out record object, reached as getList().getData(), with an amount and a time,
 * filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

/**
 * 单条提现记录 (User/withCashDetail)
 * {list:{data:{cash_number, create_time}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class WithDrawCashListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Names copy the snake_case JSON keys exactly so that mapping can fill them.
             */
            private String cash_number;
            private String create_time;

            public String getCash_number() {
                return cash_number;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
