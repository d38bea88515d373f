/*
 * Binds a book info row with a title, a score shown as text and as a rating bar, and an optional
 * action that sends taps to a shared listener. bind casts the model to BookInfoItem and picks one
 * of three score states. With no bookScore, both score views are hidden. A non-blank zero string
 * is shown in grey with no rating bar. Otherwise the score is shown in red next to the rating bar.
 * The listener from setClickListener is attached to the whole row only when eventId is not 9.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogBookScoreVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect quickRedirect;
    private View.OnClickListener clickListener;
    private TextView titleView;
    private CustomRatingBar ratingBar;
    private TextView scoreView;

    private EasyTextView actionView;

    public DialogBookScoreVH(Context context, View view) {
        super(context, view);
        titleView = (TextView) view.findViewById(R.id.tv_info_title);
        ratingBar = (CustomRatingBar) view.findViewById(R.id.rating_bar);
        scoreView = (TextView) view.findViewById(R.id.tv_rating_value);
        actionView = (EasyTextView) view.findViewById(R.id.etv_action);
    }

    @Override
    public final void bind(int position, Object model) {
        if (PatchProxy.proxy(new Object[]{position, model},this,quickRedirect, false, 19334, new Class[]{int.class, BookInfoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        BookInfoItem bookInfoItem = (BookInfoItem) model;
        // A blank title is made INVISIBLE, so it keeps its space instead of collapsing.
        if (StringUtils.isBlank(bookInfoItem.title)) {
            ViewUtils.setVisibility(titleView, View.INVISIBLE);
        } else {
            ViewUtils.show(titleView);
            titleView.setText(bookInfoItem.title);
        }
        if (bookInfoItem.bookScore == null) {
            ViewUtils.hide(ratingBar);
            ViewUtils.hide(scoreView);
        } else {
            // The zero text takes priority; when it is non-blank, score is never read.
            if (!StringUtils.isBlank(bookInfoItem.bookScore.zero)) {
                scoreView.setText(bookInfoItem.bookScore.zero);
                scoreView.setTextColor(Color.parseColor("#A8A8A8"));
                ViewUtils.hide(ratingBar);
            } else {
                ViewUtils.show(ratingBar);
                scoreView.setTextColor(Color.parseColor("#FF463C"));
                scoreView.setText(bookInfoItem.bookScore.score);
                // The score text is parsed and halved for the bar, so "8.6" sets a rating of 4.3.
                ratingBar.setRating(NumberParser.parseFloat(bookInfoItem.bookScore.score, 10.f) / 2f);
            }
        }
        // For eventId 9 the action label is hidden and the row listener is removed, so a recycled
        // row does not keep the previous item's click.
        if (bookInfoItem.eventId == 9) {
            ViewUtils.hide(actionView);
            itemView.setOnClickListener(null);
        } else {
            ViewUtils.show(actionView);
            actionView.setContent(bookInfoItem.eventStr);
            // Both tags are set before the listener, so a click sees the current item: the plain
            // tag holds eventId and the keyed tag holds the item. Integer.MAX_VALUE passes View's
            // rule that a tag key's top byte must be at least 2, since its top byte is 0x7F.
            itemView.setTag(bookInfoItem.eventId);
            itemView.setTag(Integer.MAX_VALUE, bookInfoItem);
            itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
