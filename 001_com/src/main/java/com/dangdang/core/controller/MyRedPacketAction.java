/*
 * Gets all its behaviour from QueryBundleAction, given the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "myredpacket://" links.
 */
final class MyRedPacketAction extends QueryBundleAction {

    MyRedPacketAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
