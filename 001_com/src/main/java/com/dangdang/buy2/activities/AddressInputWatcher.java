/*
 * Reacts to edits of an address field in DeliveryAddActivity. Every finished edit marks the form
 * dirty. onTextChanged decides whether to look up similar places, but first checks pendingSave,
 * submitting and pendingFlag on the activity, in that order. An emptied field closes the
 * suggestions, and three or more characters start a lookup.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地址输入监听器。
 */
public final class AddressInputWatcher implements TextWatcher {
    /**
     * PatchProxy checks this redirect at the top of each guarded method; when a patch handles the
     * call, its result stands and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    AddressInputWatcher(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.dirty = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy
                .proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                        this, changeQuickRedirect, false, 3133,
                        new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // pendingSave and pendingFlag each swallow one change and then clear themselves, so the
        // next change runs normally.
        if (activity.pendingSave) {
            activity.pendingSave = false;
            return;
        }
        // Because this check comes before pendingFlag, pendingFlag is not cleared by changes made
        // while submitting.
        if (activity.submitting) {
            DeliveryAddActivity.onSubmittingInput(activity);
            return;
        }
        if (activity.pendingFlag) {
            activity.pendingFlag = false;
            return;
        }
        // Null text matches neither branch and does nothing; one or two characters also do
        // nothing.
        if (s != null && s.length() == 0) {
            ViewUtils.setVisibility(activity.similarPlaceContainer, View.GONE);
            ViewUtils.setVisibility(activity.saveButton, View.VISIBLE);
            activity.resetContentMargin();
        } else if (s != null && s.length() >= 3 && !activity.submitting
                && activity.similarPlaceContainer.getVisibility() != View.VISIBLE) {
            // Example: "abcd" stores "abc" as the highlight keyword and requests places for
            // "abcd"; while suggestions are visible, further typing sends no new request.
            activity.highlightKeyword = s.subSequence(0, 3).toString();
            DeliveryAddActivity.requestSimilarPlaces(activity, s.toString());
        }
    }
}
