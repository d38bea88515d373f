/*
 * Paints a blank bottom floor with the colour string in the floor's `extraInfo`, or with light
 * grey `#F6F6F6` when `extraInfo` is empty.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.author.floor.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 作家动态-底部空白模块
 */
public class AuthorBottomVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuthorBottomVH(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onBind(int position, Object item) {
        BaseFloor data = (BaseFloor) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 8045, new Class[]{Integer.TYPE, BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty `extraInfo` must be a colour `Color.parseColor` accepts, or the bind throws.
        if (TextUtils.isEmpty(data.getExtraInfo())) {
            root.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            root.setBackgroundColor(Color.parseColor(data.getExtraInfo()));
        }
    }
}
