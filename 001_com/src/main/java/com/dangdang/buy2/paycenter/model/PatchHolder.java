/*
 * Holds a single static ChangeQuickRedirect slot for PatchProxy use.
 */
package com.dangdang.buy2.paycenter.model;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchHolder  {
	   public static  ChangeQuickRedirect patchRedirect ;
}
