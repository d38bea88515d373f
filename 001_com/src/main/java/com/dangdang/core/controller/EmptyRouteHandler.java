/*
 * Route with no logging and no patch hook; createExtras returns null for every input, and only the
 * transfer action passed in is kept.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class EmptyRouteHandler extends Route {
    final PagerTransferAction transferAction;

    EmptyRouteHandler(PagerTransferAction transferAction, Context context, String actionUri) {
        super(context, actionUri);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        return null;
    }
}
