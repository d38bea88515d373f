/*
 * Holds the views of a refresh row in a checkout dialog list: a refresh control and a tips text.
 * Both are public so the adapter can set text and listeners itself; the holder has no bind logic.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutDialogRefreshVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeRedirect;
    public EasyTextView refreshView;
    public TextView tipsView;

    public CheckoutDialogRefreshVH(View itemView) {
        super(itemView);
        this.refreshView = (EasyTextView) itemView.findViewById(R.id.refresh);
        this.tipsView = (TextView) itemView.findViewById(R.id.tips_textview);
    }
}
