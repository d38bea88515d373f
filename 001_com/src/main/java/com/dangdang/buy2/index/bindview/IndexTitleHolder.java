/*
 * Binds a floor title row: a title image from the module's section, plus a container of subtitle
 * entries rebuilt on every bind. bindItem empties the container, then inflates one view per
 * FloorItem through getItemView. getItemView colours and labels Subtitle items and gives them an
 * IndexTitleItemClickListener. onBindData restores the default title icon and removes the subtitle
 * views.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.Subtitle;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class IndexTitleHolder extends BaseItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Owned by this holder and fully repopulated by each bindItem call.
     */
    private LinearLayout subtitleContainer;
    private ImageView titleImage;

    public IndexTitleHolder(Context context, View view) {
        super(context);
        this.titleImage = (ImageView) view.findViewById(R.id.index_title_img);
        this.subtitleContainer = (LinearLayout) view.findViewById(R.id.index_title_subtitlelist);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16183, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorInfo floorInfo = floorModule.section;
        if (floorInfo != null) {
            // A null section leaves whatever title image was shown before.
            ImageLoader.getInstance().load(getContext(), floorInfo.titleImage, this.titleImage);
        }
        // Old views are cleared before the empty-list check, so a module without items ends with
        // an empty container rather than the previous subtitles.
        if (this.subtitleContainer.getChildCount() > 0) {
            this.subtitleContainer.removeAllViews();
        }
        List<FloorItem> list = floorModule.items;
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Every item adds a view, including non-Subtitle ones, which get the plain inflated layout
        // with no text, colour or click handling.
        for (FloorItem floorItem : list) {
            this.subtitleContainer.addView(getItemView(floorItem));
        }
    }

    private View getItemView(FloorItem floorItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{floorItem}, this, quickRedirect, false, 16184, new Class[]{FloorItem.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The layout is inflated with a null parent, so its root layout_* attributes are dropped,
        // and addView later gives it the container's default params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_index_gridimagetitle, null);
        TextView textView = (TextView) inflate.findViewById(R.id.item_index_gridimagetitle_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_index_gridimagetitle_image);
        if (floorItem instanceof Subtitle) {
            Subtitle subtitle = (Subtitle) floorItem;
            // The colour parsed from subtitleColor, with #323232 passed as the default, tints both
            // the text and the image's background.
            int parseColor = ColorParser.parseColor(subtitle.subtitleColor, Color.parseColor("#323232"));
            textView.setTextColor(parseColor);
            textView.setText(subtitle.title);
            Drawable background = imageView.getBackground();
            // Only a GradientDrawable background is recoloured. Any other background type keeps
            // its colour from the layout.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(parseColor);
            }
            inflate.setOnClickListener(new IndexTitleItemClickListener(this, subtitle));
        }
        return inflate;
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        ImageView imageView = this.titleImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.default_icon);
        }
        LinearLayout linearLayout = this.subtitleContainer;
        // Nothing is removed when the container is null or already empty.
        if (linearLayout == null || linearLayout.getChildCount() <= 0) {
            return;
        }
        this.subtitleContainer.removeAllViews();
    }
}
