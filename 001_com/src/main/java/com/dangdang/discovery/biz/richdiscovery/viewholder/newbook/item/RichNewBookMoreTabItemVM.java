/*
 * Binds one tab chip in the new-book more-tab list. It sets the chip's name, plus a selected or
 * normal background and text colour, from a NewBookTabModel. For one tab id at one position with
 * no name, the chip is instead cleared to a plain white shape.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新书更多tab
 *
 */
public class RichNewBookMoreTabItemVM extends DDCommonVH<BaseNewBookModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tv;

    public RichNewBookMoreTabItemVM(Context context, View itemView) {
        super(context, itemView);
        tv = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(int pos, BaseNewBookModel bean) {
        // A supported patch replaces the whole bind, including the cast below.
        if (PatchProxy.proxy(new Object[]{pos, bean}, this, changeQuickRedirect, false, 33160, new Class[]{Integer.TYPE, BaseNewBookModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean != null) {
            // The cast is unchecked, so every model bound here must be a NewBookTabModel.
            NewBookTabModel model = (NewBookTabModel) bean;
            if (model != null) {
                String tabName = model.getTabName();
                if (!StringUtils.isEmpty(tabName)) {
                    tv.setText(tabName);
                }
                // Background and colour depend only on isSelected: the selected drawable with
                // #936F51, otherwise the normal drawable with #3F3F3F.
                tv.setBackgroundResource(model.isSelected() ? R.drawable.bg_feed_tab_category_selected : R.drawable.bg_feed_tab_category_normal);
                tv.setTextColor(Color.parseColor(model.isSelected() ? "#936F51" : "#3F3F3F"));
                //过滤有一些是图标，有一些是文字
                if (pos == 2 && model.getTabId().equals("0x101") && StringUtils.isEmpty(tabName)) {
                    tv.setText("");
                    // This shape replaces the background set above, so in this one case the chip
                    // draws as a plain white shape with no text.
                    ShapeBuilder.create().setSolidColor(Color.parseColor("#ffffff")).into(tv);
                }
            }
        }
    }
}
