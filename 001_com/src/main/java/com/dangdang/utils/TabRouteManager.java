package com.dangdang.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's tabs: each tab registers the intent of its screen under its tab index, so an
 * outside request for a tab position ("fromopen") can be mapped back to the local tab. A tab is
 * named by the class of the screen it shows.
 */
public final class TabRouteManager {
    private static final TabRouteManager INSTANCE = new TabRouteManager();

    private final List<String> tabNames = new ArrayList<String>();
    private final Map<String, String> indexByName = new HashMap<String, String>();

    private TabRouteManager() {
    }

    public static TabRouteManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context, Intent intent, String index) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return;
        }
        String name = component.getClassName();
        if (!indexByName.containsKey(name)) {
            tabNames.add(name);
        }
        indexByName.put(name, index);
    }

    /** The name of the tab registered at the given position, or null when there is none. */
    public synchronized String getTabName(Context context, int position) {
        return position >= 0 && position < tabNames.size() ? tabNames.get(position) : null;
    }

    /** The index the named tab was registered under, or null for an unknown tab. */
    public synchronized String getTabIndex(String tabName) {
        return tabName == null ? null : indexByName.get(tabName);
    }

    public synchronized void clear() {
        tabNames.clear();
        indexByName.clear();
    }
}
