/*
 * Holds one task's full details: list carries two sibling objects, data for the article's text,
 * link, image, flags, numeric strings and image list, and user for the publisher. A caller reads
 * both from the same ListBean. Every field is filled only by reflection-based JSON mapping, so any
 * missing key, including the whole user or data object, leaves null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 任务（文章）详情和发布者 (Task/getArticleDetail)
 * {list:{data:{title, content, linkUrl, headImg, isPc, num, createTime, shareMoney, joinPerson, images:[{url}]}, user:{id, nickname, url}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class TaskDetail {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DataBean data;
        /**
         * Sibling of data rather than nested in it, so publisher info is reached as
         * getList().getUser(); it is null if the response has no user object.
         */
        private UserBean user;

        public DataBean getData() {
            return data;
        }

        public UserBean getUser() {
            return user;
        }

        public static class DataBean {
            private String title;
            private String content;
            private String linkUrl;
            private String headImg;
            /**
             * isPc is a raw string; any branch on it is a string comparison at the caller.
             */
            private String isPc;
            /**
             * num, shareMoney and joinPerson are strings and must be parsed before any arithmetic,
             * which fails on empty or non-numeric text.
             */
            private String num;
            private String createTime;
            private String shareMoney;
            private String joinPerson;
            /**
             * Null when images is absent and empty when the array is empty; indexing either
             * without a check throws.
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

            public String getHeadImg() {
                return headImg;
            }

            public String getIsPc() {
                return isPc;
            }

            public String getNum() {
                return num;
            }

            public String getCreateTime() {
                return createTime;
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

            public static class ImagesBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class UserBean {
            /**
             * The publisher id is kept as a string, like every id in these beans.
             */
            private String id;
            private String nickname;
            private String url;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
