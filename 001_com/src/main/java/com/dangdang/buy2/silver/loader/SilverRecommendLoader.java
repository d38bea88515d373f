/*
 * Fetches recommendations for an EmptyModel and expands them into floors. createView builds a
 * QuerySearchRequest with the loading indicator and toast off and a fixed source value.
 * handleResult turns each returned RecommendItem into a PlaceholderModel that wraps a converted
 * FloorItem. It then appends all of the placeholders to the model's context in one addItems call.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.EmptyModel;
import com.dangdang.buy2.silver.model.PlaceholderModel;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class SilverRecommendLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        EmptyModel emptyModel = (EmptyModel) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, emptyModel}, this, redirect, false, 20125, new Class[]{ApiRequest.class, EmptyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        QuerySearchRequest querySearchRequest = (QuerySearchRequest) apiRequest;
        // A null or empty recommendation list returns without adding anything, and the EmptyModel
        // is left where it is.
        if (querySearchRequest.getRecommendList() == null || querySearchRequest.getRecommendList().size() == 0) {
            return;
        }
        List<RecommendItem> recommendList = querySearchRequest.getRecommendList();
        List<BaseModel> floors = new ArrayList<>();
        // The logged event carries the model's bgStyle and the request's page trace.
        DebugLog.logEvent(apiRequest.mContext, 1946, 6403, "", "", 0, "floor=" + emptyModel.bgStyle + "#position=title#" + querySearchRequest.getPageTrace());
        // The two option objects are built once and then shared. Every even item holds the same
        // evenOption instance, and every odd item holds the same oddOption instance.
        FloorItem.Options evenOption = FloorItem.Options.obtain().setEnabled(true);
        FloorItem.Options oddOption = FloorItem.Options.obtain().setEnabled(false);
        int i = 0;
        // Example: with four recommendations, indexes 0 and 2 get the enabled options and 1 and 3
        // get the disabled ones. This gives four placeholders in response order.
        while (i < recommendList.size()) {
            PlaceholderModel placeholderModel = new PlaceholderModel(emptyModel.getContext());
            FloorItem floorModel = RecommendConverter.convert(recommendList.get(i));
            // even and odd items get different floor options
            if (i % 2 == 0) {
                floorModel.options = evenOption;
            } else {
                floorModel.options = oddOption;
            }
            // Every converted item gets the same tracking prefix, built from the EmptyModel's
            // bgStyle.
            floorModel.defaultTrackParams = "floor=" + emptyModel.bgStyle;
            placeholderModel.item = floorModel;
            // Each placeholder uses one fixed layout key, so all recommendation floors share the
            // same layout.
            placeholderModel.layoutKey = "app_mysilverbells_hulala_L";
            // The placeholders are marked as already loaded and not pending, because their content
            // comes from this response.
            placeholderModel.loaded = true;
            placeholderModel.requested = false;
            floors.add(placeholderModel);
            i++;
        }
        if (floors.size() <= 0) {
            emptyModel.getContext().removeFloor(emptyModel);
            return;
        }
        // The new floors are appended through addItems, and the EmptyModel itself is not removed
        // on this path.
        emptyModel.getContext().addItems(floors);
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        // The model is cast only to build the redirect arguments; the request built below does not
        // read it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, (EmptyModel) baseModel}, this, redirect, false, 20124, new Class[]{Context.class, EmptyModel.class}, QuerySearchRequest.class);
        if (proxyResult.isSupported) {
            return (QuerySearchRequest) proxyResult.result;
        }
        QuerySearchRequest querySearchRequest = new QuerySearchRequest(context);
        querySearchRequest.setShowLoading(false);
        querySearchRequest.setShowToast(false);
        // The source value is fixed and does not depend on the model.
        querySearchRequest.setSource("mb_sign_reco");
        return querySearchRequest;
    }
}
