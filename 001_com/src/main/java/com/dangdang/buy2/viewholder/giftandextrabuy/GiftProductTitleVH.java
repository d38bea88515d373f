/*
 * Shows a gift floor's title in a single TextView, changing nothing else in the row.
 */
package com.dangdang.buy2.viewholder.giftandextrabuy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * GiftProductTitleVH
 * <p/>
 * 赠品主品信息下的赠品标题
 * <p/>
 */
public class GiftProductTitleVH extends GiftComponentVH {
    public static ChangeQuickRedirect patchRedirect;

    private TextView titleView;
    private Context context;
    private View itemView;

    public GiftProductTitleVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;

        titleView = (TextView) itemView.findViewById(R.id.tv_product_title);
    }

    @Override
    public final void bindData(int position, Object model) {
        GiftFloorModleInfo modelInfo = (GiftFloorModleInfo) model;
        // The cast precedes the proxy check, so a model of another type throws ClassCastException.
        // When PatchProxy reports isSupported, the title is left untouched.
        if (PatchProxy.proxy(new Object[]{position, modelInfo}, this, patchRedirect, false, 24432, new Class[]{int.class, GiftFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //数据不完整的话，就不显示
        if (modelInfo == null) {
            // A null model leaves the title from the previous binding on screen.
            return;
        }
        //赠品辅品标题
        titleView.setText(modelInfo.getTitle());
    }
}
