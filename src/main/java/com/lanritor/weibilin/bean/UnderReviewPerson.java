/*
 * Holds task participants: list carries two summary strings, joinPerson and count, next to a data
 * array with one row per user. Summary and rows come from the same response, so a caller reads all
 * three from one ListBean. Fields are filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 参与周任务的用户 (Task/weekTaskUser)
 * {list:{joinPerson, count, data:[{taskId, userId, nickname, headImg, isFreeze, qi}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class UnderReviewPerson {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String joinPerson;
        /**
         * count sits beside the data array, not inside it, and is not derived from the array's
         * size by this class.
         */
        private String count;
        private List<DataBean> data;

        public String getJoinPerson() {
            return joinPerson;
        }

        public String getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String taskId;
            private String userId;
            private String nickname;
            private String headImg;
            /**
             * isFreeze and qi are raw strings; any meaning or check on them belongs to the caller.
             */
            private String isFreeze;
            private String qi;

            public String getTaskId() {
                return taskId;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIsFreeze() {
                return isFreeze;
            }

            public String getQi() {
                return qi;
            }
        }
    }
}
