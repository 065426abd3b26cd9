/*
 * Unlike most of these beans, list holds its fields directly with no data wrapper: a number string
 * and an image array whose entries each carry one url. Values come only from reflection-based
 * mapping, so missing keys stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 文章详情：转发人数和转发者头像 (User/articleDetail)
 * {list:{number, image:[{url}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MyFansBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String number;
        private List<ImageBean> image;

        public String getNumber() {
            return number;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public static class ImageBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
