/*
 * Fills one row of icons for a group. Each ImageCard cell is sized from one fifth of the screen
 * width, and its height depends on the wide flag and on whether the card's style key is "spic".
 * The caller sets wide and the owning ItemGroup alongside the items. Items that are not ImageCard
 * are left unbound.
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
import com.dangdang.buy2.home.floor.ItemGroup;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 首页图标adapter
 *
 */
public class HomeMixIconsAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;

    /**
     * Owning group, set by setItem; this adapter is handed to each click listener along with the
     * item and its position.
     */
    ItemGroup item;
    /**
     * Computed once from the screen width at construction, e.g. 216 on a 1080-pixel screen.
     */
    private final int iconSize;

    /**
     * Read at each bind, so a change takes effect only for cells bound afterwards.
     */
    private boolean wide = false;

    public HomeMixIconsAdapter(Context context) {
        this.context = context;
        this.iconSize = StringUtils.getScreenWidth(context) / 5;
    }

    public final void setWide(boolean wide) {
        this.wide = wide;
    }

    public final void setItem(ItemGroup item) {
        this.item = item;
    }

    static class MixIconVH extends RecyclerView.ViewHolder {
        private final ImageView iconView;

        public MixIconVH(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 13752,
                new Class[]{MixIconVH.class, int.class}, void.class).isSupported) {
            return;
        }
        final BaseHomeItem item = (BaseHomeItem) getItem(position);
        if (item instanceof ImageCard) {
            ViewGroup.LayoutParams layoutParams = ((MixIconVH) holder).iconView.getLayoutParams();
            layoutParams.width = iconSize;
            // Wide rows shorten the icon, e.g. 216*215/248 = 187 after integer division.
            int height = wide ? iconSize * 215 / 248 : iconSize;
            ImageCard imageCard = (ImageCard) item;
            // "spic" cards use a shorter icon
            boolean notSpic = false;
            // When the redirect reports the call as supported, its result decides the style check;
            // otherwise a card counts as not spic unless styleKey equals "spic", and a null key
            // does not match.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, imageCard, ImageCard.quickRedirect, false,
                    14309, new Class[]{}, boolean.class);
            if (proxyResult.isSupported) {
                notSpic = (Boolean) proxyResult.result;
            } else if (!"spic".equals(imageCard.styleKey)) {
                notSpic = true;
            }
            // A spic card gets 216*60/75 = 172 for a 216-pixel icon, whether or not the row is
            // wide.
            layoutParams.height = !notSpic ? iconSize * 60 / 75 : height;

            ((MixIconVH) holder).iconView.setLayoutParams(layoutParams);
            // An empty URL hides the icon but keeps its space, and the click listener below is
            // still attached.
            if (!StringUtils.isEmpty(imageCard.imgUrl)) {
                ImageLoader.getInstance().loadWithOptionsAndListener(context, imageCard.imgUrl, ((MixIconVH)
                        holder).iconView, BitmapHelper.createArgbBitmap(), null);
                ViewUtils.show(((MixIconVH) holder).iconView);
            } else {
                ViewUtils.setVisibility(((MixIconVH) holder).iconView, View.INVISIBLE);
            }
            ((MixIconVH) holder).iconView.setOnClickListener(new MixIconClickListener(this, item, position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13751,
                new Class[]{ViewGroup.class, int.class}, MixIconVH.class);
        if (proxyResult.isSupported) {
            return (MixIconVH) proxyResult.result;
        }

        // Uses the same layout as HomeIconsAdapter's icon item; sizing happens in each bind, not
        // here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_icon_child_item, parent, false);
        return new MixIconVH(itemView);
    }
}
