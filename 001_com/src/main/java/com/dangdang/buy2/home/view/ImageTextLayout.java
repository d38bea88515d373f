/*
 * Base class for the image-text card views. It holds the floor info shared through setInfo and
 * getInfo, and it passes generic home items to the subclass bindView. Subclasses supply bindView
 * and reset.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ImageTextLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Floor-level info, null until setInfo is called. Subclasses read it through getInfo.
     */
    private BaseFloor info;

    public ImageTextLayout(Context context) {
        super(context);
    }

    public ImageTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void bindView(StyledCard item);

    /**
     * Binds only StyledCard instances. Other item types and null fail the instanceof check and are
     * ignored, so the view keeps whatever it showed before.
     */
    public final void bindItem(BaseHomeItem baseHomeItem) {

        if (PatchProxy.proxy(new Object[]{baseHomeItem}, this, changeQuickRedirect, false, 14519, new Class[]{BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseHomeItem instanceof StyledCard) {
            bindView(((StyledCard) baseHomeItem));
        }
    }

    public abstract void reset();

    public final void setInfo(BaseFloor info) {
        this.info = info;
    }

    public final BaseFloor getInfo() {
        return info;
    }
}
