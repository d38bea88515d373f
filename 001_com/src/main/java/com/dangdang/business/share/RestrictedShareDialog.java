package com.dangdang.business.share;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The dialog shown instead of the share sheet while sharing is restricted: the tip and one button
 * that closes it.
 */
public final class RestrictedShareDialog {

    private RestrictedShareDialog() {
    }

    public static AlertDialog create(Activity activity, String tip) {
        return new AlertDialog.Builder(activity).setMessage(tip).setPositiveButton(android.R.string.ok, null).create();
    }
}
