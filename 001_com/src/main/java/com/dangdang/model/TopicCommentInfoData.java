/*
 * Wraps a single comment string whose getter hands back "" instead of null when no patch
 * intervenes.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TopicCommentInfoData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String comment;

    public String getComment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 36734, new Class[]{},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // checkText maps null to "", so a new object returns "" before setComment is called.
        return checkText(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private static String checkText(String txt) {
        if (txt == null) return "";
        return txt;
    }
}
