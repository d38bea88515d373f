/*
 * Binds one primary tab. It shows the tab name, tags the title with 1 and the GameTab so
 * GameActivity.onClick can route the tap, and styles the tab by its selected flag. It also trims
 * the right margin on every fourth position.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GameTab1VH extends DDCommonVH {
    public static ChangeQuickRedirect changeRedirect;
    private TextView titleText;
    private View lineView;
    private RelativeLayout tabLayout;
    private TextView pitText;

    public GameTab1VH(Context context, View itemView) {
        super(context, itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        lineView = itemView.findViewById(R.id.iv_line);
        tabLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tab);
        pitText = (TextView) itemView.findViewById(R.id.tv_pit);
    }

    @Override
    public void onBind(int position, Object data) {
        GameTab item = (GameTab) data;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeRedirect, false, 11360, new Class[]{Integer.TYPE, GameTab.class}, Void.TYPE).isSupported) {
            // Every fourth layout position (3, 7, 11 and so on) gets no right margin, and all
            // others get 12dp. For example, position 3 gives (3 + 1) % 4 = 0, so the margin is 0.
            // This uses getLayoutPosition, not the position argument.
            if ((getLayoutPosition() + 1) % 4 == 0) {
                setRightMargin(tabLayout.getLayoutParams(), 0);
            } else {
                setRightMargin(tabLayout.getLayoutParams(), DimensionUtil.dipToPx(context, 12.0f));
            }
            // pitText gets the same name as the title.
            pitText.setText(item.tabName);
            titleText.setText(item.tabName);
            titleText.setTag(1);
            titleText.setTag(Integer.MAX_VALUE, item);
            // onClickListener is inherited from DDCommonVH. GameActivity.onClick case 1 reads tag
            // 1 and the GameTab stored under key Integer.MAX_VALUE.
            titleText.setOnClickListener(onClickListener);
            // A selected tab shows the underline with 20dp #141414 text; otherwise the underline
            // is hidden and the text is 15dp #777777. Both branches set all three properties, so a
            // recycled holder never keeps the old style.
            if (item.selected) {
                ViewUtils.show(lineView);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
                titleText.setTextColor(Color.parseColor("#141414"));
                return;
            }
            ViewUtils.hide(lineView);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            titleText.setTextColor(Color.parseColor("#777777"));
        }
    }

    /**
     * The margin is only written when the params are MarginLayoutParams; null or other param types
     * are ignored.
     */
    private static void setRightMargin(ViewGroup.LayoutParams layoutParams, int margin) {
        if (layoutParams != null) {
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = margin;
            }
        }
    }
}
