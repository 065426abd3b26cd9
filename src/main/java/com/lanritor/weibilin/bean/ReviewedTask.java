/*
 * Holds task rows, reached as getList().getData(), each with an id, title, image and two people
 * fields as strings. Values come only from reflection-based JSON mapping, so absent keys stay
 * null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 审核中的周任务 (Task/getEndWeekTask)
 * {list:{data:[{id, title, headImg, person, joinPerson}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class ReviewedTask {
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
            private String person;
            /**
             * person and joinPerson are separate strings; any comparison between them needs both
             * parsed first.
             */
            private String joinPerson;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getPerson() {
                return person;
            }

            public String getJoinPerson() {
                return joinPerson;
            }
        }
    }
}
