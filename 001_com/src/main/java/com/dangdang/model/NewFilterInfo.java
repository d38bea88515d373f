/*
 * Serializable filter option with id, name, count and category fields, lists of ids and names, and
 * child options nested in attrs. compareTo orders options by what InitialUtil.getInitial returns
 * for each name, ignoring case, so sorting a list groups options by that value.
 */
package com.dangdang.model;

import com.dangdang.utils.InitialUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewFilterInfo implements Serializable,Comparable<NewFilterInfo> {
	private static final long serialVersionUID = 4980253197269018855L;
	public String id = "";
	public String name = "";
	public String count = "";
	public String catid = "";
	public String catPath = "";
	public List<String> idList = new ArrayList<String>();
	public List<String> nameList = new ArrayList<String>();
	public List<NewFilterInfo> attrs = new ArrayList<NewFilterInfo>();
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int compareTo(NewFilterInfo info) {
		// A registered Robust patch supplies the comparison instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 36681, new Class[]{NewFilterInfo.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		String firstLetter = InitialUtil.getInitial(this.name);
		String anotherFirstLetter = InitialUtil.getInitial(info.name);
		// Only getInitial's results are compared, so two names with equal results return 0 and
		// keep their relative order under a stable sort such as Collections.sort.
		return firstLetter.compareToIgnoreCase(anotherFirstLetter);
	}
}
