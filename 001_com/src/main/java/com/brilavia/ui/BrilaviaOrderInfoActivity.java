package com.brilavia.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AssetImageLoader;
import unnamed.BrokerActivity;
import unnamed.ConfirmOrderLayout;
import unnamed.ImagePaths;
import unnamed.OrderInfoLayoutMedium;
import unnamed.OrderInfoLayoutSmall;
import unnamed.OrderInfoTouchListener2;
import unnamed.TopBarLayoutBuilder;

/**
 * Read-only order summary. It fills fields from ConfigStore and has no background work, so
 * onMessage and doWork do nothing.
 */
public class BrilaviaOrderInfoActivity extends BrokerActivity {
	private ImageButton backButton;
	private TextView bankNameView;
	private TextView productView;
	private TextView priceView;
	private TextView quantityView;
	private TextView totalAmountView;
	private TextView timeView;
	private TextView orderView;
	private int screenWidth = 0;
	private int screenHeight = 0;
	private AssetImageLoader imageLoader;
	private String resourcePrefix = "";

	// Accessors used by the listeners and helpers outside this package.
	public static String getResourcePrefix(BrilaviaOrderInfoActivity activity) {
		return activity.resourcePrefix;
	}

	public static AssetImageLoader getImageLoader(BrilaviaOrderInfoActivity activity) {
		return activity.imageLoader;
	}

	public static ImageButton getBackButton(BrilaviaOrderInfoActivity activity) {
		return activity.backButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		this.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		this.imageLoader = new AssetImageLoader();

		// Same screen tiers as the order form: exact 240x320 and 320x480 get dedicated layouts and
		// prefixes; anything else uses ConfirmOrderLayout with an empty prefix.
		if (this.screenWidth == 240 && this.screenHeight == 320) {
			this.resourcePrefix = ImagePaths.productId;
			OrderInfoLayoutSmall smallLayout = new OrderInfoLayoutSmall();
			this.setContentView(smallLayout.buildLayout(this));
		} else if (this.screenWidth == 320 && this.screenHeight == 480) {
			this.resourcePrefix = ImagePaths.page;
			OrderInfoLayoutMedium mediumLayout = new OrderInfoLayoutMedium();
			this.setContentView(mediumLayout.buildLayout(this));
		} else if (this.screenWidth == 480 && this.screenHeight >= 800) {
			ConfirmOrderLayout largeLayout = new ConfirmOrderLayout();
			this.setContentView(largeLayout.buildLayout(this));
		} else {
			ConfirmOrderLayout largeLayout = new ConfirmOrderLayout();
			this.setContentView(largeLayout.buildLayout(this));
		}

		this.backButton = (ImageButton) this.findViewById(TopBarLayoutBuilder.backButtonId);
		this.backButton.setOnTouchListener(new OrderInfoTouchListener2(this));
		// Lookups use ConfirmOrderLayout ids for every tier, so the small and medium layouts must
		// reuse them.
		this.bankNameView = (TextView) this.findViewById(ConfirmOrderLayout.bankNameId);
		this.bankNameView.setText(ConfigStore.sdkVersion);
		this.productView = (TextView) this.findViewById(ConfirmOrderLayout.productValueId);
		this.productView.setText(ConfigStore.appId);
		this.priceView = (TextView) this.findViewById(ConfirmOrderLayout.priceValueId);
		// The "￥" suffix marks price and total as amounts.
		this.priceView.setText(ConfigStore.appSecret + "￥");
		this.quantityView = (TextView) this.findViewById(ConfirmOrderLayout.quantityValueId);
		this.quantityView.setText(ConfigStore.accessToken);
		this.totalAmountView = (TextView) this.findViewById(ConfirmOrderLayout.totalAmountId);
		this.totalAmountView.setText(ConfigStore.redirectUrl + "￥");
		this.timeView = (TextView) this.findViewById(ConfirmOrderLayout.timeValueId);
		this.timeView.setText(ConfigStore.refreshToken);
		this.orderView = (TextView) this.findViewById(ConfirmOrderLayout.orderValueId);
		this.orderView.setText(ConfigStore.scope);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is Back. It finishes without setting a result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.gc();
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	@Override
	public final void onMessage(Message message) {
	}

	@Override
	public final void doWork(Object message, int step) {
	}
}
