/*
 * After the description text has been laid out, checks whether it runs past two lines. If it does,
 * shows the row's show-more icon and gives it a click handler that toggles the text's line limit.
 * getLineCount is 0 before layout, so this must run once the TextView has been measured, or the
 * icon stays as it was.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.IconFontTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class BrandSecondKillShowMoreChecker implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillListAdapter adapter;
    final TextView textView;
    final SuperViewHolder holder;

    BrandSecondKillShowMoreChecker(BrandSecondKillListAdapter brandSecondKillListAdapter, TextView textView, SuperViewHolder superViewHolder) {
        this.adapter = brandSecondKillListAdapter;
        this.textView = textView;
        this.holder = superViewHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18892, new Class[0], Void.TYPE).isSupported && this.textView.getLineCount() > 2) {
            IconFontTextView iconFontTextView = (IconFontTextView) this.holder.getView(R.id.iftv_show_more);
            iconFontTextView.setVisibility(View.VISIBLE);
            // procateStyle only changes the icon's color; the icon is shown and the toggle
            // attached either way.
            if (this.adapter.procateStyle) {
                iconFontTextView.setTextColor(Color.parseColor("#0E48CB"));
            }
            // The toggle gets this checker, so it reaches the same adapter, TextView and holder.
            iconFontTextView.setOnClickListener(new BrandSecondKillShowMoreToggle(this, iconFontTextView));
        }
    }
}
