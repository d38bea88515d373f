/*
 * Action that never builds a bundle: buildBundle returns null for every input and does nothing
 * else, only keeping the pager action it was created with.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullActionFour extends BaseTransferAction {
    final PagerTransferAction transferAction;

    NullActionFour(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        return null;
    }
}
