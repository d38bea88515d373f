/*
 * Inherits everything from QueryBundleAction. Of the five constructor arguments, only the context
 * and the link reach the base.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "childrenbang://" links.
 */
final class ChildrenBangTransferAction extends QueryBundleAction {

    ChildrenBangTransferAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
