/*
 * Holds followed advertiser rows, reached as getList().getData(), each with an id, nickname, image
 * url and isConcern flag. Fields are filled by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 我关注的广告主 (User/userConcern)
 * {list:{data:[{id, nickname, url, isConcern}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class StarBean {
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
            private String nickname;
            private String url;
            private String isConcern;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUrl() {
                return url;
            }

            public String getIsConcern() {
                return isConcern;
            }

            /**
             * The only setter among these beans: callers can change a row's flag in place after
             * parsing. The new value lives only in this object; this class sends nothing to the
             * server.
             */
            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }
        }
    }
}
