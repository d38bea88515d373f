/*
 * Binds a guide entry shown as an icon plus a title. onBind writes the item's name into the title,
 * keeps the item as a keyed tag on the title view, loads its image into the icon, and makes the
 * whole row clickable through GuideClickListener2.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendGuideVhB extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView iconView;
    TextView titleView;

    @Override
    public void onBind(int position, Object data) {
        AssistSection.AssistItem assistItem = (AssistSection.AssistItem) data;
        if (!PatchProxy.proxy(new Object[]{position, assistItem}, this, patchRedirect, false, 17422, new Class[]{Integer.TYPE, AssistSection.AssistItem.class}, Void.TYPE).isSupported) {
            // A null item skips the bind, leaving the row's previous content and listener in
            // place.
            if (assistItem != null) {
                this.titleView.setText(assistItem.assistName);
                // The item is tagged on titleView, while the click listener is set on itemView.
                this.titleView.setTag(Integer.MAX_VALUE, assistItem);
                // The icon is loaded through the shared ImageLoader singleton, using the holder's
                // context.
                ImageLoader.getInstance().load(this.context, assistItem.assistImg, this.iconView);
                this.itemView.setOnClickListener(new GuideClickListener2(this));
            }
        }
    }

    public LegendGuideVhB(Context context, View itemView) {
        super(context, itemView);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv);
        this.titleView = (TextView) itemView.findViewById(R.id.tv);
    }
}
