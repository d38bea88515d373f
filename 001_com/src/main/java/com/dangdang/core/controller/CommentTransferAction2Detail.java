/*
 * Builds its bundle through QueryBundleAction, to which the constructor passes only the context
 * and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "bookreplycommentdetail" links.
 */
final class CommentTransferAction2Detail extends QueryBundleAction {

    CommentTransferAction2Detail(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
