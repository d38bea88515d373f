/*
 * Reacts to floor events of the account page by starting one background request per event, with
 * the loading indicator and toast turned off. Each request is handed to a callback object together
 * with this presenter, so the callback can read the results once the reply arrives. The context
 * and view fields are shared with those callbacks, which reach through view to the repository and
 * presenter. Three of the handlers first check isViewInvalid. release clears the references, after
 * which isViewInvalid reports true for any later caller that checks it.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.app.Activity;
import android.content.Context;

import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.agilemydang.main.Releasable;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class MyDangPresenter implements FloorEventListener, Releasable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so that callbacks in this package, such as PresenterCallback, can reach the
     * host through presenter.view.
     */
    Context context;
    AgileHost view;
    private WeakReference<Context> contextRef;

    public MyDangPresenter(AgileHost view) {
        this.view = view;
        this.context = view.getContext();
        this.contextRef = view.getContextRef();
    }

    @Override
    public final void onExpandLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6539, new Class[0], Void.TYPE).isSupported || isViewInvalid()) {
            return;
        }
        // The structure loader's reply goes to PresenterCallback, which copies the loaded pages
        // into the host repository.
        FloorStructLoader request = new FloorStructLoader(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new PresenterCallback(this, request));
    }

    @Override
    public final void onCollectLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6540, new Class[0], Void.TYPE).isSupported || isViewInvalid()) {
            return;
        }
        UserInfoRequest userInfoRequest = new UserInfoRequest(context);
        userInfoRequest.setShowLoading(false);
        userInfoRequest.setShowToast(false);
        userInfoRequest.asyncJsonRequest(new ChannelInfoCallback(this, userInfoRequest));
    }

    @Override
    public final void onRecommendLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6541, new Class[0], Void.TYPE).isSupported || isViewInvalid()) {
            return;
        }
        BannerFloorRequest bannerRequest = new BannerFloorRequest(context, "app_my_member_L");
        bannerRequest.setShowLoading(false);
        bannerRequest.setShowToast(false);
        bannerRequest.asyncJsonRequest(new ExtraInfoCallback(this, bannerRequest));
    }

    @Override
    public final void onTabLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageCheckRequest messageRequest = new MessageCheckRequest(context);
        // Unlike the other requests in this class, caching is turned off for the message check.
        messageRequest.setCacheEnable(false);
        messageRequest.setShowLoading(false);
        messageRequest.setShowToast(false);
        messageRequest.asyncJsonRequest(new ResponseStatusCallback(this, messageRequest));
    }

    @Override
    public final void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchRecommendRequest request = new SearchRecommendRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setSource("mydangdang");
        request.asyncJsonRequest(new RecommendCallback(this, request));
    }

    // True when the host view is gone or can no longer show results.
    final boolean isViewInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6544, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // release() sets view to null, so a callback that arrives after release stops at this
        // check.
        if (view == null) {
            return true;
        }
        if (view.getContextRef() == null) {
            return true;
        }
        // A finishing Activity still has a context, but results that arrive while it finishes are
        // dropped here.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return true;
        }
        // PresenterCallback calls view.getPresenter().select(...), so this last check keeps that
        // call from running on a host without a presenter.
        return view.getPresenter() == null;
    }

    @Override
    public final void release() {
        // Nothing here cancels requests already started; their callbacks depend on isViewInvalid
        // to skip their work after this point.
        contextRef = null;
        context = null;
        view = null;
    }
}
