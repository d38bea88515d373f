/*
 * Listens for fragment back stack changes in MixActivity and answers each change by posting a
 * MixActivityHideRunnable on the activity's emptyFillView, to run 500 ms later.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {
        public static ChangeQuickRedirect redirectPatch;
        /**
         * Activity whose emptyFillView receives the delayed runnable; initViews must have set it
         * up before any back stack change.
         */
        final MixActivity activity;

        MixActivityBackStackListener(MixActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackStackChanged() {
            if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3777, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.activity.emptyFillView.postDelayed(new MixActivityHideRunnable(this), 500L);
        }
    }
