/*
 * Base for page floors: each subclass names its loader in createPresenter, which the context
 * constructor calls once, and loadData hands the model to that loader at most once, guarded by
 * requested and loaded.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层模型基类
 */
public abstract class BaseModel implements JsonParser<BaseModel> {
    public static ChangeQuickRedirect redirect;
    public int position;
    public boolean loaded, requested;
    public String layoutKey, bgStyle, titleStyle, contentStyle, popupTag, couponApplyMoneyType, useLink;
    public String sourceTag, extra;
    private SilverLoader presenter;

    public abstract SilverLoader createPresenter();

    private FloorContext context;

    public BaseModel(FloorContext context) {
        this.context = context;
        // This runs inside the superclass constructor, so an override runs before the subclass's
        // own fields are set and must not read them.
        presenter = createPresenter();
    }

    public BaseModel() {
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requested is set before load starts, so a second call returns at once even while the
        // first request is still pending.
        if (requested || loaded) {
            return;
        }
        if (presenter != null) {
            requested = true;
            presenter.load(context.getContext(), this);
        }
    }

    public final FloorContext getContext() {
        return context;
    }
}
