/*
 * Getter-only model of the shared-articles list response, filled reflectively by key name; it
 * carries a subset of AdItemBean's task fields, without id or the time and count fields.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 我转发的文章 (User/userSendList)
 * {list:{data:[{title, shareMoney, headImg, isTop, isZhuan, isWeek}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class AdItemMyShare {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Rows keep the JSON array's order; null if the key is missing.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String shareMoney;
            private String headImg;
            /**
             * All values are raw Strings; the is- flags are not interpreted here, and an absent
             * key leaves null.
             */
            private String isTop;
            private String isZhuan;
            private String isWeek;

            public String getTitle() {
                return title;
            }

            public String getShareMoney() {
                return shareMoney;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIsTop() {
                return isTop;
            }

            public String getIsZhuan() {
                return isZhuan;
            }

            public String getIsWeek() {
                return isWeek;
            }
        }
    }
}
