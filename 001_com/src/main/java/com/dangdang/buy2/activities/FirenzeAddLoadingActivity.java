/*
 * Sends the product link for submission and loads tip content, starting both requests in onCreate
 * without waiting for either. Each request gets a callback that holds this activity:
 * FirenzeAddLoadingCallback for the submit and FirenzeAddDetailCallback for the tips. The static
 * helpers take the activity as a parameter, so holders of a reference can switch to the product
 * list or run FirenzeAddLoadingUiRunnable on the UI thread.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.AppTipsRequest;
import com.dangdang.request.SubmitProductUrlRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FirenzeAddLoadingActivity extends NormalActivity {

    private String    productUrl;        //商品链接
    Context           context;
    private View      productInfoPanel;  //商品信息面板
    TextView          descText;          //加载框描述
    TextView          goodsText;         //是否获取到商品数据描述
    /**
     * The handler is set to null in onDestroy, so code reaching it after that finds no handler.
     */
    Handler           handler             = new FirenzeAddLoadingHandler(this);

    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    // 跳转到商品列表并关闭当前页面
    static void openProductList(FirenzeAddLoadingActivity activity) {
        activity.startActivity(new Intent(activity.context, FirenzeMainActivity.class));
        activity.finish();
    }

    static void runUiUpdate(FirenzeAddLoadingActivity activity) {
        activity.runOnUiThread(new FirenzeAddLoadingUiRunnable(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firenze_add_loading);
        context = this;
        Bundle extras = getIntent().getExtras();
        // Expects the launching intent to carry extras. FirenzeAddActivity puts productUrl there.
        productUrl = extras.getString("productUrl");
        setTitleInfo("店铺上货");
        initView();
        submitProductUrl();
        loadAddInfo();
    }

    private void initView() {
        goodsText = (TextView) findViewById(R.id.tv_get_goods);
        productInfoPanel = findViewById(R.id.rl_product_info);
        descText = (TextView) findViewById(R.id.tv_desc);
    }

    private void loadAddInfo() {
        AppTipsRequest request = new AppTipsRequest(context);
        request.execute(new FirenzeAddDetailCallback(this, request), false);
    }

    private void submitProductUrl() {
        try {
            if (!TextUtils.isEmpty(productUrl)) {
                productUrl = URLEncoder.encode(productUrl, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SubmitProductUrlRequest request = new SubmitProductUrlRequest(context, productUrl);
        request.execute(new FirenzeAddLoadingCallback(this, request), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
