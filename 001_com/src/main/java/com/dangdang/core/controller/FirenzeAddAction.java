/*
 * Route action overriding the four-argument buildBundle, including the extra string, with a body
 * that ignores all arguments and always returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

final class FirenzeAddAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    FirenzeAddAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, String extra, int pageId, String subjectId) {
        return null;
    }

}
