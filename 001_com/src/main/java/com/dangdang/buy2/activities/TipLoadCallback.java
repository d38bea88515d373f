/*
 * Posts a TipLoadTask to the tip screen's mHandler when the best-sell request finishes, passing
 * the request so the task can read its recommendations.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BestsellRequest;

final class TipLoadCallback implements ApiRequest.Callback {

    final TipActivity activity;
    final BestsellRequest loader;

    TipLoadCallback(final TipActivity activity, final BestsellRequest loader) {
        super();
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onFinished() {
        activity.mHandler.post(new TipLoadTask(this));
    }
}
