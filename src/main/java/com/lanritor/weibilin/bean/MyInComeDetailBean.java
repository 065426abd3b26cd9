/*
 * Holds one income detail object, reached as getList().getData(), with an amount, a time and a
 * balance, all as strings. It is filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

/**
 * 收入详情 (User/userDetailed)
 * {list:{data:{share_money, time, balance}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyInComeDetailBean {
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
             * Field names match the JSON keys exactly, snake_case included, because nothing maps
             * them otherwise; renaming a field would leave it null.
             */
            private String share_money;
            private String time;
            private String balance;

            public String getShare_money() {
                return share_money;
            }

            public String getTime() {
                return time;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
