/*
 * Getter-only model of the finished tasks response, filled reflectively by key name; each row
 * carries the id, title, shareMoney and headImg fields that AdItemBean rows also have.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 已完成的任务 (User/finishMission)
 * {list:{data:[{id, title, shareMoney, headImg}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class FinishedWeekTask {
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
            private String id;
            private String title;
            private String shareMoney;
            /**
             * All values are raw Strings; an absent key leaves null.
             */
            private String headImg;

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
        }
    }
}
