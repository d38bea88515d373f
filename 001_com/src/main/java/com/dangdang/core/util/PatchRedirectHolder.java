/*
 * Holds only a static patch-redirect field; it has no methods.
 */
package com.dangdang.core.util;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchRedirectHolder {
	public static ChangeQuickRedirect changeQuickRedirect;
}
