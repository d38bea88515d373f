/*
 * Drives the second-level category page as a RecyclerView whose rows are Piles, each carrying a
 * type that selects its layout and holder. getItemViewType reads the Pile's type,
 * createItemViewHolder inflates one of four layouts, or the footer, for that type, and
 * bindItemViewHolder passes the matching part of the Pile (the Pile itself, its banner,
 * miniBanners or group) to that holder along with sourceTag and a width. The width is computed
 * once from the screen width in the constructor, while expandedPile, showAccessTitle and sourceTag
 * are public settings read on every bind. The header and footer hooks are stubs that return null
 * or do nothing.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categorysearch.ConciseSecondAccessViewHolder;
import com.dangdang.buy2.categorysearch.ConciseSecondBannerViewHolder;
import com.dangdang.buy2.categorysearch.ConciseSecondGroupLevelViewHolder;
import com.dangdang.buy2.categorysearch.ConciseSecondPileLevelViewHolder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConciseSecondLevelAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, CategoryFirstLevelInfo.Pile, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * Set only in the constructor; every bind copies it into bannerWidth and accessWidth.
     */
    public int itemWidth = 0;
    public int bannerWidth = 0;
    public int accessWidth = 0;
    public float scale = 0.0f;
    /**
     * Read on each bind and passed to the access holder, so a change takes effect on the next
     * bind.
     */
    public boolean showAccessTitle = false;
    /**
     * Passed to both the Pile and group holders on each bind.
     */
    public boolean expandedPile = false;
    public String sourceTag = "";
    private Context context;

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // This adapter never builds header or footer holders here. The footer is created through
        // createItemViewHolder with type -1.
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        //do nothing
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 283,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 1: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.concise_second_pile_item_layout, parent, false);
                    // The Pile and group holders take the adapter's constructor context, while the
                    // banner and access holders receive the context later, at bind time.
                    viewHolder = new ConciseSecondPileLevelViewHolder(context, itemView);
                    break;
                }
                case 2: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.concise_category_second_header, parent, false);
                    viewHolder = new ConciseSecondBannerViewHolder(view);
                    break;
                }
                case 3: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.concise_category_second_access, parent, false);
                    viewHolder = new ConciseSecondAccessViewHolder(view);
                    break;
                }
                case 4: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.concise_second_part_group_item, parent, false);
                    viewHolder = new ConciseSecondGroupLevelViewHolder(context, view);
                    break;
                }
                case -1: { // footer
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.concist_category_footer, parent, false);
                    viewHolder = new FooterViewHolder(view);
                    break;
                }
                // An unrecognised type leaves viewHolder null, and this method returns that null.
                default:
                    break;
            }
            return viewHolder;
        }
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 284,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // getItem runs for every position, including the footer's. The footer is itself a Pile
        // whose type is -1, because getItemViewType reads the type from getItem.
        CategoryFirstLevelInfo.Pile pile = getItem(position);
        // Both widths are reset to itemWidth on every bind, so any value assigned to them from
        // outside is replaced before it reaches a holder.
        bannerWidth = itemWidth;
        accessWidth = itemWidth;

        // Type -1, the footer, and unknown types are not bound. Each cast must match the holder
        // that createItemViewHolder made for the same type.
        switch (getItemViewType(position)) {
            case 1:
                ((ConciseSecondPileLevelViewHolder) holder).bindPile(pile, expandedPile, sourceTag);
                break;
            case 2:
                ((ConciseSecondBannerViewHolder) holder).bind(context, pile.banner, sourceTag);
                break;
            case 3:
                ((ConciseSecondAccessViewHolder) holder).bind(context, pile.miniBanners, accessWidth, showAccessTitle, sourceTag);
                break;
            case 4:
                ((ConciseSecondGroupLevelViewHolder) holder).bindGroup(pile.group, bannerWidth, expandedPile, sourceTag);
                break;
        }
    }

    public ConciseSecondLevelAdapter(Context context) {
        // The content width is the screen width minus 80 dp and minus 8 dp, each converted to
        // pixels. For example, with a 1080 px screen and conversions of 240 px and 24 px,
        // itemWidth is 1080 - 240 - 24 = 816.
        itemWidth = CommonUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 80.0f) - DensityUtils.dip2px(context, (float) 8.0);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 285,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type comes straight from the data, so a Pile needs a type of 1 to 4, or -1, to get a
        // holder.
        return getItem(position).type;
    }
}
