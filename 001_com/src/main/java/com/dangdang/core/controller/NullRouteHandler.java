/*
 * Route with no logging and no patch hook whose createExtras yields null for any arguments; it
 * keeps only the transfer action it was built with.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullRouteHandler extends Route {
    final PagerTransferAction transferAction;

    NullRouteHandler(PagerTransferAction transferAction, Context context, String actionUri) {
        super(context, actionUri);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        return null;
    }
}
