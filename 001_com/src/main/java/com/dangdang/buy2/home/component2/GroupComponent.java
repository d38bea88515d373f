/*
 * Groups child components. Its key is the first child's module name, or an empty string when
 * children is null or empty. Later children and secondaryItems do not affect the key.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GroupComponent extends HomeComponent {

	public static ChangeQuickRedirect changeQuickRedirect;
	public List<HomeComponent> children;
	public List<HomeComponent> secondaryItems;

	@Override
	public final String buildKey() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11857, new Class[0], String.class);
		if (patchProxyResult.isSupported) {
			return (String) patchProxyResult.result;
		}
		if (children != null && !children.isEmpty()) {
			return children.get(0).getModuleName();
		}
		return "";
	}

}
