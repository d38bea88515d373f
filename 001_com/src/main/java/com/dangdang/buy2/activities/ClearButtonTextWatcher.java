/*
 * Keeps the clear button of a CollectionActivity text field in step with that field's text. After
 * each edit the button is shown when there is text and removed from the layout when the field is
 * empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索文本清除内部类.
 */
public final class ClearButtonTextWatcher extends SimpleTextWatcher {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;

ClearButtonTextWatcher(CollectionActivity activity) {
    this.activity = activity;
}
@Override
public final void afterTextChanged(Editable editable) {
    if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 3835, new Class[]{Editable.class}, Void.TYPE).isSupported) {
        return;
    }
    // TextUtils.isEmpty is true for both null and zero-length text, so either case hides the
    // button.
    activity.clearTv.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
}
}
