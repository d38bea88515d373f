/*
 * Mutable holder for one PageState; the package-private field is null until setState is called.
 */
package com.dangdang.buy2.pintuan.state;

public final class PageStateHolder {
    PageState state;

    public final PageState getState() {
        return state;
    }

    public final void setState(PageState state) {
        this.state = state;
    }
}
