/*
 * Shows a floor's title image and opens its title link on tap. The constructor builds the image
 * options and attaches TitleImageClickListener once. bindItem stores the section in floor, which
 * that listener reads at click time, and loads titleImage. onBindData resets the image to the
 * default drawable, and onAttached tints the image's background from the IndexDataView keyword.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleImageBindView extends BaseItemBinder implements AttachListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible for TitleImageClickListener. It is null until bindItem runs, or when the
     * module has no section, and in either case taps do nothing.
     */
    FloorInfo floor;
    private final RequestBuilder imageOptions;
    private ImageView titleImage;

    public TitleImageBindView(Context context, View view) {
        super(context);
        // The same default drawable serves as placeholder, error and fallback image, so it shows
        // while loading, on failure and when there is nothing to load.
        this.imageOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888).setFallback(R.drawable.home_title_default_ic).setPlaceholderRes(R.drawable.home_title_default_ic).setError(R.drawable.home_title_default_ic);
        this.titleImage = (ImageView) view.findViewById(R.id.title_image_iv);
        this.titleImage.setOnClickListener(new TitleImageClickListener(this, context));
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16069, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floor = floorModule.section;
        if (this.floor != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), this.floor.titleImage, this.titleImage, this.imageOptions, null);
        } else {
            // With no section, the default drawable is set directly instead of going through the
            // loader.
            this.titleImage.setImageResource(R.drawable.home_title_default_ic);
        }
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        if (this.titleImage != null) {
            this.titleImage.setImageResource(R.drawable.home_title_default_ic);
        }
    }

    @Override // com.dangdang.adapter.vh.AttachListener
    public final void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context context = getContext();
        if (context instanceof IndexDataView) {
            String keyword = ((IndexDataView) context).getKeyword();
            // An empty keyword leaves the background unchanged. Otherwise ColorParser gets -1, the
            // int for opaque white, as its second argument.
            if (TextUtils.isEmpty(keyword) || this.titleImage == null) {
                return;
            }
            this.titleImage.setBackgroundColor(ColorParser.parseColor(keyword, -1));
        }
    }

    @Override // com.dangdang.adapter.vh.AttachListener
    public final void onDetached() {
    }
}
