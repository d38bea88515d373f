/*
 * Popup window that lists image folders. It fills the full width and 70% of the screen height,
 * shows the given folders in a ListView, and closes when a touch lands outside it. Item clicks are
 * handled by an ItemClickForwarder built around this window, and setListener stores the
 * OnDirSelectedListener kept in the listener field.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dangdang.adapter.ImageFloderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ImageFloder;

import java.util.List;

public final class ImageDirPopupWindow extends PopupWindow {
    OnDirSelectedListener listener;
    protected Context context;
    protected List<ImageFloder> imageFloders;

    public ImageDirPopupWindow(Context context, View contentView, List<ImageFloder> imageFloders) {
        // -1 is MATCH_PARENT for the width. The height is 70% of the display height in pixels,
        // truncated, so a 1920 px screen gives 1344 px. The final true makes the popup focusable.
        super(contentView, -1, ((int) (((double) context.getResources().getDisplayMetrics().heightPixels) * 0.7)), true);
        this.context = context;
        this.imageFloders = imageFloders;
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // PopupTouchListener dismisses the window when it receives an ACTION_OUTSIDE event.
        this.setTouchInterceptor(new PopupTouchListener(this));
        // The content view must contain a ListView with id id_list_dir; otherwise the cast or the
        // setAdapter call fails.
        ListView listView = (ListView) contentView.findViewById(R.id.id_list_dir);
        listView.setAdapter(new ImageFloderAdapter(context, this.imageFloders));
        listView.setOnItemClickListener(new ItemClickForwarder(this));
    }

    public final void setListener(OnDirSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDirSelectedListener {
        void onDirSelected(ImageFloder imageFloder);
    }
}
