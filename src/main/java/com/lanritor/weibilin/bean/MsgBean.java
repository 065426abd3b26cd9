/*
 * Holds a parsed message list, reached as getList().getData(), with one bean per message row.
 * Fields are set only by reflection-based JSON mapping, so absent keys stay null.
 */
package com.lanritor.weibilin.bean;

import java.util.List;

/**
 * 消息列表 (User/msgList, User/readMsgList)
 * {list:{data:[{msgId, msgTitle, msgContent, createTime}]}}
 * code 和 message 由调用处用 JSONObject 读取，这里只放调用处用到的字段。
 */
public class MsgBean {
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
            private String msgId;
            private String msgTitle;
            private String msgContent;
            /**
             * createTime stays as the server's text, so any formatting is up to the caller.
             */
            private String createTime;

            public String getMsgId() {
                return msgId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
