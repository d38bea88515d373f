/*
 * Binds a recommendation floor whose items may arrive later from the network. When the section has
 * no items, bindItem marks it loaded and sends one RecoRequest, and RecommendRequestCallback later
 * calls bindItem again on the same holder with the returned floor. When items exist, each one is
 * drawn into views whose ids end in its 1-based position, and a RecommendGoClickListener is set on
 * recommend_go_view. The loaded flag on the section is the shared state that stops repeated binds
 * of an empty section from sending duplicate requests.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ArticleBlockItem;
import com.dangdang.buy2.index.recommend.RecoRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class RecommendBinder implements ItemBinder {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, patchRedirect, false, 13328, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (section != null) {
            List<FloorItem> items = section.items;
            if (ListUtils.isEmpty(items)) {
                // A second bind while the request is outstanding finds loaded already true and
                // does nothing; RecommendRequestCallback resets the flag on the returned floor.
                if (section.loaded)
                    return;
                section.loaded = true;
                //数据未加载
                sendHttpRequest(context, holder, section);
                return;
            }

            int count = items.size();
            // This is set only on the non-empty path, so the list the listener reads its first
            // item from is non-empty when it is attached.
            holder.setOnClickListener(R.id.recommend_go_view, new RecommendGoClickListener(this, items, context));
            for (int i = 0; i < count; i++) {
                FloorItem item = items.get(i);
                // Positions are 1-based: the first item fills title_tv1, desc_tv1, left_img_iv1
                // and right_img_iv1.
                bindItemLayout(context, holder, item, i + 1);
            }
        }
    }

    /**
     * Draws one ArticleBlockItem into the views suffixed with tag. Other item types are skipped,
     * and each missing view is skipped on its own, so a layout may omit any of the four.
     */
    private void bindItemLayout(Context context, SuperViewHolder holder, FloorItem item, int tag) {
        if (PatchProxy.proxy(new Object[]{context, holder, item, tag}, this, patchRedirect, false, 13329, new Class[]{Context.class, SuperViewHolder.class, FloorItem.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item instanceof ArticleBlockItem) {
            ArticleBlockItem shopItem = (ArticleBlockItem) item;
            TextView titleTv = (TextView) holder.getView(CardUtils.getResourceId(context, "title_tv" + String.valueOf(tag), "id"));
            TextView descTv = (TextView) holder.getView(CardUtils.getResourceId(context, "desc_tv" + String.valueOf(tag), "id"));
            ImageView leftImageIv = (ImageView) holder.getView(CardUtils.getResourceId(context, "left_img_iv" + String.valueOf(tag), "id"));
            ImageView rightImageIv = (ImageView) holder.getView(CardUtils.getResourceId(context, "right_img_iv" + String.valueOf(tag), "id"));
            if (titleTv != null) {
                titleTv.setText(shopItem.blockTitle);
                int defaultColor = Color.parseColor("#323232");
                // The title colour comes from blockLink and the description colour from blockImg,
                // each with a fixed default passed to parseColorOr.
                int color = CommonUtils.parseColorOr(shopItem.blockLink, defaultColor);
                titleTv.setTextColor(color);
            }
            if (descTv != null) {
                descTv.setText(shopItem.blockSubTitle);
                int defaultColor = Color.parseColor("#e9372d");
                int color = CommonUtils.parseColorOr(shopItem.blockImg, defaultColor);
                descTv.setTextColor(color);
            }
            List<ArticleBlockItem.ItemEntry> entries = shopItem.entries;
            if (leftImageIv != null) {
                if (ListUtils.size(entries) > 0) {
                    ArticleBlockItem.ItemEntry entry = entries.get(0);
                    // entries[0] feeds the left image and entries[1] the right, with entryTitle
                    // used as the image URL. With fewer entries, the matching view keeps its
                    // previous image and listener.
                    ImageLoader.getInstance().load(context, entry.entryTitle, leftImageIv);
                    leftImageIv.setOnClickListener(new RecommendLeftClickListener(this, entry, shopItem, context));
                }
            }
            if (rightImageIv != null) {
                if (ListUtils.size(entries) > 1) {
                    ArticleBlockItem.ItemEntry entry = entries.get(1);
                    ImageLoader.getInstance().load(context, entry.entryTitle, rightImageIv);
                    rightImageIv.setOnClickListener(new RecommendRightClickListener(this, entry, shopItem, context));
                }
            }
        }
    }

    private void sendHttpRequest(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, patchRedirect, false, 13330, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is silent, with no toast and no loading indicator, and asynchronous. The
        // callback keeps the holder and context so it can redraw once the data returns.
        RecoRequest request = new RecoRequest(context, section);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new RecommendRequestCallback(this, request, context, holder));
    }

    @Override
    public void resetViews(SuperViewHolder holder) {
    }
}
