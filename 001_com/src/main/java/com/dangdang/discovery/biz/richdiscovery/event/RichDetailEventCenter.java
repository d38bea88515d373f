/*
 * Handles clicks on the rich article detail screen and sends each one to the delegate, to a URL
 * navigation, to a cart request or to the big-image dialog. onClick first drops rapid repeat
 * clicks. It also drops clicks once the activity is finishing or onRelease has run. It then reads
 * the view's main tag: an Integer event code picks a case, and the payload comes from the tags
 * keyed by Integer.MIN_VALUE and Integer.MAX_VALUE. Views with no main tag, ImageViews and
 * non-Integer tags are routed by their R.id.tag_rich_img tag instead. The delegate, context and
 * last click time are shared state that onRelease clears, after which checkActivity blocks clicks.
 */
package com.dangdang.discovery.biz.richdiscovery.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailBigImageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailCommentModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述: 富媒体文章详情事件中心
 */
@NBSInstrumented
public class RichDetailEventCenter implements View.OnClickListener, IRichRelease {
    /**
     * When PatchProxy reports a call as supported for this redirect, each method returns early
     * with the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IRichDetailDelegate mRichDetailDelegate;
    Context mContext;
    /**
     * Time in milliseconds of the last click that isFastDoubleClick let through; it is zero before
     * the first click and after onRelease.
     */
    private long mLastClickTime;

    public RichDetailEventCenter(IRichDetailDelegate richDetailDelegate) {
        mRichDetailDelegate = richDetailDelegate;
        // The context is read once here, so later clicks use this referent rather than reading the
        // reference again.
        mContext = (Context) richDetailDelegate.getmActivityWeakReference().get();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Instrumentation exit and click tracking are called before each return in this method, so
        // every enter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31904, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Repeat taps inside the 500 ms window, and taps after the screen is finishing or
        // released, stop here before any tag is read.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (checkActivity()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views with no main tag, and any ImageView even when it has a tag, go to the image-tag
        // path instead of the event switch.
        if (v.getTag() == null || v instanceof ImageView) {
            onImgCaseEvent(v);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Object events = v.getTag();
        if (events == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (events instanceof Integer) {
            int eventsType = (int) events;
            //事件阻拦点,及具体控件向通知父Delegate发起事件阻截通知
            mRichDetailDelegate.setPendEvent(v, eventsType);
            // Codes with no case below do nothing more here; the MIN_VALUE and MAX_VALUE tags
            // carry each case's payload.
            switch (eventsType) {
                case RichEvent.EVENT_DETAIL_ALL_ADD_CART:
                    AppLogger.logEvent(mContext, 2107, 7142, "", "", 0, "");
                    // Type 1 marks an add of all the article's books, which on failure may open
                    // the cart page instead of showing a toast; see doAddCart.
                    doAddCart((String) v.getTag(Integer.MIN_VALUE),
                            (String) v.getTag(Integer.MAX_VALUE),
                            1);
                    break;
                case RichEvent.EVENT_REFRESH_ATT:
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof Boolean)
                        mRichDetailDelegate.getDetailViewNotify().refreshAtt((Boolean) v.getTag(Integer.MIN_VALUE));
                    break;
                case RichEvent.EVENT_DETAIL_TITLE:
                case RichEvent.EVENT_DETAIL_COMMMENT_AUTHOR:
                case RichEvent.EVENT_DETAIL_AUTHOR:
                case RichEvent.EVENT_DETAIL_PRODUCT:
                    // The MIN_VALUE tag becomes the action string through concatenation, so any
                    // tag object works and a missing one becomes the text "null"; the MAX_VALUE
                    // tag must be a String or the cast throws.
                    skipActivity(v.getTag(Integer.MIN_VALUE) + "", (String) v.getTag(Integer.MAX_VALUE));
                    break;
                case RichEvent.EVENT_DETAIL_ADD_CART:
                    // Type 0 is a single-product add, so its failures always end in a toast of the
                    // server message.
                    doAddCart((String) v.getTag(Integer.MIN_VALUE),
                            (String) v.getTag(Integer.MAX_VALUE),
                            0);
                    // This is logged right after the async request starts, so it records the tap
                    // whatever the cart result turns out to be.
                    AppLogger.logEvent(mContext, 2107, 4031, "", "", 0, (String) v.getTag(Integer.MAX_VALUE));
                    break;
                case RichEvent.EVENT_DETAIL_COMMMENT_REPLY:
                    // Without a view notifier the reply tap is ignored; the MIN_VALUE tag must
                    // hold a RichDetailCommentModel.
                    if (mRichDetailDelegate.getDetailViewNotify() != null)
                        mRichDetailDelegate.getDetailViewNotify().replyComment((RichDetailCommentModel) v.getTag(Integer.MIN_VALUE));
                    break;
            }
        } else
            onImgCaseEvent(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts an async add-cart request for isbn with loading shown and the request's own toast
     * turned off, so the callback below decides what the user sees.
     */
    public void doAddCart(String isbn, String taoId,int type) {
        if (PatchProxy.proxy(new Object[]{isbn, taoId, type}, this, changeQuickRedirect, false, 31905, new Class[]{String.class, String.class, int.class}, Void.TYPE).isSupported)
            return;
        final AddCartRequest addCartOperate = new AddCartRequest(mContext, isbn);
        addCartOperate.setShowToast(false);
        addCartOperate.setShowLoading(true);
        addCartOperate.asyncRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31912, new Class[0], Void.TYPE).isSupported) return;
                // Success needs both a valid response and error code 0; anything else takes the
                // failure branch.
                if (addCartOperate.checkResponse() && addCartOperate.getErrorCode() == 0) {
                    ToastManager.getInstance(mContext).showToast("成功加入购物车");
                } else {
                    // Example: allBookProductIds "a,b,c" gives getBookNum() 3. If prodCheckCount is 3,
                    // or this is a single add, the server message is shown. Otherwise the cart
                    // page opens.
                    if ((addCartOperate.prodCheckCount == getBookNum()) || type != 1) {
                        ToastManager.getInstance(mContext).showToast(addCartOperate.getErrorMsg());
                        return;
                    }
                    // Reached only for type 1 when prodCheckCount differs from the book count.
                    UrlDispatcher.getInstance().resolveAction(mContext, "cart://").dispatch();
                }
            }
        });
    }

    /**
     * Example: an accepted click at 1000 ms stores 1000. A tap at 1300 gives 300 and is rejected
     * without updating the stored time, so a tap at 1600 gives 600 and is accepted. Math.abs keeps
     * a backwards clock change from letting a click through inside the window.
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31906, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - mLastClickTime);
        if (0 < timeD && timeD < 500) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * Returns true to block the click: after onRelease, without a weak reference, or when the
     * referenced activity is finishing.
     */
    private boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31907, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (mRichDetailDelegate == null) return true;
        if (mRichDetailDelegate.getmActivityWeakReference() == null) return true;
        // A referent that is not an Activity, including no referent at all, does not block the
        // click.
        return mRichDetailDelegate.getmActivityWeakReference().get() instanceof Activity && mRichDetailDelegate.getmActivityWeakReference().get().isFinishing();
    }

    private void onImgCaseEvent(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31908, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // This path acts only on views that carry an Integer under R.id.tag_rich_img; the payload
        // still comes from the MIN_VALUE and MAX_VALUE tags.
        if (v.getTag(R.id.tag_rich_img) == null) return;
        Object event = v.getTag(R.id.tag_rich_img);
        if (event instanceof Integer) {
            switch ((int) event) {
                case RichEvent.EVENT_DETAIL_COMMMENT_AUTHOR:
                case RichEvent.EVENT_DETAIL_PRODUCT:
                case RichEvent.EVENT_HEAD:
                    skipActivity(v.getTag(Integer.MIN_VALUE) + "", (String) v.getTag(Integer.MAX_VALUE));
                    break;
                case RichEvent.EVENT_IMAGE:
                    // The dialog opens even when the MIN_VALUE tag is not a
                    // RichDetailContextModel, and in that case it gets an empty model.
                    RichDetailBigImageModel model = new RichDetailBigImageModel();
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof RichDetailContextModel) {
                        RichDetailContextModel contextModel = (RichDetailContextModel) v.getTag(Integer.MIN_VALUE);
                        model.author = contextModel.bookAuther;
                        model.bookId = contextModel.bookId;
                        model.bookName = contextModel.bookName;
                        // A new list is built so the dialog model does not share the context
                        // model's list instance.
                        model.imgUrl = new ArrayList<>();
                        model.imgUrl.addAll(contextModel.bookImageUrlList);
                    }
                    showBigImageDialog(model);
                    break;
            }

        }
    }

    private void showBigImageDialog(RichDetailBigImageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 31909, new Class[]{RichDetailBigImageModel.class}, Void.TYPE).isSupported)
            return;
        // Nothing is shown when the delegate was released or has no view notifier.
        if (mRichDetailDelegate != null) {
            if (mRichDetailDelegate.getDetailViewNotify() != null)
                mRichDetailDelegate.getDetailViewNotify().showBigImageDialog(model);
            return;
        }
    }

    private void skipActivity(String topic, String taoId) {
        if (PatchProxy.proxy(new Object[]{topic, taoId}, this, changeQuickRedirect, false, 31910, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        // The topic string is resolved as a dispatcher action, and taoId is passed as both the
        // source id and the track id.
        UrlDispatcher.getInstance()
                .resolveAction(mContext, topic)
                .withSourceId(taoId)
                .withTrackId(taoId)
                .dispatch();
    }

    @Override
    public void onRelease() {
        // With the delegate gone, checkActivity rejects all later clicks; resetting the time makes
        // the next repeat check see a large gap.
        mRichDetailDelegate = null;
        mContext = null;
        mLastClickTime = 0l;
    }

    /**
     * Counts the comma-separated ids in allBookProductIds, giving 0 when the delegate, the model
     * or the string is missing or empty. Example: "p1,p2," gives 2, because String.split drops
     * trailing empty entries.
     */
    final int getBookNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31911, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        if (mRichDetailDelegate != null && mRichDetailDelegate.getmRichDetailInfoModel() != null && !TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().allBookProductIds)) {
            String[] ids = mRichDetailDelegate.getmRichDetailInfoModel().allBookProductIds.split(",");
            List data = Arrays.asList(ids);
            if (data != null) return data.size();
            return 0;
        }
        return 0;
    }

}
