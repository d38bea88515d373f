/*
 * Holds only the static ChangeQuickRedirect field used with PatchProxy, and has no other members.
 */
package com.dangdang.buy2.comment;

import com.meituan.robust.ChangeQuickRedirect;

public final class CommentPatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
