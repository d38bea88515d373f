/*
 * Binds a model's product list into a horizontal RecyclerView through MagicVirtualBindAdapter,
 * with an optional title bar above it. The constructor finds the views, attaches a horizontal
 * LinearLayoutManager and the adapter, and paints the item white. bind first shows or hides the
 * title depending on titleFloor. It then passes the holder's click listener and the products to
 * the adapter. Any call to setClickListener has to come before bind for the items to receive it.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicVirtualBindAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VirtualBindVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private MagicVirtualBindAdapter adapter;
    private View.OnClickListener clickListener;

    @Override
    public final void bind(int pos, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{pos, model}, this, patchRedirect, false, 19478, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no products, nothing is updated, so the title and list from an earlier bind stay on
        // screen.
        if (model.products == null || model.products.size() == 0) {
            return;
        }
        // Without a title floor, the whole title container is hidden. bindTitle makes it visible
        // again.
        if (model.titleFloor != null) {
            bindTitle(model.titleFloor);
        } else {
            this.titleContainer.setVisibility(View.GONE);
        }
        // The listener is handed over before the products, and on every bind, so a later
        // setClickListener takes effect on the next bind.
        adapter.setClickListener(clickListener);
        adapter.setProductList(model.products);
    }

    private void bindTitle(ProductTitleFloor titleFloor) {
        if (PatchProxy.proxy(new Object[]{titleFloor}, this, patchRedirect, false, 19479, new Class[]{ProductTitleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleText.setText(titleFloor.titleName);
        // The right-hand title view is always hidden, whatever the title floor holds.
        this.rightTitleView.setVisibility(View.GONE);

        // Shown again here because an earlier bind without a title floor may have hidden the
        // container.
        this.titleContainer.setVisibility(View.VISIBLE);
    }

    private FrameLayout titleContainer;
    private TextView titleText;
    private EasyTextView rightTitleView;

    public VirtualBindVH(Context context, View itemView) {
        super(context, itemView);

        this.recyclerView = itemView.findViewById(R.id.item_magic_rcy_list);

        this.titleText = (TextView) itemView.findViewById(R.id.tv_title_left);
        this.rightTitleView = itemView.findViewById(R.id.etv_magic_title_right);
        this.titleContainer = itemView.findViewById(R.id.fl_rcy_title);

        // A horizontal layout, not reversed, so products scroll sideways in list order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.adapter = new MagicVirtualBindAdapter(context);
        this.recyclerView.setAdapter(this.adapter);

        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
