/*
 * Carries the data and display flags of one floor of the product detail page, adjusted through
 * chained setters that return this. getViewType reports -1 whenever the floor is marked async or
 * gone, and the stored viewType otherwise. Max-position tracking only records values after
 * isMaxPos(true) has set loggerMax, so that call must come before loggerMax(int) and
 * loggerMaxInfo.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Class    : BaseFloorModel
 * Document : 商品详情页楼层model
 */
public class BaseFloorModel {
    public List<BaseProductInfo> products;
    public int dataType;
    public DescriptionModel titleFloor; //<标题楼层

    public boolean isBook;
    /**
     * Patch redirect read by PatchProxy.proxy; when a patch supports a method, the patch's result
     * is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int viewType;
    public int eventType;
    public MagicProduct magicProduct;
    public boolean isLazy = false;
    public boolean isAsync = false;
    public boolean isGone = false;
    public boolean loggerMax = false;
    public int maxPos;
    public String logger;
    public String justStr;
    /**
     * Defaults to -1 until an index is set.
     */
    public int floorIndex = -1;//楼层下标
    public boolean showDivider = true;

    /**
     * Replaces any existing title floor with a new DescriptionModel whose subtitle is the given
     * text.
     */
    public BaseFloorModel injectTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false,
                16144, new Class[]{String.class}, BaseFloorModel.class);
        if (result.isSupported) {
            return (BaseFloorModel) result.result;
        }
        this.titleFloor = new DescriptionModel();
        this.titleFloor.subtitle = title;
        return this;
    }

    /**
     * Stores the given model as is, including null.
     */
    public BaseFloorModel injectTitle(DescriptionModel titleFloor) {
        this.titleFloor = titleFloor;
        return this;
    }

    public BaseFloorModel isAsync(boolean async) {
        this.isAsync = async;
        return this;
    }

    public BaseFloorModel isLazy(boolean lazy) {
        this.isLazy = lazy;
        return this;
    }

    public BaseFloorModel isGone(boolean gone) {
        this.isGone = gone;
        return this;
    }

    public BaseFloorModel setViewType(int type) {
        this.viewType = type;
        return this;
    }

    public BaseFloorModel setEvent(int event) {
        this.eventType = event;
        return this;
    }

    public BaseFloorModel isMaxPos(boolean isMaxPos) {
        this.loggerMax = isMaxPos;
        return this;
    }

    /**
     * Keeps the largest position seen, but only while loggerMax is set. With maxPos 3,
     * loggerMax(5) stores 5 and a later loggerMax(2) leaves 5; calls made while the flag is false
     * are ignored.
     */
    public BaseFloorModel loggerMax(int num) {
        if (this.loggerMax) {
            if (num > this.maxPos) {this.maxPos = num;}
        }
        return this;
    }

    /**
     * Stores info only while loggerMax is set; otherwise the previous logger value stays.
     */
    public BaseFloorModel loggerMaxInfo(String info) {
        if (this.loggerMax) {
            this.logger = info;
        }
        return this;
    }

    /**
     * Unlike loggerMax(int), this sets maxPos unconditionally, even to a smaller value.
     */
    public BaseFloorModel setMaxPos(int pos) {
        this.maxPos = pos;
        return this;
    }

    public int getViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16145, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Async and gone floors both report -1; for example, viewType 5 with isGone true yields
        // -1.
        return isAsync || isGone ? AsyncIndex() : viewType;
    }

    private int AsyncIndex() {
        return -1;
    }
}
