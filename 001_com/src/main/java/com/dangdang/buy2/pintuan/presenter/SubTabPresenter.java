/*
 * Loads the activity list for a first-level tab and its sub-tabs. setLabelWithFlag sends an
 * ActivityListRequest, either for the next page of the current sub-tab or for a new tab pair, and
 * TabResponseCallback writes the result into selectedTab and the view. setColor records the chosen
 * sub-tab index, logs it and reloads for that sub-tab, and setLabel passes the view a tracking
 * string built from the sub-tab and first-tab titles. setCallback must supply titleProvider before
 * setLabel or setColor runs.
 */
package com.dangdang.buy2.pintuan.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.pintuan.a.ThemeColors.StyledPresenter;
import com.dangdang.buy2.pintuan.a.ThemeColors.StyledView;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.buy2.pintuan.request.ActivityListRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubTabPresenter implements StyledView<TabListResponse> {
	/**
	 * Last first-page response; later pages add their products to its list.
	 */
	public TabListResponse selectedTab;
	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问
	private Context context;
	/**
	 * Index of the chosen sub-tab; TabResponseCallback resets it to 0 when it is out of range.
	 */
	int selectedIndex = 0;
	/**
	 * firstTab and subTabId are the ids of the last fresh request, reused for next-page loads.
	 */
	private String firstTab;
	private String subTabId;
	private TabsResponse.TabEntry titleProvider;
	StyledPresenter<TabListResponse> view = null;

	public SubTabPresenter(Context context) {
		this.context = context;
	}

	@Override
	public final void setPresenter(StyledPresenter<TabListResponse> t) {
		this.view = t;
	}

	@Override
	public final void setLabel(String labelText, String labelValue) {
		if (!PatchProxy.proxy(new Object[]{labelText, labelValue}, this, changeQuickRedirect, false, 17644, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			if (labelText == null) {
				return;
			}
			String trackValue;
			// An index past the sub-tab list leaves the subTab part empty: with 2 tabs and index 2
			// the value is "subTab=#firstTab=" plus the first-tab title. labelValue is not used.
			if (selectedTab.getTabs().size() <= selectedIndex) {
				trackValue = "subTab=#firstTab=" + titleProvider.getTitle();
			} else {
				trackValue = "subTab=" + selectedTab.getTabs().get(selectedIndex).getTitle() + "#firstTab=" + titleProvider.getTitle();
			}
			this.view.setNameAndValue(labelText, trackValue);
		}
	}

	@Override
	public final void setLabelWithFlag(String labelText, String labelValue, boolean z) {
		if (!PatchProxy.proxy(new Object[]{labelText, labelValue, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17645, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			ActivityListRequest request = new ActivityListRequest(this.context);
			request.setShowLoading(false);
			// z asks for the next page, page plus one ("1" gives "2"), with the stored ids. If z
			// is false or there is no page info, the given ids are stored and the request starts
			// with no page.
			if (z && selectedTab != null && selectedTab.getPageInfo() != null && selectedTab.getPageInfo().getPage() != null) {
				request.setTabs(String.valueOf(Integer.parseInt(selectedTab.getPageInfo().getPage()) + 1), firstTab, subTabId);
			} else {
				firstTab = labelText;
				subTabId = labelValue;
				request.setTabs(null, labelText, labelValue);
			}
			// The callback gets z, which decides whether the response replaces selectedTab or is
			// added to it.
			request.asyncJsonRequest(new TabResponseCallback(this, request, z));
		}
	}

	@Override
	public final void setCallback(TabsResponse.TabEntry tabEntry) {
		this.titleProvider = tabEntry;
	}

	@Override
	public final void setColor(int selectedIndex) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(selectedIndex)}, this, changeQuickRedirect, false, 17646, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			this.selectedIndex = selectedIndex;
			if (selectedTab.getTabs().get(this.selectedIndex) != null) {
				DebugLog.logEventDetailed(this.context, 1937, 6924, "", "", 0, "subTab=" + selectedTab.getTabs().get(this.selectedIndex).getTitle() + "#firstTab=" + titleProvider.getTitle());
				// subTabId is only changed when the chosen sub-tab has a non-empty id; the list is
				// then reloaded from the start for it.
				if (!(selectedTab == null || selectedTab.getTabs() == null || selectedTab.getTabs().size() <= this.selectedIndex || TextUtils.isEmpty(selectedTab.getTabs().get(this.selectedIndex).getId()))) {
					subTabId = selectedTab.getTabs().get(this.selectedIndex).getId();
					setLabelWithFlag(StringUtils.nullToEmpty(firstTab), subTabId, false);
				}
			}
		}
	}
}
