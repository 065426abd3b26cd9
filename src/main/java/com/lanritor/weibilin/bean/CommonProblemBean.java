/*
 * Getter-only model of the common questions response, filled reflectively by key name;
 * CommonProblemAdapter makes each row a group headed by title, with content as its one child.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 常见问题（title 为问题，content 为解答） (Article/commonQuestion)
 * {list:{data:[{title, content}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class CommonProblemBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null if the key is missing, which the adapter shows as no groups.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
