/*
 * Binds up to three labeled grid cells of a floor row. Each cell adds a label TextView to the
 * title, subtitle and two images and is wrapped in a LabelItemView keyed by slot. The constructor
 * sets the row height from the screen width and resizes only the first cell's small image.
 * bindItem colors the row from the module's section and binds each TitleBlock among the first
 * three items to the cell at the same position.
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
import com.dangdang.buy2.index.view.LabelItemView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThreeItemLabelGridHolder extends BaseItemBinder {
    public static ChangeQuickRedirect patchRedirect51;
    /**
     * Maps slot index 0 to 2 to its LabelItemView. It is filled only in the constructor.
     */
    private final SparseArray<LabelItemView> gridViews = new SparseArray<>();

    private final View rootView;

    public ThreeItemLabelGridHolder(Context context, View row) {
        super(context);
        this.rootView = row;

        View container = row.findViewById(R.id.grid_content0);
        TextView title = (TextView) row.findViewById(R.id.grid_img_title0);
        TextView subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title0);
        ImageView imageSmall0 = (ImageView) row.findViewById(R.id.grid_img_small0);
        // imageSmall is reassigned for the later cells, so imageSmall0 keeps the first cell's
        // image for the resize at the end.
        ImageView imageSmall = imageSmall0;
        ImageView imageBig = (ImageView) row.findViewById(R.id.grid_img_big0);
        // The label comes from the sub_label id with the same suffix as the rest of the cell.
        TextView label = (TextView) row.findViewById(R.id.grid_img_sub_label0);
        LabelItemView view = new LabelItemView(context, container, title, subTitle, imageSmall, imageBig, label);
        gridViews.put(0, view);

        container = row.findViewById(R.id.grid_content1);
        title = (TextView) row.findViewById(R.id.grid_img_title1);
        subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title1);
        imageSmall = (ImageView) row.findViewById(R.id.grid_img_small1);
        imageBig = (ImageView) row.findViewById(R.id.grid_img_big1);
        label = (TextView) row.findViewById(R.id.grid_img_sub_label1);
        view = new LabelItemView(context, container, title, subTitle, imageSmall, imageBig, label);
        gridViews.put(1, view);

        container = row.findViewById(R.id.grid_content2);
        title = (TextView) row.findViewById(R.id.grid_img_title2);
        subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title2);
        imageSmall = (ImageView) row.findViewById(R.id.grid_img_small2);
        imageBig = (ImageView) row.findViewById(R.id.grid_img_big2);
        label = (TextView) row.findViewById(R.id.grid_img_sub_label2);
        view = new LabelItemView(context, container, title, subTitle, imageSmall, imageBig, label);
        gridViews.put(2, view);

        // row height and first small image size scale with the screen width
        ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
        // Height is 34/75 of the screen width. A 1080 px screen gives 1080 * 34 / 75 = 36720 / 75
        // = 489 px after truncation.
        layoutParams.height = ((StringUtils.getScreenWidth(context) * 34) / 75);
        row.setLayoutParams(layoutParams);

        // Uses the one-image dimension, scaled by screen width over the px value of 375 dp. A 120
        // px dimension on a 1080 px screen, with dp2px returning 1125, gives 115 px.
        int size = context.getResources().getDimensionPixelOffset(R.dimen.index_grid_one_img_size);
        size = (size * StringUtils.getScreenWidth(context)) / StringUtils.dp2px(context, 375);

        // Only slot 0's small image is resized; slots 1 and 2 keep their layout sizes.
        layoutParams = imageSmall0.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        imageSmall0.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        // The method returns without binding when the PatchProxy dispatch reports the call as
        // supported.
        if (PatchProxy.proxy(new Object[]{floorModule}, this, patchRedirect51, false, 16102, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no section the background stays as it is. Otherwise the section color is parsed
        // with index_list_bg as the default.
        if (floorModule.section != null) {
            this.rootView.setBackgroundColor(ColorParser.parseColor(floorModule.section.backgroundColor, getContext().getResources().getColor(R.color.index_list_bg)));
        }
        // Caps the loop at three built slots. Four items bind slots 0 to 2; two items leave slot 2
        // untouched.
        int l = Math.min(3, ListUtils.size(floorModule.items));
        for (int i = 0; i < l; i++) {
            FloorItem item = floorModule.items.get(i);
            // Items that are not TitleBlocks leave their cell showing its previous binding.
            if (item instanceof TitleBlock) {
                gridViews.get(i).bind((TitleBlock) item);
            }
        }
    }
}
