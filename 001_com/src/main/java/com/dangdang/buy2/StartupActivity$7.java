package com.dangdang.buy2;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the guide pager. Paging itself needs no action: the last page carries its own
 * listeners.
 */
final class StartupActivity$7 extends ViewPager.SimpleOnPageChangeListener {
    final StartupActivity activity;

    StartupActivity$7(StartupActivity activity) {
        this.activity = activity;
    }
}
