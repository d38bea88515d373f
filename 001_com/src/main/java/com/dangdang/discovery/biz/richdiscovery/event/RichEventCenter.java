/*
 * Dispatches clicks on the rich discovery page. Each click first passes a PatchProxy redirect
 * check, a 500 ms repeat-click filter and a finishing-activity check, then reads the view's tags
 * to pick an action. An Integer default tag selects a case, where the Integer.MIN_VALUE and
 * Integer.MAX_VALUE tags carry its data. Views without that tag, and all ImageViews, go to the
 * R.id.tag_rich_img path. Actions open links through UrlDispatcher, log through AppLogger, or call
 * the delegate's net logic and view notify, and onRelease drops the delegate and context.
 */
package com.dangdang.discovery.biz.richdiscovery.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichDiscoveryClosePopupWindow;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichNoLikeReason;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichEventCenter implements View.OnClickListener, IRichRelease {

    /**
     * Static redirect slot read by each PatchProxy.proxy call below; when that call reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Window in milliseconds within which a later click counts as a repeat and is dropped.
     */
    private static final long DOUBLECLICK_DELAY = 500;
    private RichDiscoveryDelegate mRichDiscoveryDelegate;
    private Context mContext;
    /**
     * Time of the last accepted click; updated only when isFastDoubleClick lets a click through,
     * so dropped clicks do not extend the window.
     */
    private long mLastClickTime;

    public RichEventCenter(RichDiscoveryDelegate richDiscoveryDelegate) {
        this.mRichDiscoveryDelegate = richDiscoveryDelegate;
        // The context is read once from the delegate's activity weak reference, so it is null if
        // that reference was already cleared; it feeds AppLogger and the close popup.
        mContext = (Context) richDiscoveryDelegate.getmActivityWeakReference().get();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when a redirect handles the click, the instrumentation exit hooks run before
        // returning, so enter and exit stay paired on every path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31914, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // checkActivity returns true when the delegate or its activity reference is missing or the
        // activity is finishing, so no action runs against a dead page.
        if (checkActivity()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // ImageViews always go to onImgCaseEvent even if they carry a default tag, as do views
        // with no default tag.
        if ((v.getTag() != null) && !(v instanceof ImageView)) {
            Object obj = v.getTag();
            if (obj == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (obj instanceof Integer) {
                int type = (Integer) obj;
                // The delegate records the view and type for every Integer-tagged click, including
                // types the switch ignores.
                mRichDiscoveryDelegate.setPendEvent(v, type);

                // Integer.MIN_VALUE tag holds the link or model, Integer.MAX_VALUE tag the point info or extra data
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 16:
                    case 24:
                    case 25:
                    case 31:
                    case 34: {
                        // Appends whole seconds since the delegate's start time to the MAX_VALUE
                        // string; a start 12500 ms ago gives #timeInterval=12. A null MAX_VALUE
                        // tag becomes the text null through concatenation.
                        String pointInfo = (String) v.getTag(Integer.MAX_VALUE) + "#timeInterval=" + ((int) ((System.currentTimeMillis() - mRichDiscoveryDelegate.getStartTime()) / 1000));
                        // String.valueOf turns a missing MIN_VALUE link into the string null
                        // instead of throwing.
                        UrlDispatcher.getInstance().resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).withPointInfo(pointInfo).withPageInfo("pageId=2106").dispatch();

                    }
                    break;
                    case 27:
                        // Follow toggle: logs the current attention state, then asks net logic to
                        // act on the floor; the R.id.rich_position tag is unboxed, so it must hold
                        // an Integer here.
                        if (v.getTag(Integer.MIN_VALUE) instanceof RichBaseFloorModel) {
                            RichBaseFloorModel floorModel = (RichBaseFloorModel) v.getTag(Integer.MIN_VALUE);
                            AppLogger.logEvent(mContext, 2106, 7139, "", "", 0, "floor=" + floorModel.floorType + "#" + floorModel.pointInfo + "#attentionId=" + floorModel.authorId + "#type=" + (floorModel.isAttention ? "取消关注" : "关注"), "");
                            mRichDiscoveryDelegate.getNetLogic().attentionAuthor(floorModel, (Integer) v.getTag(R.id.rich_position));
                        }
                        break;
                    case 33:
                        // Praise uses the same tag layout as the follow case, logging the floor by
                        // title and article id.
                        if (v.getTag(Integer.MIN_VALUE) instanceof RichBaseFloorModel) {
                            RichBaseFloorModel floorModel = (RichBaseFloorModel) v.getTag(Integer.MIN_VALUE);
                            AppLogger.logEvent(mContext, 2106, 7135, "", "", 0, "floor=" + floorModel.floorType + "#title=" + floorModel.floorTitle + "#articleId=" + floorModel.floorContentId + "#" + floorModel.pointInfo, "");
                            mRichDiscoveryDelegate.getNetLogic().praise(floorModel, (Integer) v.getTag(R.id.rich_position));
                        }
                        break;
                    case 30:
                        if (v.getTag(Integer.MIN_VALUE) instanceof RichBaseFloorModel) {
                            RichBaseFloorModel floorModel = (RichBaseFloorModel) v.getTag(Integer.MIN_VALUE);
                            AppLogger.logEvent(mContext, 2106, 7145, "", "", 0, "floor=" + floorModel.floorType + "#" + floorModel.pointInfo + "#articleId=" + floorModel.floorContentId, "");
                            // With at least one not-like reason on the page model, a popup lets
                            // the user pick one; otherwise the floor is closed at once with an
                            // empty reason.
                            if (mRichDiscoveryDelegate.getmRichDiscoveryPageModel() != null && mRichDiscoveryDelegate.getmRichDiscoveryPageModel().richNoLikeReasons != null && mRichDiscoveryDelegate.getmRichDiscoveryPageModel().richNoLikeReasons.size() > 0) {
                                closeFloor(v, floorModel);
                            } else {
                                mRichDiscoveryDelegate.getNetLogic().closeFloor(floorModel.floorContentId, floorModel.pos, "");
                            }

                        }
                        break;
                    case 39:
                        if (v.getTag(Integer.MIN_VALUE) == null) {
                            break;
                        }
                        if (v.getTag(Integer.MIN_VALUE) instanceof RichDiscoveryNavigationModel) {
                            RichDiscoveryNavigationModel navigationModel = (RichDiscoveryNavigationModel) v.getTag(Integer.MIN_VALUE);

                            // Tab index stays 0 unless the MAX_VALUE tag is an Integer.
                            int index = 0;
                            if (v.getTag(Integer.MAX_VALUE) != null && (v.getTag(Integer.MAX_VALUE) instanceof Integer)) {
                                index = ((int) v.getTag(Integer.MAX_VALUE));
                            }
                            // Proceeds when the category id is valid or the action type is 5; an
                            // invalid id with any other action type is ignored.
                            if (!(StringUtils.isInvalid(navigationModel.categoryId) && !"5".equals(navigationModel.actionType))) {
                                AppLogger.logEvent(mContext, 2106, 6881, "", "", 0, "tab=" + navigationModel.categoryName);
                                // Without a link URL the delegate switches the in-page fragment by
                                // name and index; with one, the link opens with nav floor point
                                // info.
                                if (StringUtils.isEmpty(navigationModel.categoryLinkUrl)) {
                                    mRichDiscoveryDelegate.getViewNotify().switchFragment(navigationModel.categoryName, index);
                                } else {
                                    UrlDispatcher.getInstance().resolveAction(v.getContext(), navigationModel.categoryLinkUrl).withPointInfo("floor=find_nav#categoryName=" + navigationModel.categoryName).dispatch();
                                }
                            }
                        }
                        break;
                    case 40:
                        // Chosen not-like reason: MIN_VALUE holds the reason and MAX_VALUE the
                        // floor; both must be present, otherwise nothing is logged or closed.
                        RichNoLikeReason reason = null;
                        if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof RichNoLikeReason) {
                            reason = (RichNoLikeReason) v.getTag(Integer.MIN_VALUE);
                        }
                        RichBaseFloorModel floorModel = null;
                        if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof RichBaseFloorModel) {
                            floorModel = (RichBaseFloorModel) v.getTag(Integer.MAX_VALUE);
                        }
                        if (reason != null) {
                            if (floorModel != null) {
                                AppLogger.logEvent(mContext, 2106, 7146, "", "", 0, "floor=" + floorModel.floorType + "#" + floorModel.pointInfo + "#articleId=" + floorModel.floorContentId + "#reason=" + reason.id, "");
                                mRichDiscoveryDelegate.getNetLogic().closeFloor(floorModel.floorContentId, floorModel.pos, reason.id);
                            }
                        }
                        break;
                }

            } else {
                onImgCaseEvent(v);
            }
        } else {
            onImgCaseEvent(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the reason popup anchored at the clicked view, passing it the delegate and floor
     * model.
     */
    private void closeFloor(View view, RichBaseFloorModel floorModel) {
        if (PatchProxy.proxy(new Object[]{view, floorModel}, this, changeQuickRedirect, false, 31915, new Class[]{View.class, RichBaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        RichDiscoveryClosePopupWindow popupWindow = new RichDiscoveryClosePopupWindow(mContext, mRichDiscoveryDelegate, floorModel);
        popupWindow.show(view);
    }


    /**
     * Returns true when the gap since the last accepted click is above 0 and below 500 ms. Clicks
     * at 1000 and 1300 ms give 300, so the second is dropped and the mark stays 1000; a click at
     * 1600 gives 600 and becomes the new mark. A gap of exactly 0 counts as a new click, and
     * Math.abs also catches a clock moving backward.
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31916, new Class[0], Boolean.TYPE);
        if (redirect.isSupported) {
            return ((Boolean) redirect.result).booleanValue();
        }
        boolean isDoubleClick;
        long currentTime = System.currentTimeMillis();
        long timediff = Math.abs(currentTime - mLastClickTime);
        if (0 < timediff && timediff < DOUBLECLICK_DELAY) {
            isDoubleClick = true;
        } else {
            mLastClickTime = currentTime;
            isDoubleClick = false;
        }
        return isDoubleClick;
    }


    /**
     * True means the click is ignored. A reference holding null or a non-Activity falls through
     * and returns false, so the click proceeds.
     */
    private boolean checkActivity() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31917, new Class[0], Boolean.TYPE);
        if (redirect.isSupported) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (mRichDiscoveryDelegate == null) {
            return true;
        }
        if (mRichDiscoveryDelegate.getmActivityWeakReference() == null) {
            return true;
        }
        if (mRichDiscoveryDelegate.getmActivityWeakReference().get() instanceof Activity) {
            return mRichDiscoveryDelegate.getmActivityWeakReference().get().isFinishing();
        }
        return false;
    }

    /**
     * Handles clicks keyed by the R.id.tag_rich_img tag: Integer types 6, 24, 25 and 26 open the
     * MIN_VALUE link with the same time-stamped point info as onClick but without page info; any
     * other value does nothing.
     */
    private void onImgCaseEvent(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31918, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getTag(R.id.tag_rich_img) == null) {
            return;
        }

        Object obj = v.getTag(R.id.tag_rich_img);

        if (obj instanceof Integer) {
            int type = (Integer) obj;
            switch (type) {
                case 6:
                case 24:
                case 25:
                case 26:
                    String pointInfo = (String) v.getTag(Integer.MAX_VALUE) + "#timeInterval=" + ((int) ((System.currentTimeMillis() - mRichDiscoveryDelegate.getStartTime()) / 1000));
                    UrlDispatcher.getInstance().resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).withPointInfo(pointInfo).dispatch();
                    break;
            }
        }
    }

    @Override
    public void onRelease() {
        this.mRichDiscoveryDelegate = null;
        this.mContext = null;
        this.mLastClickTime = 0;
    }

}
