/*
 * Reads a LayoutInfo from the "extra" intent extra and, when one is present, starts a
 * PluginManager download with its dataJson and apkUrl, giving a ContentViewHandler the activity,
 * the manager and a newly inflated layout.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.plugin.PluginManager;

public class TestWebActivity extends NormalActivity {

    private WebViewClient webViewClient = new TitleLoadingWebViewClient(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout_ attributes are not applied, and this
        // method attaches and shows nothing itself.
        LinearLayout linear = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.test, null);

        LayoutInfo info = (LayoutInfo) this.getIntent().getSerializableExtra("extra");

        if (info != null) {
            PluginManager plugin = new PluginManager(this, info.dataJson, info.apkUrl);
            plugin.setHandler(new ContentViewHandler(this, plugin, linear));
            plugin.download();
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide ts) {

    }

}
