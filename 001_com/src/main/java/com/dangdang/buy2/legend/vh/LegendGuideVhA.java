/*
 * Renders one selectable guide chip whose width is fixed at construction to a value the caller
 * passes in. Each bind sets the chip's label, stores the position and the item as tags on the
 * chip, and styles it as selected or unselected from the item's selected flag. Clicks go to a
 * GuideClickListener built around this holder. The tags are written before that listener is
 * attached, so the item and position are already on the view when a click arrives.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendGuideVhA extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    EasyTextView nameView;

    @Override
    public void onBind(int position, Object data) {
        AssistSection.AssistItem assistItem = (AssistSection.AssistItem) data;
        if (!PatchProxy.proxy(new Object[]{position, assistItem}, this, patchRedirect, false, 17420, new Class[]{Integer.TYPE, AssistSection.AssistItem.class}, Void.TYPE).isSupported) {
            // A null item skips everything, so the chip keeps the text, tags, style and listener
            // from its previous bind.
            if (assistItem != null) {
                this.nameView.setText(assistItem.assistName);
                // The plain tag holds the adapter position and the keyed tag holds the item.
                // setTag with an int key requires the key's top byte to be at least 2, and
                // Integer.MAX_VALUE (0x7F in the top byte) meets that.
                this.nameView.setTag(Integer.valueOf(position));
                this.nameView.setTag(Integer.MAX_VALUE, assistItem);
                // Both branches set the same five properties (text color, size, typeface, fill and
                // stroke color), so a recycled chip never keeps styling from its previous item.
                if (assistItem.selected) {
                    this.nameView.setTextColor(Color.parseColor("#F23440"));
                    this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    this.nameView.setTypeface(Typeface.DEFAULT_BOLD);
                    // The fill uses the same RGB as the text color, with alpha 0x14, giving a
                    // faint tint behind the label.
                    this.nameView.setSolidColor(Color.parseColor("#14F23440"));
                    this.nameView.setStrokeColor(Color.parseColor("#F23440"));
                } else {
                    this.nameView.setTextColor(Color.parseColor("#141414"));
                    this.nameView.setSolidColor(Color.parseColor("#F6F6F6"));
                    this.nameView.setTypeface(Typeface.DEFAULT);
                    this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
                    this.nameView.setStrokeColor(Color.parseColor("#F6F6F6"));
                }
                // The stroke width is the same in both states; only its color changes.
                this.nameView.setStrokeWidth(DensityUtils.dpToPx(1.0f));
                // A new listener object is created on every bind.
                this.nameView.setOnClickListener(new GuideClickListener(this));
            }
        }
    }

    public LegendGuideVhA(Context context, View itemView, int containerWidth) {
        super(context, itemView);
        this.nameView = (EasyTextView) itemView.findViewById(R.id.etv_name);
        ViewGroup.LayoutParams params = this.nameView.getLayoutParams();
        // When the view carries no layout params, a WRAP_CONTENT pair is created so that the width
        // can still be set.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // containerWidth is used as a pixel width and fixes the chip width for the life of the
        // holder. The height keeps whatever the params already had.
        params.width = containerWidth;
        this.nameView.setLayoutParams(params);
    }
}
