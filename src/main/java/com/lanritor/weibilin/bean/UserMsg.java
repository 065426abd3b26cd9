/*
 * Holds a user's profile, reached as getList().getData(), as eight string fields including image
 * url and trade. No setters exist, so editing a profile means building a new request; this object
 * only reflects what was parsed.
 */
package com.lanritor.weibilin.bean;

/**
 * 用户个人资料 (User/userData)
 * {list:{data:{phone, address, autograph, city, sex, nickname, trade, url}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class UserMsg {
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
            private String phone;
            private String address;
            private String autograph;
            private String city;
            private String sex;
            private String nickname;
            /**
             * trade is a plain string here; matching it to entries from the trade list is left to
             * callers.
             */
            private String trade;
            private String url;

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getCity() {
                return city;
            }

            public String getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTrade() {
                return trade;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
