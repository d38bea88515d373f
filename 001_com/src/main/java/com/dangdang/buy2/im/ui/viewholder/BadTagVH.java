/*
 * Row holder for one selectable tag. Binding shows the model's title, styles the label from the
 * model's selected flag and sets a click that flips that flag and restyles. The selected state
 * lives on the model and every bind reapplies the style, so a recycled view shows its new item's
 * state, not its old one.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.ui.model.BadTagModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BadTagVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView tagText;

    public BadTagVH(Context context, View view) {
        super(context, view);
        this.tagText = (TextView) view.findViewById(R.id.tv_tag);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int i, Object obj) {
        // The cast happens before the proxy gate, so an item that is not a BadTagModel throws
        // ClassCastException here.
        BadTagModel badTagModel = (BadTagModel) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(i), badTagModel}, this, patchRedirect, false, 15710, new Class[]{Integer.TYPE, BadTagModel.class}, Void.TYPE).isSupported) {
            this.tagText.setText(badTagModel.getTitle());
            updateTagStyle(badTagModel);
            // The lambda captures this bind's model; the next bind replaces it with a listener for
            // the new item.
            this.tagText.setOnClickListener(view -> onTagClick(badTagModel, view));
        }
    }

    @SensorsDataInstrumented
    private void onTagClick(BadTagModel badTagModel, View view) {
        if (!PatchProxy.proxy(new Object[]{badTagModel, view}, this, patchRedirect, false, 15712, new Class[]{BadTagModel.class, View.class}, Void.TYPE).isSupported) {
            badTagModel.setSelected(!badTagModel.isSelected());
            updateTagStyle(badTagModel);
        }
        // This sits outside the proxy gate, so the click is tracked whether or not the toggle ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateTagStyle(BadTagModel badTagModel) {
        if (!PatchProxy.proxy(new Object[]{badTagModel}, this, patchRedirect, false, 15711, new Class[]{BadTagModel.class}, Void.TYPE).isSupported) {
            // Both branches set the background and the text colour, so switching state never
            // leaves part of the other style behind.
            if (badTagModel.isSelected()) {
                this.tagText.setBackgroundResource(R.drawable.dd_bad_tab_y);
                this.tagText.setTextColor(Color.parseColor("#FF463C"));
                return;
            }
            this.tagText.setBackgroundResource(R.drawable.dd_bad_tab_n);
            this.tagText.setTextColor(Color.parseColor("#828282"));
        }
    }
}
