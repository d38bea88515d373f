package com.dangdang.utils;

import android.content.Context;

import cn.xiaoneng.uiapi.Ntalker;

/**
 * Opens screens that lie outside the app's router, such as the customer-service chat.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * Opens the customer-service chat of a group (its setting id) under the given name; 0 when the
     * chat opened, else the chat service's reason.
     */
    public static int openChat(Context context, String settingId, String groupName) {
        return Ntalker.getBaseInstance().startChat(context, settingId, groupName, null);
    }
}
