/*
 * Getter-only model of the balance response, filled reflectively by key name; here data is one
 * object, not an array.
 */
package com.lanritor.weibilin.bean;

/**
 * 账户余额 (User/balance)
 * {list:{data:{balance}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class BalanceBean {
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
             * Kept as the raw text sent, so callers show or parse it themselves.
             */
            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
