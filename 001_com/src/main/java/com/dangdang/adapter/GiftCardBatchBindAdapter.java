/*
 * Backs a RecyclerView of gift cards waiting for batch binding, where each row shows face value,
 * validity, card number, password and a bind-failure tip. setCardList or updateData supplies the
 * list, and setEditMode switches to a layout where rows shift right by 48dp and the bind button is
 * hidden; each of these refreshes the whole list. Selection is held both as an isSelected flag on
 * each model and as two lists, one of money ids and one of passwords, which selectAll fills and
 * the getters expose. Row clicks go to listener objects built on every bind from the adapter and
 * the row position. Most methods first offer their call to PatchProxy and return early when it
 * reports the call handled.
 */
package com.dangdang.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftCardBatchBindActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GiftCardBatchBindAdapter extends RecyclerView.Adapter<GiftCardBatchBindAdapter.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used to inflate rows, to convert dp to pixels and to look up the login info in
     * getMaskedAccount.
     */
    Context context;
    /**
     * Read on every bind; only setEditMode and updateData change it, and both refresh the list so
     * each visible row takes on the new layout.
     */
    private boolean editMode = false;
    /**
     * Held by reference, not copied; onBindViewHolder indexes into it by position, so it must be
     * set before the list is bound.
     */
    List<NonActivateGiftCardIdAndPwdModel> cardList;
    boolean defaultSelected = true;
    /**
     * selectAll appends to this list and to selectedPasswords in the same order; the getters
     * return these lists themselves, so callers see and can change the live contents.
     */
    List<String> selectedMoneyIds = new ArrayList<>();
    List<String> selectedPasswords = new ArrayList<>();

    SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged(boolean selectAll);
        void onConfirm();
    }
    /**
     * Looks up each row view once when the item is inflated, so binds only set data on the cached
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView faceValueText;
        TextView unselectedTick;
        private TextView validateDateText;
        private TextView cardNumberText;
        private TextView passwordText;
        TextView bindFailTipText;
        private RelativeLayout topLayout;
        private TextView goBindText;
        EasyTextView selectedTick;
        private LinearLayout tickLayout;
        private TextView copyPasswordText;
        RelativeLayout bottomInnerLayout;
        RelativeLayout middleLayout;
        private ImageView iconView;
        private TextView giftCardText;
        int defaultBottomMargin;

        private ViewHolder(View view) {
            super(view);
            faceValueText = (TextView)view.findViewById(R.id.face_value);
            unselectedTick = (TextView)view.findViewById(R.id.unselected_tick);
            validateDateText = (TextView) view.findViewById(R.id.validate_date);
            cardNumberText = (TextView) view.findViewById(R.id.card_number);
            passwordText = (TextView)view.findViewById(R.id.password);
            bindFailTipText = (TextView)view.findViewById(R.id.bind_fail_tip);
            topLayout = (RelativeLayout)view.findViewById(androidx.work.R.id.top);
            goBindText = (TextView)view.findViewById(R.id.go_bind);
            selectedTick = (EasyTextView)view.findViewById(R.id.selected_tick);
            tickLayout  = (LinearLayout)view.findViewById(R.id.ll_tick);
            copyPasswordText = (TextView)view.findViewById(R.id.copy_password);
            bottomInnerLayout = (RelativeLayout)view.findViewById(R.id.bottom_inner);
            middleLayout = (RelativeLayout)view.findViewById(R.id.rl_middle);
            iconView = (ImageView)view.findViewById(R.id.iv);
            giftCardText = (TextView)view.findViewById(R.id.gift_card);
            // Captures the bottom margin from the inflated layout params before any bind changes
            // it, so rows that are not last can restore it when a holder that was last is reused.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;

        }

    }

    public GiftCardBatchBindAdapter(Context context) {

        this.context = context;
    }

    /**
     * The phone number takes priority over the nickname. Example: phone "12345678901" gives
     * "123****8901"; with no phone, nickname "abcd" gives "a**d", a nickname of one or two
     * characters is returned unmasked, and with neither it returns "". substring(7) requires the
     * phone to have at least 7 characters.
     */
    public final String getMaskedAccount(){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 470, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String phone = LoginStore.getInstance(context).getLoginInfo().getPhone();
        String nickname = LoginStore.getInstance(context).getLoginInfo().getNickname();
        if (!TextUtils.isEmpty(phone)){
            return phone.substring(0, 3) + "****" +
                    phone.substring(7, phone.length());
        }
        if (!TextUtils.isEmpty(nickname)){
            if (nickname.length() > 2){
                return nickname.substring(0, 1) + "**" +
                        nickname.substring(nickname.length()-1, nickname.length());
            }else {
                return nickname;
            }
        }

        return "";
    }

    public final void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{editMode ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 471, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.editMode = editMode;
        // A full refresh makes every bound row re-run the slide animation or set its offset for
        // the new mode.
        notifyDataSetChanged();
    }

    /**
     * Alias for setEditMode.
     */
    public final void setBatchMode(boolean editMode) {
        setEditMode(editMode);
    }

    public final void setCardList(List<NonActivateGiftCardIdAndPwdModel> cardList) {
        if (PatchProxy.proxy(new Object[]{cardList}, this, patchRedirect, false, 472, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the current edit mode. updateData sets the list and also leaves edit mode.
        this.cardList = cardList;
        notifyDataSetChanged();
    }

    public final void updateData(List<NonActivateGiftCardIdAndPwdModel> newCardList) {
        if (PatchProxy.proxy(new Object[]{newCardList, (byte) 0}, this, patchRedirect, false, 473, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Edit mode is cleared before the refresh, so the new rows bind with the bind button shown
        // and animate back to zero offset.
        editMode = false;
        this.cardList = newCardList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 474, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        // Inflated with the parent but not attached, so the item gets RecyclerView layout params,
        // which the ViewHolder constructor and onBindViewHolder cast to margin params.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_card_batch_bind_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 475, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 478, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        // The last row gets a 20dp bottom margin, and every other row restores the margin captured
        // when its holder was created, since a recycled holder may have been the last row before.
        if (position == cardList.size() - 1){
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.bottomMargin = StringUtils.dip2px(context, 20);
            holder.itemView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.bottomMargin = holder.defaultBottomMargin;
            holder.itemView.setLayoutParams(lp);
        }
        // A scopeType of "2" gets the book background and icon; any other value, null included,
        // gets the general ones.
        if ("2".equals(cardList.get(position).scopeType)) {

            holder.topLayout.setBackgroundResource(R.drawable.gift_card_bind_read_book_bg);
            holder.iconView.setBackgroundResource(R.drawable.ic_gift_card_book);
        }else {

            holder.topLayout.setBackgroundResource(R.drawable.gift_card_bind_rv_top_bg_shape);
            holder.iconView.setBackgroundResource(R.drawable.ic_gift_card_all);
        }
        // In edit mode the right margin drops to 0 and the top and middle sections shift right by
        // 48dp. The shift is animated only while GiftCardBatchBindActivity.batchActive is false;
        // when it is true the offset is set at once, with no animation.
        if (editMode){
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.rightMargin = 0;
            holder.itemView.setLayoutParams(lp);

            holder.goBindText.setVisibility(View.GONE);
            if (!GiftCardBatchBindActivity.batchActive){
                ObjectAnimator topAnim = ObjectAnimator.ofFloat(holder.topLayout, "translationX",StringUtils.dip2px(context, 48));
                ObjectAnimator centerAnim = ObjectAnimator.ofFloat(holder.middleLayout, "translationX",StringUtils.dip2px(context, 48));
                topAnim.start();
                centerAnim.start();
            }else {
                holder.topLayout.setTranslationX(StringUtils.dip2px(context, 48));
                holder.middleLayout.setTranslationX(StringUtils.dip2px(context, 48));
            }


        }else {
            // Leaving edit mode restores the 12dp right margin and always animates the offset back
            // to 0, even on rows that are already at 0.
            holder.goBindText.setVisibility(View.VISIBLE);

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.rightMargin = StringUtils.dip2px(context, 12);
            holder.itemView.setLayoutParams(lp);
            ObjectAnimator topAnim = ObjectAnimator.ofFloat(holder.topLayout, "translationX",0);
            ObjectAnimator centerAnim = ObjectAnimator.ofFloat(holder.middleLayout, "translationX",0);
            topAnim.start();
            centerAnim.start();
        }

        // Tick visibility follows the model's isSelected flag on every bind, since holders are
        // reused.
        if (cardList.get(position).isSelected){
            holder.selectedTick.setVisibility(View.VISIBLE);
            holder.unselectedTick.setVisibility(View.GONE);
        }else {
            holder.selectedTick.setVisibility(View.GONE);
            holder.unselectedTick.setVisibility(View.VISIBLE);
        }
        // Only an errorCode of exactly "0" shows the bottom section, with errorMessage as the tip,
        // and switches the middle background; null or any other code hides the section.
        if (TextUtils.equals("0", cardList.get(position).errorCode)){
            holder.bottomInnerLayout.setVisibility(View.VISIBLE);
            holder.middleLayout.setBackgroundResource(R.drawable.gift_card_bind_rv_item_white_nonangle_bg);
            holder.bindFailTipText.setText(cardList.get(position).errorMessage);
        }else {
            holder.bottomInnerLayout.setVisibility(View.GONE);
            holder.middleLayout.setBackgroundResource(R.drawable.gift_card_bind_rv_item_white_angle_bg);
        }
        holder.giftCardText.setText(cardList.get(position).cardTypeName);

        // Field values are concatenated as they stand, so a null field shows as "null".
        holder.faceValueText.setText("面值" + cardList.get(position).faceValue + "元");
        holder.validateDateText.setText("有效期至: " + cardList.get(position).endDate);
        holder.cardNumberText.setText("卡号 " + cardList.get(position).moneyId);
        holder.passwordText.setText("密码 " + cardList.get(position).password);

        holder.copyPasswordText.setOnClickListener(new CopyCardInfoListener(this, position));
        }
        // These listeners are replaced on every bind, including when the proxy check above takes
        // over the row's data binding, so they hold this row's current position and holder.
        holder.unselectedTick.setOnClickListener(new SelectCardListener(this, position,holder));
        holder.selectedTick.setOnClickListener(new DeselectCardListener(this, position,holder));
        holder.goBindText.setOnClickListener(new BindCardClickListener(this, position,holder));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 476, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A list that ListUtils reports as empty gives a count of 0.
        if (!ListUtils.isEmpty(this.cardList)) {
            return this.cardList.size();
        }
        return 0;
    }

    /**
     * When true, marks every card and appends each card's id and password without checking whether
     * they are already listed; when false, clears the flags and removes the first matching entry
     * per card from each list. It neither refreshes the list nor calls the listener, so the caller
     * has to redraw.
     */
    public final void selectAll(boolean selectedAll) {
        if (PatchProxy.proxy(new Object[]{selectedAll ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 477, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedAll){
            for (NonActivateGiftCardIdAndPwdModel model : cardList) {
                selectedMoneyIds.add(model.moneyId);
                selectedPasswords.add(model.password);
                model.isSelected = true;

            }
        }else {
            for (NonActivateGiftCardIdAndPwdModel model : cardList) {
                selectedPasswords.remove(model.password);
                selectedMoneyIds.remove(model.moneyId);
                model.isSelected = false;
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List<String> getSelectedMoneyIds() {
        return this.selectedMoneyIds;
    }

    public final List<String> getSelectedPasswords() {
        return this.selectedPasswords;
    }

    /**
     * Alias for getSelectedMoneyIds.
     */
    public final List<String> getSelectedIds() {
        return getSelectedMoneyIds();
    }

    /**
     * Alias for getSelectedPasswords.
     */
    public final List<String> getSelectedPwds() {
        return getSelectedPasswords();
    }

    /**
     * Alias for setCardList, so the current edit mode is kept.
     */
    public final void setData(List<NonActivateGiftCardIdAndPwdModel> cardList) {
        setCardList(cardList);
    }

    /**
     * Only stores the listener; no method in this class calls it.
     */
    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
