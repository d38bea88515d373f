/*
 * Builds the query for one page of a customer's want-to-read list and turns the JSON reply into
 * page info plus one FloorCard per book. Callers construct it with page, page size and customer
 * id, call request, and read getPageInfo and getItems after hanler runs. While parsing, each card
 * is marked done when it starts a run of cards with a new note, and the last card of the last page
 * is flagged selected.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WantReadListRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private String custId;

	private int page;

	private int pageSize;

	private FloorOption pageInfo;

	private List<FloorBase> items;

	public WantReadListRequest(Context context, int page, int pageSize, String custId) {
		super(context);
		this.custId = custId;
		this.page = page;
		this.pageSize = pageSize;
	}

	public final void request(Map<String, String> list) {
		// A supported Robust patch redirect takes over the call, and the parameters below are not
		// added.
		if (PatchProxy.proxy(new Object[] { list }, this, patchRedirect, false, 12285, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		} else {
			// The action and controller values differ from the video list request; the paging
			// parameters are the same.
			list.put("a", "userpage-get-wantreads");
			list.put("c", "faxian");
			list.put("custId", custId);
			list.put("page", page + "");
			list.put("pageSize", pageSize + "");
			super.request(list);
			return;
		}
	}

	public final void hanler(JSONObject result) {
		if (PatchProxy.proxy(new Object[] { result }, this, patchRedirect, false, 12286, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(result);
		JSONObject data = result.optJSONObject("data");
		if (data != null) {
			JSONObject pageJson = data.optJSONObject("pageInfo");
			if (pageJson != null) {
				pageInfo = new FloorOption();
				// The page index goes to the key, the page size to the value and the last-page
				// flag to selected, as in the video list request.
				pageInfo.setOptionKey(pageJson.optString("pageIndex"));
				pageInfo.setOptionValue(pageJson.optString("pageSize"));
				pageInfo.setSelected(pageJson.optBoolean("isLastPage"));
			}
			JSONArray wantReadArray = data.optJSONArray("wantReadList");
			// items stays null, or keeps its earlier list, when wantReadList is missing or empty.
			if (wantReadArray != null && wantReadArray.length() > 0) {
				int length = wantReadArray.length();
				items = new ArrayList<FloorBase>();
				for (int i = 0; i < length; i++) {
					JSONObject itemJson = wantReadArray.optJSONObject(i);
					FloorCard floorcard = new FloorCard();
					// Every card gets the fixed floor type "home_page_want_read".
					floorcard.floorType = "home_page_want_read";
					// Book fields go into card setters whose names differ from the JSON keys: the
					// cover into subtitle, the name into icon, the author into link, the product
					// id into tag and the add date into date, each defaulting to "".
					floorcard.setCardSubtitle(itemJson.optString("bookCoverPage", ""));
					floorcard.setCardIcon(itemJson.optString("bookName", ""));
					floorcard.setCardLink(itemJson.optString("bookAuther", ""));
					floorcard.setCardTag(itemJson.optString("bookProductId", ""));
					floorcard.setCardDate(itemJson.optString("addDate", ""));
					// optDouble gives NaN when bookGrade is missing, and the float cast keeps it
					// NaN.
					floorcard.setCardRating((float) itemJson.optDouble("bookGrade"));
					// The first card is always marked, and a later card only when its note differs
					// from the previous card's, so notes A, A, B mark the first and third cards;
					// items.get(i - 1) is the previous card because each card is appended at index
					// i.
					if (i == 0) {
						floorcard.markCardDone();
					} else if (!floorcard.getCardNote().equals(((FloorCard) items.get(i - 1)).getCardNote())) {
						floorcard.markCardDone();
					}
					// Only the final card of the last page is flagged selected.
					if (i == length - 1 && pageInfo != null && pageInfo.isSelected()) {
						floorcard.selected = true;
					}
					items.add(floorcard);
				}
			}
		}
	}

	public final FloorOption getPageInfo() {
		return pageInfo;
	}

	public final List<FloorBase> getItems() {
		return items;
	}
}
