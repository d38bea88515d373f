/*
 * Floor model for the recommend key: createPresenter first tries the Robust PatchProxy and
 * otherwise pairs the floor with a recommend loader, while parser reads nothing and always returns
 * null.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.loader.SilverRecommendLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class EmptyModel extends BaseModel {
    public static ChangeQuickRedirect redirect15;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect15, false, 20141, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverRecommendLoader();
    }

    @Override
    public BaseModel parser(JSONObject toJson) {
        return null;
    }

    public EmptyModel(FloorContext context) {
        super(context);
    }
}
