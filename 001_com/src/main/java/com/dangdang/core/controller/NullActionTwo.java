/*
 * Action that never builds a bundle: buildBundle returns null for every input, while
 * isHandledLocally always reports true; it only keeps the pager action it was created with.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullActionTwo extends BaseTransferAction {
    final PagerTransferAction transferAction;

    NullActionTwo(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        return null;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
