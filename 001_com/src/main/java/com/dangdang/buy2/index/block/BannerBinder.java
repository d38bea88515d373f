/*
 * Binds one full-width banner from the first item of a floor section, sizing it to the screen and
 * deciding whether to show it, hide it or attach a click listener. Items of componentType "4" and
 * "5" start an async status request on their first bind, which sets the shared requested flag. On
 * later binds such a banner is shown with a listener only when clickEnabled4 or clickEnabled5 is
 * true, and is hidden otherwise. Any other type is always shown with a JumpClickListener.
 * resetViews clears the image and listener before the holder is reused.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.NewCustomerRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class BannerBinder implements ItemBinder {

    /**
     * Patch hook checked at the start of each method; when a registered patch reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Holder from the most recent bindItem call; each bind overwrites it.
     */
    SuperViewHolder holder;

    /**
     * Gates type "4" banners after the first bind. This class only reads these flags, so while one
     * stays false its banner type is hidden on every bind after the first.
     */
    boolean clickEnabled4 = false;
    boolean clickEnabled5 = false;
    /**
     * One flag shared by both request paths: once either request has started, neither type sends a
     * request again from this binder instance.
     */
    boolean requested = false;

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirect, false, 13232, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        this.holder = holder;
        // A section without items leaves the views untouched, including any visibility set by an
        // earlier bind.
        if (CardUtils.hasItems(section)) {
            ImageView bannder = (ImageView) holder.getView(R.id.index_view_style_bannder);
            bannder.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams lp = bannder.getLayoutParams();
            lp.width = CommonUtils.getScreenWidth(context);
            // Height keeps a 316:750 ratio to the screen width, e.g. 1080*316/750 = 455 after
            // integer division. The params object is changed in place, with no setLayoutParams
            // call.
            lp.height = (lp.width * 316) / 750;

            // Only the first item is used, and it must be an ImageItem or the cast throws
            // ClassCastException.
            final ImageItem item = (ImageItem) section.items.get(0);
            if ("4".equals(item.componentType)) {
                // A type "4" banner is considered only while the stored tag equals -1; any other
                // tag hides it on every bind.
                if (FirstProPreferences.getFirstProTag() == -1) {
                    // On the first bind the banner is shown and the request is sent, but no
                    // listener is attached, so taps do nothing until a later bind sees the flag.
                    if (!requested) {
                        bannder.setVisibility(View.VISIBLE);
                        holder.itemView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(context, item.imageUrl, bannder);
                        requestFirstOrder(context, section);
                    } else {
                        if (clickEnabled4) {
                            bannder.setVisibility(View.VISIBLE);
                            holder.itemView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().load(context, item.imageUrl, bannder);
                            bannder.setOnClickListener(new CategoryClickListener(this, context, item));
                        } else {
                            bannder.setVisibility(View.GONE);
                            holder.itemView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    bannder.setVisibility(View.GONE);
                    holder.itemView.setVisibility(View.GONE);
                }
            } else if ("5".equals(item.componentType)) {
                // Unlike type "4", type "5" has no preference check; only the request flag and
                // clickEnabled5 decide its state.
                if (!requested) {
                    bannder.setVisibility(View.VISIBLE);
                    holder.itemView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, item.imageUrl, bannder);
                    requestNewCustomer(context, section);
                } else {
                    if (clickEnabled5) {
                        bannder.setVisibility(View.VISIBLE);
                        holder.itemView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(context, item.imageUrl, bannder);
                        bannder.setOnClickListener(new AdClickListener(this, context, item));
                    } else {
                        bannder.setVisibility(View.GONE);
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Types other than "4" and "5" need no request and are always visible and
                // clickable.
                bannder.setVisibility(View.VISIBLE);
                holder.itemView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, item.imageUrl, bannder);
                bannder.setOnClickListener(new JumpClickListener(this, context, item));
            }
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, redirect, false, 13233, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the drawable and listener stops a recycled holder from showing or acting on the
        // previous banner; the null check covers layouts without the banner view.
        ImageView bannder = (ImageView) holder.getView(R.id.index_view_style_bannder);
        if (bannder != null) {
            bannder.setImageDrawable(null);
            bannder.setOnClickListener(null);
        }
    }

    /**
     * 异步请求首单状态，结果回来后重新绑定
     */
    private void requestFirstOrder(Context context, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, floorSection}, this, redirect, false, 13234, new Class[]{Context.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the request is sent, so a bind that happens while the response is pending
        // does not send a second request.
        requested = true;
        FirstOrderRequest request = new FirstOrderRequest(context);
        // The request runs without its loading indicator or toast.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new LoginStateCallback(this, request, floorSection, context));
    }

    /**
     * 异步请求新客状态，结果回来后重新绑定
     */
    private void requestNewCustomer(Context context, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, floorSection}, this, redirect, false, 13235, new Class[]{Context.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        requested = true;
        NewCustomerRequest request = new NewCustomerRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new PageConfigCallback(this, request, floorSection, context));
    }
}
