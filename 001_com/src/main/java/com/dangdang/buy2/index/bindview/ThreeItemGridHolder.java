/*
 * Binds up to three grid cells of a floor row. The constructor finds each cell's container, title,
 * subtitle and two images through the id suffixes 0 to 2 and wraps them in IndexItemViews keyed by
 * slot. It then sets the row height and the size of the three small images from the screen width
 * once. bindItem colors the row from the module's section and gives each TitleBlock among the
 * first three items to the cell at the same position.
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

public final class ThreeItemGridHolder extends BaseItemBinder {
    public static ChangeQuickRedirect patchRedirect49;
    /**
     * Maps slot index 0 to 2 to its cell. It is filled only in the constructor, so bindItem may
     * use only those three keys.
     */
    private final SparseArray<IndexItemView> gridViews = new SparseArray<>();

    private final View rootView;

    public ThreeItemGridHolder(Context context, View row) {
        super(context);
        this.rootView = row;

        // The blocks repeat the same lookup with id suffixes 0, 1 and 2. The small images are held
        // separately so they can be resized afterwards.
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


        // row height and small image size scale with the screen width
        ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
        // Height is 312/750 of the screen width, multiplied first so only the final division
        // truncates. A 1080 px screen gives 1080 * 312 / 750 = 449 px.
        layoutParams.height = ((StringUtils.getScreenWidth(context) * 312) / 750);
        row.setLayoutParams(layoutParams);

        int size = context.getResources().getDimensionPixelOffset(R.dimen.index_grid_three_img_size);
        // Scales the three-image dimension by screen width over the px value of 375 dp. A 120 px
        // dimension on a 1080 px screen, with dp2px returning 1125, gives 115 px.
        size = (size * StringUtils.getScreenWidth(context)) / StringUtils.dp2px(context, 375);

        // The three small images become squares of the same side; the big images keep their layout
        // size.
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
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        // Returns early, binding nothing, when the PatchProxy dispatch reports it handled the
        // call.
        if (PatchProxy.proxy(new Object[]{floorModule}, this, patchRedirect49, false, 16100, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing section leaves the current background. Otherwise the section color is parsed
        // with index_list_bg as the default.
        if (floorModule.section != null) {
            this.rootView.setBackgroundColor(ColorParser.parseColor(floorModule.section.backgroundColor, getContext().getResources().getColor(R.color.index_list_bg)));
        }
        // Caps the loop at three so gridViews.get always hits a built slot. With five items only
        // the first three bind; with one item, slots 1 and 2 keep their earlier content.
        int l = Math.min(3, ListUtils.size(floorModule.items));
        for (int i = 0; i < l; i++) {
            FloorItem item = floorModule.items.get(i);
            // A non-TitleBlock item leaves its cell unchanged.
            if (item instanceof TitleBlock) {
                gridViews.get(i).bind((TitleBlock) item);
            }
        }
    }
}
