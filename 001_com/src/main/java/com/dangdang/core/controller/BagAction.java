/*
 * Route action whose bundle step does no work: buildBundle ignores every argument, logs nothing,
 * calls nothing else and always returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

final class BagAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    BagAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        return null;
    }
}
