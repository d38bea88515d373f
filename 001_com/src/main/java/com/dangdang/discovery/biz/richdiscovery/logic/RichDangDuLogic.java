/*
 * Turns taps on a rich article detail page into actions and loads the page's data. onClick drops
 * fast repeats and taps that come after the activity is finishing. It then reads an event code
 * from the view's plain tag and its payload from the Integer.MIN_VALUE and Integer.MAX_VALUE tag
 * keys; views it cannot dispatch go to an image handler keyed by R.id.tag_rich_img. Praise,
 * collect and follow each log an event and send an asynchronous request, and their callbacks
 * change the tapped floor model and ask IRichDangDuDetailNotify to redraw that row and the top or
 * bottom bar. getList fetches the detail and hands it to the notify, while the two setters supply
 * the models that getBookNum and upDateComment read. Most methods first let PatchProxy take over
 * the call.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDangDuDetailNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.RecordShareCountOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDangduDetailOperate;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Keeps per-page state between taps: the time of the last accepted click, the latest share popup,
 * and the models handed in through the setters.
 */
public class RichDangDuLogic implements IRichDangDuLogic {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once, with the proxied result for methods that return a value, and its own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    IRichDangDuDetailNotify mIRichDangDuDetailNotify;
    /**
     * These codes are stored as a view's plain tag and read back in onClick; the matching payload
     * sits under the Integer.MIN_VALUE tag key and, for jumps and add-to-cart, also under
     * Integer.MAX_VALUE.
     */
    public static final int EVENT_PRAISE = 1;//点赞
    public static final int EVENT_JUMP = 2;//跳转二级页
    public static final int EVENT_COLLECT = 3;//收藏
    public static final int EVENT_SHARE = 4;//分享
    public static final int EVENT_COMMENT = 5;//评论
    public static final int EVENT_ATTENTION = 6;//关注
    public static final int EVENT_BACK = 7;//返回
    public static final int EVENT_DETAIL_ADD_CART = 8;//加入购物车
    public static final int EVENT_JUMP_TO_CERTIFIED = 9;//跳转到商品认证信息页
    /**
     * Milliseconds of the last click that isFastDoubleClick accepted; it starts at 0, so the first
     * click passes.
     */
    private long mLastClickTime;
    /**
     * Supplied through setRichDetailInfoModel; getBookNum returns 0 while it is null.
     */
    private RichDetailInfoModel richDetailInfoModel;
    /**
     * Popup from the latest shareDetail call, kept as a field so the share listener can push
     * updated ShareInfo into it.
     */
    SharePopupWindow shareWindow = null;
    /**
     * Tools row whose comment count upDateComment raises; it is set through setToolsFloorModel.
     */
    private ToolsFloorModel mToolsFloorModel;

    public RichDangDuLogic(IRichDangDuDetailNotify iRichDangDuDetailNotify) {
        mIRichDangDuDetailNotify = iRichDangDuDetailNotify;
        // The context is captured once here, so the notify must already return a usable context at
        // construction; checkActivity tests this cached value.
        mContext = mIRichDangDuDetailNotify.getContext();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32378,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // Fast repeats are dropped first, then any click that arrives after the host activity is
        // finishing.
        if (isFastDoubleClick()) {
            return;
        }
        if (checkActivity()) {
            return;
        }

        // Views with no tag, and every ImageView whatever its tag, go to the image handler, which
        // looks only at the R.id.tag_rich_img key.
        if (view.getTag() == null || view instanceof ImageView) {
            onImgCaseEvent(view);
            return;
        }
        Object object = view.getTag();

        if (object == null) {
            return;
        }

        // A plain Integer tag selects an action; a tag of any other type falls through to the
        // image handler below.
        if (object instanceof Integer) {
            switch (((Integer) object).intValue()) {
                case EVENT_PRAISE:
                    praise(view);
                    break;
                case EVENT_JUMP:
                    // Both values stay empty when the extra tag is missing or is not a String. The
                    // request code string is also appended as a parameter, together with the fixed
                    // pageId.
                    String nativeUrl = "";
                    String reqCode = "";
                    if (view.getTag(Integer.MIN_VALUE) != null) {
                        if (view.getTag(Integer.MIN_VALUE) instanceof String) {
                            nativeUrl = (String) view.getTag(Integer.MIN_VALUE);
                        }
                    }
                    if (view.getTag(Integer.MAX_VALUE) != null) {
                        if (view.getTag(Integer.MAX_VALUE) instanceof String) {
                            reqCode = (String) view.getTag(Integer.MAX_VALUE);
                        }
                    }
                    UrlDispatcher.getInstance().resolveAction(mContext, nativeUrl).addParam(reqCode).setRequestCode(reqCode).addParam("pageId=2118").start();
                    break;
                case EVENT_COLLECT:
                    collectArticle(view);
                    break;
                case EVENT_SHARE:
                    shareDetail(view);
                    break;
                case EVENT_COMMENT:
                    replyComment(view);
                    break;
                case EVENT_ATTENTION:
                    attentionAuthor(view);
                    break;
                case EVENT_DETAIL_ADD_CART:
                    // The product id comes from the MIN_VALUE tag and the category id from
                    // MAX_VALUE. Type 0 means a failed add from this path always ends in the error
                    // toast and never opens the cart page.
                    doAddCart((String) view.getTag(Integer.MIN_VALUE), (String) view.getTag(Integer.MAX_VALUE), 0);
                    /** 加入购物车点击日志统计 */
                    AppLogger.logEvent(mContext, 2118, 4031, "", "", 0, (String) view.getTag(Integer.MAX_VALUE));
                    break;
                case EVENT_JUMP_TO_CERTIFIED:
                    String url = "";
                    if (view.getTag(Integer.MIN_VALUE) != null && view.getTag(Integer.MIN_VALUE) instanceof String) {
                        url = (String) view.getTag(Integer.MIN_VALUE);
                    }
                    // Nothing is dispatched when the certification url is missing or empty.
                    if (!StringUtils.isEmpty(url)) {
                        UrlDispatcher.getInstance().resolveAction(mContext, url).start();
                    }
                    break;
            }
        } else {
            onImgCaseEvent(view);
        }
    }

    /**
     * 评论
     */
    public void replyComment(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32379,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        if (view == null) {
            return;
        }
        CommentFloorModel floorModel = null;
        // Without a CommentFloorModel payload, nothing is logged or opened.
        if (view.getTag(Integer.MIN_VALUE) != null
                && view.getTag(Integer.MIN_VALUE) instanceof CommentFloorModel) {
            floorModel = (CommentFloorModel) view.getTag(Integer.MIN_VALUE);
        } else {
            return;
        }

        AppLogger.logEvent(mContext, 2118, 7128, "", "", 0, "articleId=" + floorModel.articleId,
                "");

        // Guests are sent to the login page instead of the dialog. The click is logged either way,
        // because logging happens first.
        if (!DataHelper.isUserLoggedIn(mContext)) {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").start();
            return;
        }
        FragmentManager fm = mIRichDangDuDetailNotify.getActivity().getSupportFragmentManager();
        // The dialog gets this instance as its IRichDangDuLogic and is added without a container
        // under the tag COMMENT.
        RichDangduCommentDialogFragment mRichDangduCommentDialogFragment = RichDangduCommentDialogFragment.newInstance(floorModel);
        mRichDangduCommentDialogFragment.setiRichDangDuLogic(this);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(mRichDangduCommentDialogFragment, "COMMENT");
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost that the dialog may not be restored afterwards.
        transaction.commitAllowingStateLoss();
    }

    public void doAddCart(final String productId, final String categoryId, final int type) {
        if (PatchProxy.proxy(new Object[]{productId, categoryId, type},this,changeQuickRedirect,false,32380,new Class[]{String.class,String.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // Loading is shown but the request's own toast is off, so the callback decides every
        // message.
        final AddCartRequest addCartOperate = new AddCartRequest(this.mContext, productId);
        addCartOperate.setShowToast(false);
        addCartOperate.setShowLoading(true);
        addCartOperate.asyncRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32393,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                // Outcomes are checked in order. A valid response with error code 0 gives the
                // success toast. Otherwise, for type 1 only, a product check count that differs
                // from getBookNum() opens the cart; for example, with three book ids and a
                // prodCheckCount of 2, the cart page opens. Every other case shows the server's
                // error message.
                if (addCartOperate.checkResponse() && addCartOperate.getErrorCode() == 0) {
                    ToastManager.with(RichDangDuLogic.this.mContext).show("商品已成功加入到购物车");
                } else if (addCartOperate.prodCheckCount != getBookNum() && type == 1) {
                    UrlDispatcher.getInstance().resolveAction(RichDangDuLogic.this.mContext, "cart://").start();
                } else {
                    ToastManager.with(RichDangDuLogic.this.mContext).show(addCartOperate.getErrorMsg());
                }

            }
        });
    }

    final int getBookNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32381,new Class[0],Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }
        // Counts the comma-separated ids in allBookProductIds: "11,22,33" gives 3. String.split
        // drops trailing empty pieces, so "11,22," gives 2, and a null model or empty id string
        // gives 0.
        int productIds = 0;
        if (richDetailInfoModel != null && !StringUtils.isEmpty(richDetailInfoModel.allBookProductIds)) {
            String array[] = richDetailInfoModel.allBookProductIds.split(",");
            List<String> list = Arrays.asList(array);
            if (list != null) {
                productIds = list.size();

            }
        }

        return productIds;

    }

    /**
     * 收藏
     */
    private void collectArticle(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32382,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        if (checkActivity()) {
            return;
        }

        // The model comes from the MIN_VALUE tag; without a ToolsFloorModel the click is ignored
        // before anything is logged.
        final ToolsFloorModel model = view.getTag(Integer.MIN_VALUE) != null && view.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel ? (ToolsFloorModel) view.getTag(Integer.MIN_VALUE) : null;


        if (model == null) {
            return;
        }
        // The log detail records the action about to happen: cancel when the article is already
        // collected, collect otherwise.
        AppLogger.logEvent(mContext, 2118, 7116, "", "", 0,
                "articleId=" + model.articleId + (model.isCollect ? "#isCollect=取消收藏" : "#isCollect=收藏"), "");

        // The four animated views are looked up inside the clicked view, so that view has to
        // contain the collect buttons.
        final EasyTextView etv_collect = (EasyTextView) view.findViewById(R.id.etv_detail_collect);
        final EasyTextView etv_collected = (EasyTextView) view.findViewById(R.id.etv_detail_collected);
        final View v_red = view.findViewById(R.id.v_red);
        final View v_white = view.findViewById(R.id.v_white);
        if (model == null) {
            return;
        }
        // The request flag is the inverse of the current state: "0" when already collected, "1"
        // when not.
        final CollectOperate discoveryCollectOperate = new CollectOperate(mContext, model.articleId, model.isCollect ? "0" : "1");
        discoveryCollectOperate.setShowLoading(false);
        discoveryCollectOperate.setShowToast(false);
        discoveryCollectOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32394,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                // The activity may have finished while the request was in flight, so this check is
                // repeated before any view is touched.
                if (checkActivity()) {
                    return;
                }
                if (discoveryCollectOperate.getErrorCode() == 0) {
                    // The state flips only after the server accepts. The animation direction and
                    // the toast follow the new state, and then the row at model.pos and the bottom
                    // bar are redrawn.
                    model.isCollect = !model.isCollect;
                    if (!model.isCollect) {
                        AnimationHelper.playCollectAnimation(mContext, etv_collected, etv_collect, v_red, v_white, false);
                        ToastManager.with(mContext).show("已取消收藏");
                    } else {
                        AnimationHelper.playCollectAnimation(mContext, etv_collected, etv_collect, v_red, v_white, true);
                        ToastManager.with(mContext).show("已收藏");
                    }
                    mIRichDangDuDetailNotify.updateSingleData(model.pos);
                    mIRichDangDuDetailNotify.updateBottomView(model);
                } else {
                    // On failure the model is left as it was and the server message is shown.
                    ToastManager.showMessage(discoveryCollectOperate.message);
                }
            }
        });
    }

    /**
     * 分享
     */
    private void shareDetail(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32383,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // Without a ToolsFloorModel under MIN_VALUE, nothing is logged, recorded or shown.
        if (view.getTag(Integer.MIN_VALUE) == null
                || !(view.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel)) {
            return;
        }
        final ToolsFloorModel floorModel = (ToolsFloorModel) view.getTag(Integer.MIN_VALUE);
        AppLogger.logEvent(mContext, 2118, 6304, "", "", 0, "articleId=" + floorModel.articleId,
                "");

        String title = floorModel.share_title;
        // The share count is recorded with article_id as soon as the popup is requested, before
        // the user picks a channel.
        notifyShare(floorModel.article_id);

        // ShareInfo is built from the floor's share fields plus the host activity's page id.
        shareWindow = new SharePopupWindow(mIRichDangDuDetailNotify.getActivity(), new ShareBuilder(ShareInfo.create(title, floorModel.share_h5_icon,
                floorModel.share_content, floorModel.share_h5_url, mIRichDangDuDetailNotify.getActivity().getPageID()), mContext, new ShareBuilder.ShareListener2() {
            @Override
            public void updateShare(ShareInfo shareInfo) {
                if (PatchProxy.proxy(new Object[]{shareInfo},this,changeQuickRedirect,false,32395,new Class[]{ShareInfo.class},Void.TYPE).isSupported){
                    return;
                }
                // The listener reads the shareWindow field at call time, so an update that arrives
                // before the field is assigned is dropped.
                if (shareWindow != null) {
                    shareWindow.updateShareInfo(shareInfo);
                }
            }
        }).build());
        if (shareWindow != null) {
            // The popup is anchored to the window's decor view, and the channel listener is
            // attached only after it is shown.
            shareWindow.showAtView(mIRichDangDuDetailNotify.getActivity().getWindow().getDecorView());
            shareWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
                @Override
                public void onShareClick(String s) {
                    if (PatchProxy.proxy(new Object[]{s},this,changeQuickRedirect,false,32396,new Class[]{String.class},Void.TYPE).isSupported){
                        return;
                    }
                    // Each channel tap marks the page as shared and raises the local count.
                    mIRichDangDuDetailNotify.setShare(true);

                    // A count that StringUtils.isNumeric rejects restarts from "0" and so becomes
                    // "1"; "12" becomes "13". The row and the bottom bar are then redrawn with the
                    // new value.
                    if (!StringUtils.isNumeric(floorModel.shareNum)) {
                        floorModel.shareNum = "0";
                    }
                    floorModel.shareNum = (Integer.parseInt(floorModel.shareNum) + 1) + "";
                    mIRichDangDuDetailNotify.updateSingleData(floorModel.pos);
                    mIRichDangDuDetailNotify.updateBottomView(floorModel);
                }
            });
        }
    }

    private void notifyShare(String articleId) {
        if (PatchProxy.proxy(new Object[]{articleId},this,changeQuickRedirect,false,32384,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        if (checkActivity()) {
            return;
        }
        // Sends the share record without loading or toast; the empty callback means the result is
        // never read.
        RecordShareCountOperate operate = new RecordShareCountOperate(mContext, articleId);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {

            }
        });

    }

    /**
     * 快速点击
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32385,new Class[0],Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        // A click within 500 ms of the last accepted one is rejected without moving
        // mLastClickTime, so a burst cannot stretch the window: accepted at 1000, rejected at 1300
        // (gap 300), accepted at 1600 (gap 600). A gap of exactly 0 counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = Math.abs((time - mLastClickTime));

        if (0 < timeD && timeD < 500) {

            return true;
        }
        mLastClickTime = time;
        return false;
    }

    private void onImgCaseEvent(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32386,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // Only flag 2 under R.id.tag_rich_img opens a page; a missing flag, a non-Integer flag or
        // any other value does nothing.
        if (view.getTag(R.id.tag_rich_img) == null) {
            return;
        }
        Object flagObj = view.getTag(R.id.tag_rich_img);
        if (!(flagObj instanceof Integer)) {
            return;
        }
        int flag = ((Integer) flagObj).intValue();
        if (flag == 2) {
            String nativeUrl = "";
            String reqCode = "";
            if (view.getTag(Integer.MIN_VALUE) != null) {
                if (view.getTag(Integer.MIN_VALUE) instanceof String) {
                    nativeUrl = (String) view.getTag(Integer.MIN_VALUE);
                }
            }
            if (view.getTag(Integer.MAX_VALUE) != null) {
                if (view.getTag(Integer.MAX_VALUE) instanceof String) {
                    reqCode = (String) view.getTag(Integer.MAX_VALUE);
                }
            }
            // Uses the same url and request-code handling as the EVENT_JUMP case, but adds no
            // pageId parameter.
            UrlDispatcher.getInstance().resolveAction(mContext, nativeUrl).addParam(reqCode).setRequestCode(reqCode).start();
        }

    }

    /**
     * Returns true when work must stop: there is no notify, no context, or the context is an
     * Activity that is already finishing. Any context that is not an Activity counts as usable.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32387,new Class[0],Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        if (mIRichDangDuDetailNotify == null) {
            return true;
        }
        if (mContext == null) {
            return true;
        }
        if (mContext instanceof Activity) {
            return ((Activity) mContext).isFinishing();
        }

        return false;

    }

    /**
     * 获取达人页详情
     */
    @Override
    public void getList(final String page, String articleId, String authorId, String positive,
                        String topicId) {
        if (PatchProxy.proxy(new Object[]{page, articleId, authorId, positive, topicId}
        ,this,changeQuickRedirect,false,32388,new Class[]{String.class,String.class,String.class,String.class,String.class},Void.TYPE).isSupported){
            return;
        }
        // All five arguments go unchanged into the detail request, which shows loading but no
        // automatic toast.
        final RichGetDangduDetailOperate operate = new RichGetDangduDetailOperate(mContext, page, articleId, authorId, positive, topicId);
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.asyncRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32397,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                if (operate.checkResponse()) {
                    // Floors and detail info are bound first, then the hover product card, all
                    // from the same response.
                    mIRichDangDuDetailNotify.bindData(operate.getRichBaseFloorModels(), operate.getRichDetailInfoModel());
                    mIRichDangDuDetailNotify.setHoverProductCard(operate.getHoverProductModel());
                } else {
                    // The view swaps in the error view only for a failed first page.
                    mIRichDangDuDetailNotify.showError();
                    // The failure toast takes the notify's current context rather than the cached
                    // mContext.
                    ToastManager.with(mIRichDangDuDetailNotify.getContext()).show(operate.getErrorMsg());
                }
            }
        });
    }

    /**
     * 社区任务分享
     */
    @Override
    public void communityTaskShare() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32389,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (checkActivity()) {
            return;
        }

        // Sends AfterShareRequest with the fixed argument "1"; nothing is shown and the reply is
        // not read.
        AfterShareRequest shareTaskOperate = new AfterShareRequest(mContext, "1");
        shareTaskOperate.setShowLoading(false);
        shareTaskOperate.setShowToast(false);
        shareTaskOperate.asyncRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {

            }
        });
    }

    public void praise(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32390,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        if (view.getTag(Integer.MIN_VALUE) == null
                || !(view.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel)) {
            return;
        }
        final ToolsFloorModel tag = (ToolsFloorModel) view.getTag(Integer.MIN_VALUE);
        // The tap is logged before the activity check, so it is recorded even when the request is
        // skipped.
        AppLogger.logEvent(mContext, 2118, 7123, "", "", 0, "articleId=" + tag.articleId, "");
        if (checkActivity()) {
            return;
        }
        // The praise request carries the article id and an empty second argument.
        final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext, tag.articleId, "");
        praiseOperate.setShowLoading(false);
        praiseOperate.setShowToast(false);
        praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32398,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                if (checkActivity()) {
                    return;
                }

                // Codes 0 and 123012 both mark the article praised, but only 0 raises the count,
                // while 123012 shows a toast saying the like was already received. With a
                // praiseNum of "5", code 0 gives "6" and 123012 keeps "5". Any other code leaves
                // the model unchanged and shows the server message.
                if (praiseOperate.getErrorCode() == 0 || praiseOperate.getErrorCode() == 123012) {
                    tag.isPraise = true;
                    if (praiseOperate.getErrorCode() != 123012) {
                        // A count that StringUtils.isNumeric rejects is reset to "0" before one is
                        // added.
                        if (!StringUtils.isNumeric(tag.praiseNum)) {
                            tag.praiseNum = "0";
                        }
                        tag.praiseNum = (Integer.parseInt(tag.praiseNum) + 1) + "";
                    }
                    if (praiseOperate.getErrorCode() == 123012) {
                        ToastManager.with(mContext).show("已经收到您的赞了哦");
                    }
                    mIRichDangDuDetailNotify.updateSingleData(tag.pos);
                    mIRichDangDuDetailNotify.updateBottomView(tag);
                } else {
                    ToastManager.with(mContext).show(praiseOperate.getErrorMsg());
                }
            }
        });
    }

    public void attentionAuthor(final View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,32391,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // The payload must be a HeadFloorModel under the MIN_VALUE tag; otherwise nothing is
        // logged or sent.
        if (view.getTag(Integer.MIN_VALUE) == null
                || !(view.getTag(Integer.MIN_VALUE) instanceof HeadFloorModel)) {
            return;
        }
        final HeadFloorModel tag = (HeadFloorModel) view.getTag(Integer.MIN_VALUE);

        AppLogger.logEvent(mContext, 2107, 7139, "", "", 0,
                "floor=" + tag.floorType + "#" + "attentionId=" + tag.authorId + "#" + "type=" + (tag.isAttention ? "取消关注" : "关注"), "");
        if (checkActivity()) {
            return;
        }
        // The request receives the author id together with the current isAttention value.
        final RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(mContext, tag.authorId, tag.isAttention);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32399,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                if (checkActivity()) {
                    return;
                }
                // Only error code 0 changes anything; other codes leave the model and the views as
                // they were, with no message.
                if (operate.getErrorCode() == 0) {
                    //关注通知其他页面
                    EventBus.getDefault().post(new RichEventBus(1).setArticleId(tag.articleId));
                    tag.isAttention = !tag.isAttention;
                    // The clicked button is hidden once the author is followed or is the logged-in
                    // user, and shown otherwise; the row and the top view are then redrawn.
                    ViewUtils.setVisibility(view, (tag.isAttention || tag.authorId.equals(DataHelper.getCostomId(mContext))) ? View.GONE : View.VISIBLE);
                    mIRichDangDuDetailNotify.updateSingleData(tag.pos);
                    mIRichDangDuDetailNotify.updateTopView(tag);
                    ToastManager.with(mContext).show("关注成功");
                }
            }
        });
    }


    @Override
    public void setRichDetailInfoModel(RichDetailInfoModel richDetailInfoModel) {
        // getBookNum reads this model, so the book count stays 0 until it is supplied.
        this.richDetailInfoModel = richDetailInfoModel;
    }

    //更新评论数据
    @Override
    public void upDateComment(CommentFloorModel commentFloorModel) {
        if (PatchProxy.proxy(new Object[]{commentFloorModel},this,changeQuickRedirect,false,32392,new Class[]{CommentFloorModel.class},Void.TYPE).isSupported){
            return;
        }
        // mToolsFloorModel must have been set through setToolsFloorModel first. A numeric count
        // goes up by one, so "9" becomes "10"; any other value becomes "1".
        if (StringUtils.isNumeric(mToolsFloorModel.commentNum)) {
            mToolsFloorModel.commentNum = (Integer.parseInt(mToolsFloorModel.commentNum) + 1) + "";
        } else {
            mToolsFloorModel.commentNum = "1";
        }
        // The tools row and the bottom bar show the new count, and then the comment row at
        // commentFloorModel.pos is redrawn; the comment model itself is not changed here.
        mIRichDangDuDetailNotify.updateSingleData(mToolsFloorModel.pos);
        mIRichDangDuDetailNotify.updateBottomView(mToolsFloorModel);
        mIRichDangDuDetailNotify.updateSingleData(commentFloorModel.pos);

    }

    @Override
    public void setToolsFloorModel(ToolsFloorModel toolsFloorModel) {
        // Only the reference is kept, so count changes made in upDateComment appear on the same
        // object the caller holds.
        mToolsFloorModel = toolsFloorModel;
    }


}
