/*
 * Shows a recommendation grid for a floor. Binding a floor that has tabs sends a search request,
 * and its callback fills the adapter. Item actions from GuessLikeListener send like or dislike
 * requests, which LikeToastCallback answers. The callbacks share the holder's adapter, its
 * context, the last bound module and requestDone, which only GuessLikeResponseCallback sets after
 * a successful response. Selection in the adapter is cleared whenever the hosting MixPageActivity
 * reports a range change.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.HomeTabSGLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MixPageActivity;
import com.dangdang.buy2.home.adapter.HomeTabAdapter;
import com.dangdang.buy2.home.floor2.SearchResultRequest;
import com.dangdang.buy2.home.floor2.UserLikeRequest;
import com.dangdang.buy2.home.helper.HomeAdapterDataObserver;
import com.dangdang.buy2.home.helper.HomeTabItemDecoration;
import com.dangdang.buy2.index.OnRangeChangedListener;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.ParamData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeHolder extends BaseItemBinder implements OnRangeChangedListener {
	
	public static ChangeQuickRedirect patchRedirect53;
	boolean requestDone ;
	HomeTabAdapter adapter;
	Context context3;
	FloorModule guessLikeData;
	private String recoId;
	private HomeTabSGLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private boolean loaded = false;

	public GuessLikeHolder(Context context, View itemView) {
		super(context);
		context3 = context;
		// With any other context the holder does not register itself for range changes.
		if (context instanceof MixPageActivity) {
			MixPageActivity activity = (MixPageActivity) context;
			activity.setOnRangeChangedListener(this);
		}
		requestDone = false;
		recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_guess_like);
		layoutManager = new HomeTabSGLayoutManager(2,1);
		recyclerView.setLayoutManager(layoutManager);

		// The decoration is added only when the list has none, so spacing is not applied twice.
		if (recyclerView.getItemDecorationCount() == 0) {
			recyclerView.addItemDecoration(new HomeTabItemDecoration(context));
		}
		adapter = new HomeTabAdapter(context);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new GuessLikeBind$1(this));
		setupTabCallback();
		doRegisterHomeTabAdapterObserver();
	}

	public final void refreshGuessLike() {
		// Clears the adapter's selected item; GuessLikeListener calls it before changing the
		// selection or removing an item, and onRangeChanged calls it on every range change.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect53, false, 16135, new Class[0], Void.TYPE).isSupported) {
			if (adapter != null) {
				adapter.clearSelected();
				return;
			}
			return;
		}
	}

	public final void requestGuessLike(String itemId, String type) {
		if (PatchProxy.proxy(new Object[]{itemId, type}, this, patchRedirect53, false, 16139, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		UserLikeRequest userLikeRequest = new UserLikeRequest(context3, itemId, type);
		userLikeRequest.setShowToast(false);
		// A like request runs without a loading indicator; any other type shows one, and
		// LikeToastCallback shows a toast only for those other types.
		userLikeRequest.setShowLoading(!"like".equals(type));
		userLikeRequest.asyncJsonRequest(new LikeToastCallback(this, type));
		return;
	}

	@Override
	public final void bindItem(@NonNull FloorModule guessLikeBean) {
		if (PatchProxy.proxy(new Object[]{guessLikeBean}, this, patchRedirect53, false, 16140, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
			return;
		}
		guessLikeData = guessLikeBean;
		// Until a successful response sets requestDone, every bind of a floor with tabs sends a
		// new search; after that, binds only store the module.
		if (TabUtils.hasTabs(guessLikeBean) && !requestDone) {
			FloorInfo floorInfo = guessLikeBean.section;
			// If the section or its paramData is missing, recoId keeps its previous value, which
			// is null on the first bind.
			if (floorInfo != null) {
				ParamData paramData = floorInfo.paramData;
				if (paramData != null) {
					recoId = paramData.cids;
				}
			}
			loadSearchItems();
		}
	}

	@Override
	public final void onRangeChanged(int start, int itemCount) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(itemCount)}, this, patchRedirect53, false, 16142, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		// The range arguments are ignored; any change clears the selection.
		refreshGuessLike();
	}

	@Override
	public final void onBindData() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect53, false, 16141, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onBindData();
	}

	private void loadSearchItems() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect53, false, 16138, new Class[0], Void.TYPE).isSupported) {
			SearchResultRequest searchResultRequest = new SearchResultRequest(context3);
			searchResultRequest.setSource("mb_reco_guan_guess");
			// recoId comes from the section's cids in bindItem, which must run first.
			searchResultRequest.setRecoId2(recoId);
			searchResultRequest.setShowLoading(false);
			searchResultRequest.setShowToast(false);
			searchResultRequest.asyncJsonRequest(new GuessLikeResponseCallback(this, searchResultRequest));
		}
	}

	private void setupTabCallback() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect53, false, 16136, new Class[0], Void.TYPE).isSupported) {
			this.adapter.setTabCallback(new GuessLikeListener(this));
		}
	}

	// registers the data observer only once per holder
	private void doRegisterHomeTabAdapterObserver() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect53, false, 16137, new Class[0], Void.TYPE).isSupported) {
			if (!this.loaded) {
				this.loaded = true;
				this.adapter.registerAdapterDataObserver(new HomeAdapterDataObserver(this.adapter));
			}
		}
	}
}
