/*
 * Holder for a grid section with four product slots. bindViews finds the root layout and the
 * title, then wraps each of the four slot views in an ItemHolder, in the fixed order one to four
 * that callers index into. Each ItemHolder caches one slot's icon, price and original-price views.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GridItemsVH extends BaseHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title;
    public ConstraintLayout rootView;

    public List<ItemHolder> items;

    @Override
    public final void bindViews(ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 17734, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindViews(root);
        rootView = findView(R.id.root_view);
        title = findView(R.id.title);

        // The list is rebuilt on every bindViews call, so it holds exactly these four slots, in
        // this order.
        items = new ArrayList<>(4);
        items.add(new ItemHolder(findView(R.id.item_one)));
        items.add(new ItemHolder(findView(R.id.item_two)));
        items.add(new ItemHolder(findView(R.id.item_three)));
        items.add(new ItemHolder(findView(R.id.item_four)));
    }

    public static final class ItemHolder {
        public View itemView;
        public ImageView icon;
        public EasyTextView price;
        public StrikeTextView originalPrice;

        public ItemHolder(View itemView) {
            this.itemView = itemView;
            // Lookups are scoped to this slot's own view, so all four slots can reuse the same
            // child ids without colliding.
            icon = itemView.findViewById(R.id.icon_image);
            price = itemView.findViewById(R.id.price);
            originalPrice = itemView.findViewById(R.id.original_price);
        }
    }
}
