/*
 * Builds a screen whose layout is chosen by display size and wires three image buttons to touch
 * listeners, each of which receives this activity. onCreate must run before any getter returning a
 * button or the loader, since those fields are set only there. Other classes read or change the
 * touch flag, resource prefix and loader through static accessors that take the activity as a
 * parameter. onMessage and doWork accept any input and do nothing with it.
 */
package com.brilavia.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageButton;

import unnamed.AssetImageLoader;
import unnamed.BackButtonTouchListener;
import unnamed.BindLayoutBuilder;
import unnamed.BrokerActivity;
import unnamed.CreditCardButtonTouchListener;
import unnamed.InputValidator;
import unnamed.LoginButtonTouchListener;
import unnamed.MediumPayLayoutBuilder;
import unnamed.SmallPayLayoutBuilder;
import unnamed.TopBarLayoutBuilder;

public class BrilaviaPayMoneyWayActivity extends BrokerActivity {

	private ImageButton confirmButton;
	private ImageButton cancelButton;
	private ImageButton payButton;

	/**
	 * Only written through setTouchEnabled and read through isTouchEnabled; nothing in this class
	 * checks it.
	 */
	private boolean touchEnabled = true;
	public float startX = 0;
	public float startY = 0;
	public float threshold = 50;

	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * Stays empty unless the screen is exactly 240x320 or 320x480, where it takes a value from
	 * InputValidator.
	 */
	private String resourcePrefix = "";
	
	private AssetImageLoader resourceLoader;

	@Override
	public final void onMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
	}

	@Override
	public final void doWork(Object param, int key) {
		switch (key) {
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		resourceLoader = new AssetImageLoader();

		// Matching is exact except for height in the third branch: 480x800 and 480x854 take the
		// third branch, and 720x1280 falls to the else. Both of those last branches build the same
		// layout.
		if (screenWidth == 240 && screenHeight == 320) {
			resourcePrefix = InputValidator.productId;
			SmallPayLayoutBuilder spflb = new SmallPayLayoutBuilder();
			setContentView(spflb.buildView(this));
		} else if (screenWidth == 320 && screenHeight == 480) {
			resourcePrefix = InputValidator.page;
			MediumPayLayoutBuilder mprlb = new MediumPayLayoutBuilder();
			setContentView(mprlb.buildView(this));
		} else if (screenWidth == 480 && screenHeight >= 800) {
			BindLayoutBuilder lrlb = new BindLayoutBuilder();
			setContentView(lrlb.buildView(this));
		} else {
			BindLayoutBuilder lrlb = new BindLayoutBuilder();
			setContentView(lrlb.buildView(this));
		}

		// Button IDs come from static fields of the builder classes, so every layout choice must
		// create views with these IDs, or findViewById returns null and the next call fails.
		confirmButton = (ImageButton) findViewById(TopBarLayoutBuilder.backButtonId);
		confirmButton
				.setOnTouchListener(new BackButtonTouchListener(this));

		payButton = (ImageButton) findViewById(BindLayoutBuilder.brandButtonId);
		payButton
				.setOnTouchListener(new CreditCardButtonTouchListener(this));

		cancelButton = (ImageButton) findViewById(BindLayoutBuilder.payButtonId);
		cancelButton.setOnTouchListener(new LoginButtonTouchListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but the event still goes on to the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.gc();
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}
	
	
	/**
	 * Returns the value just stored, not the earlier one.
	 */
	public static boolean setTouchEnabled(BrilaviaPayMoneyWayActivity activity,
			boolean touchEnabled) {
		activity.touchEnabled = touchEnabled;
		return touchEnabled;
	}

	public static boolean isTouchEnabled(BrilaviaPayMoneyWayActivity activity) {
		return activity.touchEnabled;
	}
	
	public static String getResourcePrefix(BrilaviaPayMoneyWayActivity activity) {
		return activity.resourcePrefix;
	}

	public static AssetImageLoader getResourceLoader(BrilaviaPayMoneyWayActivity activity) {
		return activity.resourceLoader;
	}
	
	public static ImageButton getConfirmButton(BrilaviaPayMoneyWayActivity activity) {
		return activity.confirmButton;
	}

	
	public static ImageButton getCancelButton(BrilaviaPayMoneyWayActivity activity) {
		return activity.cancelButton;
	}

	public static ImageButton getPayButton(BrilaviaPayMoneyWayActivity activity) {
		return activity.payButton;
	}
	
}
