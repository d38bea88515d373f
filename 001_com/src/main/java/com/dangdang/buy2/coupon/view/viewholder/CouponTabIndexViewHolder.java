/*
 * Binds one coupon category tab. Each bind sets the title, hides the underline and attaches a
 * click listener built from the tab item and the category listener. setSelected recolors the title
 * and shows the underline. Because bindItem hides the underline, a selected tab needs
 * setSelected(true) after binding to keep it.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract.CouponCategoryListener;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券分类标签ViewHolder.
 */
public class CouponTabIndexViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    public static ChangeQuickRedirect patchRedirect;

    private TextView titleView;
    private ImageView lineView;
    private ConstraintLayout rootView;
    private View dividerView;


    @Override
    public final void bindItem(Object itemObject, Object dataListener, int position) {
        // Both arguments are cast before the patch check, so arguments of the wrong type throw
        // ClassCastException even when a patch handles the call.
        final ShareTabs.TabItem item = (ShareTabs.TabItem) itemObject;
        final CouponCategoryListener listener = (CouponCategoryListener) dataListener;
        if (PatchProxy.proxy(new Object[]{item, listener, new Integer(position)}, this, patchRedirect, false, 10257, new Class[]{ShareTabs.TabItem.class, CouponCategoryListener.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 每行第四个标签不显示分隔线
        if (position == 0 || (position + 1) % 4 != 0) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        titleView.setText(item.getTitle());
        // Reset on every bind, so a recycled tab that was selected does not keep its underline.
        lineView.setVisibility(View.GONE);
        rootView.setOnClickListener(new CouponSectionClickListener(this, listener, item));
    }

    public CouponTabIndexViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        lineView = itemView.findViewById(R.id.line);
        rootView = itemView.findViewById(R.id.root_view);
        dividerView = itemView.findViewById(R.id.lineH);
    }

    public final void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 10258, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (selected) {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#FF463C"));
            // Both branches use 14sp, so selection changes only the color and the underline. The
            // underline is hidden again only by bindItem.
            titleView.setTextSize(14);
        } else {
            titleView.setTextColor(Color.parseColor("#282828"));
            titleView.setTextSize(14);
        }
    }
}
