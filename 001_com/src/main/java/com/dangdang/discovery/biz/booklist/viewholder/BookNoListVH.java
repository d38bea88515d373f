package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds the empty-result floor: a title message and an action text. The action can be enabled or
 * disabled by the model and carries its own listener built from this holder.
 */
public class BookNoListVH extends BaseBookVH {
    private TextView titleText;
    private TextView actionText;

    @Override
    public final void bindFloor(int position, BookSearchFloor floor) {
        BookSearchFloorText model = (BookSearchFloorText) floor;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeRedirect, false, 26475, new Class[]{Integer.TYPE, BookSearchFloorText.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFloor(position, model);
        actionText.setEnabled(model.clickEnable);
        // Turns a literal backslash followed by n in the title into a real line break; for
        // example, the four characters a, \, n, b become a on one line and b on the next. A null
        // title throws here.
        titleText.setText(model.title.replace("\\n", "\n"));
        actionText.setTag(5002);
        actionText.setTag(Integer.MAX_VALUE, model);
        // A new listener holding this holder is created on every bind, after the tags it can read
        // from the view are set.
        actionText.setOnClickListener(new BookNoListClickListener(this));
    }

    public BookNoListVH(Context context, View rootView) {
        super(context, rootView);
        titleText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.noListTitle);
        actionText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.noListAction);
    }


    public static ChangeQuickRedirect changeRedirect;
}
