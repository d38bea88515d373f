/*
 * Pairs a tab title with the Fragment shown for it in a paged view. The title can be replaced
 * later, but the fragment is fixed at construction.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

public class RichCollectionPagerItem {
    private CharSequence mTitle;
    private Fragment mFragment;

    public RichCollectionPagerItem(CharSequence title, Fragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public static ChangeQuickRedirect changeQuickRedirect  ;

}
