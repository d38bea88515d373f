/*
 * Binds a floor module to a fixed four-cell grid whose views are looked up by numbered id names.
 * Each cell shows either a full image alone, or a title, an optional subtitle and a small corner
 * image. bind does its work only when TabUtils.hasTabs accepts the module. It sizes the container
 * from the screen width and sets its background from the section colour. It then walks item.items
 * in order, matching item i to the views whose id names end in i, and gives each TitleBlock cell a
 * GridItemClickListener.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Keeps no instance fields, so the same binder can serve any holder; the static hook field is the
 * only shared state.
 */
public final class GridFourStyle implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(final Context context, SuperViewHolder holder, FloorModule item) {
        // When the PatchProxy hook is set and reports the call as supported, the whole body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect, false, 16097, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }

        // A module that fails the hasTabs check leaves the holder exactly as it was last bound,
        // including its height and background.
        if (TabUtils.hasTabs(item)) {
            View gridFourContent = holder.getView(R.id.grid_four_content);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) gridFourContent.getLayoutParams();
            // Height keeps a 254:750 ratio to the screen width, using integer division; for
            // example, a 1080 px wide screen gives 1080 * 254 / 750 = 365 px.
            layoutParams.height = StringUtils.getScreenWidth(context) * 254 / 750;
            gridFourContent.setLayoutParams(layoutParams);
            FloorInfo section = item.section;
            if (section != null) {
                // A null section leaves the background untouched. An empty colour, or one
                // Color.parseColor rejects by throwing, falls back to the index_list_bg colour
                // instead of failing the bind.
                if (!TextUtils.isEmpty(section.backgroundColor)) {
                    try {
                        holder.setBackgroundColor(R.id.grid_four_content, Color.parseColor(section.backgroundColor));
                    } catch (Exception e) {
                        holder.setBackgroundColor(R.id.grid_four_content, context.getResources().getColor(R.color.index_list_bg));
                    }
                } else {
                    holder.setBackgroundColor(R.id.grid_four_content, context.getResources().getColor(R.color.index_list_bg));
                }
            }

            List<FloorItem> items = item.items;
            // The arrays are sized by the data, not the layout; each index below is turned into id
            // names such as grid_content0, and the null checks skip any view the holder does not
            // return.
            int size = items.size();
            View[] contents = new View[size];
            // 四个坑位的标题TextView
            TextView[] imgTitles = new TextView[size];
            // 四个坑位的子标题TextView
            TextView[] imgSubTitles = new TextView[size];
            // 小图ImageView
            ImageView[] smallImgViews = new ImageView[size];
            // 整图ImageView
            ImageView[] bigImgViews = new ImageView[size];
            // Scales the dimen resource by screen width relative to 375 dp, multiplying before
            // dividing so less is lost to truncation. For example, a 96 px dimen on a 1080 px
            // screen at density 3 (375 dp = 1125 px) gives 96 * 1080 / 1125 = 92 px.
            int cornerImgSize = context.getResources().getDimensionPixelOffset(R.dimen.index_grid_four_img_size) * StringUtils.getScreenWidth(context) / StringUtils.dip2px(context, 375);
            for (int i = 0; i < size; i++) {
                contents[i] = holder.getView(TabUtils.getResourceId(context,  "grid_content"+ i, "id"));
                imgTitles[i] = (TextView) holder.getView(TabUtils.getResourceId(context,  "grid_img_title"+ i, "id"));
                imgSubTitles[i] = (TextView) holder.getView(TabUtils.getResourceId(context,  "grid_img_sub_title"+ i, "id"));
                smallImgViews[i] = (ImageView) holder.getView(TabUtils.getResourceId(context,  "grid_img_small"+ i, "id"));
                bigImgViews[i] = (ImageView) holder.getView(TabUtils.getResourceId(context,  "grid_img_big"+ i, "id"));

                FloorItem floorItem = items.get(i);
                // Items that are not TitleBlock get no listener and no view changes, so their cell
                // keeps whatever it showed before.
                if (floorItem instanceof TitleBlock) {
                    final TitleBlock titleBlock = (TitleBlock) floorItem;
                    if (contents[i] != null) {
                        contents[i].setOnClickListener(new GridItemClickListener(this, titleBlock));
                    }
                    // 1、只需要显示切图区域
                    if (titleBlock.onlyImg) {
                        if (imgTitles[i] != null) {
                            // 坑位文字区域不显示
                            imgTitles[i].setVisibility(View.GONE);
                        }
                        if (imgSubTitles[i] != null) {
                            // 坑位二级文字区域不显示
                            imgSubTitles[i].setVisibility(View.GONE);
                        }
                        if (smallImgViews[i] != null) {
                            smallImgViews[i].setVisibility(View.GONE);
                        }
                        if (bigImgViews[i] != null) {
                            ImageLoader.getInstance().load(context, titleBlock.imgUrl, bigImgViews[i]);
                            bigImgViews[i].setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 2、要显示文字区域
                        if (imgTitles[i] != null) {
                            imgTitles[i].setText(titleBlock.title);
                            imgTitles[i].setVisibility(View.VISIBLE);
                        }
                        if (imgSubTitles[i] != null) {
                            // The subtitle appears only when subTitle3 is non-empty. Its colour
                            // comes from subTitleColor, and the index_sub_title_text colour is
                            // used when that is empty or unparsable.
                            if (!TextUtils.isEmpty(titleBlock.subTitle3)) {
                                if (!TextUtils.isEmpty(titleBlock.subTitleColor)) {
                                    try {
                                        imgSubTitles[i].setTextColor(Color.parseColor(titleBlock.subTitleColor));
                                    } catch (Exception e) {
                                        imgSubTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                                    }
                                } else {
                                    imgSubTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
                                }
                                imgSubTitles[i].setText(titleBlock.subTitle3);
                                imgSubTitles[i].setVisibility(View.VISIBLE);
                            } else {
                                imgSubTitles[i].setVisibility(View.GONE);
                            }
                        }
                        // 要显示坑位的切图
                        if (smallImgViews[i] != null) {
                            // The cast requires the small image to sit in a RelativeLayout; it is
                            // forced to a square of cornerImgSize on every bind.
                            RelativeLayout.LayoutParams smallImgParams = (RelativeLayout.LayoutParams) smallImgViews[i].getLayoutParams();
                            smallImgParams.width = cornerImgSize;
                            smallImgParams.height = cornerImgSize;
                            smallImgViews[i].setLayoutParams(smallImgParams);
                            // Both branches load the same imgUrl; they differ only in which
                            // ImageView receives it and which one is hidden.
                            ImageLoader.getInstance().load(context, titleBlock.imgUrl, smallImgViews[i]);
                            smallImgViews[i].setVisibility(View.VISIBLE);
                        }
                        if (bigImgViews[i] != null) {
                            bigImgViews[i].setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing to undo: bind keeps no references between calls.
     */
    @Override
    public final void recycle(SuperViewHolder holder) {
    }


}
