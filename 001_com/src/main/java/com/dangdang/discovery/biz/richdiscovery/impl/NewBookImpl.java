/*
 * Loads a page made of floors. getPageFrame fetches the list of frame models and hands it to the
 * notify callback, or shows an empty or error state. For each frame, getPageComponent fetches that
 * floor's content and either binds it together with the requesting view holder, or, when the
 * content is empty or the request fails, passes the operate's removed frame model to
 * removeComponent. getFeedsTabList fetches tab info for a frame, binds it with its parent frame
 * and holder, and has the tab window built. Every request is skipped once release has cleared the
 * context or callback, and every response re-checks the callback because release may run while a
 * request is pending.
 */
package com.dangdang.discovery.biz.richdiscovery.impl;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookTabComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.dangdang.discovery.biz.richdiscovery.notify.INewBookNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.newbook.RichNewBookFloorDataOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.newbook.RichNewBookFrameOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.newbook.RichNewBookTabInfoOperate;
import com.dangdang.discovery.biz.richdiscovery.presenter.INewBookPresenter;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;

import java.util.List;

public class NewBookImpl implements INewBookPresenter {
    private Context mContext;
    private INewBookNotify bookNotify;

    public NewBookImpl(Context mContext, INewBookNotify notify) {
        this.mContext = mContext;
        bookNotify = notify;
    }

    @Override
    public void getPageFrame() {
        if (check()) return;
        RichNewBookFrameOperate operate = new RichNewBookFrameOperate(mContext);
        // Only this frame request shows a loading indicator; the per-floor and tab requests run
        // without one.
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
                    if (operate.checkResponse()) {
                        List<NewBookFrameModel> modelList = operate.getFrameList();
                        // A successful but empty list shows the empty state, and a failed request
                        // shows the error state.
                        if (!ListUtils.isEmpty(modelList)) {
                            buildFrame(modelList);
                        } else if (bookNotify != null) {
                            bookNotify.showEmpty();
                        }
                    } else if (bookNotify != null) {
                        bookNotify.showError();
                    }
                }
        );
    }

    private void buildFrame(List<NewBookFrameModel> modelList) {
        if (bookNotify != null) bookNotify.bindFrame(modelList);
    }

    @Override
    public void getPageComponent(BaseNewBookVH vh, NewBookFrameModel frameModel) {
        if (check()) return;
        RichNewBookFloorDataOperate operate = new RichNewBookFloorDataOperate(mContext, frameModel);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            if (operate.checkResponse()) {
                NewBookComponentModel componentModel = operate.getComponentModel();
                // A floor whose content list is empty is handled like a failed request:
                // removeFrameModel's result, when non-null, goes to removeComponent.
                if (componentModel != null && !ListUtils.isEmpty(componentModel.getContentList())) {
                    // The holder passed in by the caller travels with the model into
                    // bindComponent.
                    componentModel.setBaseNewBookVH(vh);
                    if (bookNotify != null) {
                        bookNotify.bindComponent(componentModel);
                    }
                } else {
                    BaseNewBookModel baseNewBookModel = operate.removeFrameModel();
                    if (baseNewBookModel != null && bookNotify != null) {
                        bookNotify.removeComponent(baseNewBookModel);
                    }
                }
            } else {
                BaseNewBookModel baseNewBookModel = operate.removeFrameModel();
                if (baseNewBookModel != null && bookNotify != null) {
                    bookNotify.removeComponent(baseNewBookModel);
                }
            }
        });
    }


    @Override
    public void getFeedsTabList(BaseNewBookVH vh, NewBookFrameModel frameModel) {
        if (check()) return;
        RichNewBookTabInfoOperate operate = new RichNewBookTabInfoOperate(mContext);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            if (operate.checkResponse()) {
                NewBookTabComponentModel componentModel = operate.getComponentModel();
                // Unlike getPageComponent, a failed request or a null model here removes nothing
                // and notifies no one.
                if (componentModel != null) {
                    componentModel.setParentModel(frameModel);
                    componentModel.setBaseNewBookVH(vh);
                    if (bookNotify != null) {
                        bookNotify.bindComponent(componentModel);
                        // bindComponent runs before buildTabsWindow, and whatever getTabList
                        // returns is passed on without a check.
                        List<NewBookTabModel> tabModels = componentModel.getTabList();
                        bookNotify.buildTabsWindow(tabModels);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Afterwards pending callbacks find bookNotify null and skip their notifications, and new
        // requests return early through check.
        mContext = null;
        bookNotify = null;
    }

    /**
     * True when release has run or a null context or callback was passed to the constructor; each
     * public request method then returns without sending anything.
     */
    private boolean check() {
        return null == mContext || null == bookNotify;
    }
}
