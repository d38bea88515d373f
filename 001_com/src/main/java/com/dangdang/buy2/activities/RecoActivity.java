/*
 * Shows a screen whose whole content is a single BannerView, with the window's native title bar
 * removed and a title set from a string resource.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.Window;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.common.view.BannerView;

public class RecoActivity extends NormalActivity {
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BannerView bannerView = new BannerView(this);
        setContentView(bannerView);
        setTitleInfo(getString(R.string.reco_title));
    }

    /**
     * Empty body, so this screen does nothing with either title side.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

}
