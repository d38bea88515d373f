package com.dangdang.helper;

import android.content.Intent;

import com.dangdang.core.controller.UrlDispatcher;

/**
 * Turns an app link into the DD_VIEW intent that the app's screens are declared for, as the app's router builds it
 * (its data dangdang://scheme, the link's parameters as extras); null when no screen takes it.
 */
public final class LinkIntentHelper {
    private LinkIntentHelper() {
    }

    public static Intent createIntent(String link) {
        return UrlDispatcher.getInstance().resolveAction(DDApplication.getInstance(), link == null ? "" : link).launch();
    }
}
