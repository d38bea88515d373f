/*
 * Binds up to four grid cells of a floor row. The constructor finds each cell's container, title,
 * subtitle, small image and big image through the id suffixes 0 to 3. It wraps each set in an
 * IndexItemView keyed by slot index, then sizes the row and the small images from the screen width
 * once. bindItem colors the row background from the module's section and hands each TitleBlock
 * among the first four items to the cell in the matching slot, so an item's list position decides
 * which cell shows it.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.view.IndexItemView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FourItemGridHolder extends BaseItemBinder {
    public static ChangeQuickRedirect patchRedirect50;
    /**
     * Maps slot index 0 to 3 to the cell built for it. It is filled only in the constructor, so
     * bindItem may look up only keys 0 to 3.
     */
    private final SparseArray<IndexItemView> gridViews = new SparseArray<>();

    private final View rootView;

    public FourItemGridHolder(Context context, View row) {
        super(context);
        this.rootView = row;

        // Each of the four blocks repeats the same lookup with the next id suffix. The small
        // images are kept in their own variables because they are resized after all cells are
        // built.
        View container = row.findViewById(R.id.grid_content0);
        TextView title = (TextView) row.findViewById(R.id.grid_img_title0);
        TextView subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title0);
        ImageView imageSmall0 = (ImageView) row.findViewById(R.id.grid_img_small0);
        ImageView imageBig = (ImageView) row.findViewById(R.id.grid_img_big0);
        IndexItemView view = new IndexItemView(context, container, title, subTitle, imageSmall0, imageBig);
        gridViews.put(0, view);

        container = row.findViewById(R.id.grid_content1);
        title = (TextView) row.findViewById(R.id.grid_img_title1);
        subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title1);
        ImageView imageSmall1 = (ImageView) row.findViewById(R.id.grid_img_small1);
        imageBig = (ImageView) row.findViewById(R.id.grid_img_big1);
        view = new IndexItemView(context, container, title, subTitle, imageSmall1, imageBig);
        gridViews.put(1, view);

        container = row.findViewById(R.id.grid_content2);
        title = (TextView) row.findViewById(R.id.grid_img_title2);
        subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title2);
        ImageView imageSmall2 = (ImageView) row.findViewById(R.id.grid_img_small2);
        imageBig = (ImageView) row.findViewById(R.id.grid_img_big2);
        view = new IndexItemView(context, container, title, subTitle, imageSmall2, imageBig);
        gridViews.put(2, view);

        container = row.findViewById(R.id.grid_content3);
        title = (TextView) row.findViewById(R.id.grid_img_title3);
        subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title3);
        ImageView imageSmall3 = (ImageView) row.findViewById(R.id.grid_img_small3);
        imageBig = (ImageView) row.findViewById(R.id.grid_img_big3);
        view = new IndexItemView(context, container, title, subTitle, imageSmall3, imageBig);
        gridViews.put(3, view);

        // row height and small image size scale with the screen width
        ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
        // Height is 254/750 of the screen width, multiplied before dividing so integer division
        // truncates only once. A 1080 px wide screen gives 1080 * 254 / 750 = 365 px.
        layoutParams.height = ((StringUtils.getScreenWidth(context) * 254) / 750);
        row.setLayoutParams(layoutParams);

        int size = context.getResources().getDimensionPixelOffset(R.dimen.index_grid_four_img_size);
        // Scales the dimension by the screen width over the px value of 375 dp. For example, a 120
        // px dimension on a 1080 px screen, with dp2px returning 1125, gives 120 * 1080 / 1125 =
        // 115 px.
        size = (size * StringUtils.getScreenWidth(context)) / StringUtils.dp2px(context, 375);

        // All four small images get the same square size; the big images keep their layout size.
        layoutParams = imageSmall0.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        imageSmall0.setLayoutParams(layoutParams);

        layoutParams = imageSmall1.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        imageSmall1.setLayoutParams(layoutParams);

        layoutParams = imageSmall2.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        imageSmall2.setLayoutParams(layoutParams);
        layoutParams = imageSmall3.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        imageSmall3.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        // When the PatchProxy dispatch reports the call as supported, the method returns without
        // binding anything.
        if (PatchProxy.proxy(new Object[]{floorModule}, this, patchRedirect50, false, 16101, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a section the row keeps its current background. With one, the section's color
        // string is parsed with the index_list_bg color passed as the default.
        if (floorModule.section != null) {
            this.rootView.setBackgroundColor(ColorParser.parseColor(floorModule.section.backgroundColor, getContext().getResources().getColor(R.color.index_list_bg)));
        }
        // Caps the loop at the four slots so gridViews.get never misses a key. With six items only
        // the first four are shown; with two items, slots 2 and 3 are left as they were.
        int l = Math.min(4, ListUtils.size(floorModule.items));
        for (int i = 0; i < l; i++) {
            FloorItem item = floorModule.items.get(i);
            // Items of any other type are skipped, so that cell keeps whatever it showed before.
            if (item instanceof TitleBlock) {
                gridViews.get(i).bind((TitleBlock) item);
            }
        }
    }
}
