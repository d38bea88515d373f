// Stand-in for the Bytedance AppLog auto-tracker: the hooks that instrumented listeners call on
// each click, focus change and list-item click. No analytics service runs here, so they record
// nothing.
package com.bytedance.applog.tracker;

import android.view.View;
import android.widget.AdapterView;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
