/*
 * Lets a chat presenter reach its screen: get a context, ask whether the screen is active, and
 * hand over messages and user events.
 */
package com.dangdang.live.chat;

import android.content.Context;

import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCSimpleUserInfo;

public interface ChatHost {
    Context getContext3();

    boolean isActive();

    void onMessage(TCIMMsgEntity tCIMMsgEntity);

    void onUserInfo(int i, TCSimpleUserInfo tCSimpleUserInfo, String str);
}
