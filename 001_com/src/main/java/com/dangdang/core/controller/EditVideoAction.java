/*
 * Gets all its behaviour from QueryBundleAction, given the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "editvideo://" links.
 */
final class EditVideoAction extends QueryBundleAction {

    EditVideoAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
