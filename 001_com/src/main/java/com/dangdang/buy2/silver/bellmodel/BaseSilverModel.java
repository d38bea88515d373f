/*
 * Common base for the silver bell page modules. It holds the host, the page and source tags, the
 * position and load flags, and the binder each subclass supplies, and it starts a module's data
 * request through that binder.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.host.SilverHost;

public abstract class BaseSilverModel implements IParser<BaseSilverModel> {

    private SilverHost host;
    private ModuleBinder renderer;

    public String pageTag;
    public String pageLabel;
    public String sourceTag;
    public String sourceLabel;

    public int position;
    public boolean requested;
    public boolean loaded;

    public String useLink;
    public String popupTag;
    public String couponApplyMoneyType;

    public String extraText;
    public String extraInfo;

    public BaseSilverModel(){}

    public BaseSilverModel(SilverHost host){
        this.host = host;
        // Calls the subclass's createBinder during construction, before the subclass's field
        // initializers run.
        this.renderer = createBinder();
    }

    // 仅在尚未请求且尚未加载时请求一次数据
    public final void requestLoad(){
        if(requested || loaded){
            return;
        }
        // A null binder, as with the no-argument constructor, leaves requested false and sends
        // nothing.
        if(renderer != null) {
            requested = true;
            renderer.requestData(host.getContext(), this);
        }
    }

    public final SilverHost getHost(){
        return host;
    }

    public abstract ModuleBinder createBinder();
}
