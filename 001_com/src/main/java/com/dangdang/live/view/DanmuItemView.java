/*
 * Renders one danmu message as a row with an icon and a text line, built from a layout inflated
 * into the view itself. setMessage stores the message and picks a format by its type: a
 * sender-prefixed chat line, an entry notice, or a hidden row. buildText then prepends a badge
 * image when the identity is 1. The message and listener fields are package-visible, next to the
 * click listener that is given this view.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.R;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DanmuItemView extends FrameLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	TCIMMsgEntity message;
	DDLiveDanmuView.DanmuListener listener;
	private Context context;
	private View contentView;
	private TextView textView;
	private ImageView iconView;

	public DanmuItemView(Context context) {
		super(context);
		this.context = context;
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30818, new Class[0], Void.TYPE).isSupported) {
			// When a root is given, inflate attaches the layout to this view and returns the root,
			// so contentView is this FrameLayout itself.
			contentView = LayoutInflater.from(this.context).inflate(R.layout.ui_live_danmu_item, this);
			iconView = (ImageView) contentView.findViewById(R.id.live_danmu_icon);
			textView = (TextView) contentView.findViewById(R.id.live_danmu_text);
			// Because contentView is this view, clicks anywhere on the row reach the listener.
			contentView.setOnClickListener(new DanmuItemClickListener(this));
		}
	}

	public final void setMessage(TCIMMsgEntity message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30819, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
			return;
		}
		this.message = message;
		// Type 1 is a chat line, type 2 is an entry notice, and any other type hides the whole
		// row.
		switch (message.getType()) {
			case 1:
				textView.setTextColor(Color.parseColor("#FFFFFF"));
				SpannableString content = new SpannableString(message.getSenderName() + ": " + message.getContent());
				// The gold span covers only the "name: " prefix and is skipped when the content is
				// empty. For example, name "Amy" and content "hi" give "Amy: hi" (length 7 > 5),
				// so characters 0 to 5 turn gold. With empty content the text is "Amy: " (length
				// 5), and no span is set.
				if (content.length() > message.getSenderName().length() + 2) {
					content.setSpan(new ForegroundColorSpan(Color.parseColor("#F7D175")), 0, message.getSenderName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				textView.setText(buildText(message.getIdentity(), content));
				break;
			case 2:
				// An entry notice needs a real sender name; an empty, null or "0" name leaves the
				// text as it was.
				if (!CommonUtils.isEmptyOrNull(message.getSenderName()) && !message.getSenderName().equals("0")) {
					textView.setTextColor(Color.parseColor("#F7D175"));
					SpannableString content1 = new SpannableString(message.getSenderName() + "进入了直播间");
					textView.setText(buildText(message.getIdentity(), content1));
				}
				break;
			default:
				ViewUtils.hide(contentView);
				break;
		}
	}

	/**
	 * Returns a builder copy of content, with a bottom-aligned badge image spanning the first
	 * character when the role is 1.
	 */
	private SpannableStringBuilder buildText(int role, SpannableString content) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{role, content}, this, changeQuickRedirect, false, 30820, new Class[]{Integer.TYPE, SpannableString.class}, SpannableStringBuilder.class);
		if (result.isSupported) {
			return (SpannableStringBuilder) result.result;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		if (role == 1) {
			// The first of the two spaces is drawn as the badge and the second separates it from
			// the text. Inserting at position 0 shifts the existing exclusive color span, so it
			// still covers the name.
			ssb.insert(0, "  ");
			Drawable d = getResources().getDrawable(R.drawable.live_identity_badge);
			d.setBounds(0, 0, CommonUtils.dpToPx(context, 43), CommonUtils.dpToPx(context, 18));
			ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
			ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ssb;
	}

	public final void setListener(DDLiveDanmuView.DanmuListener listener) {
		this.listener = listener;
	}
}
