/*
 * Binds a tab entry from a SilverTip: the title text, a tag marker that shows only when the tip is
 * enabled, and a clickable tab view. Taps go to the holder's shared onClickListener, and the tab
 * view's tags carry what identifies the tab.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SilverTip;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * TAB标签页
 * <p>
 * Tab view holder
 */
public class SilverTabVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleText;      // 标题
    private View tagView;            // 标签
    private View tabView;            // 标签页面

    /**
     * Constructor
     *
     * @param context
     * @param itemView
     */
    public SilverTabVH(Context context, View itemView) {
        super(context, itemView);
        titleText = itemView.findViewById(R.id.tv_title);
        tagView = itemView.findViewById(R.id.v_tag);
        tabView = itemView.findViewById(R.id.v_tab);
    }

    @Override
    public final int layoutId() {
        return R.layout.silver_tab_item;
    }

    @Override
    public void onBind(int dataPosition, Object originalData) {
        // The cast comes before the patch check, so an item that is not a SilverTip throws before
        // a patch can take the call.
        SilverTip data = (SilverTip) originalData;
        if (PatchProxy.proxy(new Object[]{dataPosition, data}, this, changeQuickRedirect, false, 20210,
                new Class[]{int.class, SilverTip.class}, void.class).isSupported) return;
        titleText.setText(data.text);

        ViewUtils.setVisibility(tagView, data.enabled ? View.VISIBLE : View.GONE);

        // The position as the plain tag and the title under MIN_VALUE are all the shared listener
        // receives with the view to tell tabs apart.
        tabView.setTag(dataPosition);
        tabView.setTag(Integer.MIN_VALUE, data.text);
        tabView.setOnClickListener(onClickListener);
    }
}
