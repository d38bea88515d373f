/*
 * Reacts after each edit to one of a comment floor's text fields and copies the value into the
 * floor's result entity. The watched field's id picks the branch. The comment box stores its text
 * as the first or follow-up comment by floor type, updates isPicChecked when the text crosses five
 * characters, and refreshes the tip. The height and weight boxes cap input at 300 and rebuild the
 * body info. Changes to isPicChecked are reported back through the floor's clickListener, with the
 * input view as carrier.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;
    final EditText input;

    CommentTextWatcher(CommentFloorVH floor, EditText input) {
        this.floor = floor;
        this.input = input;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 11768, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            switch (this.input.getId()) {
                case R.id.et_comment:
                    // Type "0" writes the main comment content and "2" the follow-up content; any
                    // other type stores no text here.
                    if (this.floor.floorInfo.getType().equals("0")) {
                        this.floor.commentResult.setCommentContent(this.floor.commentEdit.getText().toString());
                    } else if (this.floor.floorInfo.getType().equals("2")) {
                        this.floor.commentResult.setmAddCommentContent(this.floor.commentEdit.getText().toString());
                    }

                    // The two checks fire only on a crossing: going from 5 characters to 4 sets
                    // isPicChecked false. The view's tags then carry the new flag and the value 7
                    // to the click listener.
                    if (this.floor.commentEdit.getText().toString().length() < 5 && this.floor.isPicChecked) {
                        this.floor.isPicChecked = false;
                        this.input.setTag(Integer.MIN_VALUE, Boolean.valueOf(this.floor.isPicChecked));
                        this.input.setTag(7);
                        this.floor.clickListener.onClick(this.input);
                    }

                    if (this.floor.commentEdit.getText().toString().length() >= 5 && !this.floor.isPicChecked) {
                        this.floor.isPicChecked = true;
                        this.input.setTag(Integer.MIN_VALUE, Boolean.valueOf(this.floor.isPicChecked));
                        this.input.setTag(7);
                        this.floor.clickListener.onClick(this.input);
                    }

                    if (this.floor.isCategoryFour) {
                        // For category-four floors the threshold is getLimitUp(), or 15 when that
                        // is 0. Below it the tip state is 0; otherwise it is 2 with photos and 1
                        // without. Example: limit 0 and 20 characters with no photos gives 1.
                        if (editable.length() < (this.floor.getLimitUp() == 0 ? 15 : this.floor.getLimitUp())) {
                            this.floor.updateTipView(0);
                        } else if (this.floor.albumView.hasPhotos()) {
                            this.floor.updateTipView(2);
                        } else {
                            this.floor.updateTipView(1);
                        }
                    } else {
                        this.floor.tipText.setVisibility(editable.length() >= 5 ? View.INVISIBLE : View.VISIBLE);
                    }
                    break;
                case R.id.et_height:
                    // Values over 300 are replaced by "300"; setText re-enters this watcher with
                    // the capped text, which passes the check and is stored.
                    if (editable.length() > 0 && Integer.valueOf(editable.toString()).intValue() > 300) {
                        this.floor.heightEdit.setText("300");
                    }

                    this.floor.commentResult.setHeight(CommentFloorVH.getHeightValue(this.floor));
                    this.floor.commentResult.setBodyInfo(CommentFloorVH.getHeightWeight(this.floor));
                    break;
                case R.id.et_weight:
                    if (editable.length() > 0 && Integer.valueOf(editable.toString()).intValue() > 300) {
                        this.floor.weightEdit.setText("300");
                    }

                    this.floor.commentResult.setWeight(CommentFloorVH.getWeightValue(this.floor));
                    this.floor.commentResult.setBodyInfo(CommentFloorVH.getHeightWeight(this.floor));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
