/*
 * Shared settings for the socket client, plus string keys for extras and push actions. Values are
 * written and read by name elsewhere, so a stored key only matches if both sides use the same
 * constant.
 */
package com.dangdang.buy2.im.sdk.socket.constant;

public class Constant {

    /**
     * Evaluates to 600000, which is ten minutes if read as milliseconds. It is not final, so code
     * can reassign it at runtime and every later reader sees the new value.
     */
    public static int SOCKET_CHANNEL_CLOSE_DELAY = 1000 * 60 * 10;
    public static final String VERSION = "1.4";
    public static final int TENANT_ID = 1;
    public static final int PLATFORM_ANDROID = 0x02;


    /**
     * String keys under which session, response, queue, exception and robot-feedback values are
     * stored and looked up. The lookup uses the literal string, not the constant's name. For
     * example, EXTRA_SESSION_ISOFFLINEMSG maps to a string spelled differently from its name, so
     * readers should refer to the constant rather than retype it.
     */
    public static class Extra {
        public static final String EXTRA_SESSION_AREA = "session_area";
        public static final String EXTRA_SESSION_DDSHOPID = "session_ddshopid";
        public static final String EXTRA_SESSION_HAS_COMMENT = "session_has_comment";
        public static final String EXTRA_SESSION_HAS_MANUAL = "session_has_manual";
        public static final String EXTRA_SESSION_HAS_ROBOT = "session_has_robot";
        public static final String EXTRA_SESSION_HINT = "session_hint";
        public static final String EXTRA_SESSION_SHOPID = "session_shopid";
        public static final String EXTRA_SESSION_SHOPTYPE = "session_shoptype";
        public static final String EXTRA_SESSION_SOURCECONTENT = "session_sourcecontent";
        public static final String EXTRA_SESSION_SOURCEPAGE = "session_sourcepage";
        public static final String EXTRA_SESSION_STATUS = "session_status";
        public static final String EXTRA_SESSION_TYPE = "session_type";
        public static final String EXTRA_SESSION_IS_FIRST_ENTRY = "session_is_first_entry";
        public static final String EXTRA_SESSION_ISOFFLINEMSG = "session_isofflinmsg";


        public static final String EXTRA_TIPS = "tips";

        public static final String EXTRA_RESP_CODE = "resp_code";
        public static final String EXTRA_RESP_MSG = "resp_msg";
        public static final String EXTRA_RESP_NOTICE = "resp_notice";

        public static final String EXTRA_CONNECT_USER = "connect_user";

        public static final String EXTRA_QUEUE_CURRENT = "queue_current";
        public static final String EXTRA_QUEUE_TIME = "queue_time";
        public static final String EXTRA_QUEUE_HINT = "queue_hint";


        public static final String EXTRA_EXCEPTION_MESSAGE = "exception_message";

        public static final String EXTRA_ROBOT_REPLY_FEEDBACK_ENABLE = "robot_reply_feedback_enable";
        public static final String EXTRA_ROBOT_REPLY_FEEDBACK = "robot_reply_feedback";

    }

    /**
     * ACTION_ values carry a package-style prefix to keep them distinct from other actions. The
     * EXTRA_MESSAGE_PUSH_ keys name the content, title, logo, id and jump link carried with a push
     * message.
     */
    public static class Push {
        public static final String ACTION_UNREAD_MESSAGE = "com.dangdang.buy2.im.UNREAD_MESSAGE";
        public static final String ACTION_CLEAR_UNREAD_COUNT = "com.dangdang.buy2.im.CLEAR_UNREAD_COUNT";
        public static final String EXTRA_MESSAGE_PUSH_CONTENT = "message_push_content";
        public static final String EXTRA_MESSAGE_PUSH_TITLE = "message_push_title";
        public static final String EXTRA_MESSAGE_PUSH_LOGO = "message_push_logo";
        public static final String EXTRA_MESSAGE_PUSH_ID = "message_push_id";
        public static final String EXTRA_MESSAGE_PUSH_JUMPLINK = "message_push_jumplink";
    }

}
