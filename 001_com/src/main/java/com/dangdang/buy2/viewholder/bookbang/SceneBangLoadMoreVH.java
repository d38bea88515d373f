/*
 * Shows a load-more row whose text view forwards taps to a listener supplied from outside.
 * injectCallback stores that listener and also passes it to the base class, and onBind attaches it
 * to the text. injectCallback therefore has to run before onBind for a tap to do anything.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SceneBangLoadMoreVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener loadMoreListener;
    private TextView loadMoreText;

    public SceneBangLoadMoreVH(Context context, View view) {
        super(context, view);
        this.loadMoreText = (TextView) view.findViewById(R.id.tv_load_more);
    }

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 24418, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            // Reattached on every bind; the bound object itself is ignored.
            this.loadMoreText.setOnClickListener(this.loadMoreListener);
        }
    }

    @Override
    public void injectCallback(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 24419, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            super.injectCallback(onClickListener);
            this.loadMoreListener = onClickListener;
        }
    }
}
