/*
 * Holds a single title image for a floor. The image's height is set once from the screen width,
 * the section's titleImage is loaded on each bind, and onBindData puts the default icon back.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexTitleImageHolder extends BaseItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    private ImageView titleImage;

    public IndexTitleImageHolder(Context context, View view) {
        super(context);
        this.titleImage = (ImageView) view.findViewById(R.id.title_img_iv);
        ViewGroup.LayoutParams layoutParams = this.titleImage.getLayoutParams();
        // Height is screen width times 136 divided by 1242, with integer division truncating. For
        // example, a 1080 px width gives 146880 / 1242 = 118 px.
        layoutParams.height = (StringUtils.getScreenWidth(context) * 136) / 1242;
        this.titleImage.setLayoutParams(layoutParams);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16187, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorInfo floorInfo = floorModule.section;
        // With a section the image is loaded and the method returns early. Without one, the view
        // is cleared to no drawable rather than kept from the last bind.
        if (floorInfo != null) {
            ImageLoader.getInstance().load(getContext(), floorInfo.titleImage, this.titleImage);
            return;
        }
        this.titleImage.setImageDrawable(null);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        ImageView imageView = this.titleImage;
        if (imageView != null) {
            // This replaces whatever image the previous bind loaded with default_icon.
            imageView.setImageResource(R.drawable.default_icon);
        }
    }
}
