/*
 * Watches the book list intro ExpandableTextView and records tracking event 7701 through the
 * holder's trackEvent, but only when the text is expanded. A collapse records nothing, and the
 * textView argument is not used.
 */
package com.dangdang.buy2.comment.viewholder;

import android.widget.TextView;

import com.dangdang.buy2.widget.ExpandableTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListIntroListener implements ExpandableTextView.ExpandStateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH bookListVh;

    BookListIntroListener(CommentBookListVH booklistVh) {
        this.bookListVh = booklistVh;
    }

    @Override
    public final void onExpandStateChanged(TextView textView, boolean expand) {
        // The boolean is boxed as a Byte of 1 or 0 to fit PatchProxy's Object array, while
        // Boolean.TYPE still names the real parameter type.
        if (PatchProxy.proxy(new Object[]{textView, Byte.valueOf(expand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9576,
                new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (expand) {
            // 点展开埋点
            bookListVh.trackEvent(7701, "type=展开书单简介");
        }
    }
}
