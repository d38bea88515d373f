/*
 * One class serves both schemes; as with QueryBundleAction, page extras are the link's query
 * values.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "shop_category_list://", "shopcategorylist://" links.
 */
final class ShopCategoryListAction extends QueryBundleAction {

    ShopCategoryListAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
