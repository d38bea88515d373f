/*
 * Text watcher that marks the form as changed after each edit and drives the similar-address
 * search as the text changes. It uses the activity's isEditing, addressLoading and
 * suppressAutoFill flags to skip changes the activity makes itself.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTextWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    SearchTextWatcher2(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.confirmExit = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{text, start, before, count}, this, changeQuickRedirect, false, 4236, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isEditing, set by DeliveryAddCallback before fillForm, swallows exactly one change and
        // is cleared at the end, so text filled in from a loaded address starts no search.
        if (!this.activity.isEditing) {
            if (!this.activity.addressLoading) {
                // Cleared text hides suggestions, shows the save button
                // and calls resetContentMargin.
                if ((text != null) && (text.length() == 0)) {
                    ViewUtils.setVisibility(this.activity.similarPlaceContainer, View.GONE);
                    ViewUtils.setVisibility(this.activity.saveButton, View.VISIBLE);
                    this.activity.resetContentMargin();
                    return;
                }
                // A search needs at least 3 characters, a hidden suggestion list and
                // suppressAutoFill already true. Typing "abcd" stores "abc" as searchKeyword and
                // searches with the full "abcd".
                if ((text != null) && (text.length() >= 3) && (!this.activity.addressLoading) && (this.activity.similarPlaceContainer.getVisibility() != View.VISIBLE) && (this.activity.suppressAutoFill)) {
                    this.activity.searchKeyword = text.subSequence(0, 3).toString();
                    this.activity.searchSimilarAddress(text.toString());
                }
                // While suppressAutoFill is false, a change only sets it, so that change runs no
                // search and later changes can.
                if (!this.activity.suppressAutoFill)
                    this.activity.suppressAutoFill = true;
                return;
            }
            // While an address load runs, the first change only ends the loading state.
            this.activity.addressLoading = false;
            return;
        }
        this.activity.isEditing = false;
    }
}
