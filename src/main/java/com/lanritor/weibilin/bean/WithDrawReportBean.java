/*
 * Holds cash-out rows, reached as getList().getData(), each with an id, amount and time as
 * strings. Filled only by reflection-based JSON mapping, with missing keys left null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 提现记录列表 (User/withCashList)
 * {list:{data:[{id, cash_number, create_time}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class WithDrawReportBean {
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
            /**
             * The row id is kept as a string and can be passed back to identify one record.
             */
            private String id;
            private String cash_number;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getCash_number() {
                return cash_number;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
