/*
 * Binds one secondary label: it sets the name, tags the title with 0 and the TabLabel for
 * GameActivity.onClick case 0, and copies item.selected into the view's selected state.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GameTab2VH extends DDCommonVH {
    public static ChangeQuickRedirect changeRedirect;
    private TextView titleText;

    public GameTab2VH(Context context, View itemView) {
        super(context, itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_tab2);
    }

    @Override
    public void onBind(int position, Object data) {
        TabLabel item = (TabLabel) data;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeRedirect, false, 11361, new Class[]{Integer.TYPE, TabLabel.class}, Void.TYPE).isSupported) {
            titleText.setText(item.tabName);
            titleText.setTag(0);
            titleText.setTag(Integer.MAX_VALUE, item);
            titleText.setOnClickListener(onClickListener);
            // Both branches set the state, so a recycled view never keeps the previous label's
            // selection.
            if (item.selected) {
                titleText.setSelected(true);
            } else {
                titleText.setSelected(false);
            }
        }
    }
}
