/*
 * Floor model for the also-bought block, which can be paired with a ranking list. onProductLoaded
 * sets the fixed titles and styles and copies the product's isBookCategory flag into showRanking.
 * updateViewType maps that flag to view type 25 or 30; before any load showRanking is false,
 * giving 30.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * "买此书的人还买了" 楼层
 */
public final class AlsoBoughtItem extends BaseFloorModel implements ProductDataCallback, SimpleCallback {
   
    public static  ChangeQuickRedirect patchRedirect;
    public String title;
    public int titleStyle;
    /**
     * 排行榜标题
     */
    public String rankTitle;
    public int rankStyle;

    /**
     * 买了还买
     */
    public List<BaseProductInfo> alsoBought;
   /**
     * 排行榜列表
     */
    public List<BaseProductInfo> ranking;

    /**
     * 是否有排行榜
     */
    public boolean showRanking;

    public int position = 0;
    public boolean ready;
    public boolean loaded;

    @Override
    public final void updateViewType() {
        // When a Robust patch is installed for this method, the patch runs instead and the rest of
        // the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.showRanking) {
            setViewType(25);
        } else {
            setViewType(30);
        }
    }

    @Override
    public final void onProductLoaded(MagicProduct magicProduct) {
        showRanking = magicProduct.isBookCategory;
        title = "买此书的人还买了";
        titleStyle = 6;
        rankTitle = "排行榜";
        rankStyle = 7;
    }
}
