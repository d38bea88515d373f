/*
 * Binds a one-image banner floor, where the first item's component type decides how the banner
 * appears. Types "4" and "5" show the image at once and start an async request. The matching
 * callback stores the result in a flag here and calls bindItem again, and that second pass shows
 * the banner with a click handler or hides the floor. Any other type is shown at once with a plain
 * click handler. The flags loggedIn, dataReady and requested are shared with the callbacks. The
 * binder keeps holder so a callback can rebind the same row.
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

/**
 * 广告 banner 楼层
 */
public final class BannerFloorBinder implements ItemBinder {

    /**
     * Patch hook read by PatchProxy.proxy; a supported result skips the original method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last holder passed to bindItem. The request callbacks rebind into it and read its itemView
     * tag to check that the row still shows this floor.
     */
    SuperViewHolder holder;
    /**
     * Written by BannerLoginCallback from isFirstOrder. It is only read for type "4" once
     * requested is true, and then decides whether the banner is shown with BannerLinkClickListener
     * or hidden.
     */
    boolean loggedIn = false;
    /**
     * Written by BannerLoginCallback's sibling BannerRequestCallback from the task's isNewCust.
     * For type "5", once requested is true, it decides between showing and hiding.
     */
    boolean dataReady = false;
    /**
     * Set just before either request is sent and never cleared in this class, so later binds read
     * the flags instead of requesting again.
     */
    boolean requested = false;

    @Override
    public final void bindItem(Context context, final SuperViewHolder holder, FloorSection data) {
        if (PatchProxy.proxy(new Object[] { context, holder, data }, this, changeQuickRedirect, false, 13241,
                new Class[] { Context.class, SuperViewHolder.class, FloorSection.class }, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the item check so a pending callback targets the row this binder was most
        // recently bound to.
        this.holder = holder;
        if(!CardUtils.hasItems(data)) return;
        ImageView imageView = holder.getView(R.id.index_view_style_bannder);
        imageView.setBackgroundColor(Color.WHITE);

        final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = CommonUtils.getScreenWidth(context);
        // Height is 20/75 of the screen width with integer division: a 1080 px wide screen gives
        // 1080 * 20 / 75 = 288 px.
        lp.height = lp.width * 20 / 75;//(如果取样图的尺寸变化,这里要相应修改)
        // Only the first item is used, and the cast requires it to be an ImageItem.
        final ImageItem item = (ImageItem) data.items.get(0);

        // 类型4:先请求首单状态,再决定是否展示
        if ("4".equals(item.componentType)) {
            int value = FirstProPreferences.getFirstProTag();
            // A stored tag of -1 is the only case in which a type "4" banner can appear; any other
            // value hides the floor without sending a request.
            if (value == -1) {
                // 进来先显示图片,再请求数据，然后再根据请求结果，进行后续操作
                if (!requested) {
                    imageView.setVisibility(View.VISIBLE);
                    holder.itemView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, item.imgUrl, imageView);
                    // The image shows while the request runs but has no click listener yet;
                    // BannerLoginCallback rebinds, and the else branch below then settles
                    // visibility.
                    loadLoginData(context, data);
                } else {
                    if (loggedIn) {
                        imageView.setVisibility(View.VISIBLE);
                        holder.itemView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(context, item.imgUrl, imageView);
                        imageView.setOnClickListener(new BannerLinkClickListener(this, context, item));
                    } else {
                        imageView.setVisibility(View.GONE);
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
                holder.itemView.setVisibility(View.GONE);
            }
            //新客
        } else if("5".equals(item.componentType)) {
            if (!requested) {
                imageView.setVisibility(View.VISIBLE);
                holder.itemView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, item.imgUrl, imageView);
                // Same show-then-request pattern as type "4", but with no stored-tag check;
                // BannerRequestCallback records the outcome in dataReady and rebinds.
                loadPromoData(context, data);
            } else {
                if (dataReady) {
                    imageView.setVisibility(View.VISIBLE);
                    holder.itemView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, item.imgUrl, imageView);
                    imageView.setOnClickListener(new BannerPromoClickListener(this, context, item));
                } else {
                    imageView.setVisibility(View.GONE);
                    holder.itemView.setVisibility(View.GONE);
                }
            }
        } else {
            // Other types need no request and always show with the default click handler.
            imageView.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, item.imgUrl, imageView);
            imageView.setOnClickListener(new BannerDefaultClickListener(this, context, item));
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect, false, 13242,
                new Class[] { SuperViewHolder.class }, Void.TYPE).isSupported) {
            return;
        }
        ImageView imageView = holder.getView(R.id.index_view_style_bannder);
        if(imageView != null) {
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        }
    }

    /**
     * 首次登陆判定请求
     */
    private void loadLoginData(final Context context, final FloorSection data) {
        if (PatchProxy.proxy(new Object[] { context, data }, this, changeQuickRedirect, false, 13243,
                new Class[] { Context.class, FloorSection.class }, Void.TYPE).isSupported) {
            return;
        }
        // Marked before sending, so a rebind that happens while the request is pending takes the
        // else branch instead of sending a second request.
        requested = true;
        FirstOrderRequest loginTask = new FirstOrderRequest(context);
        loginTask.setShowLoading(false);
        loginTask.setShowToast(false);
        // Loading UI and toast are turned off above. The callback gets the request object to read
        // the result, and the floor data to match and rebind the row.
        loginTask.asyncRequest(new BannerLoginCallback(this, loginTask, data, context));
    }

    /**
     * 用户数据请求
     */
    private void loadPromoData(final Context context, final FloorSection data) {
        if (PatchProxy.proxy(new Object[] { context, data }, this, changeQuickRedirect, false, 13244,
                new Class[] { Context.class, FloorSection.class }, Void.TYPE).isSupported) {
            return;
        }
        // As in loadLoginData, requested is set first. BannerRequestCallback later reads the
        // new-customer result from the task's isNewCust field.
        requested = true;
        final NewCustomerRequest task = new NewCustomerRequest(context);
        task.setShowLoading(false);
        task.setShowToast(false);
        task.asyncRequest(new BannerRequestCallback(this, task, data, context));
    }

}
