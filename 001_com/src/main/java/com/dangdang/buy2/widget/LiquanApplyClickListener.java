package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.NewLimitItemInfo;

/**
 * The super single product's picture: opens its page (ActivitySuperDangpin) for the item's page id.
 */
final class LiquanApplyClickListener implements View.OnClickListener {
    final NewWelfareIndexView view;
    final NewLimitItemInfo info;

    LiquanApplyClickListener(NewWelfareIndexView view, NewLimitItemInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NewWelfareIndexView.openSuperDangpin(view, info.page_id);
    }
}
