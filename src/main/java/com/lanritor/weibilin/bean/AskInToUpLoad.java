/*
 * Getter-only model of the uploaded-screenshot response, filled reflectively by key name.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 周任务已上传的截图和今天应上传的天数 (Task/TaskImgList)
 * {list:{day:int, data:[{url}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class AskInToUpLoad {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * An int, unlike the text fields of the other beans, so a missing day reads as 0 rather
         * than null.
         */
        private int day;
        private List<DataBean> data;

        public int getDay() {
            return day;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The path as sent, with nothing added.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
