/*
 * Getter-only model of the task list response: nothing here sets the fields, so a JSON parser
 * fills them reflectively, matching keys to field names. Renaming a field therefore stops its key
 * from being read.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 任务（广告）列表 (Task/getRecommendArt, Task/getMoreRecommend, Task/getOrdinaryTask, Task/getWeekTask)
 * {list:{data:[{id, title, shareMoney, headImg, isTop, isZhuan, isWeek, startTime, joinPerson, zhou, shareNum, realNum}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class AdItemBean {
    /**
     * Null if the response has no list key; callers reach the rows through getList().getData().
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Rows keep the order of the JSON array.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String shareMoney;
            /**
             * Every field is a String, so callers parse any numbers themselves; an absent key
             * leaves null.
             */
            private String headImg;
            /**
             * The is- flags stay the raw text sent; this class does not interpret them.
             */
            private String isTop;
            private String isZhuan;
            private String isWeek;
            private String startTime;
            private String joinPerson;
            private String zhou;
            private String shareNum;
            private String realNum;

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

            public String getIsTop() {
                return isTop;
            }

            public String getIsZhuan() {
                return isZhuan;
            }

            public String getIsWeek() {
                return isWeek;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getJoinPerson() {
                return joinPerson;
            }

            public String getZhou() {
                return zhou;
            }

            public String getShareNum() {
                return shareNum;
            }

            public String getRealNum() {
                return realNum;
            }
        }
    }
}
