/*
 * Base model for one floor of the product page. It carries view and data types, display flags, an
 * event code, an optional title floor and logging state, and its fluent setters return this for
 * chained setup. getViewType reports -1 for a floor that is async or gone, instead of its stored
 * viewType. loggerMax and loggerMaxInfo take effect only after isMaxPos(true).
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dataType;
    public int viewType;
    public boolean isAsync;
    public boolean isLazy;
    public boolean isGone;
    public ProductTitleFloor titleFloor;
    public MagicProduct magicProduct;
    public List<BaseProductInfo> products;
    public int eventType;
    public int maxPos;
    public String justStr;
    public boolean isBook;
    public boolean isOversea;
    public boolean loggerMax;
    public String logger;
    public int floorIndex = -1;
    public boolean showDivider = true;

    /**
     * Sets the flags to false explicitly, which matches Java's defaults.
     */
    public MagicModel() {
        this.isAsync = false;
        this.isLazy = false;
        this.isGone = false;
        this.loggerMax = false;
    }

    public MagicModel injectTitle(ProductTitleFloor titleFloor) {
        this.titleFloor = titleFloor;
        return this;
    }

    /**
     * Builds a new ProductTitleFloor holding only the name, replacing any earlier title floor.
     */
    public MagicModel injectTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 19070, new Class[]{String.class}, MagicModel.class);
        if (proxy.isSupported) {
            return (MagicModel) proxy.result;
        }
        this.titleFloor = new ProductTitleFloor();
        this.titleFloor.titleName = title;
        return this;
    }

    public MagicModel isAsync(boolean async) {
        this.isAsync = async;
        return this;
    }

    public MagicModel isLazy(boolean lazy) {
        this.isLazy = lazy;
        return this;
    }

    public MagicModel isGone(boolean gone) {
        isGone = gone;
        return this;
    }

    public MagicModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public MagicModel setEvent(int event) {
        this.eventType = event;
        return this;
    }

    public MagicModel isMaxPos(boolean loggerMax) {
        this.loggerMax = loggerMax;
        return this;
    }

    /**
     * Keeps the largest position seen, and only while loggerMax is on: starting from 0, calls with
     * 3, 1 and 5 leave maxPos at 5.
     */
    public MagicModel loggerMax(int pos) {
        if (loggerMax && pos > maxPos) {
            this.maxPos = pos;
        }
        return this;
    }

    /**
     * Ignored unless isMaxPos(true) was called first.
     */
    public MagicModel loggerMaxInfo(String logger) {
        if (loggerMax) {
            this.logger = logger;
        }
        return this;
    }

    public MagicModel setMaxPos(int maxPos) {
        this.maxPos = maxPos;
        return this;
    }

    public int getViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19071, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A floor that is async or gone reports -1 from AsyncIndex instead of its stored viewType;
        // calling isAsync(false) and isGone(false) restores it.
        if (!isAsync && !isGone) {
            return this.viewType;
        }
        return AsyncIndex();
    }

    private int AsyncIndex() {
        return -1;
    }

}
