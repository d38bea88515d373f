/*
 * Static helpers behind the share dialog's data flow. requestShareData logs a share event
 * according to the type code in the helper's ValueHolder, then sends an async share-data request
 * whose reply goes to ShareStatusCallback. buildShareContent fills a ShareContent from the
 * server's share entries for one share type. For type 100 it also queues the image URL as a target
 * on a ShareInfo. loadShareImages downloads each queued target with a ShareImageCallback, so
 * targets added by buildShareContent exist only if it runs first.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.constants.Constants;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.model.PolymorphismShareModel;
import com.dangdang.utils.ActivityStateUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public final class ShareDataHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same shareContent instance is modified in place and returned. If no entry has the
     * requested shareType, it comes back unchanged. A null resultEntity or share list throws
     * NullPointerException, and typeCode must be non-null for the checks further down.
     */
    static ShareContent buildShareContent(NormalActivity activity, String typeCode, ShareInfo imageList,
            ShareContent shareContent, PolymorphismShareModel.ResultEntity resultEntity, int shareType, Context context) {
        Object[] args = new Object[7];
        int index = 0;
        args[0] = activity;
        args[1] = typeCode;
        args[2] = imageList;
        args[3] = shareContent;
        args[4] = resultEntity;
        args[5] = shareType;
        args[6] = context;
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 1473,
                new Class[]{NormalActivity.class, String.class, ShareInfo.class, ShareContent.class,
                        PolymorphismShareModel.ResultEntity.class, Integer.TYPE, Context.class},
                ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        List<PolymorphismShareModel.ResultEntity.ShareDataEntity> shareData = resultEntity.getShareData();
        // Find the entry whose share type matches the requested one
        PatchProxyResult findResult = PatchProxy.proxy(new Object[]{shareData, shareType}, null, changeQuickRedirect, true, 1474,
                new Class[]{List.class, Integer.TYPE}, PolymorphismShareModel.ResultEntity.ShareDataEntity.class);
        // A linear scan keeps the first entry whose type matches, and later duplicates are
        // ignored. For example, types [200, 100, 100] with shareType 100 stop at index 1. A patch
        // may supply the match instead.
        PolymorphismShareModel.ResultEntity.ShareDataEntity matchedEntity;
        if (!findResult.isSupported) {
            int size = shareData.size();
            while (true) {
                if (index >= size) {
                    matchedEntity = null;
                    break;
                }
                if (shareData.get(index).getShareType() == shareType) {
                    matchedEntity = shareData.get(index);
                    break;
                }
                index++;
            }
        } else {
            matchedEntity = (PolymorphismShareModel.ResultEntity.ShareDataEntity) findResult.result;
        }
        if (matchedEntity != null) {
            // For type 100 the entry URL becomes imageUrl, and its local cache path is recorded
            // when the URL is non-empty. A target keyed by the normalized URL is then added to
            // imageList for loadShareImages to download.
            if (shareType == 100) {
                shareContent.imageUrl = matchedEntity.getUrl();
                if (!TextUtils.isEmpty(matchedEntity.getUrl())) {
                    shareContent.localImagePath = ImageFileUtils.getImagePath(matchedEntity.getUrl());
                }
                ShareInfo.ShareTarget imageItem = new ShareInfo.ShareTarget();
                imageItem.key = StringUtils.normalizeUrl(matchedEntity.getUrl());
                imageList.addTarget(imageItem);
            } else if (shareType == 200) {
                // For type 200 the code sets the mini-program path and user name, then loads
                // whatever imageUrl the content already held before this call.
                shareContent.wxMiniPath = matchedEntity.getUrl();
                shareContent.wxMiniUserName = matchedEntity.getShareId();
                shareContent.loadImage(context, shareContent.imageUrl);
            } else if (shareType != 300 && shareType == 400) {
                shareContent.goodsUrl = matchedEntity.getUrl();
            }
            // This is set for every matched entry, whichever branch ran.
            shareContent.shareType = shareType;
            // This applies only to CODE_1 and CODE_2 with the new-share switch off. The
            // contains("unionid") tests keep a second call from appending the tag twice, and empty
            // URLs are never tagged.
            if ((typeCode.equals(Constants.TypeCodes.CODE_1.getValue()) || typeCode.equals(Constants.TypeCodes.CODE_2.getValue()))
                    && !AppSwitches.isNewShare()) {
                if (!CommonUtils.isEmptyString(shareContent.shareUrl) && !shareContent.shareUrl.contains("unionid")) {
                    shareContent.shareUrl = shareContent.shareUrl + "&unionid=" + ShareRequest.getUnionIdSuffix();
                }
                if (!CommonUtils.isEmptyString(shareContent.wxMiniPath) && !shareContent.wxMiniPath.contains("unionid")) {
                    shareContent.wxMiniPath = shareContent.wxMiniPath + "&unionid=" + ShareRequest.getUnionIdSuffix();
                }
            }
        }
        return shareContent;
    }

    /**
     * Starts one download per target, each with its own ShareImageCallback on the same list and
     * activity. The list size is re-read on every pass.
     */
    static void loadShareImages(NormalActivity activity, ShareInfo imageList) {
        Object[] args = new Object[2];
        int i = 0;
        args[0] = activity;
        args[1] = imageList;
        if (!PatchProxy.proxy(args, null, changeQuickRedirect, true, 1472, new Class[]{NormalActivity.class, ShareInfo.class},
                Void.TYPE).isSupported) {
            // Downloads use the application context rather than the activity itself.
            for (; i < imageList.getTargets().size(); i++) {
                ImageUrlManager.getInstance()
                        .downloadShareImage(activity.getApplicationContext(), ((ShareInfo.ShareTarget) imageList.getTargets().get(i)).key,
                        new ShareImageCallback(imageList, activity));
            }
        }
    }

    /**
     * Nothing is logged or requested if the weak activity reference is cleared or
     * ActivityStateUtil reports the activity finished.
     */
    public static void requestShareData(ShareDialogHelper2 shareDialogHelper) {
        if (!PatchProxy.proxy(new Object[]{shareDialogHelper}, null, changeQuickRedirect, true, 1470, new Class[]{ShareDialogHelper2.class}, Void.TYPE).isSupported) {
            NormalActivity normalActivity = shareDialogHelper.activityRef.get();
            if (normalActivity != null) {
                if (!ActivityStateUtil.isActivityFinished(normalActivity)) {
                    ValueHolder valueHolder = shareDialogHelper.callback;
                    int pageID = normalActivity.getPageID();
                    HashMap<String, String> hashMap = shareDialogHelper.extras;
                    String sharePageParam = ShareRequest.getSharePageParam(normalActivity);
                    // Event 6304 gets a detail that depends on the type code. CODE_1 and CODE_2
                    // log the status and add "#" plus the title when there is one. CODE_10, 6, 9
                    // and 5 log only the page param. CODE_7 and 8 add shop id and type from the
                    // extras. Any other code logs nothing but still sends the request.
                    if (valueHolder.getValue().equals(Constants.TypeCodes.CODE_1.getValue()) || valueHolder.getValue().equals(Constants.TypeCodes.CODE_2.getValue())) {
                        if (StringUtils.isNullOrEmpty(shareDialogHelper.title)) {
                            DebugLog.logEventDetailed(normalActivity, pageID, 6304, "share://cantuan_status=" + valueHolder.getValue(), "", 0, "type=group&" + sharePageParam);
                        } else {
                            DebugLog.logEventDetailed(normalActivity, pageID, 6304, "share://cantuan_status=" + valueHolder.getValue(), "", 0, "type=group&" + sharePageParam + "#" + shareDialogHelper.title);
                        }
                    } else if (valueHolder.getValue().equals(Constants.TypeCodes.CODE_10.getValue()) || valueHolder.getValue().equals(Constants.TypeCodes.CODE_6.getValue()) || valueHolder.getValue().equals(Constants.TypeCodes.CODE_9.getValue()) || valueHolder.getValue().equals(Constants.TypeCodes.CODE_5.getValue())) {
                        DebugLog.logEventDetailed(normalActivity, pageID, 6304, "", "", 0, sharePageParam);
                    } else if (valueHolder.getValue().equals(Constants.TypeCodes.CODE_7.getValue()) || valueHolder.getValue().equals(Constants.TypeCodes.CODE_8.getValue())) {
                        // A missing extras key appears as the text "null" in the logged detail.
                        DebugLog.logEventDetailed(normalActivity, pageID, 6304, "", "", 0, sharePageParam, "#shopid=" + hashMap.get("shop_id") + "#type=" + hashMap.get("type"));
                    }
                    // ShareParams carries the same holder and extras to the callback, alongside
                    // the request object itself.
                    ShareParams shareParams = new ShareParams();
                    shareParams.callback = valueHolder;
                    shareParams.params = hashMap;
                    com.dangdang.request.ShareRequest shareDataRequest = new com.dangdang.request.ShareRequest(normalActivity);
                    shareDataRequest.setCallback(valueHolder);
                    shareDataRequest.setExtraParams(hashMap);
                    shareDataRequest.setShowLoading(true);
                    // The callback captures everything it needs because the reply arrives after
                    // this method has returned.
                    shareDataRequest.asyncJsonRequest(new ShareStatusCallback(shareDataRequest, normalActivity, valueHolder, shareDialogHelper, pageID, shareParams));
                }
            }
        }
    }
}
