/*
 * Binds up to ten text-navigation tabs from a floor's BadgeItems into a view holder, looking each
 * tab's views up by a resource name built from its index. Each tab gets its title, colour, hot
 * mark and a NavLinkClickListener. An optional background image is fetched and handed to
 * NavImageCallback. The views touched by the last bind are kept in fields so recycle can clear
 * their text, backgrounds and click listeners.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperViewHolder;

public final class TextNavBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab layouts from the most recent bind that had tabs; recycle removes their click listeners.
     */
    private View[] layoutViews;
    /**
     * Tab TextViews from that same bind; recycle clears their text and backgrounds.
     */
    private TextView[] nameViews;

    @Override
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, changeQuickRedirect, false, 16261,
                new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ten slots cap the tabs, so the loop ignores items past index 9.
        View[] navLayouts = new View[10];
        TextView[] navs = new TextView[10];
        ImageView[] hots = new ImageView[10];
        View bgView = superViewHolder.getView(R.id.textnavigation_secondview);
        View lineView = superViewHolder.getView(R.id.textnavigation_line);
        View vView = superViewHolder.getView(R.id.textnavigation_vertialline_0);
        // When TabUtils.hasTabs is false nothing is bound, and the views kept from an earlier
        // bind stay stored.
        if (TabUtils.hasTabs(floorModule)) {
            int itemSize = floorModule.items.size();
            // the second row and its divider are only shown for a full set of ten items
            if (itemSize == 10) {
                if (bgView != null) {
                    bgView.setVisibility(0);
                }
                if (lineView != null) {
                    lineView.setVisibility(0);
                }
            } else {
                if (bgView != null) {
                    bgView.setVisibility(8);
                }
                if (lineView != null) {
                    lineView.setVisibility(8);
                }
            }
            for (int i = 0; i < itemSize && i < navs.length; i++) {
                BadgeItem badgeItem = (BadgeItem) floorModule.items.get(i);
                // Ids are resolved by name; for example, i = 3 looks up "textnavigation_layout_3"
                // as an id resource.
                navLayouts[i] = superViewHolder.getView(getResourceId(context, "textnavigation_layout_" + i, "id"));
                navs[i] = (TextView) superViewHolder.getView(getResourceId(context, "textnavigation_" + i, "id"));
                hots[i] = (ImageView) superViewHolder.getView(getResourceId(context, "textnavigation_hot_" + i, "id"));
                if (i == 0 && vView != null) {
                    vView.setVisibility(0);
                }
                if (navs[i] != null) {
                    navs[i].setText(badgeItem.title);
                    // The default colour is set first. A null or malformed badge colour, whose
                    // parse exception is swallowed, then leaves the default rather than an earlier
                    // bind's colour.
                    navs[i].setTextColor(context.getResources().getColor(R.color.textnavigation_textcolor_default));
                    try {
                        navs[i].setTextColor(Color.parseColor(badgeItem.color));
                    } catch (Exception e) {
                    }
                    // Replaces any earlier background with transparent colour 0 until a new image
                    // arrives.
                    navs[i].setBackgroundColor(0);
                }
                // An empty value or the literal "-1" means no background image.
                if (!TextUtils.isEmpty(badgeItem.backgroundImage) && !"-1".equals(badgeItem.backgroundImage)) {
                    // vView is passed as the divider that NavImageCallback hides when the first
                    // tab's image arrives.
                    ImageLoader.getInstance().loadCallbackOnly(context, badgeItem.backgroundImage, new NavImageCallback(this, navs, i, badgeItem, vView));
                }
                if (hots[i] != null) {
                    if (badgeItem.hot) {
                        hots[i].setVisibility(0);
                    } else {
                        hots[i].setVisibility(8);
                    }
                }
                if (navLayouts[i] != null) {
                    navLayouts[i].setOnClickListener(new NavLinkClickListener(this, context, badgeItem));
                }
            }
            this.nameViews = navs;
            this.layoutViews = navLayouts;
        }
    }

    @Override
    public final void recycle(SuperViewHolder superViewHolder) {
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, changeQuickRedirect, false, 16262, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.nameViews != null && this.nameViews.length > 0) {
            for (TextView textView : this.nameViews) {
                if (textView != null) {
                    textView.setText("");
                    textView.setBackgroundDrawable(null);
                }
            }
        }
        if (this.layoutViews != null && this.layoutViews.length > 0) {
            for (View view : this.layoutViews) {
                if (view != null) {
                    view.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Returns 0 when the lookup throws; getIdentifier also yields 0 for an unknown name.
     */
    private int getResourceId(Context context, String str, String str2) {
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 16263, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            i = context.getResources().getIdentifier(str, str2, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
