/*
 * Holds the ads the user has released, reached as getList().getData(), with one bean per ad giving
 * its title, image, isWeek flag, start time and three numeric values, all as strings. The fields
 * are filled only by reflection-based JSON mapping, so absent keys are null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 我发布的广告 (User/releasedArticle)
 * {list:{data:[{id, title, headImg, isWeek, startTime, shareNum, num, shareMoney}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyFinishedAd {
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
            private String title;
            private String headImg;
            private String isWeek;
            /**
             * startTime is raw server text; ordering or formatting by time is left to the caller.
             */
            private String startTime;
            private String shareNum;
            /**
             * shareNum, num and shareMoney must be parsed before any arithmetic, and that parse
             * fails on empty or non-numeric strings.
             */
            private String num;
            private String shareMoney;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIsWeek() {
                return isWeek;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getShareNum() {
                return shareNum;
            }

            public String getNum() {
                return num;
            }

            public String getShareMoney() {
                return shareMoney;
            }
        }
    }
}
