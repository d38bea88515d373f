/*
 * Binds a book info row with a title, a description, and an optional action tied to a shared click
 * listener. The description's line limit, ellipsis and colour come from the item. bind casts the
 * model to BookInfoItem and shows or hides each part. When colorPosition ranges are given, it
 * wraps descStr in a SpannableStringBuilder with one red foreground span per range. Click wiring
 * works as in DialogBookScoreVH: eventId 9 removes the action, and any other value tags the row
 * and attaches the stored listener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogNormalBookInfoVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect quickRedirect;
    private View.OnClickListener clickListener;
    private TextView titleView;
    private TextView descView;
    private EasyTextView actionView;

    public DialogNormalBookInfoVH(Context context, View view) {
        super(context, view);
        titleView = (TextView) view.findViewById(R.id.tv_info_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        actionView = (EasyTextView) view.findViewById(R.id.etv_action);
    }

    @Override
    public final void bind(int position, Object model) {
        if (PatchProxy.proxy(new Object[]{position, model},this, quickRedirect, false, 19335, new Class[]{int.class, BookInfoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        BookInfoItem bookInfoItem = (BookInfoItem) model;
        if (StringUtils.isBlank(bookInfoItem.title)) {
            // A blank title is made INVISIBLE, so it keeps its space instead of collapsing.
            ViewUtils.setVisibility(titleView, View.INVISIBLE);
        } else {
            ViewUtils.show(titleView);
            titleView.setText(bookInfoItem.title);
        }

        if (StringUtils.isBlank(bookInfoItem.descStr)) {
            ViewUtils.hide(descView);
        } else {
            ViewUtils.show(descView);
            // descLine, descEllipsize and descColor are applied only when the description is
            // shown; a hidden view keeps its earlier settings.
            descView.setMaxLines(bookInfoItem.descLine);
            descView.setEllipsize(bookInfoItem.descEllipsize);
            descView.setTextColor(bookInfoItem.descColor);
        }
        // The text is set after the visibility branch in every case, so even a hidden description
        // view receives descStr.
        if (bookInfoItem.colorPosition != null) {
            SpannableStringBuilder style = new SpannableStringBuilder(bookInfoItem.descStr);
            for (BookBangInfo.ColorPosition colorPosition : bookInfoItem.colorPosition) {
                // Each range runs from start to start + length, with the end excluded: start 3 and
                // length 4 colour characters 3 through 6. Overlapping ranges each add their own
                // span.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#f35764")), colorPosition.start, colorPosition.start + colorPosition.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            descView.setText(style);
        } else {
            descView.setText(bookInfoItem.descStr);
        }
        if (bookInfoItem.eventId == 9) {
            ViewUtils.hide(actionView);
            // Clearing the listener stops a recycled row from firing the previous item's action.
            itemView.setOnClickListener(null);
        } else {
            ViewUtils.show(actionView);
            actionView.setContent(bookInfoItem.eventStr);
            itemView.setTag(bookInfoItem.eventId);
            // The keyed tag holds the whole item and the plain tag holds eventId; both are set
            // before the listener is attached.
            itemView.setTag(Integer.MAX_VALUE, bookInfoItem);
            itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
