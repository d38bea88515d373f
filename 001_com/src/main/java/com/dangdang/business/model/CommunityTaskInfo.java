/*
 * Row wrapper pairing a type code with the object to display; isLast is false until setLast(true)
 * is called.
 */
package com.dangdang.business.model;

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
