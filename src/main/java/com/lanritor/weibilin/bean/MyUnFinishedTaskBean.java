/*
 * Holds the user's unfinished task rows, reached as getList().getData(), each row carrying ids,
 * display text and image, several flags and two times, all as strings. The fields have no setters,
 * so reflection-based JSON mapping is the only thing that fills them, and keys the server leaves
 * out stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 未完成的任务 (Task/getUnfinishedTask)
 * {list:{data:[{id, wid, title, shareMoney, headImg, isTop, isZhuan, isWeek, isFreeze, startTime, shareStartTime, count}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyUnFinishedTaskBean {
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
            private String id;
            /**
             * id and wid are separate keys with separate getters; callers must pick the one their
             * next request expects.
             */
            private String wid;
            private String title;
            private String shareMoney;
            private String headImg;
            /**
             * isTop, isZhuan, isWeek and isFreeze are raw strings, so each check at the caller is
             * a string comparison against whatever the server sends.
             */
            private String isTop;
            private String isZhuan;
            private String isWeek;
            private String isFreeze;
            private String startTime;
            /**
             * startTime and shareStartTime are two distinct time strings, left unparsed.
             */
            private String shareStartTime;
            /**
             * count is a string too and needs parsing before numeric use.
             */
            private String count;

            public String getId() {
                return id;
            }

            public String getWid() {
                return wid;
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

            public String getIsFreeze() {
                return isFreeze;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getShareStartTime() {
                return shareStartTime;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
