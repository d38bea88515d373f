/*
 * Holds only a static patch redirect field and has no methods.
 */
package com.dangdang.buy2.address.fragment;

import com.meituan.robust.ChangeQuickRedirect;

public final class PickAddressPatch {
	public static ChangeQuickRedirect patchRedirect;

}
