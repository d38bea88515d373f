/*
 * Shows the clear button of the shop search box while the box has text and hides it otherwise.
 * Only afterTextChanged is overridden, on the SimpleTextWatcher base.
 */
package com.dangdang.buy2.shop;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopSearchMidTextWatcher extends SimpleTextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;

    ShopSearchMidTextWatcher(ShopSearchMidActivity shopSearchMidActivity) {
        this.activity = shopSearchMidActivity;
    }

    @Override // com.dangdang.helper.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 22919, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The check reads the activity's search input rather than the editable argument, so this
        // watcher depends on being attached to that same field.
        if (!TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
            this.activity.deleteButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
            // text is typed or cleared.
            this.activity.deleteButton.setVisibility(View.INVISIBLE);
        }
    }
}
