/*
 * Click listener that keeps the activity and the image skip captured when the header image was
 * bound, and on a tap opens the CMS topic for that skip's pageId through openCmsTopic.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.view.View;

import com.dangdang.buy2.model.EntryView;

final class ImageSkipClickListener implements View.OnClickListener {
    final ActivityWelfareRecommend activity;
    final EntryView.EntryViewImageSkip skip;

    ImageSkipClickListener(ActivityWelfareRecommend activity, EntryView.EntryViewImageSkip entryViewImageSkip) {
        this.activity = activity;
        this.skip = entryViewImageSkip;
    }

    @Override
    public final void onClick(View view) {
        ActivityWelfareRecommend.openCmsTopic(this.activity, this.skip.pageId);
    }
}
