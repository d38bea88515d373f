/*
 * Styles image-and-text floors from the floor's index. bind forwards only BaseFloor items to
 * bindImgText. bindImgText applies the corner style, then replaces the item background with a
 * CardStyle card background in the floor's color. Subclasses that override bindImgText lose this
 * styling unless they call the base version.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.utils.CardStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseImgTextVH extends BaseHomeVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseImgTextVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(ViewTypeItem model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14575, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model instanceof BaseFloor) {
            bindImgText((BaseFloor) model);
        }
    }

    public void bindImgText(BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14576, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        // The floor index is used directly as the 1 to 4 corner code, so any index outside that
        // range leaves the corners unchanged.
        applyCornerStyle(model.getIndex());

        // 加背景色
        applyBgStyle(model);
    }

    private void applyBgStyle(BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14577, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts from the main background color. A header, when present, may replace it through
        // getFloorValue, which receives this default.
        int color = getContext2().getResources().getColor(R.color.home_main_bg_color);
        if (model.getHeaderInfo() != null) {
            color = model.getHeaderInfo().getFloorValue(color);
        }
        // The card background is built from the same index that chose the corner style, so
        // clipping and background shape follow one value.
        itemView.setBackground(CardStyle.createCardBackground(getContext2(), model.getIndex(), color));
    }
}
