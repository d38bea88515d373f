/*
 * Binds a grid floor of title blocks into a SuperViewHolder, and only when TabUtils.hasTabs
 * accepts the module. It sizes the content to the screen width, applies the section's background
 * colour, and fills one cell per module item. For each item it finds that cell's views by resource
 * names built from the item's index, then shows either one big image or a title, subtitle, label
 * and small image. Each cell's container opens the block's link through a GridItemClickListener2.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class GridItemBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, patchRedirect, false, 16111, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // A module without tabs leaves the holder untouched, so any earlier binding stays visible.
        if (TabUtils.hasTabs(floorModule)) {
            View stub = superViewHolder.getView(R.id.grid_two_content);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) stub.getLayoutParams();
            int itemHeight1 = StringUtils.getScreenWidth(context);
            // The height follows the screen width at a 17:75 ratio; a 1080 px wide screen gives
            // 1080 × 17 / 75 = 244 after integer division.
            layoutParams.height = itemHeight1 * 17 / 75;
            stub.setLayoutParams(layoutParams);

            FloorInfo floorInfo = floorModule.section;
            // With no section the background is not set at all, so a reused holder keeps its
            // previous colour.
            if (floorInfo != null) {
                if (!TextUtils.isEmpty(floorInfo.backgroundColor)) {
                    try {
                        // Color.parseColor throws on a malformed string; the catch falls back to
                        // index_list_bg, the same colour used when the string is empty.
                        superViewHolder.setBackgroundColor(R.id.grid_two_content, Color.parseColor(floorInfo.backgroundColor));
                    } catch (Exception e) {
                        superViewHolder.setBackgroundColor(R.id.grid_two_content, context.getResources().getColor(R.color.index_list_bg));
                    }
                } else {
                    superViewHolder.setBackgroundColor(R.id.grid_two_content, context.getResources().getColor(R.color.index_list_bg));
                }
            }

            List<FloorItem> titleBlocks = floorModule.items;
            // One cell is bound per item. The layout needs grid_content0 … grid_content(n−1) and
            // matching ids; getResourceId is given each name, and a null view simply skips that
            // piece.
            int length = titleBlocks.size();

            View[] navLayouts = new View[length];
            TextView[] itemsTitles = new TextView[length];
            TextView[] itemsSubTitles = new TextView[length];
            TextView[] itemSubLabels = new TextView[length];
            ImageView[] itemsImgSmall = new ImageView[length];
            ImageView[] itemsImgBig = new ImageView[length];
            for (int i = 0; i < length; i++) {
                /*底部块容器*/
                navLayouts[i] = superViewHolder.getView(TabUtils.getResourceId(context, "grid_content" + i, "id"));
                // These lookups happen for every index, even when the item below turns out not to
                // be a TitleBlock.
                itemsTitles[i] = (TextView) superViewHolder.getView(TabUtils.getResourceId(context, "grid_img_title" + i, "id"));
                itemsSubTitles[i] = (TextView) superViewHolder.getView(TabUtils.getResourceId(context, "grid_img_sub_title" + i, "id"));
                itemSubLabels[i] = (TextView) superViewHolder.getView(TabUtils.getResourceId(context, "grid_img_sub_label" + i, "id"));
                itemsImgSmall[i] = (ImageView) superViewHolder.getView(TabUtils.getResourceId(context, "grid_img_small" + i, "id"));
                itemsImgBig[i] = (ImageView) superViewHolder.getView(TabUtils.getResourceId(context, "grid_img_big" + i, "id"));

                FloorItem floorItem = titleBlocks.get(i);
                // A non-TitleBlock item is skipped, leaving its cell's views with whatever they
                // showed before.
                if(!(floorItem instanceof TitleBlock)){
                    continue;
                }
                TitleBlock block = (TitleBlock) floorItem;
                if (navLayouts[i] != null) {
                    // A new listener is attached on each bind, capturing this block so that the
                    // cell opens the current item's link.
                    navLayouts[i].setOnClickListener(new GridItemClickListener2(this, block));
                }
                // An image-only block hides every text and the small image and shows the big
                // image. Otherwise the reverse holds and the big image is hidden.
                if (block.onlyImg) {
                    if (itemsTitles[i] != null) {
                        itemsTitles[i].setVisibility(View.GONE);
                    }
                    if (itemsSubTitles[i] != null) {
                        itemsSubTitles[i].setVisibility(View.GONE);
                    }
                    if (itemSubLabels[i] != null) {
                        itemSubLabels[i].setVisibility(View.GONE);
                    }
                    if (itemsImgSmall[i] != null) {
                        itemsImgSmall[i].setVisibility(View.GONE);
                    }
                    if (itemsImgBig[i] != null) {
                        ImageLoader.getInstance().load(context, block.imgUrl, itemsImgBig[i]);
                        itemsImgBig[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemsTitles[i] != null) {
                        itemsTitles[i].setText(block.title);
                        itemsTitles[i].setVisibility(View.VISIBLE);
                    }
                    if (itemsSubTitles[i] != null) {
                        // An empty subTitle3 hides the subtitle. A bad subTitleColor falls back to
                        // index_sub_title_text, as an empty one does.
                        if (!TextUtils.isEmpty(block.subTitle3)) {
                            if (!TextUtils.isEmpty(block.subTitleColor)) {
                                try {
                                    itemsSubTitles[i].setTextColor(Color.parseColor(block.subTitleColor));
                                } catch (Exception e) {
                                    itemsSubTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                                }
                            } else {
                                itemsSubTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                            }
                            itemsSubTitles[i].setText(block.subTitle3);
                            itemsSubTitles[i].setVisibility(View.VISIBLE);
                        } else {
                            itemsSubTitles[i].setVisibility(View.GONE);
                        }
                    }
                    if (itemSubLabels[i] != null) {
                        // The label only appears when icon has text. Its rounded background uses
                        // iconFrontStyle, or index_label_bg when that colour is empty or cannot be
                        // parsed.
                        if (StringUtils.isEmpty(block.icon)) {
                            itemSubLabels[i].setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(block.iconFrontStyle)) {
                                try {
                                    itemSubLabels[i].setBackgroundDrawable(TabUtils.createRoundedBackground(Color.parseColor(block.iconFrontStyle)));
                                } catch (Exception e) {
                                    itemSubLabels[i].setBackgroundDrawable(TabUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
                                }
                            } else {
                                itemSubLabels[i].setBackgroundDrawable(TabUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
                            }
                            itemSubLabels[i].setText(block.icon);
                            itemSubLabels[i].setVisibility(View.VISIBLE);
                        }
                    }
                    if (itemsImgSmall[i] != null) {
                        ImageLoader.getInstance().load(context, block.imgUrl, itemsImgSmall[i]);
                        itemsImgSmall[i].setVisibility(View.VISIBLE);
                    }
                    if (itemsImgBig[i] != null) {
                        itemsImgBig[i].setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * There is nothing to release, since no listener or animation here is held past bind.
     */
    @Override
    public final void recycle(SuperViewHolder holder) {

    }

}
