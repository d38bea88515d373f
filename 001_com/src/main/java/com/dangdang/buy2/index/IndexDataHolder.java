/*
 * Keeps index data shared across the process, entry views by string key and one video ad, in a
 * lazily created singleton that clearInstance drops.
 */
package com.dangdang.buy2.index;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.VideoAD;

public class IndexDataHolder {
    private static IndexDataHolder instance;

    public ArrayMap<String, EntryView> entryViews = new ArrayMap<String, EntryView>();

    public VideoAD videoAd;

    private IndexDataHolder() {

    }

    public static IndexDataHolder getInstance() {
        if (instance == null) {
            instance = new IndexDataHolder();
        }

        return instance;
    }

    public static void clearInstance() {
        // The next getInstance call builds a new holder with an empty map and a null videoAd;
        // references taken earlier keep the old data.
        instance = null;
    }

}
