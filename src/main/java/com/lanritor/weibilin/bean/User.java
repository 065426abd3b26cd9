/*
 * Holds the logged-in account, reached as getList().getData(), with a token, id, nickname and
 * phone as strings, filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean;

/**
 * 登录返回的用户信息 (User/userLogin)
 * {list:{data:{token, id, nickname, phone}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class User {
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
            /**
             * The token is parsed like every other field; storing it and attaching it to later
             * requests happen at the caller.
             */
            private String token;
            private String id;
            private String nickname;
            private String phone;

            public String getToken() {
                return token;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
