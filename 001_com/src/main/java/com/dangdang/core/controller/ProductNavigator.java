package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;

import com.dangdang.utils.PageRecordStore;

/**
 * Goes back to a page that stands open, by its page id (see PageRecordStore), bringing it to the
 * front instead of opening another.
 */
public final class ProductNavigator {
    private ProductNavigator() {
    }

    public static void backToPage(Context context, int pageId) {
        String className = PageRecordStore.getInstance().getClassName(String.valueOf(pageId));
        if (context == null || className == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
