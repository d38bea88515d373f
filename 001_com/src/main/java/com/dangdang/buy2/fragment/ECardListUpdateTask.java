/*
 * Runnable that, when run, deletes the list of cards captured at construction through the
 * fragment's cardRepository.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ECardListUpdateTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;
    final List list;

    ECardListUpdateTask(ECardFragmentNew fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        // Skipped when the proxy reports the call handled, and then nothing is deleted.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12701, new Class[0], Void.TYPE).isSupported) {
            fragment.cardRepository.deleteCards(list);
        }
    }
}
