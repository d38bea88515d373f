/*
 * Contract between the rich detail page and its helpers. It covers lazy access to the detail
 * model, the click listener and component view holders, the built section and component lists, and
 * slots for the target view, feed params, header and follow state. RichDetailPresenter implements
 * it; the header can only be set through it, and release() stays on the presenter.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailWrapper;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;
import com.dangdang.discovery.biz.richdiscovery.model.detail.LinkItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.presenter.RichDetailModel;
import com.dangdang.discovery.biz.richdiscovery.view.RichProductView;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;

import java.lang.ref.WeakReference;
import java.util.List;

public interface RichDetailView {
    RichDetailModel getDetailModel();

    RichProductView getPageInfo();

    List<DetailWrapper> getSections();

    RichDetailComponentVH createComponentViewHolder(ViewGroup parent, int type);

    void setTargetView(View targetView, int position);

    void setParams(FeedPage mParams);

    void setLinkInfo(FollowState linkInfo);

    void setHeader(LinkItem mHeader);

    /**
     * The reference can hold a collected activity, and RichDetailPresenter returns null here after
     * release().
     */
    WeakReference<Activity> getActivityRef();

    View.OnClickListener getClickListener();

    List<RichDetail> getComponents();

    FollowState getLinkInfo();
}
