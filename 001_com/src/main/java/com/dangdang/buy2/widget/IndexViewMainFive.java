/*
 * Builds a home-screen layout that inflates its own content into itself, wraps a list with a
 * header row and a non-selectable footer, and fills that list through an inner array adapter. The
 * adapter picks a row shape from each entry's runtime type: a colored text link, a titled single
 * image, or a titled row of three images, each wired to its own click listener. One shared click
 * handler serves the search and scan icons, switching to a tab or starting a capture activity when
 * the device reports autofocus. Text rows read the color palette that the constructor loads as its
 * last step.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stats.analytics.EventTracker;
import com.dangdang.buy2.R;
import com.dangdang.buy2.callback.ActionCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.ModelIndexCustomImg;
import com.dangdang.buy2.model.ModelIndexCustomImgs;
import com.dangdang.buy2.model.ModelIndexCustomText;
import com.dangdang.buy2.search.voice.SearchVoiceWindow;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.google.zxing.client.CaptureActivity;

import java.util.HashMap;

public class IndexViewMainFive extends RelativeLayout
{
	Context context;
	private View rootView;
	private ImageView searchIcon;
	private ImageView scanIcon;
	private View headerView;

	private ClickHandler clickHandler = new ClickHandler();
	private IndexAdapter adapter;
	/**
	 * Color strings loaded from a resource array and read by text rows, indexed modulo the array
	 * length; null until the constructor's final line.
	 */
	private String[] colorArray = null;
	private String labelText = "";
	private HashMap<String, TextView> textViewMap = new HashMap<String, TextView>();
	private HashMap<String, Integer> positionMap = new HashMap<String, Integer>();
	private int pageIndex = 0;
	private WidgetPilotLamp pilotLamp = null;
	private DDChildViewPager viewPager = null;
	private boolean pending = false;

	ActionCallback refreshListener = null;
	private DDIndexListView listView;

	public IndexViewMainFive(Context context, AttributeSet attrs) {
		super(context, attrs);

		// init views
		this.context = context;
		// Inflating with this view as the root attaches the layout's children to this view, so the
		// lookups below search inside this layout.
		this.rootView = LayoutInflater.from(this.context).inflate(R.layout.index_main_5_0, this);

		this.listView = (DDIndexListView) this.rootView.findViewById(R.id.list_layout);

		this.searchIcon = (ImageView) this.rootView.findViewById(R.id.index_search);
		this.scanIcon = (ImageView) this.rootView.findViewById(R.id.index_saomiao);
		// Inflated with no parent, then handed to the list as a header row.
		this.headerView = LayoutInflater.from(this.context).inflate(R.layout.index_new_5_0, null);
		this.listView.addHeaderView(headerView);

		// add onclick listener
		this.searchIcon.setOnClickListener(clickHandler);
		this.scanIcon.setOnClickListener(clickHandler);

		// init graphic views
		this.adapter = new IndexAdapter(this.context);
		this.listView.setFooterDividersEnabled(false);
		this.listView.setHapticFeedbackEnabled(false);
		// The footer is added with no data object and with isSelectable set to false, so it is not
		// treated as a selectable row.
		this.listView.addFooterView(
				LayoutInflater.from(this.context).inflate(R.layout.item_foot_index_layout, null), null, false);
		// Header and footer are added before the adapter is set, an order that older platform list
		// views require.
		this.listView.setAdapterAndRecordTime(this.adapter);

		this.listView.setRefreshListener(new IndexListRefreshListener(this));

		// Logs creation under event code 1002; the click events below log under the same first
		// code.
		AppLogger.logEvent(this.context, 1002, 0, "", 0, 0);

		this.colorArray = this.context.getResources().getStringArray(R.array.index_11_color_set);
	}

	// ==============================================================
	// main content update
	// ==============================================================

	final class IndexAdapter extends ArrayAdapter<EntryView> {

		/**
		 * A resource id of 0 is acceptable because getView is overridden below and the base class
		 * never inflates a row itself.
		 */
		public IndexAdapter(Context context) {
			super(context, 0);
		}

		/**
		 * Builds one text row. The side flag takes the palette color at index modulo palette size;
		 * for example, index 7 with 5 colors gives palette entry 2.
		 */
		private View createTextItemView(final ModelIndexCustomText.CustomTextItem textItem, int index) {
			View view = LayoutInflater.from(IndexViewMainFive.this.context).inflate(R.layout.index_5_0_text_topic_item,
					null);

			TextView textView = (TextView) view.findViewById(R.id.item_msg);
			ImageView flagImage = (ImageView) view.findViewById(R.id.color_flag);
			int bgColor = Color.parseColor(IndexViewMainFive.this.colorArray[index % IndexViewMainFive.this.colorArray.length]);
			flagImage.setBackgroundColor(bgColor);

			textView.setText(textItem.link_word);
			// Color.parseColor throws on a malformed or null string, and in that case the text
			// falls back to the same palette color as the flag.
			try {
				textView.setTextColor(Color.parseColor(textItem.link_word_color));
			} catch (Exception e) {
				textView.setTextColor(Color.parseColor(IndexViewMainFive.this.colorArray[index % IndexViewMainFive.this.colorArray.length]));
			}

			view.setOnClickListener(new MainFiveTextClickListener(this, textItem));
			return view;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			EntryView entryView = this.getItem(position);

			// set view data
			if (null == convertView) {
				itemView = new LinearLayout(IndexViewMainFive.this.context);
			} else if (convertView instanceof ViewGroup) {
				itemView = convertView;
				((ViewGroup) convertView).removeAllViews();
			}

			// The row shape is chosen by the entry's runtime class. Because instanceof is false
			// for null, a null entry skips every branch.
			if (entryView instanceof ModelIndexCustomText.CustomTextItem) {
				// text item view
				itemView = this.createTextItemView((ModelIndexCustomText.CustomTextItem) entryView, position);
			} else if (entryView instanceof ModelIndexCustomImg) {
				// img item view 1
				ModelIndexCustomImg imgItem = (ModelIndexCustomImg) entryView;

				itemView = LayoutInflater.from(IndexViewMainFive.this.context).inflate(R.layout.content_index_custom_item_146_layout, null);

				TextView textView = (TextView) itemView.findViewById(R.id.fuxk_index_146_title);
				ImageView imgView = (ImageView) itemView.findViewById(R.id.fuxk_index_148_img_0);

				textView.setText(imgItem.title);
				ImageLoader.getInstance();
				ImageLoader.display(IndexViewMainFive.this.context, imgItem.item.img_url, imgView);

				itemView.setOnClickListener(new MainFiveImgClickListener(this, imgItem));
			} else if (entryView instanceof ModelIndexCustomImgs) {
				// img item view 3
				ModelIndexCustomImgs imgItem = (ModelIndexCustomImgs) entryView;

				itemView = LayoutInflater.from(IndexViewMainFive.this.context).inflate(R.layout.content_index_custom_item_148_layout, null);

				TextView textView = (TextView) itemView.findViewById(R.id.fuxk_index_148_title);
				ImageView imgView1 = (ImageView) itemView.findViewById(R.id.fuxk_index_148_img_0);
				ImageView imgView2 = (ImageView) itemView.findViewById(R.id.fuxk_index_148_img_1);
				ImageView imgView3 = (ImageView) itemView.findViewById(R.id.fuxk_index_148_img_2);

				textView.setText(imgItem.title);
				ImageLoader.getInstance();
				// The three-image row reads the first three imgList entries in order, and each
				// thumbnail gets the listener for its own position.
				ImageLoader.display(IndexViewMainFive.this.context, imgItem.imgList.get(0).img_url, imgView1);
				ImageLoader.getInstance();
				ImageLoader.display(IndexViewMainFive.this.context, imgItem.imgList.get(1).img_url, imgView2);
				ImageLoader.getInstance();
				ImageLoader.display(IndexViewMainFive.this.context, imgItem.imgList.get(2).img_url, imgView3);

				imgView1.setOnClickListener(new MainFiveImgsFirstClickListener(this, imgItem));
				imgView2.setOnClickListener(new MainFiveImgsSecondClickListener(this, imgItem));
				imgView3.setOnClickListener(new MainFiveImgsThirdClickListener(this, imgItem));
			}

			return itemView;
		}

	}

	private final class ClickHandler implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			// Dispatches on the clicked view's id; the constructor registers this handler on the
			// search and scan icons.
			switch (view.getId()) {
			case R.id.index_saomiao: // 扫一扫
				AppLogger.logEvent(IndexViewMainFive.this.context, 1002, 4006, "", 0, 0);

				// The scanner opens only on devices that report autofocus; otherwise a toast is
				// shown with 1000 passed as its duration argument.
				if (IndexViewMainFive.this.context.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
					EventTracker.trackEvent(IndexViewMainFive.this.context,
							"Barcodeclick",
							IndexViewMainFive.this.context.getString(R.string.str_barcode));

					Intent intent3 = new Intent();
					intent3.setClass(IndexViewMainFive.this.context, CaptureActivity.class);
					// Passes the capture activity's own class name as the activity_id extra.
					intent3.putExtra("activity_id", CaptureActivity.class.getName());
					IndexViewMainFive.this.context.startActivity(intent3);
				} else {
					ToastManager.showToast(IndexViewMainFive.this.context,
							IndexViewMainFive.this.context.getString(R.string.barcode_notsuppo),
							1000);
				}
				break;

			case R.id.index_search: // 搜索

				AppLogger.logEvent(IndexViewMainFive.this.context, 1002, 4081, "", 0, 0);
				// Search opens no screen here; it switches the app to tab index 1.
				UrlRouter.switchTab(IndexViewMainFive.this.context, 1);
				break;

			case R.id.index_yuyin: // 语音
				SearchVoiceWindow vs = new SearchVoiceWindow(IndexViewMainFive.this.context);
				// Casts the context to Activity to reach the window's decor view as the anchor, so
				// this branch needs an Activity context. The window is shown at the bottom with no
				// x or y offset.
				vs.showAtLocation(((Activity) IndexViewMainFive.this.context).getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
				break;

			default:
				break;
			}
		}
	}

	// ==============================================================
	// end main content update
	// ==============================================================

}
