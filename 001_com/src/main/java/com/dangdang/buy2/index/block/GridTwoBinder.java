/*
 * Fills a two-slot grid floor in the same way as GridThreeBinder, with a different height ratio
 * and an extra label per slot. It sets the row height from the screen width and applies the
 * header's background color. It then walks the items, looking up numbered slot views by resource
 * name. An onlyImg ComponentItem shows only the cover image. Any other ComponentItem shows its
 * title, an optional colored subtitle, an optional colored label and the small image. Each filled
 * slot gets a GridTwoClickListener, and resetViews clears nothing.
 */
package com.dangdang.buy2.index.block;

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
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 两格样式页面绑定
 */
public final class GridTwoBinder implements ItemBinder {

    /**
     * Patch hook: when a registered patch handles bindItem, the method returns before doing any
     * work.
     */
    public static ChangeQuickRedirect redirect;

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirect, false, 13295, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CardUtils.hasItems(section)) {
           View grid_two_content = holder.getView(R.id.grid_two_content);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) grid_two_content.getLayoutParams();
            // Row height is screenWidth*17/75, e.g. 1080*17/75 = 244 after integer division.
            params.height = (CommonUtils.getScreenWidth(context) * 17) / 75;
            grid_two_content.setLayoutParams(params);

            FloorInfo floorInfo = section.header;
            // A null header leaves the background unchanged. An empty or unparsable color falls
            // back to index_list_bg, since Color.parseColor throws on bad input.
            if (floorInfo != null) {
                if (TextUtils.isEmpty(floorInfo.backgroundColor)) {
                    holder.setBackgroundColor(R.id.grid_two_content, context.getResources().getColor(R.color.index_list_bg));
                } else {
                    try {
                        holder.setBackgroundColor(R.id.grid_two_content, Color.parseColor(floorInfo.backgroundColor));
                    } catch (Exception e) {
                        holder.setBackgroundColor(R.id.grid_two_content, context.getResources().getColor(R.color.index_list_bg));
                    }
                }
            }

            List<FloorItem> items = section.items;
            // The arrays are sized to the item count, not to the layout's slots. Every view is
            // null-checked before use, so a slot view the holder does not return is skipped.
            int length = items.size();
            View[] img_content = new View[length];
            TextView[] img_title = new TextView[length];
            TextView[] img_subTitle = new TextView[length];
            TextView[] img_label = new TextView[length];
            ImageView[] img_mall = new ImageView[length];
            ImageView[] img_cover = new ImageView[length];

            for (int i = 0; i < length; i++) {
                // Slot i is found by name with the index appended, so the layout must define ids
                // such as grid_content0 and grid_img_sub_label0.
                img_content[i] = holder.getView(CardUtils.getResourceId(context, ("grid_content" + i), "id"));
                img_title[i] = (TextView) holder.getView(CardUtils.getResourceId(context, ("grid_img_title" + i), "id"));
                img_subTitle[i] = (TextView) holder.getView(CardUtils.getResourceId(context, ("grid_img_sub_title" + i), "id"));
                img_label[i] = (TextView) holder.getView(CardUtils.getResourceId(context, ("grid_img_sub_label" + i), "id"));
                img_mall[i] = (ImageView) holder.getView(CardUtils.getResourceId(context, ("grid_img_small" + i), "id"));
                img_cover[i] = (ImageView) holder.getView(CardUtils.getResourceId(context, ("grid_img_big" + i), "id"));

                FloorItem item = items.get(i);
                // Non-ComponentItem entries are skipped and keep whatever an earlier bind put in
                // that slot.
                if (item instanceof ComponentItem) {
                    ComponentItem img = (ComponentItem) item;

                    if (img_content[i] != null) {
                        img_content[i].setOnClickListener(new GridTwoClickListener(this, img));
                    }
                    // Image-only items hide the title, subtitle, label and small image, leaving
                    // only the cover visible.
                    if (img.onlyImg) {
                        if (img_title[i] != null) {
                            img_title[i].setVisibility(View.GONE);
                        }
                        if (img_subTitle[i] != null) {
                            img_subTitle[i].setVisibility(View.GONE);
                        }
                        if (img_label[i] != null) {
                            img_label[i].setVisibility(View.GONE);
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
                            // An empty subtitle hides its view. Otherwise subTitleColor is used,
                            // falling back to index_sub_title_text when it is empty or unparsable.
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
                        if (img_label[i] != null) {
                            // An empty label hides its view. Otherwise the background is a rounded
                            // drawable in iconFrontStyle, or in the default label color when that
                            // string is empty or unparsable.
                            if (CommonUtils.isEmptyString(img.icon)) {
                                img_label[i].setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(img.iconFrontStyle)) {
                                    img_label[i].setBackgroundDrawable(CardUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
                                } else {
                                    try {
                                        img_label[i].setBackgroundDrawable(CardUtils.createRoundedBackground(Color.parseColor(img.iconFrontStyle)));
                                    } catch (Exception e) {
                                        img_label[i].setBackgroundDrawable(CardUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
                                    }
                                }
                                img_label[i].setText(img.icon);
                                img_label[i].setVisibility(View.VISIBLE);
                            }
                        }
                        // Unlike GridThreeBinder, the small image keeps its layout size; only its
                        // content and visibility change.
                        if (img_mall[i] != null) {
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
     * Nothing is cleared; each bind sets the listener, texts and visibilities of the slots it
     * fills.
     */
    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
