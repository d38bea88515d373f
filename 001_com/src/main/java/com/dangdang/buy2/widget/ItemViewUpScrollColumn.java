/*
 * Shows a one-line ticker that cycles through the link words of an EntryViewTextMarquee with an
 * upward slide. bindEntry shows the first word and wires its click. When there is more than one
 * word, it sends a what=11 message to UpScrollHandler after seven seconds. scrollToNext takes the
 * outgoing and incoming TextViews, slides the first up and the second in from below with the next
 * text and click target. It then gives a new what=11 message, carrying the sequence and list size,
 * to the show animation's listener. Each scheduling step first removes any queued what=11 message.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.listener.MessageListener;
import com.dangdang.buy2.model.EntryView.EntryViewTextLink;
import com.dangdang.buy2.model.EntryView.EntryViewTextMarquee;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ItemViewUpScrollColumn extends RelativeLayout {
	private View icon;
	TextView primaryText;
	TextView secondaryText;
	int slideState = 0;
	/**
	 * Copied into arg1 of each what=11 message. bindEntry restarts it at 1 and scrollToNext
	 * increments it, so the first scrollToNext after a bind carries 2.
	 */
	private int sequence = 0;
	private TranslateAnimation showAnimation = null;
	private TranslateAnimation hideAnimation = null;
	private boolean visible = true;
	/** style: white, black or #color */
	private String textColorName = "";
	private String trackName = "";
	/** contains: linkWord, pageId */
	ArrayList<EntryViewTextLink> linkList = new ArrayList<EntryViewTextLink>();
	MessageListener listener = null;
	String extraText = "";
	final Handler handler = new UpScrollHandler(this);
	Context context;
	private Entry entry;
	public static ChangeQuickRedirect changeQuickRedirect;

	public ItemViewUpScrollColumn(Context context) {
		this(context, null);
	}

	public ItemViewUpScrollColumn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemViewUpScrollColumn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25530, new Class[0], Void.TYPE).isSupported) {
			View view = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.item_view_up_scroll_column, null);
			primaryText = (TextView) view.findViewById(com.dangdang.buy2.R.id.laba_text);
			secondaryText = (TextView) view.findViewById(com.dangdang.buy2.R.id.laba_text1);
			icon = view.findViewById(com.dangdang.buy2.R.id.laba);
			addView(view);
		}

	}

	/**
	 * Hiding sets the icon to GONE. Passing true later only stores the flag and does not show the
	 * icon again.
	 */
	public final void setVisible(boolean isVisible) {
		if (PatchProxy.proxy(new Object[]{isVisible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25531, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		visible = isVisible;
		if (!visible) {
			icon.setVisibility(View.GONE);
		}
	}

	public final void setListener(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Matches by substring in the order white, black, #. An empty value becomes "black", and a
	 * value holding both words counts as white. "#FF0000" turns both texts red. A value with none
	 * of the three, such as "red", changes nothing. A # value that parseColor cannot read throws
	 * IllegalArgumentException.
	 */
	public final void applyTextColor(String color) {
		if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 25532, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (TextUtils.isEmpty(color)) {
			color = "black";
		}
		textColorName = color;
		if (color.contains("white")) {
			primaryText.setTextColor(Color.WHITE);
			secondaryText.setTextColor(Color.WHITE);
			return;
		}
		if (color.contains("black")) {
			primaryText.setTextColor(Color.BLACK);
			secondaryText.setTextColor(Color.BLACK);
			return;
		}
		if (color.contains("#")) {
			primaryText.setTextColor(Color.parseColor(color));
			secondaryText.setTextColor(Color.parseColor(color));
		}
	}

	/**
	 * 文字向上滚动,当前文字像走马灯一样滚动
	 *
	 * @param outView
	 *            当前的文字显示区域
	 * @param inView
	 *            滚动的文本内容区域
	 * @param currentText
	 *            即将滚动的的内容
	 * @param pageOnclick
	 *            页面onclick
	 * @param num
	 *            当前条目的序号
	 */
	public final void scrollToNext(TextView outView, TextView inView,
								   String currentText, String pageOnclick, int num) {
		if (PatchProxy.proxy(new Object[]{outView, inView, currentText, pageOnclick, num}, this, changeQuickRedirect, false, 25534, new Class[]{TextView.class, TextView.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// 开始动画
		showAnimation = new TranslateAnimation(0, 0, primaryText.getHeight(),
				0);
		// Both distances use primaryText's current height. At a height of 40 pixels, the incoming
		// text starts 40 pixels lower and the outgoing one ends 50 pixels higher, and both run 500
		// ms. Before layout the height is 0, so the incoming text does not move.
		showAnimation.setDuration(500);

		hideAnimation = new TranslateAnimation(0, 0, 0, -(primaryText.getHeight() + 10));
		hideAnimation.setDuration(500);

		hideAnimation.setAnimationListener(new TextHideAnimationListener(this, outView));
		inView.setVisibility(View.VISIBLE);// 显示内容
		inView.setText(currentText);
		bindClick(inView, pageOnclick, num);
		Message message = handler.obtainMessage();
		// Drops any queued what=11 message, so an earlier scheduled step does not also fire.
		if (handler.hasMessages(11)) {
			handler.removeMessages(11);
		}
		sequence++;
		message.what = 11;
		message.arg1 = sequence;
		// With three links, a scrollToNext right after bindEntry builds arg1=2 and arg2=3.
		message.arg2 = linkList.size();

		// The message is not sent here; it is handed to the show animation's listener.
		showAnimation.setAnimationListener(new DelayedMessageAnimationListener(this, message));
		// 开始动画
		outView.startAnimation(hideAnimation);
		inView.startAnimation(showAnimation);

	}

	private void bindClick(View view, String pageId, int num) {
		if (PatchProxy.proxy(new Object[]{view, pageId, num}, this, changeQuickRedirect, false, 25535, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Replaces the view's click listener with one that carries the link's pageId and its index
		// in linkList.
		view.setOnClickListener(new UpScrollItemClickListener(this, pageId, num));
	}

	public final void resetState() {
		slideState = 1002;
	}

	/**
	 * 显示文字条目
	 */
	public final void bindEntry(Entry entry) {
		if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 25539, new Class[]{Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		if (entry == null) {
			return;
		}
		// Other entry types are ignored, and this.entry is stored only for a marquee entry.
		if (entry instanceof EntryViewTextMarquee) {
			this.entry = entry;
			EntryViewTextMarquee textLink = (EntryViewTextMarquee) entry;
			if (!PatchProxy.proxy(new Object[]{textLink}, this, changeQuickRedirect, false, 25538, new Class[]{EntryViewTextMarquee.class}, Void.TYPE).isSupported) {
				// The list is taken from the entry only while linkList is empty, so binding
				// another marquee later keeps the first list. An empty list makes get(0) throw
				// IndexOutOfBoundsException.
				if (linkList.isEmpty()) {
					linkList = textLink.getLinkList();
				}
				primaryText.setText(linkList.get(0).linkWord);
				bindClick(primaryText, linkList.get(0).pageId, 0);
				// A single link stays still, and no scroll message is scheduled.
				if (linkList.size() == 1) {
					return;
				}
				Message message = handler.obtainMessage();
				if (handler.hasMessages(11)) {
					handler.removeMessages(11);
				}
				// Restarts the sequence at 1 for the first message after a bind, which is sent 7 ×
				// 1000 = 7000 ms later.
				sequence = 0;
				sequence++;
				message.what = 11;
				message.arg1 = sequence;
				message.arg2 = linkList.size();
				handler.sendMessageDelayed(message, 7 * 1000);
			}
		}
	}

	public final void setTrackName(String trackName) {
		this.trackName = trackName;
	}
}
