package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Action for "bookcommentwritten://" links.
 */
final class CommentTransferAction2 extends QueryBundleAction {

    CommentTransferAction2(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }

    /** A topic's link names its tag combine_id/combine_name; the review editor reads topicId/topicTitle. */
    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Bundle bundle = super.buildBundle(params, extra, pageId, subjectId);
        bundle.putString("topicId", bundle.getString("combine_id"));
        bundle.putString("topicTitle", bundle.getString("combine_name"));
        return bundle;
    }
}
