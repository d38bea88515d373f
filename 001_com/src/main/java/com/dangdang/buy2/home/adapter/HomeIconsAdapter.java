/*
 * Binds home-page icon cards into a RecyclerView and sizes each icon to one fifth of the screen
 * width, optionally taller than wide. onCreateViewHolder builds an IconVH with the current
 * tallIcons flag, and onBindViewHolder hands the item to bindIcon. Each time a holder is attached
 * to the window, it logs an exposure event. PatchProxy guards at the top of the methods skip the
 * body when the redirect reports the call as supported.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 首页图标adapter
 *
 */
public class HomeIconsAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    /**
     * Read only when a holder is created, so setTallIcons affects holders made afterwards, not
     * ones already built.
     */
    private boolean tallIcons = true;

    public HomeIconsAdapter(Context context) {
        this.context = context;
    }

    public final void setTallIcons(boolean tallIcons) {
        this.tallIcons = tallIcons;
    }

    static class IconVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private ImageView iconView;

        /**
         * Last bound card, kept so trackExposure can name it; it stays set when a later bind
         * receives an item that is not an ImageCard.
         */
        private ImageCard iconItem;

        public IconVH(@NonNull View itemView, boolean tallIcons) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            // Fits five icons per screen width; e.g. a 1080-pixel screen gives a width of 216 and,
            // when tall, a height of 216*84/75 = 241 after integer division.
            final int SEQ = 5;
            int iconWidth = StringUtils.getScreenWidth(itemView.getContext()) / SEQ;
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = iconWidth;
            layoutParams.height = tallIcons ? (iconWidth * 84 / 75) : iconWidth;
            iconView.setLayoutParams(layoutParams);
        }

        public final void bindIcon(final Context context, final BaseHomeItem item) {
            if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 13736,
                    new Class[]{Context.class, BaseHomeItem.class}, void.class).isSupported) {
                return;
            }
            // Items that are not ImageCard leave the image and click listener from the holder's
            // previous bind in place.
            if (item instanceof ImageCard) {
                this.iconItem = (ImageCard) item;
                ImageCard data = (ImageCard) item;
                ImageLoader.getInstance().loadWithOptionsAndListener(context, data.imgUrl, iconView, BitmapHelper.createArgbBitmap(), null);
                iconView.setOnClickListener(new IconClickListener(this, context, item));

            }
        }

        public final void trackExposure(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13737,
                    new Class[]{Context.class}, void.class).isSupported) {
                return;
            }
            // Nothing is logged until bindIcon has stored a card.
            if (iconItem != null) {
                int adapterPosition = getAdapterPosition();
                // Only even adapter positions are logged, with a one-based index of position/2+1;
                // e.g. position 4 logs the name followed by -3#type=pit.
                if (adapterPosition % 2 == 0) {
                    final String param = iconItem.getName() + "-" + (adapterPosition / 2 + 1) + "#type=pit";
                    AppLogger.logEvent(context, 2002, 6403, param);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 13734,
                new Class[]{IconVH.class, int.class}, void.class).isSupported) {
            return;
        }
        ((IconVH) holder).bindIcon(context, (BaseHomeItem) getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13733,
                new Class[]{ViewGroup.class, int.class}, IconVH.class);
        if (proxyResult.isSupported) {
            return (IconVH) proxyResult.result;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_icon_child_item, parent, false);
        return new IconVH(itemView, tallIcons);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 13735,
                new Class[]{IconVH.class}, void.class).isSupported) {
            return;
        }
        // Exposure is logged on every attach, so a holder that scrolls out and back in logs again.
        super.onViewAttachedToWindow(holder);
        ((IconVH) holder).trackExposure(context);
    }
}
