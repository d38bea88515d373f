/*
 * Binds a floor's title row. It loads the section image into the title image view and, when
 * TabUtils.hasTabs accepts the module, rebuilds the subtitle strip by inflating one view per item
 * and giving each its text, color and click listener. recycle clears the title image and the strip
 * that bind last filled. The two methods share the subtitleContainer field, so recycle clears a
 * strip only after bind has set that field on this instance.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.Subtitle;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class IndexTitleBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by bind only when the module has tabs. It holds the container from the most recent such
     * bind, which recycle empties.
     */
    private LinearLayout subtitleContainer;

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, patchRedirect, false, 16103, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image load is guarded against a null module or section; the tab check below receives
        // the module unchecked.
        if (floorModule != null && floorModule.section != null) {
            ImageLoader.getInstance().load(context, floorModule.section.imageUrl, (ImageView) superViewHolder.getView(R.id.index_title_img));
        }
        if (TabUtils.hasTabs(floorModule)) {
            subtitleContainer = (LinearLayout) superViewHolder.getView(R.id.index_title_subtitlelist);
            // Old subtitle views are removed first so that rebinding does not append a second set.
            subtitleContainer.removeAllViews();
            for (int i = 0; i < floorModule.items.size(); i++) {
                // Every item is cast to Subtitle, so a module that passes the tab check must hold
                // only Subtitle items.
                Subtitle subtitle = (Subtitle) floorModule.items.get(i);
                View inflate = View.inflate(context, R.layout.item_index_gridimagetitle, null);
                TextView textView = (TextView) inflate.findViewById(R.id.item_index_gridimagetitle_title);
                textView.setText(subtitle.title);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.item_index_gridimagetitle_image);
                // A color string that Color.parseColor rejects throws, and the empty catch leaves
                // the views at their inflated colors. The dot is colored only if the image
                // background is a GradientDrawable; if that cast fails, the text color has already
                // been applied.
                if (!TextUtils.isEmpty(subtitle.subtitleColor)) {
                    try {
                        textView.setTextColor(Color.parseColor(subtitle.subtitleColor));
                        ((GradientDrawable) imageView.getBackground()).setColor(Color.parseColor(subtitle.subtitleColor));
                    } catch (Exception e) {
                    }
                } else {
                    // With no color given, the text uses the color_323232 resource and the dot
                    // keeps its layout color.
                    textView.setTextColor(context.getResources().getColor(R.color.color_323232));
                }
                inflate.setOnClickListener(new SubtitleItemClickListener(this, context, subtitle));
                subtitleContainer.addView(inflate);
            }
        }
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void recycle(SuperViewHolder superViewHolder) {
        // Same PatchProxy short-circuit as in bind.
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, patchRedirect, false, 16104, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the drawable stops the previous floor's image from showing before the next
        // load.
        ImageView imageView = (ImageView) superViewHolder.getView(R.id.index_title_img);
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        if (subtitleContainer != null) {
            subtitleContainer.removeAllViews();
        }
    }
}
