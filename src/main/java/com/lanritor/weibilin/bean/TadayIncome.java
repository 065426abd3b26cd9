/*
 * Holds a single money string, reached as getList().getData().getMoney(), filled only by
 * reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

/**
 * 今日收益 (User/todayMoney)
 * {list:{data:{money}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class TadayIncome {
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
            private String money;

            public String getMoney() {
                // Null if the response omits money, so the caller must check before parsing or
                // displaying it.
                return money;
            }
        }
    }
}
