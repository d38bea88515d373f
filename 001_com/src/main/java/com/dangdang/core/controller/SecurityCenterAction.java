/*
 * Route action whose three-argument buildBundle ignores all its arguments, logs nothing and always
 * returns null, so it never yields a bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

final class SecurityCenterAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    SecurityCenterAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        return null;
    }
}
