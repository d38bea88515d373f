/*
 * Binds up to two labeled grid cells of a floor row. The constructor wraps each cell's title,
 * subtitle, two images and label in a LabelItemView keyed by slot and sets the row height from the
 * screen width; no images are resized. bindItem colors the row from the module's section and binds
 * each TitleBlock among the first two items to the cell at the same position.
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

public final class TwoItemLabelGridHolder extends BaseItemBinder {
    public static ChangeQuickRedirect patchRedirect48;
    /**
     * Maps slot index 0 or 1 to its LabelItemView. It is filled only in the constructor.
     */
    private final SparseArray<LabelItemView> gridViews = new SparseArray<>();

    private final View rootView;

    public TwoItemLabelGridHolder(Context context, View row) {
        super(context);
        this.rootView = row;

        View container = row.findViewById(R.id.grid_content0);
        TextView title = (TextView) row.findViewById(R.id.grid_img_title0);
        TextView subTitle = (TextView) row.findViewById(R.id.grid_img_sub_title0);
        // No image is resized in this row, so the small images are not kept in separate variables.
        ImageView imageSmall = (ImageView) row.findViewById(R.id.grid_img_small0);
        ImageView imageBig = (ImageView) row.findViewById(R.id.grid_img_big0);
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

        // row height scales with the screen width
        ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
        // Height is 17/75 of the screen width, half the 34/75 ratio of the three-cell label row. A
        // 1080 px screen gives 18360 / 75 = 244 px.
        layoutParams.height = ((StringUtils.getScreenWidth(context) * 17) / 75);
        row.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        // Skips binding when the PatchProxy dispatch reports it handled the call.
        if (PatchProxy.proxy(new Object[]{floorModule}, this, patchRedirect48, false, 16099, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the current background when there is no section. Otherwise the section color is
        // parsed with index_list_bg as the default.
        if (floorModule.section != null) {
            this.rootView.setBackgroundColor(ColorParser.parseColor(floorModule.section.backgroundColor, getContext().getResources().getColor(R.color.index_list_bg)));
        }
        // Caps the loop at the two built slots. Three items bind slots 0 and 1; a single item
        // leaves slot 1 as it was.
        int l = Math.min(2, ListUtils.size(floorModule.items));
        for (int i = 0; i < l; i++) {
            FloorItem item = floorModule.items.get(i);
            // Non-TitleBlock items are skipped, leaving that cell unchanged.
            if (item instanceof TitleBlock) {
                gridViews.get(i).bind((TitleBlock) item);
            }
        }
    }
}
