/*
 * Binds a discovery floor: an optional header with a title and an action, plus discovery entries
 * handed to a MagicProductDiscoveryAdapter. bind shows the header through applyTitle when
 * titleFloor exists and hides the container otherwise. It then gives the adapter the floor model,
 * the stored click listener and the entries, but skips the adapter when the entry list is null or
 * empty. applyTitle sets the title text and, by the title's type, either hides the action or
 * styles it as a grey link with an arrow, tagged with eventType.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicProductDiscoveryAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductDiscoveryFloor;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscoveryVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect quickRedirect;
    private FrameLayout containerView;
    private TextView titleView;
    private EasyTextView actionView;

    private View.OnClickListener clickListener;
    private MagicProductDiscoveryAdapter discoveryAdapter;


    @Override
    public final void bind(int position, Object model) {
        if (PatchProxy.proxy(new Object[]{position, model},this,quickRedirect, false, 19336, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDiscoveryFloor discoveryFloor = (ProductDiscoveryFloor) model;
        if (discoveryFloor.titleFloor != null) {
            applyTitle(discoveryFloor.titleFloor);
        } else {
            containerView.setVisibility(View.GONE);
        }
        // This return comes before the adapter update, so an empty floor leaves the adapter with
        // its previous items and listener.
        if (discoveryFloor.discoveries == null || discoveryFloor.discoveries.size() == 0) {
            return;
        }
        discoveryAdapter.setModel(discoveryFloor);
        // The listener is passed on each bind, so it reaches the adapter only if setClickListener
        // ran before bind.
        discoveryAdapter.setClickListener(clickListener);
        discoveryAdapter.setItems(discoveryFloor.discoveries);
    }

    private void applyTitle(ProductTitleFloor title) {
        if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 19337, new Class[]{ProductTitleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title.titleName);
        // Type 0 hides the action and type 1 shows and styles it; any other type leaves the
        // action's visibility and styling from the previous bind.
        switch (title.type) {
            case 0:
                actionView.setVisibility(View.GONE);
                break;
            case 1:
                actionView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) actionView.getLayoutParams();
                if (flp != null) {
                    // The action is stretched to the container's full height, giving it a taller
                    // tap area than its text.
                    flp.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }

                // The label and the arrow glyph from the icon font get two slightly different
                // greys.
                actionView.text(title.titleRight)
                        .textColor(Color.parseColor("#a0a0a0"))
                        .rightIcon(context.getString(R.string.icon_font_arrow_right))
                        .rightIconColor(Color.parseColor("#a8a8a8"))
                        .apply();
                actionView.setOnClickListener(clickListener);
                // The size is set in raw pixels after converting 12 dp, so unlike an sp size it
                // does not follow the user's font scale setting.
                actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(context, 12.0F));
                // eventType becomes the view tag, so the shared click listener can tell this
                // action apart.
                actionView.setTag(title.eventType);
                // setBackground exists only from API 16 (JELLY_BEAN); older versions fall back to
                // the deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    actionView.setBackground(null);
                } else {
                    actionView.setBackgroundDrawable(null);
                }
                break;
        }
        // The container is shown for every title, including type 0 where the action is hidden.
        containerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    protected DiscoveryVH() {
        super(null, null);
    }
}
