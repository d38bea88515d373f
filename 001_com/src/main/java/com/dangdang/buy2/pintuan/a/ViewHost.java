/*
 * Groups two contracts: ViewStateHost gives generic state and value reads plus an indexed put, and
 * Navigator opens a state host in a context or selects a tab by id.
 */
package com.dangdang.buy2.pintuan.a;

import android.content.Context;

import androidx.annotation.Nullable;

public interface ViewHost {

    interface ViewStateHost {

        @Nullable
        <T> T getState();

        @Nullable
        <T> T getValue();

        void putValue(Object value, int index, int portalId);
    }

    interface Navigator {

        void open(ViewStateHost stateHost, Context context);

        void selectTab(int tabId);
    }
}
