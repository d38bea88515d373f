package com.dangdang.buy2.magicproduct.builder;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Provides the fragments of a magic product page.
 */
public interface MagicPresenterHost {
    /**
     * The fragments the scroll listener already holds.
     */
    List<Fragment> getFragments(int index);

    /**
     * All page fragments: product, detail, more recommendations.
     */
    List<Fragment> getFragments();

    /**
     * The page fragments without the product page: detail, more recommendations.
     */
    List<Fragment> getChildFragments();
}
