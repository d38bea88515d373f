/*
 * Vertical text marquee in which two TextViews from an inflated layout take turns, one sliding up
 * and out while the other slides in from below. bindEntry replaces the link list and starts with
 * the first entry. showWord builds both 500 ms animations, sets the text and click link, and
 * prepares a SCROLL_MESSAGE carrying a rising sequence number and the current list size. That
 * message is given to the in-animation's listener, and any scroll message still queued on the
 * handler is removed first.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class WelfareUpScrollColumnView extends RelativeLayout {

	TextView wordView, wordView2;
	public WelfareUpScrollColumnView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public WelfareUpScrollColumnView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	private View contentView;
	Context context;
	private void init(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 22175, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		this.context = context;
		// The layout is inflated with a null parent, so its root's layout_ attributes are not
		// applied; addView gives it default parameters.
		contentView = LayoutInflater.from(context).inflate(R.layout.welfare_up_scroll_view, null);
		wordView = (TextView) contentView.findViewById(R.id.scroll_word);
		wordView2 = (TextView) contentView.findViewById(R.id.scroll_word2);
		addView(contentView);
	}
	public static ChangeQuickRedirect changeRedirect;

	/**
	 * Holds the entries currently cycling; bindEntry clears it before each refill, so a second
	 * bind never appends to the first.
	 */
	List<EntryView.EntryViewTextLink> entryTextLinks = new ArrayList<EntryView.EntryViewTextLink>();
	private TranslateAnimation inAnimation = null, outAnimation = null;

	/** Takes the marquee's links and shows the first; the handler then turns through the others. */
	public final void bindEntry(EntryView.EntryViewTextMarquee marquee) {
		entryTextLinks.clear();
		entryTextLinks.addAll(marquee.getLinkList());
		if (!entryTextLinks.isEmpty()) {
			// If the list is empty nothing is shown and the previous text stays. Otherwise
			// wordView2 is passed as the view to hide and wordView as the view to show.
			showWord(wordView2, wordView, entryTextLinks.get(0).linkWord, entryTextLinks.get(0).pageId);
		}
	}

	private int sequence = 0;

	/**
	 * wordToBeInvisible slides out and wordView slides in; the parameter wordView shadows the
	 * field, which is why heights below use this.wordView.
	 */
	public final void showWord(final TextView wordToBeInvisible, final TextView wordView, String showWord, String link) {
		if (PatchProxy.proxy(new Object[]{wordToBeInvisible, wordView, showWord, link}, this, changeRedirect, false, 22178, new Class[]{TextView.class, TextView.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The distances are read from the current height. For example, at 40 px the incoming text
		// moves from 40 to 0 and the outgoing text from 0 to -50; before layout the height is 0,
		// so neither text moves.
		inAnimation = new TranslateAnimation(0, 0, this.wordView.getHeight(), 0);
		inAnimation.setDuration(500);
		outAnimation = new TranslateAnimation(0, 0, 0, -(this.wordView.getHeight() + 10));
		outAnimation.setDuration(500);
		outAnimation.setAnimationListener(new WelfareTextAnimationListener(this, wordToBeInvisible));
		wordView.setVisibility(View.VISIBLE);
		wordView.setText(showWord);
		setLink(wordView, link);
		Message msg = handler.obtainMessage();
		// Dropping the queued scroll message means a rapid second call leaves only the newest one
		// pending.
		if (handler.hasMessages(SCROLL_MESSAGE)) {
			handler.removeMessages(SCROLL_MESSAGE);
		}
		// arg1 carries this running count and arg2 the list size at this moment, so a receiver can
		// tell which step the message belongs to.
		sequence = sequence + 1;
		msg.what = SCROLL_MESSAGE;
		msg.arg1 = sequence;
		msg.arg2 = entryTextLinks.size();
		inAnimation.setAnimationListener(new WelfareMessageAnimationListener(this, msg));
		// Both animations start together; the out-animation's listener receives the view being
		// hidden.
		wordToBeInvisible.startAnimation(outAnimation);
		wordView.startAnimation(inAnimation);
	}

	private void setLink(TextView w, String link) {
		if (PatchProxy.proxy(new Object[]{w, link}, this, changeRedirect, false, 22179, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		w.setOnClickListener(new WelfareLinkClickListener(this, link));
	}

	/**
	 * The what code used both to tag scroll messages and to find and remove queued ones.
	 */
	private final int SCROLL_MESSAGE = -1000111;
	Handler handler = new WelfareScrollHandler(this);
}
