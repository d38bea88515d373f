package com.brilavia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TopBarLayoutBuilder;

/**
 * The real-name flow's next step, which BrilaviaRegisterActivity opens once the pay server has checked the name:
 * it shows the server's check message ("checkMsg"); the top bar's back button closes it.
 */
public class BrilaviaNextRegisterActivity extends Activity {
	public static final int checkMessageId = 1701;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(this, "Real name"));
		TextView checkMessage = new TextView(this);
		checkMessage.setId(checkMessageId);
		checkMessage.setPadding(24, 24, 24, 24);
		checkMessage.setText(getIntent().getStringExtra("checkMsg"));
		root.addView(checkMessage);
		setContentView(root);
		findViewById(TopBarLayoutBuilder.backButtonId).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					finish();
				}
				return true;
			}
		});
	}
}
