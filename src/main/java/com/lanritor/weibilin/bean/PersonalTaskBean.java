/*
 * Holds the task screenshots one user has uploaded, reached as getList().getData(), each row
 * giving an image url, a taskDay and an addtime. Filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 某个用户上传的周任务截图 (Task/getUserTaskImg)
 * {list:{data:[{url, taskDay, addtime}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class PersonalTaskBean {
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
            private String url;
            private String taskDay;
            /**
             * addtime keeps its lower-case key spelling, since the field name must match the JSON
             * key to be filled.
             */
            private String addtime;

            public String getUrl() {
                return url;
            }

            public String getTaskDay() {
                return taskDay;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
