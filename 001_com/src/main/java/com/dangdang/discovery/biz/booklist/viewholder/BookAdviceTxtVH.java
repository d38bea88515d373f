/*
 * Binds a text-only advice floor by showing its title, with a leading space, as the label of an
 * EasyTextView.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookAdviceTxtVH extends BaseBookVH {
    private EasyTextView titleView;

    @Override
    public final void bindFloor(int position, BookSearchFloor floor) {
        // The cast runs before the patch check, so a floor of any other type throws
        // ClassCastException before anything is bound.
        BookSearchFloorText model = (BookSearchFloorText) floor;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeRedirect, false, 26471, new Class[]{Integer.TYPE, BookSearchFloorText.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFloor(position, model);
        // The space separates the title from whatever the EasyTextView draws before its label.
        titleView.setLabelText((CharSequence) (" " + model.title));
    }

    public BookAdviceTxtVH(Context context, View rootView) {
        super(context, rootView);
        titleView = (EasyTextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceTextTitle);
    }

    public static ChangeQuickRedirect changeRedirect;
}
