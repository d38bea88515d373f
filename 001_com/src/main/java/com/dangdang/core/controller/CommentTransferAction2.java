package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "bookcommentwritten://" links.
 */
final class CommentTransferAction2 extends QueryBundleAction {

    CommentTransferAction2(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
