/*
 * Holds the user's own article rows, reached as getList().getData(), each row carrying text, image
 * and numeric fields, all as strings. Nothing here sets the fields, so they are filled only by
 * reflection-based JSON mapping and are null when a key is missing.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 我的文章 (User/myArticle)
 * {list:{data:[{id, title, shareMoney, headImg, isWeek, num, joinPerson, shareNum}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyArticalBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null if the data key is absent, which is not the same as an empty array; callers must
         * handle both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String shareMoney;
            private String headImg;
            private String isWeek;
            /**
             * num, joinPerson and shareNum are strings, so any arithmetic needs an explicit parse
             * at the caller, and that parse throws on empty or non-numeric text.
             */
            private String num;
            private String joinPerson;
            private String shareNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShareMoney() {
                return shareMoney;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIsWeek() {
                return isWeek;
            }

            public String getNum() {
                return num;
            }

            public String getJoinPerson() {
                return joinPerson;
            }

            public String getShareNum() {
                return shareNum;
            }
        }
    }
}
