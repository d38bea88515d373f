/*
 * Holds one chat entry's word, picture and is_top flag plus a creation time stored in seconds;
 * getCreateTime converts that time to milliseconds, while toString prints the raw seconds.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BroadcastChatEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String word;
    public String pic;
    public String is_top;
    private long create_time;

    /**
     * Converts the stored seconds to milliseconds, e.g. a create_time of 1500 gives 1500000.
     */
    public long getCreateTime(){
        return create_time * 1000L;
    }


    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30666, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        return "BroadcastChatEntity{" +
                "word='" + word + '\'' +
                ", pic='" + pic + '\'' +
                ", is_top='" + is_top + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
