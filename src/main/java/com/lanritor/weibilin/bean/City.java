/*
 * Getter-only model of the city list response, filled reflectively by key name; CityAdapter shows
 * each row's name.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 城市列表 (User/city)
 * {list:{data:[{id, name}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class City {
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
            private String name;

            /**
             * CityAdapter.getItem returns the whole row, so a caller can read this id.
             */
            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
