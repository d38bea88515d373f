package com.dangdang.buy2.magicproduct.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.buy2.identify.NextActionListener;

/**
 * Runs the owner's link action for the stored label once the next action is triggered.
 */
public final class DeferredAction implements NextActionListener {
    public static ChangeQuickRedirect patchRedirect;

	final MagicProductClickListener owner;

	final String label;
	
	DeferredAction(MagicProductClickListener owner, String label) {
		this.owner = owner;
		this.label = label;
	}

	@Override
	public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19055, new Class[0], Void.TYPE).isSupported)
            return;
		owner.openCommentEdit(label);
	}
}
