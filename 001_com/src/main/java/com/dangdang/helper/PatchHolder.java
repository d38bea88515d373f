/*
 * Holds only a static ChangeQuickRedirect field and has no methods.
 */
package com.dangdang.helper;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchHolder {
    
	 public static ChangeQuickRedirect patchRedirect;
    
}
