package com.dangdang.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The one binder of the index entry area. It keeps the data bound to each entry item; the index
 * clears it before new items are bound and when the app state is reset.
 */
public final class IndexEntryBinder {
    private static IndexEntryBinder instance;

    public final Map<String, Object> dataByItem = new HashMap<String, Object>();

    private IndexEntryBinder() {
    }

    public static synchronized IndexEntryBinder getInstance(Context context) {
        if (instance == null) {
            instance = new IndexEntryBinder();
        }
        return instance;
    }

    public void reset() {
        dataByItem.clear();
    }
}
