/*
 * Shows an image-and-text sub-category card: an image, a title and an optional description, with a
 * click listener that carries the item and a track string. The constructor sizes the image height
 * once from the sub-list width. bind builds the track string from the pile's floor, floorname and
 * main title. It then hands the ImageTextItem to a second redirect-checked step. Piles whose
 * subModel is not an ImageTextItem leave the view unchanged.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.loader.CategoryLayoutUtil;
import com.dangdang.buy2.categories.item.ImageTextItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryFirstLevelInfo.Pile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryImageTextVH extends BaseSubCategoryVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView descView;
    private ImageView imageView;
    private TextView titleView;

    public CategoryImageTextVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.imageView = (ImageView) itemView.findViewById(R.id.img_iv);
        this.titleView = (TextView) itemView.findViewById(R.id.title_tv);
        this.descView = (TextView) itemView.findViewById(R.id.desc_tv);
        // The height is 9/16 of the sub-list width minus padding on both sides (the shift doubles
        // the padding). For example, width 720 and padding 20 give (720 - 40) * 9 / 16 = 382 after
        // integer division.
        int width = (CategoryLayoutUtil.getSubListWidth(context) - (context.getResources().getDimensionPixelOffset(R.dimen.category_sub_item_padding) << 1)) * 9 / 16;
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        layoutParams.height = width;
        this.imageView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bind(Pile obj) {
        Pile pile = obj;
        if (!PatchProxy.proxy(new Object[]{pile}, this, patchRedirect, false, 7946, new Class[]{Pile.class}, Void.TYPE).isSupported) {
            // floor is zero-based, so floor 0 becomes "floor=0-1". The content tag is a fixed
            // label for this card type.
            String trackInfo = "floor=0-" + (pile.floor + 1) + "#floorname=" + pile.floorname + "#content=" + "图文" + "#source=" + pile.mainTitle;
            if (pile.subModel instanceof ImageTextItem) {
                ImageTextItem imageTextItem = (ImageTextItem) pile.subModel;
                if (!PatchProxy.proxy(new Object[]{imageTextItem, trackInfo}, this, patchRedirect, false, 7947, new Class[]{ImageTextItem.class, String.class}, Void.TYPE).isSupported) {
                    ImageLoader.getInstance().load(getContext(), imageTextItem.imageUrl, this.imageView);
                    this.titleView.setText(CommonUtils.isEmptyString(imageTextItem.title) ? "" : imageTextItem.title);
                    // The description is hidden when empty, so a reused card never shows an old
                    // description.
                    if (!CommonUtils.isEmptyString(imageTextItem.description)) {
                        this.descView.setText(imageTextItem.description);
                        ViewUtils.show(this.descView);
                    } else {
                        ViewUtils.hide(this.descView);
                    }
                    // A new listener on each bind ties clicks to this bind's item and track
                    // string.
                    this.itemView.setOnClickListener(new CategoryImageTextClickListener(this, imageTextItem, trackInfo));
                }
            }
        }
    }
}
