/*
 * Immutable pair of a tab title and the BrandSeckillFloorFragment shown under it. BrandTabAdapter
 * reads each tab's title from a list of these.
 */
package com.dangdang.buy2.secondkill.fragment;

public final class BrandTabInfo {
    private CharSequence title;
    private BrandSeckillFloorFragment fragment;

    public BrandTabInfo(CharSequence title, BrandSeckillFloorFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public final CharSequence getTitle() {
        return title;
    }

    public final BrandSeckillFloorFragment getFragment() {
        return fragment;
    }
}
