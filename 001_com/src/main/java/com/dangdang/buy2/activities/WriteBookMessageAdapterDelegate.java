/*
 * Chooses the row layout for each chat message from the message's own type field.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.WriteBookMessage;

import org.byteam.superadapter.IMulItemViewType;

public final class WriteBookMessageAdapterDelegate implements IMulItemViewType {

    final WriteBookBuyActivity activity;

    WriteBookMessageAdapterDelegate(WriteBookBuyActivity activity) {

        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        // Every item in this adapter must be a WriteBookMessage, or this cast throws.
        return ((WriteBookMessage) item).type;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Type 1 maps to the image layout and 2 to the time layout. Any other value, such as 0 or
        // 7, falls through to the word layout.
        switch (viewType) {
            case 1:
                return R.layout.item_write_book_messgae_image;
            case 2:
                return R.layout.item_write_book_messgae_time;
            default:
                return R.layout.item_write_book_messgae_word;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }


}
