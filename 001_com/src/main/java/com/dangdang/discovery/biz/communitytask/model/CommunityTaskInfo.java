/*
 * Wraps one display row: an int type and an untyped showObject that a reader has to cast according
 * to type. isLast stays false until setLast changes it.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type = 0;
    public Object showObject;
    private boolean isLast;

    public CommunityTaskInfo(int type, Object showObject) {
        this.type = type;
        this.showObject = showObject;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
