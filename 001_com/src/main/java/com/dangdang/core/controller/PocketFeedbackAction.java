/*
 * Keeps QueryBundleAction's behavior, so page extras come only from the link's query values.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "fb://" links.
 */
final class PocketFeedbackAction extends QueryBundleAction {

    PocketFeedbackAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
