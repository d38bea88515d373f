/*
 * Binds chat-style message rows for a SuperAdapter that gets each item's layout from the
 * IMulItemViewType passed in, starting with null data. onBind switches on the view type: type 1
 * shows an image message, type 2 a time label taken from content, and any other type a text
 * message. For image and text messages, ownerType 1 puts the message on the right side and any
 * other value puts it on the left. The sender's avatar is loaded into the avatar view on that
 * side.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.WriteBookMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WriteBookMessageAdapter extends SuperAdapter<WriteBookMessage> {
    public static ChangeQuickRedirect patchRedirect;

    public WriteBookMessageAdapter(Context context, IMulItemViewType<WriteBookMessage> multiLayoutSupport) {
        super(context, null, multiLayoutSupport);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WriteBookMessage item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this,
                patchRedirect, false, 1149,
                new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, WriteBookMessage.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        switch (viewType) {
            case 1:
                // image message: own messages on the right, others on the left
                if (item.ownerType == 1) {
                    holder.setVisibility(R.id.message_word_left, View.GONE);
                    holder.setVisibility(R.id.message_word_right, View.VISIBLE);
                    ImageLoader.getInstance().load(mContext, item.customer_logo,
                            (ImageView) holder.getView(R.id.riv_user_right));
                    ImageLoader.getInstance().load(mContext, item.image,
                            (ImageView) holder.getView(R.id.iv_message_content_right));
                } else {
                    holder.setVisibility(R.id.message_word_left, View.VISIBLE);
                    holder.setVisibility(R.id.message_word_right, View.GONE);
                    ImageLoader.getInstance().load(mContext, item.customer_logo,
                            (ImageView) holder.getView(R.id.riv_user_left));
                    ImageLoader.getInstance().load(mContext, item.image,
                            (ImageView) holder.getView(R.id.iv_message_content_left));
                }
                break;
            case 2:
                // Time rows show the content field as their time text.
                holder.setText(R.id.tv_message_time, item.content);
                break;
            // Any type other than 1 and 2, including 0, is bound as a text message, using the same
            // side rule as image messages.
            default:
                if (item.ownerType == 1) {
                    holder.setVisibility(R.id.message_word_left, View.GONE);
                    holder.setVisibility(R.id.message_word_right, View.VISIBLE);
                    ImageLoader.getInstance().load(mContext, item.customer_logo,
                            (ImageView) holder.getView(R.id.riv_user_right));
                    holder.setText(R.id.tv_message_content_right, item.content);
                } else {
                    holder.setVisibility(R.id.message_word_left, View.VISIBLE);
                    holder.setVisibility(R.id.message_word_right, View.GONE);
                    holder.setText(R.id.tv_message_content_left, item.content);
                    ImageLoader.getInstance().load(mContext, item.customer_logo,
                            (ImageView) holder.getView(R.id.riv_user_left));
                }

                break;
        }
    }

}
