/*
 * Shows a one-line loading tip in a list row. bind accepts any ViewTypeItem but acts only on a
 * HomeEmptyTip, whose text is copied into the loading TextView. When that text is null or empty, a
 * fixed loading string is shown instead. isFullSpan answers true, so the row spans the full width.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.HomeEmptyTip;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 负责显示加载提示的文案
 */

public class HomeMoreLoadingVH extends BaseHomeVH implements FullSpanProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView loadingText;

    public HomeMoreLoadingVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        loadingText = (TextView) itemView.findViewById(R.id.loading_tv);
    }

    @Override
    public final void bind(ViewTypeItem item) {
        // When the PatchProxy dispatch reports the call as supported, the rest of the body is
        // skipped. Items that are not a HomeEmptyTip are ignored, so the TextView keeps whatever
        // text it showed before.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14810,
                new Class[]{ViewTypeItem.class}, void.class).isSupported) {
            return;
        }
        if (item instanceof HomeEmptyTip) {
            bindItem((HomeEmptyTip) item);
        }
    }

    /**
     * 显示文案
     */
    private void bindItem(HomeEmptyTip emptyTip) {
        if (PatchProxy.proxy(new Object[]{emptyTip}, this, changeQuickRedirect, false, 14811,
                new Class[]{HomeEmptyTip.class}, void.class).isSupported) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either case shows the default loading
        // text.
        if (TextUtils.isEmpty(emptyTip.text)) {
            loadingText.setText("加载中...");
        } else {
            loadingText.setText(emptyTip.text);
        }
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }
}
