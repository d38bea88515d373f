/*
 * Base ViewHolder for home feed rows. It keeps the Context passed at construction and gives
 * subclasses helpers to use while binding: reading a tag from the item view, clipping the corners
 * of a RoundCornerable item view, and swapping the item background drawable. Both styling helpers
 * take the same code from 1 to 4: 1 means no rounding, 2 the first two corners, 3 the last two,
 * and 4 all corners. Any other value changes nothing.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.widget.round.RoundCornerable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseHomeVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from outside the holder and may be null, which is why HomeBannerVH checks it before
     * each callback.
     */
    public HomeFeedCallback listener;
    private Context context;

    public BaseHomeVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * Returns the context given to the constructor instead of reading one from itemView.
     */
    public final Context getContext2() {
        return context;
    }

    public final Object getItemTag() {
        // When PatchProxy reports the call as supported, its result is returned and the tag lookup
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14571, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Returns null when nothing was stored under home_item_tag_key.
        return this.itemView.getTag(R.id.home_item_tag_key);
    }

    public abstract void bind(ViewTypeItem model);

    /**
     * Empty by default. HomeBannerVH overrides it to clear its adapter.
     */
    public void onRecycle() {
    }

    public final void applyCornerStyle(int style) {
        if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 14572, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a RoundCornerable item view gets clipped corners; any other item view is left
        // unchanged.
        if (itemView instanceof RoundCornerable) {
            applyCorners((RoundCornerable) itemView, style);
        }
    }

    public final void applyCorners(RoundCornerable view, int cornerStyle) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(cornerStyle)}, this, changeQuickRedirect, false, 14573, new Class[]{RoundCornerable.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 2 passes the card radius to the first two corner arguments and 0 to the last two,
        // and style 3 reverses that. The radius dimension is read from resources on every call
        // rather than cached.
        switch (cornerStyle) {
            case 1:
                view.setCornerRadius(0);
                break;
            case 2:
                int dp = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_radius);
                view.setCornerRadii(dp, dp, 0, 0);
                break;
            case 3:
                dp = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_radius);
                view.setCornerRadii(0, 0, dp, dp);
                break;
            case 4:
                dp = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_radius);
                view.setCornerRadius(dp);
                break;
        }
    }

    public final void setBackgroundStyle(int style) {
        if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 14574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same 1 to 4 codes as applyCorners, but sets a background drawable instead of
        // clipping the view. Any other value keeps the current background.
        switch (style) {
            case 1:
                itemView.setBackgroundResource(R.drawable.home_no_radius_shape);
                break;
            case 2:
                itemView.setBackgroundResource(R.drawable.home_top_radius_shape);
                break;
            case 3:
                itemView.setBackgroundResource(R.drawable.home_bottom_radius_shape);
                break;
            case 4:
                itemView.setBackgroundResource(R.drawable.home_all_radius_shape);
                break;
        }
    }
}
