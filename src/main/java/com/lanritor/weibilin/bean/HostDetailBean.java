/*
 * Holds one advertiser's parsed details: a single data object with the avatar image and that
 * advertiser's article rows. No field has a setter or constructor, so values can only arrive
 * through reflection-based JSON mapping, and any key the response omits leaves its field null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 广告主详情：头像和他发布的文章 (User/advertiserBesides)
 * {list:{data:{image, article:[{id, title, shareMoney, headImg, isTop, isZhuan, isWeek}]}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class HostDetailBean {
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
            private String image;
            /**
             * Null when the response has no article key, so callers must check it before looping;
             * an empty array gives an empty list instead.
             */
            private List<ArticleBean> article;

            public String getImage() {
                return image;
            }

            public List<ArticleBean> getArticle() {
                return article;
            }

            public static class ArticleBean {
                private String id;
                private String title;
                private String shareMoney;
                private String headImg;
                /**
                 * isTop, isZhuan and isWeek are kept as raw strings, so any test of their value is
                 * done by the caller as a string comparison.
                 */
                private String isTop;
                private String isZhuan;
                private String isWeek;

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

                public String getIsTop() {
                    return isTop;
                }

                public String getIsZhuan() {
                    return isZhuan;
                }

                public String getIsWeek() {
                    return isWeek;
                }
            }
        }
    }
}
