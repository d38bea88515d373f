package com.dangdang.helper;

import android.content.Intent;
import android.net.Uri;

/**
 * Turns an app link into the DD_VIEW intent that the app's screens are declared for.
 */
public final class LinkIntentHelper {
    private LinkIntentHelper() {
    }

    public static Intent createIntent(String link) {
        return new Intent("android.intent.action.DD_VIEW", Uri.parse(link == null ? "" : link));
    }
}
