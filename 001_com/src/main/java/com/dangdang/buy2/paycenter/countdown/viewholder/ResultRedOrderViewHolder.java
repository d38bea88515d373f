/*
 * Shows the red-packet order card on the payment result page: a header with an enlarged tag,
 * footer text, an animated number, a cash flag, and a button that hands clicks to the presenter
 * with the card's data. bind collapses the card to zero height when the item has no data.
 * Otherwise it fills the card from RedOrderData and restarts a pulsing scale animation on the
 * number. The single AnimatorSet is built lazily, reused across binds, and released by recycle so
 * the next start builds a new one.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.pintuan.adapter.ResultRecyclable;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付成功里边红包订单
 */

public class ResultRedOrderViewHolder extends RecyclerView.ViewHolder implements ResultRecyclable {
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private TextView leftHeaderText;
    private TextView footerText;
    private TextView getCashFlagText;
    private EasyTextView numberText;
    private TextView getCashText;
    /**
     * Null until the first animation start; recycle sets it back to null.
     */
    private AnimatorSet animatorSet = null;
    /**
     * Shared params object whose height bind toggles between 0 and WRAP_CONTENT.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    public final void bindItem(Object itemData, final Object callback, int position) {
        PayCenterData2 data = (PayCenterData2) itemData;
        final PayDataContract.Presenter payCenterCallback = (PayDataContract.Presenter) callback;
        if (PatchProxy.proxy(new Object[]{data, payCenterCallback, new Integer(position)}, this, changeRedirect, false, 20779, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Empty items are collapsed by height rather than by visibility, so the row takes no space
        // in the list; a later bind with data restores WRAP_CONTENT.
        if (data.getData() == null) {
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            return;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
        final RedOrderData redOrderData = (RedOrderData) data.getData();
        // A cash flag of 0 shows the flag label; any other value hides it.
        if (redOrderData.cashFlag == 0) {
            ViewUtils.visible(getCashFlagText);
        } else {
            ViewUtils.gone(getCashFlagText);
        }
        if (!StringUtils.isEmpty(redOrderData.tlLeftHeader)) {
            SpannableString spannableString = new SpannableString(redOrderData.tlLeftHeader);
            if (!StringUtils.isEmpty(redOrderData.tlLeftHeaderTag)) {
                // Only the first occurrence of the tag is enlarged, to 24dp: header "Get 10 now"
                // with tag "10" gives start 4 and end 6. A tag not found in the header leaves the
                // text unstyled.
                int startPosition = redOrderData.tlLeftHeader.indexOf(redOrderData.tlLeftHeaderTag);
                if (startPosition != -1) {
                    int endPosition = startPosition + redOrderData.tlLeftHeaderTag.length();
                    spannableString.setSpan(new AbsoluteSizeSpan(StringUtils.dpToPx(context, 24)), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            leftHeaderText.setText(spannableString);
        } else {
            // Clearing keeps an old header from showing on a reused holder.
            leftHeaderText.setText("");
        }
        footerText.setText(redOrderData.footerText);

        numberText.setContentText((CharSequence) redOrderData.numberContent);
        getCashText.setText(redOrderData.tlBtnContent);
        getCashText.setOnClickListener(new RedOrderClickListener(this, payCenterCallback, redOrderData));
        // Any running pulse is stopped before this bind decides whether to start it again.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (ViewUtils.isVisible(numberText)) {
            startNumberAnimate();
        }
    }

    public ResultRedOrderViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        leftHeaderText = (TextView) itemView.findViewById(R.id.tv_left_header);
        footerText = (TextView) itemView.findViewById(R.id.tv_footer_content);
        getCashFlagText = (TextView) itemView.findViewById(R.id.tv_get_cash_flag);
        numberText = (EasyTextView) itemView.findViewById(R.id.tv_number);
        getCashText = (TextView) itemView.findViewById(R.id.tv_get_cash);
        // The view may have no params yet, so a MATCH_PARENT by WRAP_CONTENT object is created and
        // bind can always set a height.
        layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void startNumberAnimate() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The set is built once: X and Y scale from 1 to 1.1 and back, repeating without end and
        // played together, with 1000 ms per cycle. Later calls only restart it.
        if (animatorSet == null && numberText != null) {
            ObjectAnimator animX = ObjectAnimator.ofFloat(this.numberText, "scaleX", 1f, 1.1f, 1F);
            ObjectAnimator animY = ObjectAnimator.ofFloat(this.numberText, "scaleY", 1f, 1.1f, 1F);
            animX.setRepeatCount(ObjectAnimator.INFINITE);
            animY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.play(animX).with(animY);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }

    }

    @Override
    public final void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling stops the endless repeat, and dropping the reference makes the next start
        // build a fresh set.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
