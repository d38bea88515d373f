/*
 * Everything is inherited from QueryBundleAction, which gets the context and the link alone.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "ddshop://" links.
 */
final class DDShopAction extends QueryBundleAction {

    DDShopAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
