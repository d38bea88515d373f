/*
 * Keeps paged-loading state in memory as a plain PagingState: a page number and an end flag, read
 * and written with no checks or side effects. create returns a new instance unless PatchProxy
 * supplies one.
 */
package com.dangdang.buy2.author.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultPagingState implements PagingState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A new state starts at page 0 and not at the end.
     */
    private boolean end = false;
    private int page = 0;

    public static DefaultPagingState create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8032, new Class[0], DefaultPagingState.class);
        if (result.isSupported) {
            return (DefaultPagingState) result.result;
        }
        return new DefaultPagingState();
    }

    @Override
    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public final int getPage() {
        return page;
    }

    @Override
    public final void setEnd(boolean end) {
        this.end = end;
    }

    @Override
    public final boolean isEnd() {
        return end;
    }
}
