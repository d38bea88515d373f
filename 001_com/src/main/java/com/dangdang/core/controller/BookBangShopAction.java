/*
 * Works wholly through QueryBundleAction. The constructor hands it the context and the link,
 * nothing else.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "shopbookbang://" links.
 */
final class BookBangShopAction extends QueryBundleAction {

    BookBangShopAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
