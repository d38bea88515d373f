/*
 * Certification callback for the book list square. When certification reports onProceed, it hands
 * control to the activity's openCreateBookList.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareIdentifyCallback implements CertificationCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareActivity activity;

    SquareIdentifyCallback(BookListSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26179, new Class[0], void.class).isSupported) {
            return;
        }
        // Runs on the activity given to the constructor; openCreateBookList decides what happens
        // next.
        activity.openCreateBookList();
    }

}
