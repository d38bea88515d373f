/*
 * Shows one page of brand logos, drawing divider lines as if five cells fill each row.
 * onCreateViewHolder inflates home_brand_wall_item, and BrandWallVH fixes the image height from
 * the card width. onBindViewHolder passes the adapter's context and the item at the position to
 * bindItem. bindItem loads the ImageLink image, attaches a BrandWallClickListener and shows or
 * hides the top and left dividers from the holder's adapter position.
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
import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌专场-品牌墙
 */

public class HomeBrandWallAdapter extends BaseHomeAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    public HomeBrandWallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandWallVH vh = (BrandWallVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, patchRedirect, false, 13704, new Class[]{BrandWallVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is only cast to BaseHomeItem here; the ImageLink check happens inside bindItem.
        vh.bindItem(context, (BaseHomeItem) getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13703, new Class[]{ViewGroup.class, Integer.TYPE}, BrandWallVH.class);
        if (proxyResult.isSupported) {
            return (BrandWallVH) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_brand_wall_item, parent, false);
        return new BrandWallVH(view);
    }

    static class BrandWallVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        private ImageView imageView;
        private View topDivider;
        private View leftDivider;

        public BrandWallVH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            topDivider = itemView.findViewById(R.id.top_divider_view);
            leftDivider = itemView.findViewById(R.id.left_divider_view);

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The height keeps a 51.5:351 ratio to the card width, computed as a double and
            // truncated. A card width of 702 px gives 51.5 * 702 / 351 = 103 px.
            params.height = (int) (51.5 * CardStyle.getCardWidth(itemView.getContext()) / 351);
            imageView.setLayoutParams(params);
        }


        public final void bindItem(Context context, BaseHomeItem item) {
            if (!PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 13705, new Class[]{Context.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
                // Items of other types leave the image, listener and dividers as they were last
                // bound.
                if (item instanceof ImageLink) {
                    ImageLoader.getInstance().load(context, ((ImageLink)item).imgUrl, imageView);

                    // A new listener built from the holder, context and item replaces the previous
                    // one on each bind.
                    imageView.setOnClickListener(new BrandWallClickListener(this, context, item));

                    // five logos per row: no top divider on the first row, no left divider on the first column
                    int position = getAdapterPosition();
                    // Positions 0 to 4 hide the top divider; position 5 and every later position
                    // show it.
                    if (position < 5) {
                        topDivider.setVisibility(View.GONE);
                    } else {
                        topDivider.setVisibility(View.VISIBLE);
                    }
                    // Positions 0, 5, 10 and so on hide the left divider. Position 7 gives 7 % 5 =
                    // 2, so its left divider is shown.
                    if (position % 5 == 0) {
                        leftDivider.setVisibility(View.GONE);
                    } else {
                        leftDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
