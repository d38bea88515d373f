/*
 * Triggers the network load for a new-book frame the first time it is bound. getComponentData
 * keeps only NewBookFrameModel beans, and getData asks the presenter for either a feeds tab list
 * or page components, passing the view holder along. Each frame's need-network flag makes the
 * request one-shot.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.INewBookBean;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.presenter.INewBookPresenter;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichNewBookDataCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private INewBookPresenter presenter;

    public RichNewBookDataCenter(final INewBookPresenter presenter){
        this.presenter = presenter;
    }

    public void getComponentData(final BaseNewBookVH baseNewBookVH, final INewBookBean newBookBean) {
        if (PatchProxy.proxy(new Object[]{baseNewBookVH, newBookBean}, this, changeQuickRedirect, false, 32572, new Class[]{BaseNewBookVH.class, INewBookBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Other bean types are ignored, so nothing is requested for them.
        if (newBookBean instanceof NewBookFrameModel) {
            getData(baseNewBookVH, (NewBookFrameModel) newBookBean);
        }
    }

    private void getData(final BaseNewBookVH baseNewBookVH, final NewBookFrameModel newBookFrameModel) {
        if (PatchProxy.proxy(new Object[]{baseNewBookVH, newBookFrameModel}, this, changeQuickRedirect, false, 32573, new Class[]{BaseNewBookVH.class, NewBookFrameModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // All three conditions must hold; with a null presenter the flag stays set, so a later
        // call can still make the request.
        if(newBookFrameModel != null && newBookFrameModel.isNeedNetwork() && presenter != null){
            // Cleared before the call so that rebinding the same frame does not request again; for
            // example, a frame with viewType 3 calls getPageComponent once, and a second call does
            // nothing.
            newBookFrameModel.setNeedNetwork(false);
            // 类型7加载feeds标签列表，其余加载页面组件
            if (newBookFrameModel.getViewType() == 7) {
                presenter.getFeedsTabList(baseNewBookVH, newBookFrameModel);
                return;
            }
            presenter.getPageComponent(baseNewBookVH, newBookFrameModel);
        }
    }

}
