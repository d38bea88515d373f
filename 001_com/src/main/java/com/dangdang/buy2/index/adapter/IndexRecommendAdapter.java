/*
 * Binds recommend-grid cells from ComponentItem entries with the index_grid_recommend_item layout.
 * Each cell gets a click listener for its item. It then shows either a large image on its own, or
 * a small image with a title and an optional subtitle. The two modes switch the visibility of the
 * big image and the rich layout. Items of any other FloorItem subtype are not bound.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IndexRecommendAdapter extends SuperAdapter<FloorItem> {
    public static ChangeQuickRedirect patchRedirect;

    public IndexRecommendAdapter(Context context, List<FloorItem> items) {
        super(context, items, R.layout.index_grid_recommend_item);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 13210, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported && (item instanceof ComponentItem)) {
            ComponentItem rich = (ComponentItem) item;
            // The listener is set before the two modes split, so the whole cell is clickable in
            // both.
            holder.itemView.setOnClickListener(new RecommendItemClickListener(this, rich));
            // Image-only mode returns early after hiding the rich layout, and leaves the subtitle
            // views as they were.
            if (rich.onlyImg) {
                ImageLoader.getInstance().load(getContext(), rich.imgUrl, (ImageView) holder.getView(R.id.grid_img_big));
                holder.setVisibility(R.id.grid_img_big, View.VISIBLE);
                holder.setVisibility(R.id.rich_layout, View.GONE);
                return;
            }
            ImageLoader.getInstance().load(getContext(), rich.imgUrl, (ImageView) holder.getView(R.id.grid_img_small));
            holder.setText(R.id.grid_img_title, rich.title);
            if (!CommonUtils.isEmptyString(rich.subTitle)) {
                // The index_sub_title_text resource colour is passed as the alternative to the
                // parsed subTitleColor.
                holder.setTextColor(R.id.grid_img_sub_title, CommonUtils.parseColorOr(rich.subTitleColor, getContext().getResources().getColor(R.color.index_sub_title_text)));
                holder.setText(R.id.grid_img_sub_title, rich.subTitle);
                holder.setVisibility(R.id.grid_img_sub_title, View.VISIBLE);
            } else {
                // An empty subtitle is hidden with GONE rather than set to blank text.
                holder.setVisibility(R.id.grid_img_sub_title, View.GONE);
            }
            holder.setVisibility(R.id.grid_img_big, View.GONE);
            holder.setVisibility(R.id.rich_layout, View.VISIBLE);
        }
    }
}
