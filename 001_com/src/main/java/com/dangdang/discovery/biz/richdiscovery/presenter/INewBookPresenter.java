/*
 * Declares what a new-book page presenter offers: fetching the page frame, then the components and
 * feed tabs for one holder and frame model, and releasing resources.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;

public interface INewBookPresenter {

    void release();

    void getPageFrame();

    void getPageComponent(BaseNewBookVH holder, NewBookFrameModel frameModel);

    void getFeedsTabList(BaseNewBookVH holder, NewBookFrameModel frameModel);
}
