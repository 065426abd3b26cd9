/*
 * Holds the login result after binding a phone and setting a password: a userId, openid and token,
 * reached as getList().getData(). Fields are filled only by reflection-based JSON mapping.
 */
package com.lanritor.weibilin.bean.wxlogin;

/**
 * 微信绑定手机号并设置密码后返回的登录信息 (User/bindingsPhone)
 * {list:{data:{userId, openid, token}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class SetPwdGetMsg {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Same shape as the other phone login result but a separate type, so callers cannot pass
         * one where the other is expected.
         */
        public static class DataBean {
            private String userId;
            private String openid;
            private String token;

            public String getUserId() {
                return userId;
            }

            public String getOpenid() {
                return openid;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
