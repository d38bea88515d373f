package com.dangdang.buy2.monkey.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.buy2.monkey.receiver.PopupShownListener;

/**
 * Keeps the monkey's popup state. Whether the popup may show is kept in the app's preferences, so
 * each manager made from a context sees the same value.
 */
public class MonkeyManager {
    private final SharedPreferences prefs;
    private PopupShownListener popupShownListener;

    public MonkeyManager(Context context) {
        prefs = context.getSharedPreferences("monkey", Context.MODE_PRIVATE);
    }

    public void setShowPopup(boolean showPopup) {
        prefs.edit().putBoolean("showPopup", showPopup).apply();
    }

    public void setPopupShownListener(PopupShownListener listener) {
        this.popupShownListener = listener;
    }
}
