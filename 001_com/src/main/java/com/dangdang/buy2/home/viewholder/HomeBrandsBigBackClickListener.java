/*
 * Handles a click on the background of a big brands floor and decides which link to open. A
 * non-empty header link wins. Otherwise the floor's first item supplies the link, but only if that
 * item is a PicTitleItem. Both paths tag the click with tagName plus "-back", so "brands" becomes
 * "brands-back".
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorHeader;
import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.PicTitleItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeBrandsBigBackClickListener
 */
@NBSInstrumented
public final class HomeBrandsBigBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeBrandsBigVH brandsVH;

    final FloorHeader itemData;

    final String tagName;

    final Floor viewData;

    /**
     * The header, tag name and floor are all read at click time, so they must be non-null by then.
     */
    HomeBrandsBigBackClickListener(HomeBrandsBigVH vh, FloorHeader header, String str, Floor floor) {
        brandsVH = vh;
        itemData = header;
        tagName = str;
        viewData = floor;
    }

    // - OnClickListener
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12029, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        //如果有顶部链接,则用顶部链接
        if (!CommonUtils.isEmptyString(itemData.linkUrl)) {
            brandsVH.trackClick(itemData.linkUrl, tagName + "-back");
        }
        //如果没有顶部链接,则用第一个子项( index = 0)的链接
        else {
            //没有子项,则不可点击
            if (ListUtils.isEmpty(viewData.getItems())) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            HomeComponent item = viewData.getItems().get(0);
            // A first item of another type is ignored, and later items are never tried.
            if (item instanceof PicTitleItem) {
                // This local shadows the itemData header field for the rest of the block.
                PicTitleItem itemData = (PicTitleItem) item;
                brandsVH.trackClick(itemData.linkUrl, tagName + "-back");
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
