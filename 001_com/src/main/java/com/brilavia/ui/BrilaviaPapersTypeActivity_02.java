package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.AssetImageLoader;
import unnamed.BindCardsLayoutBuilder;
import unnamed.BrokerActivity;
import unnamed.CardTypeLayout;
import unnamed.ImagePaths;
import unnamed.PapersTypeBackListener;
import unnamed.PapersTypeClickListener;
import unnamed.PapersTypeItemLayout;
import unnamed.PapersTypeItemLayoutMedium;
import unnamed.PapersTypeItemLayoutSmall;
import unnamed.PapersTypeLayout;
import unnamed.TopBarLayoutBuilder;

/**
 * Document-type picker. It returns the chosen type name and code to the caller when Back is
 * pressed.
 */
public class BrilaviaPapersTypeActivity_02 extends BrokerActivity {
	private ImageButton backButton;
	private ImageView titleImage;
	private LinearLayout optionsContainer;
	/**
	 * typeNames and typeCodes are parallel: index i of one matches index i of the other, so both
	 * must change together and keep the same length.
	 */
	private String[] typeNames = new String[]{"身份证", "护照", "军官证", "士兵证", "港澳台通行证", "临时身份证", "户口本", "其他类型证件", "警官证", "外国人居留证", "回乡证"};
	private int[] typeCodes = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 9, 12, 15};
	private RadioButton[] radioButtons;
	/**
	 * Holds a type code, not a list index. Codes skip values (for example 7 is followed by 9), so
	 * the two differ from index 7 onward.
	 */
	private int selectedNumber = 0;
	private String selectedTypeName = "身份证";
	private int screenWidth = 0;
	private int screenHeight = 0;
	private AssetImageLoader imageLoader;
	private String resourcePrefix = "";

	// Accessors used by the listeners and helpers outside this package.
	public static int setSelectedNumber(BrilaviaPapersTypeActivity_02 activity, int selectedNumber) {
		activity.selectedNumber = selectedNumber;
		return selectedNumber;
	}

	public static String getResourcePrefix(BrilaviaPapersTypeActivity_02 activity) {
		return activity.resourcePrefix;
	}

	public static String setSelectedTypeName(BrilaviaPapersTypeActivity_02 activity, String selectedTypeName) {
		activity.selectedTypeName = selectedTypeName;
		return selectedTypeName;
	}

	public static AssetImageLoader getImageLoader(BrilaviaPapersTypeActivity_02 activity) {
		return activity.imageLoader;
	}

	public static ImageButton getBackButton(BrilaviaPapersTypeActivity_02 activity) {
		return activity.backButton;
	}

	public static String getSelectedTypeName(BrilaviaPapersTypeActivity_02 activity) {
		return activity.selectedTypeName;
	}

	public static int getSelectedNumber(BrilaviaPapersTypeActivity_02 activity) {
		return activity.selectedNumber;
	}

	public static int[] getTypeCodes(BrilaviaPapersTypeActivity_02 activity) {
		return activity.typeCodes;
	}

	public static RadioButton[] getRadioButtons(BrilaviaPapersTypeActivity_02 activity) {
		return activity.radioButtons;
	}

	public static String[] getTypeNames(BrilaviaPapersTypeActivity_02 activity) {
		return activity.typeNames;
	}

	@Override
	public final void onMessage(Message message) {
	}

	@Override
	public final void doWork(Object message, int step) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		this.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		this.imageLoader = new AssetImageLoader();

		if (this.screenWidth == 240 && this.screenHeight == 320) {
			this.resourcePrefix = ImagePaths.productId;
			CardTypeLayout smallLayout = new CardTypeLayout();
			this.setContentView(smallLayout.createLayout(this));
		} else if (this.screenWidth == 320 && this.screenHeight == 480) {
			this.resourcePrefix = ImagePaths.page;
			BindCardsLayoutBuilder mediumLayout = new BindCardsLayoutBuilder();
			this.setContentView(mediumLayout.buildLayout(this));
		} else if (this.screenWidth == 480 && this.screenHeight >= 800) {
			PapersTypeLayout largeLayout = new PapersTypeLayout();
			this.setContentView(largeLayout.buildLayout(this));
		} else {
			PapersTypeLayout largeLayout = new PapersTypeLayout();
			this.setContentView(largeLayout.buildLayout(this));
		}

		this.backButton = (ImageButton) this.findViewById(TopBarLayoutBuilder.backButtonId);
		this.titleImage = (ImageView) this.findViewById(PapersTypeLayout.titleImageId);
		this.titleImage.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000title_01"));
		this.backButton.setOnTouchListener(new PapersTypeBackListener(this));
		Intent intent = this.getIntent();
		// The caller passes the current code as "number". When it is absent, 0 preselects the
		// first entry.
		this.selectedNumber = intent.getIntExtra("number", 0);
		this.optionsContainer = (LinearLayout) this.findViewById(PapersTypeLayout.optionsContainerId);
		// One radio button per code, indexed like typeCodes so listeners can clear the others by
		// index.
		this.radioButtons = new RadioButton[this.typeCodes.length];

		for (int i = 0; i < this.typeCodes.length; ++i) {
			View itemView = null;
			if (this.screenWidth == 240 && this.screenHeight == 320) {
				PapersTypeItemLayoutSmall smallItemLayout = new PapersTypeItemLayoutSmall();
				itemView = smallItemLayout.buildLayout(this);
			} else if (this.screenWidth == 320 && this.screenHeight == 480) {
				PapersTypeItemLayoutMedium mediumItemLayout = new PapersTypeItemLayoutMedium();
				itemView = mediumItemLayout.buildLayout(this);
			} else if (this.screenWidth == 480 && this.screenHeight >= 800) {
				PapersTypeItemLayout largeItemLayout = new PapersTypeItemLayout();
				itemView = largeItemLayout.buildLayout(this);
			} else {
				PapersTypeItemLayout largeItemLayout = new PapersTypeItemLayout();
				itemView = largeItemLayout.buildLayout(this);
			}

			((TextView) itemView.findViewById(PapersTypeItemLayout.labelId)).setText(this.typeNames[i]);
			RadioButton radioButton = (RadioButton) itemView.findViewById(PapersTypeItemLayout.radioButtonId);
			this.radioButtons[i] = radioButton;
			// Matches on code. If the incoming number is not in typeCodes, no button starts
			// checked.
			if (this.typeCodes[i] == this.selectedNumber) {
				radioButton.setChecked(true);
				this.selectedTypeName = this.typeNames[i];
			} else {
				radioButton.setChecked(false);
			}

			// The listener gets the list index i, which maps to a code through typeCodes[i].
			radioButton.setOnClickListener(new PapersTypeClickListener(this, i));
			this.optionsContainer.addView(itemView);
			// A 1px gray divider goes between items, not after the last one.
			if (i != this.typeCodes.length - 1) {
				TextView divider = new TextView(this);
				divider.setBackgroundColor(-7829368);
				LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
				dividerParams.leftMargin = 2;
				dividerParams.rightMargin = 2;
				this.optionsContainer.addView(divider, dividerParams);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is the only exit that sets a result. It writes the selection into this
			// activity's intent and returns RESULT_OK (-1), so the caller always receives a type
			// and number.
			Intent intent = this.getIntent();
			intent.putExtra("type", this.selectedTypeName);
			intent.putExtra("number", this.selectedNumber);
			this.setResult(Activity.RESULT_OK, intent);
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
}
