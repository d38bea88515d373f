package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;

/** The activate button does what the title's right button does. */
final class ActivateCouponClickListener implements View.OnClickListener {
    final ActivateCouponActivity activity;

    ActivateCouponClickListener(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setTitleOperate(NormalActivity.TitleOperateSide.RIGHT);
    }
}
