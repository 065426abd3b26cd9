/*
 * Getter-only model of the home banner response, filled reflectively by key name; each row carries
 * a url and an images value.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 首页轮播图 (User/banner)
 * {list:{data:[{url, images}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class BannerBean {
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
            private String url;
            private String images;

            public String getUrl() {
                return url;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
