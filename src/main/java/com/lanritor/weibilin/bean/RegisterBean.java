/*
 * Holds the registration result, reached as getData().getList(), the reverse of the access path in
 * the other beans, so none of their nested types can be reused here. Filled only through
 * reflection-based mapping.
 */
package com.lanritor.weibilin.bean;

/**
 * 注册返回（data 在 list 外层） (User/userRegister)
 * {data:{list:{phone, password}}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class RegisterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String phone;
            /**
             * Returned as plain text, exactly as the server sends it.
             */
            private String password;

            public String getPhone() {
                return phone;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
