/*
 * Holds only a static patch-redirect hook and no other members.
 */
package com.dangdang.buy2.author.adapter;

import com.meituan.robust.ChangeQuickRedirect;

public final class AuthorAdapterPatch {
    public static ChangeQuickRedirect patchRedirect;
}
