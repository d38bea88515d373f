/*
 * Skip button handler for the guide pager: it opens the main activity and finishes the guide, so
 * Back does not return to it.
 */
package com.dangdang.buy2;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {

    final ActivitySlpash.SplashPagerAdapter pagerAdapter;

    SkipClickListener(ActivitySlpash.SplashPagerAdapter ss) {
        pagerAdapter = ss;
    }

    @Override
    public final void onClick(View v) {
        ActivitySlpash.openMainActivity(pagerAdapter.activity);
        pagerAdapter.activity.finish();
    }

}
