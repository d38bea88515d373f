/*
 * Declares only a static patchRedirect field and no other members or behaviour.
 */
package com.dangdang.buy2.secondkill;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondKillPatchHolder {
	public static ChangeQuickRedirect patchRedirect;

}
