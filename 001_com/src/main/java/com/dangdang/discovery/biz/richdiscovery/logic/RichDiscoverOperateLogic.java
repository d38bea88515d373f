/*
 * Fetches discovery-page data over the network and hands the results to the view layer through the
 * delegate given to the constructor. Each public request method builds one request object, turns
 * off its loading indicator and automatic toast, and sends it asynchronously. Every callback
 * reruns checkActivity and drops the response if the delegate is gone or the activity is
 * finishing. Floor-list responses all go through updateData, which swaps the delegate's floor
 * models and page model and rebinds the fragment at the given index; their failures go through
 * showErrorView for the same index. Follow, praise and close actions change one floor model or
 * remove one floor and refresh only that position, and onRelease nulls the shared fields so
 * callbacks that arrive later return early.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.app.Activity;
import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.function.pk.dialog2.DialogInfoRequest;
import com.dangdang.discovery.biz.richdiscovery.fragment.IRichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDiscoveryDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichBuyGoodBookListOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichCheckoutShowTagOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryCloseOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDoubleFeedOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetActionsOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetCommentListOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDiscoveryListOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDiscoveryNavOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetLiveListOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetRecommendListOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 发现页内容网络数据获取类
 *
 */
public class RichDiscoverOperateLogic implements IRichRelease,IRichDiscoverOperateLogic{
    /**
     * Hook field read by the PatchProxy check at the top of most methods; when a patch reports the
     * call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the activity reference, fragments, view notifier, content id and shared floor
     * state; set to null by onRelease, after which checkActivity always returns true.
     */
    IRichDiscoveryDelegate mRichDiscoverDelegate;
    /**
     * Strong reference to the activity as it was at construction, used to build every request and
     * every toast; cleared in onRelease.
     */
    Context mContext;
    /**
     * Taken from the delegate once at construction and never read again; checkActivity reads the
     * delegate's own reference instead.
     */
    private WeakReference<Activity> activityRF;

    /**
     * The delegate must already hold a non-null weak reference here, because it is dereferenced
     * straight away.
     */
    public RichDiscoverOperateLogic(IRichDiscoveryDelegate mRichDiscoverDelegate){
        this.mRichDiscoverDelegate=mRichDiscoverDelegate;
        activityRF=mRichDiscoverDelegate.getmActivityWeakReference();
        // Resolves the weak reference once, so mContext is the activity itself, or null if it had
        // already been collected.
        mContext=activityRF.get();
    }


    @Override
    public void getNavigationInfo(final String userId) {
        // A patch that handles this call replaces the whole body.
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 32445, new Class[]{String.class}, Void.TYPE).isSupported) return;
        // checkActivity returns true when work must stop, so a true result aborts before any
        // request is built.
        if(checkActivity()){
            return;
        }
        final RichGetDiscoveryNavOperate operate =new RichGetDiscoveryNavOperate(mContext,userId);
        // With the spinner and automatic toast off, this method reports failure only through
        // showError.
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            // Each anonymous callback carries its own hook field, checked at the top of callBack
            // in the same way as the outer methods.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32461, new Class[0], Void.TYPE).isSupported) return;
                // Checked again on arrival because the activity may have finished, or onRelease
                // may have run, while the request was in flight.
                if(checkActivity()){
                    return;
                }

                // Unlike the list requests, this path tests only the error code and never calls
                // checkoutResponseNoNull; code 0 builds the navigation tabs first and then the
                // header from the operate's headList field.
                if (operate.getErrorCode() == 0) {
                    mRichDiscoverDelegate.getViewNotify().buildNav(operate.getRichDiscoveryNavigationModels());
                    mRichDiscoverDelegate.getViewNotify().buildHead(operate.headList);
                } else {
                    mRichDiscoverDelegate.getViewNotify().showError();
                }
            }
        });
    }

    @Override
    public void getContentListInfo(final int index,final String userId, String id, String codes) {
        // index names the fragment slot that the result or the error view goes to; userId, id and
        // codes are passed to the request unchanged.
        if (PatchProxy.proxy(new Object[]{new Integer(index), userId, id, codes}, this, changeQuickRedirect, false, 32446, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        final RichGetDiscoveryListOperate operate =new RichGetDiscoveryListOperate(mContext,userId, id, codes);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32466, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }

                // A null response and a non-zero error code both end in the same error view for
                // this tab; only a non-null response with code 0 reaches updateData.
                if (operate.checkoutResponseNoNull()) {
                    if (operate.getErrorCode() == 0) {
                        updateData(index, operate.getRichBaseFloorModels(), operate.getmRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }

    @Override
    public void getContentRecommend(final int index, Map<String, String> codes) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), codes}, this, changeQuickRedirect, false, 32447, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // The delegate's first content id is read when the request is built, so the request
        // carries whatever id the delegate holds at call time.
        final RichGetRecommendListOperate operate =new RichGetRecommendListOperate(mContext,codes,mRichDiscoverDelegate.getFirstContentId());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32467, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }
                if (operate.checkoutResponseNoNull()){
                    // cleanContentId runs for any non-null response before the error code is
                    // checked, so it happens on both the success and the error branch; a null
                    // response leaves the id in place.
                    mRichDiscoverDelegate.cleanContentId();
                    if (operate.getErrorCode() == 0) {
                        updateData(index, operate.getRichBaseFloorModels(), operate.getmRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }

    @Override
    public void getDoubleFeedData(final int index, Map<String, String> codes) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), codes}, this, changeQuickRedirect, false, 32448, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }

        // Same flow as getContentRecommend, but with the double-feed request, and success reads
        // getRichDiscoveryPageModel rather than getmRichDiscoveryPageModel.
        final RichDoubleFeedOperate operate =new RichDoubleFeedOperate(mContext,codes,mRichDiscoverDelegate.getFirstContentId());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32468, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }

                if (operate.checkoutResponseNoNull()){
                    mRichDiscoverDelegate.cleanContentId();
                    if (operate.getErrorCode() == 0) {
                        updateData(index, operate.getRichBaseFloorModels(), operate.getRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }

    @Override
    public void getContentComment(final int index, Map<String,String> codes){
        if (PatchProxy.proxy(new Object[]{new Integer(index), codes}, this, changeQuickRedirect, false, 32449, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // Sends the first content id like the recommend and double-feed requests, but this
        // callback never calls cleanContentId.
        final RichGetCommentListOperate operate =new RichGetCommentListOperate(mContext,codes,mRichDiscoverDelegate.getFirstContentId());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32469, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }
                if (operate.checkoutResponseNoNull()){
                    if (operate.getErrorCode() == 0) {
                        updateData(index, operate.getRichBaseFloorModels(), operate.getmRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }



    @Override
    public void getLiveList(final int index, Map<String,String> codes){
        if (PatchProxy.proxy(new Object[]{new Integer(index), codes}, this, changeQuickRedirect, false, 32450, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // Only codes reach this request; no user id or content id is sent.
        final RichGetLiveListOperate operate =new RichGetLiveListOperate(mContext,codes);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32470, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }
                if (operate.checkoutResponseNoNull()) {
                    if (operate.getErrorCode() == 0) {
                        // Success passes getLiveModels as the floor list in place of
                        // getRichBaseFloorModels.
                        updateData(index, operate.getLiveModels(), operate.getmRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }


    @Override
    public void getActionListInfo(final int index, final String userId,String actionId) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), userId, actionId}, this, changeQuickRedirect, false, 32451, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // The constructor takes actionId before userId, the reverse of this method's parameter
        // order.
        final RichGetActionsOperate operate =new RichGetActionsOperate(mContext,actionId,userId);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32471, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }
                if (operate.checkoutResponseNoNull()){
                    if (operate.getErrorCode() == 0) {
                        updateData(index, operate.getRichBaseFloorModels(), operate.getmRichDiscoveryPageModel());
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }

    /**
     * 获取买了又买数据
     *
     * @param index
     * @param userId
     */
    @Override
    public void getBuyGoodBookList(final int index, final String userId) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), userId}, this, changeQuickRedirect, false, 32452, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
            return;

        if(checkActivity()){
            return;
        }

        // Only the user id is sent; index is kept for the callback to choose which fragment gets
        // the data or the error view.
        final RichBuyGoodBookListOperate operate = new RichBuyGoodBookListOperate(mContext, userId);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32472, new Class[0], Void.TYPE).isSupported)
                    return;
                if(checkActivity()){
                    return;
                }
                if (operate.checkoutResponseNoNull()){
                    if (operate.getErrorCode() == 0) {
                        // Reads the operate's fields directly instead of through getters; the flow
                        // into updateData is otherwise the same as the other list requests.
                        updateData(index, operate.richBaseFloorModels, operate.mRichDiscoveryPageModel);
                    } else {
                        showErrorView(index);
                    }
                }else{
                    showErrorView(index);
                }
            }
        });
    }
    @Override
    public void loadPkDialogInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32453, new Class[0], Void.TYPE).isSupported)
            return;
        // No checkActivity guard runs before this request is built; the check happens only when
        // the response arrives.
        final DialogInfoRequest dialogRequest = new DialogInfoRequest(mContext);
        dialogRequest.setShowLoading(false);
        dialogRequest.setShowToast(false);
        dialogRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32473, new Class[0], Void.TYPE).isSupported)
                    return;

                if(checkActivity()){
                    return;
                }
                // Only a response that passes checkResponse is bound to the dialog; any other
                // response is dropped with no error view and, since toasts are off, no message.
                if(dialogRequest.checkResponse())
                {
                    mRichDiscoverDelegate.getViewNotify().bindPkDialogInfo(dialogRequest.getResult());
                }
            }
        });
    }
    /**
     * 显示错误页面
     *
     * @param index
     */
    final void showErrorView(int index) {
        // Uses the same index as updateData, so it must be valid for the delegate's fragment
        // collection.
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 32454, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // A null slot at index is skipped; otherwise the entry is cast to IRichBaseFragment to
        // reach showErrorView.
        if (mRichDiscoverDelegate.getFragments().get(index) != null) {
            ((IRichBaseFragment) mRichDiscoverDelegate.getFragments().get(index)).showErrorView();
        }
    }
    /**
     * 关闭楼层
     *
     * @param sourceId
     * @param index
     */
    @Override
    public void closeFloor(final String sourceId, final int index,final String closeType) {
        if (PatchProxy.proxy(new Object[]{sourceId, new Integer(index),closeType}, this, changeQuickRedirect, false, 32455, new Class[]{String.class, Integer.TYPE,String.class}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // sourceId and closeType go to the server; index is kept only for the callback, so it must
        // still point at the same floor when the response arrives.
        final RichDiscoveryCloseOperate operate = new RichDiscoveryCloseOperate(mContext, sourceId,closeType);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32462, new Class[0], Void.TYPE).isSupported)
                    return;
                if(checkActivity()){
                    return;
                }

                // On code 0 the floor at index is removed and a toast is shown; any other code
                // does nothing, since the request's own toast is off.
                if (operate.getErrorCode() == 0) {
                    mRichDiscoverDelegate.getViewNotify().removeFloor(index);
                    ToastManager.getInstance(mContext).showToast("将减少推荐类似内容");
                }
            }
        });
    }

    /**
     * 关注作者
     *
     * @param baseFloorModel
     * @param index
     */
    @Override
    public void attentionAuthor(final RichBaseFloorModel baseFloorModel, final int index) {
        if (PatchProxy.proxy(new Object[]{baseFloorModel, new Integer(index)}, this, changeQuickRedirect, false, 32456, new Class[]{RichBaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        if(checkActivity()){
            return;
        }
        // The current isAttention flag is sent as it stands; the model is flipped only after the
        // server answers with code 0.
        final RichDiscoveryAttentionOperate operate =new RichDiscoveryAttentionOperate(mContext, baseFloorModel.authorId, baseFloorModel.isAttention);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32463, new Class[0], Void.TYPE).isSupported)
                    return;
                if(checkActivity()){
                    return;
                }
                if (operate.getErrorCode() == 0) {
                    // Example: a floor with isAttention false becomes true, its button text is
                    // rebuilt, position index is redrawn and the follow-success toast appears;
                    // true flips to false and the unfollow toast appears instead.
                    baseFloorModel.isAttention = !baseFloorModel.isAttention;
                    baseFloorModel.setAttentionText(mContext);
                    mRichDiscoverDelegate.getViewNotify().updateSingleData(index);
                    ToastManager.getInstance(mContext).showToast(baseFloorModel.isAttention ? "关注成功" : "取消关注成功");
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param baseFloorModel
     * @param index
     */
    @Override
    public void praise(final RichBaseFloorModel baseFloorModel, final int index) {
        if (PatchProxy.proxy(new Object[]{baseFloorModel, new Integer(index)}, this, changeQuickRedirect, false, 32457, new Class[]{RichBaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if(checkActivity()){
            return;
        }
        // The request targets floorContentId, with an empty string as its second argument.
        final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext, baseFloorModel.floorContentId, "");
        praiseOperate.setShowLoading(false);
        praiseOperate.setShowToast(false);
        praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32464, new Class[0], Void.TYPE).isSupported)
                    return;
                if(checkActivity()){
                    return;
                }
                if (praiseOperate.getErrorCode() == 0) {
                    baseFloorModel.isPraise = true;
                    // praiseNum is kept as text: "5" is parsed to 5, incremented to 6 and
                    // concatenated with "" to give "6", and setPraiseData then refreshes the
                    // display fields from it.
                    baseFloorModel.praiseNum = Integer.parseInt(baseFloorModel.praiseNum) + 1 + "";
                    baseFloorModel.setPraiseData(mContext);
                    mRichDiscoverDelegate.getViewNotify().updateSingleData(index);
                } else {
                    // Error code 123012 gets a fixed toast and any other failure shows the
                    // server's message, so this is the only action in this class whose failures
                    // reach the user.
                    if (praiseOperate.getErrorCode() == 123012) {
                        ToastManager.getInstance(mContext).showToast("已经收到您的赞了哦");
                    } else {
                        ToastManager.getInstance(mContext).showToast(praiseOperate.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 检测是否显示标签
     */
    @Override
    public void checkoutShowTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32458, new Class[0], Void.TYPE).isSupported)
            return;

        if(checkActivity()){
            return;
        }
        // Takes only the context; the server alone decides whether the tag is shown.
        final RichCheckoutShowTagOperate operate = new RichCheckoutShowTagOperate(mContext);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32465, new Class[0], Void.TYPE).isSupported) return;
                if(checkActivity()){
                    return;
                }
                // This call can only show the tag, never hide it: a non-zero code or a false
                // isShowTag leaves the view as it is.
                if (operate.getErrorCode() == 0) {
                    if (operate.isShowTag()) {
                        mRichDiscoverDelegate.getViewNotify().showTag();
                    }
                }
            }
        });
    }

    /**
     * 更新fragment数据
     * @param index
     * @param modelList
     * @param mRichDiscoveryPageModel
     */
    final void updateData(int index, List<RichBaseFloorModel> modelList,RichDiscoveryPageModel mRichDiscoveryPageModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), modelList, mRichDiscoveryPageModel}, this, changeQuickRedirect, false, 32459, new Class[]{Integer.TYPE, List.class, RichDiscoveryPageModel.class}, Void.TYPE).isSupported)
            return;
        // The previous list is emptied in place before the new one is stored, so any other holder
        // of that old list object also sees it empty; a null or already empty list is left alone.
        if(mRichDiscoverDelegate.getmRecommendFloorModels()!=null && mRichDiscoverDelegate.getmRecommendFloorModels().size()>0){
            mRichDiscoverDelegate.getmRecommendFloorModels().clear();
        }
        // Both models are stored before buildFloor and bindData run, since those calls take no
        // arguments and work from what the delegate holds at that moment.
        mRichDiscoverDelegate.setmRecommendFloorModels(modelList);
        mRichDiscoverDelegate.setmRichDiscoveryPageModel(mRichDiscoveryPageModel);
        mRichDiscoverDelegate.getViewNotify().buildFloor();
        // Only the fragment at index is rebound; a null slot skips binding, though buildFloor has
        // already run.
        if (mRichDiscoverDelegate.getFragments().get(index) != null) {
            mRichDiscoverDelegate.getFragments().get(index).bindData();
        }
    }

    /**
     * 检测Activity是否已经销毁
     * @return
     */
    final boolean checkActivity(){
        // Returns true to mean stop; when a patch handles the call, its boxed Boolean result is
        // returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32460,new Class[0],Boolean.TYPE);
        if(result.isSupported)
            return ((Boolean)result.result).booleanValue();
        // Each missing collaborator (delegate, activity reference, net logic, view notifier)
        // counts as stop, because the callbacks go on to call into the delegate and its view
        // notifier.
        if(mRichDiscoverDelegate ==null)
            return true;
        if(mRichDiscoverDelegate.getmActivityWeakReference() == null)
            return true;
        if(mRichDiscoverDelegate.getNetLogic()==null)
            return true;
        if(mRichDiscoverDelegate.getViewNotify()==null)
            return true;
        // A live activity answers with isFinishing; if the weak reference has been cleared, get
        // returns null, instanceof is false, and the method falls through to return false.
        if(mRichDiscoverDelegate.getmActivityWeakReference().get() instanceof Activity)
            return mRichDiscoverDelegate.getmActivityWeakReference().get().isFinishing();
        return false;
    }

    @Override
    public void onRelease() {
        // Once the delegate is null, checkActivity returns true at its first test, so callbacks
        // still in flight after release return without touching any view.
        if(mRichDiscoverDelegate !=null)
            mRichDiscoverDelegate=null;
        if(activityRF !=null)
            activityRF =null;
        if(mContext != null)
            mContext = null;
    }
}
