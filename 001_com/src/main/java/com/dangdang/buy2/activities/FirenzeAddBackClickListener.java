package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The shop stocking add page's back icon: puts away the keyboard that the address box opened and closes the page.
 */
final class FirenzeAddBackClickListener implements View.OnClickListener {
    final FirenzeAddActivity activity;

    FirenzeAddBackClickListener(FirenzeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        activity.finish();
    }
}
