/*
 * Fills a three-slot grid floor from a section's items. It sets the row height from the screen
 * width and applies the header's background color. For each item it then looks up numbered slot
 * views by resource name and fills them. A ComponentItem marked onlyImg shows only the big cover
 * image; otherwise it shows the title, an optional colored subtitle and a small image scaled to
 * the screen, and hides the cover. Each filled slot's container gets a GridThreeClickListener for
 * its item. resetViews does nothing, so a slot beyond the current item count keeps whatever an
 * earlier bind set.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class GridThreeBinder implements ItemBinder {

    /**
     * Patch hook: when a registered patch handles bindItem, the method returns before doing any
     * work.
     */
    public static ChangeQuickRedirect redirect;

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirect, false, 13293, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CardUtils.hasItems(section)) {
            View grid_three_content = holder.getView(R.id.grid_three_content);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) grid_three_content.getLayoutParams();
            // Row height is screenWidth*312/750, e.g. 1080*312/750 = 449 after integer division.
            params.height = (CommonUtils.getScreenWidth(context) * 312) / 750;
            grid_three_content.setLayoutParams(params);
            FloorInfo floorInfo = section.header;
            // A null header leaves the background unchanged. An empty or unparsable color string
            // falls back to index_list_bg, because Color.parseColor throws
            // IllegalArgumentException on bad input.
            if (floorInfo != null) {
                if (TextUtils.isEmpty(floorInfo.backgroundColor)) {
                    holder.setBackgroundColor(R.id.grid_three_content, context.getResources().getColor(R.color.index_list_bg));
                } else {
                    try {
                        holder.setBackgroundColor(R.id.grid_three_content, Color.parseColor(floorInfo.backgroundColor));
                    } catch (Exception e) {
                        holder.setBackgroundColor(R.id.grid_three_content, context.getResources().getColor(R.color.index_list_bg));
                    }
                }
            }

            List<FloorItem> items = section.items;
            // The arrays are sized to the item count, not to the layout's slots. Each looked-up
            // view is null-checked before use, so a slot view the holder does not return is
            // skipped.
            int length = items.size();
            View[] img_content = new View[length];
            TextView[] img_title = new TextView[length];
            TextView[] img_subTitle = new TextView[length];
            ImageView[] img_mall = new ImageView[length];
            ImageView[] img_cover = new ImageView[length];

            // Scales a dimension defined for a 375 dp wide design to the real screen, multiplying
            // before dividing. With a 120 px dimension, a 1080 px screen and dpToPx returning
            // 1125, it gives 120*1080/1125 = 115.
            int widthMall = (context.getResources().getDimensionPixelOffset(R.dimen.index_grid_three_img_size))
                    * CommonUtils.getScreenWidth(context) / CommonUtils.dpToPx(context, 375);

            for (int i = 0; i < length; i++) {
                // Slot i is found by name with the index appended, so the layout must use ids such
                // as grid_content0 and grid_img_title0.
                img_content[i] = holder.getView(CardUtils.getResourceId(context, ("grid_content" + i), "id"));

                img_title[i] = (TextView) holder.getView(CardUtils.getResourceId(context, ("grid_img_title" + i), "id"));

                img_subTitle[i] = (TextView) holder.getView(CardUtils.getResourceId(context, ("grid_img_sub_title" + i), "id"));

                img_mall[i] = (ImageView) holder.getView(CardUtils.getResourceId(context, ("grid_img_small" + i), "id"));

                img_cover[i] = (ImageView) holder.getView(CardUtils.getResourceId(context, ("grid_img_big" + i), "id"));

                FloorItem item = items.get(i);
                // Items of any other type are skipped, so that slot keeps the views and listener
                // from a previous bind.
                if (item instanceof ComponentItem) {
                    ComponentItem img = (ComponentItem) item;

                    if (img_content[i] != null) {
                        img_content[i].setOnClickListener(new GridThreeClickListener(this, img));
                    }
                    // Image-only items hide every text and the small image and show just the
                    // cover.
                    if (img.onlyImg) {
                        if (img_title[i] != null) {
                            img_title[i].setVisibility(View.GONE);
                        }
                        if (img_subTitle[i] != null) {
                            img_subTitle[i].setVisibility(View.GONE);
                        }
                        if (img_mall[i] != null) {
                            img_mall[i].setVisibility(View.GONE);
                        }
                        if (img_cover[i] != null) {
                            ImageLoader.getInstance().load(context, img.imageUrl, img_cover[i]);
                            img_cover[i].setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (img_title[i] != null) {
                            img_title[i].setText(img.title);
                            img_title[i].setVisibility(View.VISIBLE);
                        }
                        if (img_subTitle[i] != null) {
                            // An empty subtitle hides its view. Otherwise subTitleColor is
                            // applied, falling back to index_sub_title_text when it is empty or
                            // unparsable.
                            if (!TextUtils.isEmpty(img.subTitle)) {
                                if (TextUtils.isEmpty(img.subTitleColor)) {
                                    img_subTitle[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                                } else {
                                    try {
                                        img_subTitle[i].setTextColor(Color.parseColor(img.subTitleColor));
                                    } catch (Exception e2) {
                                        img_subTitle[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                                    }
                                }
                                img_subTitle[i].setText(img.subTitle);
                                img_subTitle[i].setVisibility(View.VISIBLE);
                            } else {
                                img_subTitle[i].setVisibility(View.GONE);
                            }
                        }
                        if (img_mall[i] != null) {
                            // The small image is made square at widthMall; the cast requires its
                            // parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_mall[i].getLayoutParams();
                            lp.width = widthMall;
                            lp.height = widthMall;
                            img_mall[i].setLayoutParams(lp);

                            ImageLoader.getInstance().load(context, img.imageUrl, img_mall[i]);
                            img_mall[i].setVisibility(View.VISIBLE);
                        }
                        if (img_cover[i] != null) {
                            img_cover[i].setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is cleared here; each bind sets the listener, texts and visibilities of every slot
     * it fills.
     */
    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
