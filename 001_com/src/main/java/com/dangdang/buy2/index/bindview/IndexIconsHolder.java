/*
 * Holds a five-icon row view and fills it from a FloorModule. The constructor caches ImageViews
 * index_icon_iv0 to iv4 under keys 0 to 4, sizes the row and paints it a solid colour. bindItem
 * either keeps that colour or starts a raw background load through IconBackgroundCallback. It then
 * passes each item that has a matching slot to setData, which loads the image and attaches an
 * IndexIconClickListener. onBindData clears the background and every icon image.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ComponentImage;

public final class IndexIconsHolder extends BaseItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Keys are the dense indices 0 to 4, so get(i) for any i below size() is slot i.
     */
    private final SparseArray<ImageView> iconViews = new SparseArray<>();
    /**
     * Package-visible so IconBackgroundCallback can set the loaded background on it.
     */
    View rootView;

    public IndexIconsHolder(Context context, View view) {
        super(context);
        this.rootView = view;
        ImageView imageView = (ImageView) view.findViewById(R.id.index_icon_iv0);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.index_icon_iv1);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.index_icon_iv2);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.index_icon_iv3);
        ImageView imageView5 = (ImageView) view.findViewById(R.id.index_icon_iv4);
        this.iconViews.put(0, imageView);
        this.iconViews.put(1, imageView2);
        this.iconViews.put(2, imageView3);
        this.iconViews.put(3, imageView4);
        this.iconViews.put(4, imageView5);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is the screen width divided by 5, for example 1080 px gives 216 px.
        layoutParams.height = StringUtils.getScreenWidth(context) / 5;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(-1);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16174, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorInfo floorInfo = floorModule.section;
        // A null section, an empty URL or the literal "-1" all fall back to the solid colour.
        // Otherwise the loaded image replaces the background asynchronously.
        if (floorInfo == null || com.dangdang.utils.StringUtils.isEmpty(floorInfo.backgroundUrl) || "-1".equals(floorInfo.backgroundUrl)) {
            this.rootView.setBackgroundColor(-1);
        } else {
            ImageLoader.getInstance().loadCallbackRaw(getContext(), floorInfo.backgroundUrl, new IconBackgroundCallback(this));
        }
        List<FloorItem> list = floorModule.items;
        // Binding covers the shorter of the item list and the five slots. For example, 7 items
        // bind slots 0 to 4 only, and 3 items leave slots 3 and 4 as they were.
        int min = Math.min(ListUtils.size(list), this.iconViews.size());
        for (int i = 0; i < min; i++) {
            setData(list.get(i), this.iconViews.get(i));
        }
    }

    private void setData(FloorItem floorItem, ImageView imageView) {
        // Items that are not a ComponentImage are ignored, so the slot keeps its previous image
        // and listener.
        if (PatchProxy.proxy(new Object[]{floorItem, imageView}, this, quickRedirect, false, 16175, new Class[]{FloorItem.class, ImageView.class}, Void.TYPE).isSupported || !(floorItem instanceof ComponentImage)) {
            return;
        }
        ComponentImage componentImage = (ComponentImage) floorItem;
        // The image is loaded with the holder's context rather than the view's.
        ImageLoader.getInstance().load(getContext(), componentImage.imgUrl, imageView);
        imageView.setOnClickListener(new IndexIconClickListener(this, componentImage));
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        View view = this.rootView;
        if (view != null) {
            view.setBackgroundColor(-1);
        }
        SparseArray<ImageView> sparseArray = this.iconViews;
        if (sparseArray != null) {
            int size = sparseArray.size();
            // Each cached slot is cleared to no drawable, unlike IndexIconsBinder.recycle, which
            // restores default_icon. Every slot is dereferenced, so all five views must have been
            // found.
            for (int i = 0; i < size; i++) {
                ImageView imageView = this.iconViews.get(i);
                imageView.setImageDrawable(null);
            }
        }
    }
}
