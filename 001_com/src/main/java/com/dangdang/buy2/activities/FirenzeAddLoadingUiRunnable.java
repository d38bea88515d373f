package com.dangdang.buy2.activities;

/**
 * Tells the user that the product's data was fetched and the product list comes next.
 */
final class FirenzeAddLoadingUiRunnable implements Runnable {
    final FirenzeAddLoadingActivity activity;

    FirenzeAddLoadingUiRunnable(FirenzeAddLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.descText.setText("已获取到商品数据，即将进入商品列表");
    }
}
