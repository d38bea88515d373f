/*
 * One page section of limited-time items: page metadata, a list of NewLimitItemInfo and a button.
 * Items are appended through addLimitItem. equals treats two sections as the same when label_seq,
 * label_word and advance_date match.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LimitInfo {
	/**
	 * Strings start as "" rather than null, so the equals checks below can call equals on
	 * label_seq and label_word unless a caller assigns null.
	 */
	public String page_name = "";
	public String page_size = "";
	public int page_count;
	public String banner_url = "";
	public String page_id = "";
	public String section_type = "";
	public String label_word = "";
	public String label_seq = "";
	public long advance_date;
	public List<NewLimitItemInfo> list = new ArrayList<NewLimitItemInfo>();
	public Btn btn = new Btn();
	public static ChangeQuickRedirect changeQuickRedirect;

	public void addLimitItem(NewLimitItemInfo item) {
		// A registered Robust patch replaces the append below.
		if (PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 36673, new Class[] { NewLimitItemInfo.class }, Void.TYPE).isSupported) {
			return;
		}
		list.add(item);
	}

	@Override
	public boolean equals(Object o) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 36674, new Class[]{Object.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if (!(o instanceof LimitInfo)) {
			return false;
		} else {
			// Page fields and the item list play no part in equality. For example, two sections
			// with the same label pair and date are equal even if their item lists differ.
			if (!this.label_seq.equals(((LimitInfo) o).label_seq) || !this.label_word.equals(((LimitInfo) o).label_word) || this.advance_date != ((LimitInfo) o).advance_date) {
				return false;
			}
			return true;
		}
	}
}
