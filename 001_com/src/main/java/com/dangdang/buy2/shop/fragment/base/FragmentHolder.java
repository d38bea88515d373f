/*
 * Pairs a string tag with a BaseShopFragment; both fields are set only by the constructor and
 * exposed through read-only getters.
 */
package com.dangdang.buy2.shop.fragment.base;

public final class FragmentHolder {
    private String tag;
    private BaseShopFragment fragment;

    public FragmentHolder(String tag, BaseShopFragment fragment) {
        this.tag = tag;
        this.fragment = fragment;
    }

    public final String getTag() {
        return tag;
    }

    public final BaseShopFragment getFragment() {
        return fragment;
    }
}
