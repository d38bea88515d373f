/*
 * Shows a user's ingot account screen: available and pending ingot counts with the numbers in red,
 * recent trades, and when each batch of ingots expires. onCreate builds the header, sets the title
 * and starts a cached IngotAccountRequest whose result goes to PersonalIngotLoadCallback. The
 * static showIngotInfo takes the activity and an IngotUserInfo, fills the views, stores the arrow,
 * see-more and validity views on the activity, and attaches IngotClickListener. It relies on
 * onCreate having already set headerLayout. When new-arrival ingots are reported, it also sends a
 * request to mark that message as read.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.ingots.task.MyTaskActivity;
import com.dangdang.model.IngotExpireInfo;
import com.dangdang.model.IngotTradeInfo;
import com.dangdang.model.IngotUserInfo;
import com.dangdang.request.IngotAccountRequest;
import com.dangdang.request.ReadMessageRequest;

import java.util.List;

/**
 * 我的当当豆
 */
public class ActivityPersonalIngot extends NormalActivity {
	/**
	 * 当当豆请求
	 * */
	IngotAccountRequest presenter = null;
	/**
	 * 详细说明点进去
	 */
	RelativeLayout seeMoreLayout;
	/**
	 * 顶部的可用豆Layout
	 */
	LinearLayout headerLayout;
	/**
	 * 下面的失效时间
	 */
	LinearLayout validityLayout;
	/**
	 * 箭头图标
	 * */
	ImageView arrowView;
	/**
	 * 请求码
	 */
	private final int requestCode = -1001;

	/**
	 * Built with a reference to this activity.
	 */
	public Handler handler = new PersonalIngotHandler(this);

	/**
	 * 高亮显示文本
	 * @param start
	 * @param end
	 * @param text
	 * @return
	 */
	final SpannableStringBuilder buildHighlightedText(int start, int end, String text) {
		// The whole string keeps default styling except the range start (inclusive) to end
		// (exclusive), which is drawn in the red base color. Both indices must lie inside text, or
		// setSpan throws.
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.fuxk_base_color_red)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * Uses GONE rather than INVISIBLE when hiding, so the view gives up its layout space.
	 * Visibility is only set when it differs from the current value.
	 */
	private static void setViewVisible(View view, boolean visible) {
		if (visible) {
			if (view.getVisibility() != View.VISIBLE)
				view.setVisibility(View.VISIBLE);
		} else {
			if (view.getVisibility() != View.GONE)
				view.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加失效详情  
	 * */
	private void addExpireDetails(LinearLayout linearTop,List<IngotExpireInfo.IngotExpireDetail> list){
		//失效列表的添加
		LinearLayout listvalidate = (LinearLayout)linearTop.findViewById(R.id.list_validate);
		// The first row is a header: the same row layout filled with the year, amount and date
		// labels in gray, before any data rows are added.
		View view = LayoutInflater.from(this).inflate(R.layout.validatecontent, null);
		TextView cyear = (TextView)view.findViewById(R.id.cyear);
		cyear.setText(getString(R.string.ingots_deadline_year));
		cyear.setTextColor(this.getResources().getColor(R.color.limit_gray));
		TextView camount = (TextView)  view.findViewById(R.id.camount);
		camount.setText(getString(R.string.ingots_deadline_amount));
		camount.setTextColor(this.getResources().getColor(R.color.limit_gray));
		TextView cdate = (TextView)  view.findViewById(R.id.cdate);
		cdate.setText(getString(R.string.ingots_deadline_date));
		cdate.setTextColor(this.getResources().getColor(R.color.limit_gray));
		listvalidate.addView(view);
		// The list must not be null. Null entries are skipped. A row whose field is empty keeps
		// whatever that text view shows by default in the layout.
		for(IngotExpireInfo.IngotExpireDetail model : list){
			if(model!=null){
				 View view1 = LayoutInflater.from(this).inflate(R.layout.validatecontent, null);
				 String expireYear = model.getExpireYear();
				 if(!TextUtils.isEmpty(expireYear)){
					 TextView cyear1 = (TextView)view1.findViewById(R.id.cyear);
					 cyear1.setText(expireYear);
				 }
				 String expireDate = model.getExpireDate();
				 if(!TextUtils.isEmpty(expireDate)){
					 TextView cdate1 = (TextView)  view1.findViewById(R.id.cdate);
					 cdate1.setText(expireDate);
				 }
				 String expireCount = model.getExpireCount();
				 if(!TextUtils.isEmpty(expireCount)){
					 TextView camount1 = (TextView)  view1.findViewById(R.id.camount);
					 // Only the expiring amount is colored red; year and date keep the layout's
					 // color.
					 camount1.setTextColor(this.getResources().getColor(R.color.fuxk_base_color_red));
					 camount1.setText(expireCount);
				 }
				 listvalidate.addView(view1);
			}
		}
	}

	/**
	 * 显示当当豆账户信息、交易记录和失效详情
	 */
	static void showIngotInfo(ActivityPersonalIngot ingot, IngotUserInfo info) {
		// Rows are appended to list_deal and list_validate without clearing them, so each call
		// adds another full set. info.ingotTradeInfo must not be null.
		View scrollView = ingot.findViewById(R.id.person_sView);
		if (scrollView.getVisibility() != View.VISIBLE) {
			scrollView.setVisibility(View.VISIBLE);
		}
		// The count must appear verbatim in the formatted string, because indexOf gives the
		// highlight start. For example, a count of "120" found at index 5 highlights indices 5 to
		// 8.
		if (!TextUtils.isEmpty(info.userIngotCount)) {
			String text = ingot.getString(R.string.fuxk_ingot_arrive_yb_count, info.userIngotCount);
			int start = text.indexOf(info.userIngotCount);
			int end = start + info.userIngotCount.length();
			((TextView) ingot.findViewById(R.id.ingots_count)).setText(ingot.buildHighlightedText(start, end, text));
		}
		if (!TextUtils.isEmpty(info.ongoing_yb)) {
			String text = ingot.getString(R.string.fuxk_ingot_ongoning_yb_count, info.ongoing_yb);
			int start = text.indexOf(info.ongoing_yb);
			int end = start + info.ongoing_yb.length();
			((TextView) ingot.findViewById(R.id.ingots_ongoing)).setText(ingot.buildHighlightedText(start, end, text));
		}
		LinearLayout recentDeal = (LinearLayout) ingot.findViewById(R.id.recent_deal);
		// These fields are assigned here rather than in onCreate, so they stay null until data has
		// been shown once.
		ingot.arrowView = (ImageView) recentDeal.findViewById(R.id.arrow);
		ingot.seeMoreLayout = (RelativeLayout) recentDeal.findViewById(R.id.see_more);
		ingot.seeMoreLayout.setOnClickListener(ingot.new IngotClickListener());
		ingot.validityLayout = (LinearLayout) ingot.findViewById(R.id.ingots_validity);
		List<IngotTradeInfo.IngotTradeDetail> tradeList = info.ingotTradeInfo.tradeList;
		RelativeLayout noContentLayout = (RelativeLayout) recentDeal.findViewById(R.id.relative_nocontent);
		LinearLayout linear03 = (LinearLayout) ingot.findViewById(R.id.lLinear03);
		boolean hasTrade;
		// A null list and an empty list both take the no-content branch.
		if (tradeList != null && !tradeList.isEmpty()) {
			setViewVisible(ingot.arrowView, true);
			setViewVisible(linear03, true);
			ingot.seeMoreLayout.setClickable(true);
			setViewVisible(ingot.headerLayout, true);
			setViewVisible(noContentLayout, false);
			LinearLayout listDeal = (LinearLayout) recentDeal.findViewById(R.id.list_deal);
			for (IngotTradeInfo.IngotTradeDetail detail : tradeList) {
				View item = LayoutInflater.from(ingot).inflate(R.layout.edetailcontent, null);
				((LinearLayout) item.findViewById(R.id.pLinear)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				TextView amountView = (TextView) item.findViewById(R.id.camount);
				TextView statusView = (TextView) item.findViewById(R.id.tv_status);
				if (!TextUtils.isEmpty(detail.tradeDate)) {
					((TextView) item.findViewById(R.id.cdate)).setText(detail.tradeDate);
				}
				if (!TextUtils.isEmpty(detail.tradeType)) {
					((TextView) item.findViewById(R.id.csort)).setText(detail.tradeType);
				}
				if (!TextUtils.isEmpty(detail.tradeDesc)) {
					((TextView) item.findViewById(R.id.cdeclare)).setText(detail.tradeDesc);
				}
				String tradeStatus = detail.tradeStatus;
				// Only "-1", "0" and "1" are mapped. Any other status leaves the layout's default
				// text, and only the "1" case changes the color.
				if ("-1".equals(tradeStatus)) {
					statusView.setText(ingot.getString(R.string.str_trade_failed));
				} else if ("0".equals(tradeStatus)) {
					statusView.setText(ingot.getString(R.string.str_not_get));
				} else if ("1".equals(tradeStatus)) {
					statusView.setTextColor(ingot.getResources().getColor(R.color.limit_textcolor));
					statusView.setText(ingot.getString(R.string.str_already_get));
				}
				String ingotCount = detail.ingotCount;
				if (!TextUtils.isEmpty(ingotCount)) {
					// The count must be an integer string, or Integer.valueOf throws
					// NumberFormatException. Positive values get a plus sign ("30" becomes "+30"),
					// while "0" and "-20" are shown unchanged.
					if (Integer.valueOf(ingotCount).intValue() > 0) {
						amountView.setText("+" + ingotCount);
					} else {
						amountView.setText(ingotCount);
					}
				}
				listDeal.addView(item);
			}
			hasTrade = true;
		} else {
			setViewVisible(noContentLayout, true);
			setViewVisible(ingot.arrowView, false);
			// INVISIBLE keeps the header and the linear03 block taking up space, so the layout
			// does not shift; the validity block is removed fully with GONE.
			ingot.headerLayout.setVisibility(View.INVISIBLE);
			ingot.validityLayout.setVisibility(View.GONE);
			linear03.setVisibility(View.INVISIBLE);
			((TextView) ingot.findViewById(R.id.tv_see_more)).setVisibility(View.GONE);
			ingot.seeMoreLayout.setClickable(false);
			hasTrade = false;
		}
		if (hasTrade) {
			// Expiry rows are added only when there are trades, and then ingoutExpireInfo and its
			// list must both be non-null.
			ingot.addExpireDetails(ingot.validityLayout, info.ingoutExpireInfo.getExpireList());
		}
		((Button) ingot.findViewById(R.id.do_task)).setOnClickListener(ingot.new IngotClickListener());
		// The read request is sent whenever arriveCount is positive, even if there is no message
		// text to show.
		if (info.arriveCount > 0) {
			String arriveMsg = info.arriveMsg;
			if (!TextUtils.isEmpty(arriveMsg)) {
				((TextView) ingot.findViewById(R.id.ingots_notice)).setText(arriveMsg);
				((TextView) ingot.findViewById(R.id.ingots_notice)).setVisibility(View.VISIBLE);
			}
			int msgType = info.msgType;
			// 标记到账消息已读
			ReadMessageRequest request = new ReadMessageRequest(ingot);
			// msgType is sent as a string, and the other two parameters are fixed at "0".
			request.setReadParams(String.valueOf(msgType), "0", "0");
			request.setShowLoading(false);
			request.setEnabled(false);
			// No callback is passed, so the outcome of marking the message read is not handled
			// here.
			request.execute(null, false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingot_index);
		// headerLayout must be assigned before showIngotInfo runs, because both of its branches
		// use it.
		headerLayout = (LinearLayout)findViewById(R.id.ePLinear);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.eheaderview, null);
		headerLayout.addView(view);
        setTitleInfo(getString(R.string.welfare_myingots));
        if (presenter == null) {
			presenter = new IngotAccountRequest(this);
		}
        // The loading indicator is shown and caching is turned on, so a cached account result may
        // be delivered.
        presenter.setEnabled(false);
        presenter.setShowLoading(true);
        presenter.setCacheEnable(true);
		presenter.execute(new PersonalIngotLoadCallback(this), false);
	}

	/**
	 * Left empty, so no title-side action is handled on this screen.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}


	/**
	 * An inner class, so each instance is tied to this activity for launching screens. Clicks are
	 * routed by view id: see_more opens ActivityExchangeDetail and do_task opens MyTaskActivity.
	 * Any other id does nothing.
	 */
	final class IngotClickListener implements View.OnClickListener
	{
		public final void onClick(View v)
		{
			Intent intent;
			switch (v.getId())
			{
				default:
					break;
				case R.id.see_more:
					intent = new Intent();
					intent.setClass(ActivityPersonalIngot.this, ActivityExchangeDetail.class);
					startActivity(intent);
					break;
				case R.id.do_task:
					intent = new Intent();
					intent.setClass(ActivityPersonalIngot.this, MyTaskActivity.class);
					startActivity(intent);
					break;
			}
		}
	}
}
