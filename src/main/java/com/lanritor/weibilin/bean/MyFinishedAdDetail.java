/*
 * Holds one released ad's stored content for editing: list → data is a single object, not an
 * array, carrying text fields, a link, numeric values as strings and a nested image list. Fields
 * are set only by reflection-based JSON mapping, so missing keys stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 编辑已发布的广告时取回的内容 (User/editReleasedArticle)
 * {list:{data:{title, content, linkUrl, shareNum, shareMoney, joinPerson, images:[{url}]}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyFinishedAdDetail {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String content;
            private String linkUrl;
            private String shareNum;
            private String shareMoney;
            private String joinPerson;
            /**
             * Null if the images key is absent; an empty array gives an empty list, so callers
             * need both checks before indexing.
             */
            private List<ImagesBean> images;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getShareNum() {
                return shareNum;
            }

            public String getShareMoney() {
                return shareMoney;
            }

            public String getJoinPerson() {
                return joinPerson;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * Wraps the single url so that an array of url objects maps onto a typed list.
             */
            public static class ImagesBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
