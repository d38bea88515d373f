// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK: its chat server and chat window
// can't be had, so a chat request is checked and refused with a non-zero code; nothing is opened.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.text.TextUtils;

public class Ntalker {

    /** A chat was asked for without a context or a customer-service group (setting id). */
    public static final int ERROR_ARGUMENTS = 1;
    /** The chat service is not available here. */
    public static final int ERROR_UNAVAILABLE = 2;

    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    /** Opens the chat with a customer-service group; 0 when opened, else the reason it was not. */
    public int startChat(Context context, String settingId, String groupName, Object chatParams) {
        if (context == null || TextUtils.isEmpty(settingId)) {
            return ERROR_ARGUMENTS;
        }
        return ERROR_UNAVAILABLE;
    }
}
