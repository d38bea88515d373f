/*
 * Gets all its behaviour from QueryBundleAction, given the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "guancategory://" links.
 */
final class GuanCategoryAction extends QueryBundleAction {

    GuanCategoryAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
