/*
 * Text cell factory for the search hint flipper that sets each cell's text size to 14 dp after the
 * base decoration.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.dangdang.buy2.legend.presenter.TextCellFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTipStyle extends TextCellFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchTipCallback callback;

    SearchTipStyle(SearchTipCallback callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void decorateExtra(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13836, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dip units keep the size independent of the user's font scale setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
    }
}
