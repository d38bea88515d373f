/*
 * Paints a spacer line in a floor list. The view is looked up once in the constructor, and each
 * bindItem sets its background colour without reading the module's contents.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlankLineBindView extends BaseItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    private final View blankLineView;

    public BlankLineBindView(Context context, View view) {
        super(context);
        this.blankLineView = view.findViewById(R.id.blank_line_view);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(@NonNull FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16055, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        int color = getContext().getResources().getColor(R.color.index_list_bg);
        // When the context is an IndexDataView, its keyword is parsed as a colour, with the list
        // background colour from resources as the second argument. Any other context gets the
        // resource colour directly.
        int parseColor = getContext() instanceof IndexDataView ? ColorParser.parseColor(((IndexDataView) getContext()).getKeyword(), color) : color;
        this.blankLineView.setBackgroundColor(parseColor);
    }
}
