/*
 * Binds message-center rows of seven templates, numbered 1 to 7. Each message's template_id picks
 * its view type and, through MessageViewTypeResolver's layout map, its row layout. onBind switches
 * on that view type and fills titles, times, contents, icons and new-message markers, and
 * bindTextField hides any text view whose value is empty. Templates 4 and 5 swap the row divider
 * for a closing divider on the last data position, and template 3 adds an unread count and a
 * clickable icon. Most branches first let a Robust patch take over their binding and skip their
 * own work when one does.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

/**
 * description: 消息中心Adapter
 */

public class MessageCenterAdapter extends SuperAdapter {
    /**
     * Robust patch hook consulted by the PatchProxy.proxy calls in this adapter. A supported
     * result makes that step return without doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes a null data list, so the adapter has no rows until data is added. Layouts come from
     * the given resolver rather than from one layout id.
     */
    public MessageCenterAdapter(Context context, IMulItemViewType<MessageCenterModule.Message>
            viewTypeResolver) {
        super(context, null, viewTypeResolver);
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        MessageCenterModule.Message message = (MessageCenterModule.Message) data;
        Class[] paramTypes = new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MessageCenterModule.Message.class};
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), message},
                this, changeQuickRedirect, false, 637, paramTypes, Void.TYPE).isSupported) {
            return;
        }

        // A null message leaves the recycled row exactly as it was, and a view type outside 1 to 7
        // binds nothing.
        if (message != null) {
            switch (viewType) {
                // Templates 1 and 2 share one binding: time, a title taken from content, an icon,
                // an optional description and a new-message dot.
                case 1:
                case 2:
                    if (!PatchProxy.proxy(new Object[]{holder, message}, this,
                            changeQuickRedirect, false, 642,
                            new Class[]{SuperViewHolder.class, MessageCenterModule.Message.class}, Void.TYPE).isSupported) {
                        this.bindTextField(holder, R.id.tv_msg_item_time, message.time);
                        this.bindTextField(holder, R.id.tv_msg_item_title, message.content);
                        String iconUrl = message.picUrl;

                        if (!PatchProxy.proxy(new Object[]{holder, iconUrl, Integer.valueOf(R.id.iv_msg_item_icon)},
                                this, changeQuickRedirect, false, 643,
                                new Class[]{SuperViewHolder.class, String.class, Integer.TYPE},
                                Void.TYPE).isSupported) {
                            ImageLoader.getInstance().load(this.getContext(), iconUrl,
                                    (ImageView) holder.getView(R.id.iv_msg_item_icon));
                        }

                        // The coupon value view is always hidden for these templates.
                        holder.setVisibility(R.id.tv_msg_item_coupon_value, View.GONE);
                        this.bindTextField(holder, R.id.tv_msg_item_content, message.desc);
                        // For an empty description, this replaces the INVISIBLE that bindTextField
                        // just set with GONE, so the row collapses instead of keeping a blank gap.
                        holder.setVisibility(R.id.tv_msg_item_content, !StringUtils.isEmpty(message.desc) ? View.VISIBLE : View.GONE);
                        holder.setVisibility(R.id.v_msg_item_is_new, !message.is_new ? View.GONE : View.VISIBLE);
                    }
                    return;
                case 3:
                    ImageLoader.getInstance().load(this.getContext(), message.picUrl,
                            (ImageView) holder.getView(R.id.iv_msg_icon));
                    this.bindTextField(holder, R.id.tv_msg_title, message.title);
                    this.bindTextField(holder, R.id.tv_msg_content, message.content);
                    this.bindTextField(holder, R.id.tv_msg_time, message.time);
                    ImageView iconView = (ImageView) holder.getView(R.id.iv_msg_icon);
                    // Unread markers by count: 0 hides both markers, 1 shows only the dot, 2 to 99
                    // show the number (42 shows "42"), and above 99 shows "99+" (150 shows "99+").
                    // A negative count matches no branch and leaves whatever the recycled row
                    // showed.
                    if (message.number == 0) {
                        holder.setVisibility(R.id.v_msg_is_new, View.INVISIBLE);
                        holder.setVisibility(R.id.unread_count, View.INVISIBLE);
                    } else if (message.number == 1) {
                        holder.setVisibility(R.id.v_msg_is_new, View.VISIBLE);
                        holder.setVisibility(R.id.unread_count, View.INVISIBLE);
                    } else if (message.number > 1 && message.number <= 99) {
                        holder.setVisibility(R.id.v_msg_is_new, View.INVISIBLE);
                        holder.setVisibility(R.id.unread_count, View.VISIBLE);
                        holder.setText(R.id.unread_count, String.valueOf(message.number));
                    } else if (message.number > 99) {
                        holder.setVisibility(R.id.v_msg_is_new, View.INVISIBLE);
                        holder.setVisibility(R.id.unread_count, View.VISIBLE);
                        holder.setText(R.id.unread_count, "99+");
                    }

                    // An empty or "-1" jump target makes the icon inert. Clearing the listener
                    // matters because a recycled row may still carry one from an earlier message.
                    if (TextUtils.isEmpty(message.picJump) || "-1".equals(message.picJump)) {
                        iconView.setOnClickListener(null);
                        iconView.setClickable(false);
                        return;
                    }

                    // The listener is created on each bind because it captures this message.
                    iconView.setOnClickListener(new MessageCenterItemClickListener(this, message));
                    iconView.setClickable(true);
                    return;
                case 4:
                    // The last data position gets the closing divider instead of the normal one.
                    // The position is compared with mData.size() - 1 directly, with no header
                    // offset.
                    if (this.mData.size() - 1 == position) {
                        holder.setVisibility(R.id.v_divider, View.GONE);
                        holder.setVisibility(R.id.v_divider_last, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.v_divider, View.VISIBLE);
                        holder.setVisibility(R.id.v_divider_last, View.GONE);
                    }

                    if (!PatchProxy.proxy(new Object[]{holder, message}, this,
                            changeQuickRedirect, false, 641,
                            new Class[]{SuperViewHolder.class, MessageCenterModule.Message.class}, Void.TYPE).isSupported) {
                        this.bindTextField(holder, R.id.tv_msg_sale_title, message.title);
                        this.bindTextField(holder, R.id.tv_msg_sale_time, message.time);
                        this.bindTextField(holder, R.id.tv_msg_sale_content, message.content);
                        this.bindTextField(holder, R.id.tv_msg_sale_sub_title, message.subTitle);
                        if (StringUtils.isEmpty(message.time)) {
                            ((TextView) holder.getView(R.id.tv_msg_sale_title)).setTextColor(Color.parseColor(""));
                            ((TextView) holder.getView(R.id.tv_msg_sale_sub_title)).setTextColor(Color.parseColor(""));
                        } else {
                            ((TextView) holder.getView(R.id.tv_msg_sale_title)).setTextColor(Color.parseColor(""));
                            ((TextView) holder.getView(R.id.tv_msg_sale_sub_title)).setTextColor(Color.parseColor(""));
                        }

                        // The secondary picture is shown only when subPicUrl is non-empty, but its
                        // image load runs either way.
                        holder.setVisibility(R.id.iv_msg_sale_pic, StringUtils.isEmpty(message.subPicUrl) ? View.GONE : View.VISIBLE);
                        ImageLoader.getInstance().load(this.getContext(), message.picUrl, (ImageView) holder.getView(R.id.iv_msg_sale_icon));
                        ImageLoader.getInstance().load(this.getContext(), message.subPicUrl, (ImageView) holder.getView(R.id.iv_msg_sale_pic));
                        holder.setVisibility(R.id.v_msg_sale_is_new, message.is_new ? View.VISIBLE : View.INVISIBLE);
                    }
                    return;
                case 5:
                    String picUrl = message.picUrl;

                    if (!PatchProxy.proxy(new Object[]{holder, message, Integer.valueOf(position)}, this,
                            changeQuickRedirect, false, 640,
                            new Class[]{SuperViewHolder.class, MessageCenterModule.Message.class, Integer.TYPE},
                            Void.TYPE).isSupported) {
                        this.bindTextField(holder, R.id.tv_msg_sale_sub_title, message.title);
                        this.bindTextField(holder, R.id.tv_msg_sale_content, message.content);
                        this.bindTextField(holder, R.id.tv_msg_sale_time, message.time);
                        // Picture visibility follows picUrl, the same URL that is loaded into the
                        // picture view on the next line.
                        holder.setVisibility(R.id.iv_msg_sale_pic, StringUtils.isEmpty(message.picUrl) ? View.GONE : View.VISIBLE);
                        ImageLoader.getInstance().load(this.mContext, picUrl, (ImageView) holder.getView(R.id.iv_msg_sale_pic));
                        holder.setVisibility(R.id.v_msg_sale_is_new, !message.is_new ? View.INVISIBLE : View.VISIBLE);
                        // Same last-row divider rule as template 4. The data size and position are
                        // logged under the "myMessage" tag in both cases.
                        if (this.mData.size() - 1 == position) {
                            AppLogger.info("myMessage", "mData.size():" + this.mData.size() + "position:" + position);
                            holder.setVisibility(R.id.v_divider, View.GONE);
                            holder.setVisibility(R.id.v_divider_last, View.VISIBLE);
                            return;
                        }

                        AppLogger.info("myMessage", "mData.size():" + this.mData.size() + "position:" + position);
                        holder.setVisibility(R.id.v_divider, View.VISIBLE);
                        holder.setVisibility(R.id.v_divider_last, View.GONE);
                    }
                    return;
                case 6:
                    if (!PatchProxy.proxy(new Object[]{holder, message}, this,
                            changeQuickRedirect, false, 639,
                            new Class[]{SuperViewHolder.class, MessageCenterModule.Message.class},
                            Void.TYPE).isSupported) {
                        // Template 6 is text only: title, content, time and the new-message dot,
                        // with no icon.
                        this.bindTextField(holder, R.id.tv_msg_item_title, message.title);
                        this.bindTextField(holder, R.id.tv_msg_item_content, message.content);
                        this.bindTextField(holder, R.id.tv_msg_item_time, message.time);
                        holder.setVisibility(R.id.v_msg_item_is_new, !message.is_new ? View.INVISIBLE : View.VISIBLE);
                    }
                    return;
                case 7:
                    if (!PatchProxy.proxy(new Object[]{holder, message}, this,
                            changeQuickRedirect, false, 638,
                            new Class[]{SuperViewHolder.class, MessageCenterModule.Message.class}, Void.TYPE).isSupported) {
                        // Template 7 binds the same views as template 3 but marks new messages
                        // only with the is_new dot. It has no unread count and no icon click.
                        ImageLoader.getInstance().load(this.getContext(), message.picUrl,
                                (ImageView) holder.getView(R.id.iv_msg_icon));
                        this.bindTextField(holder, R.id.tv_msg_title, message.title);
                        this.bindTextField(holder, R.id.tv_msg_content, message.content);
                        this.bindTextField(holder, R.id.tv_msg_time, message.time);
                        holder.setVisibility(R.id.v_msg_is_new, !message.is_new ? View.INVISIBLE : View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the text, then makes the view INVISIBLE when StringUtils.isEmpty reports the text empty
     * and VISIBLE otherwise; INVISIBLE keeps the layout stable. Callers that want the view
     * collapsed override the visibility afterwards, as templates 1 and 2 do for the description.
     */
    private void bindTextField(SuperViewHolder superViewHolder, int resId, String text) {
        Class[] clsArr = new Class[]{SuperViewHolder.class, Integer.TYPE, String.class};
        if (PatchProxy.proxy(new Object[]{superViewHolder, Integer.valueOf(resId), text}, this,
                changeQuickRedirect, false, 644, clsArr, Void.TYPE).isSupported) {
            return;
        }
        superViewHolder.setVisibility(resId, StringUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
        superViewHolder.setText(resId, text);
    }

    /**
     * Maps each message to a view type equal to its template_id, and each view type to a layout id
     * from a shared SparseArray.
     */
    public static final class MessageViewTypeResolver implements IMulItemViewType<MessageCenterModule.Message> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Lookup from view type to layout resource, shared through a static field by every
         * resolver instance.
         */
        public static SparseArray<Integer> layoutIds = new MessageCenterLayoutMap();

        @Override
        public final int getItemViewType(int position, MessageCenterModule.Message data) {
            // The template id is used unchanged as the view type, so the layout map and onBind's
            // switch must use the same numbers.
            return data.template_id;
        }

        @Override
        public final int getLayoutId(int viewType) {
            Class[] clsArr = new Class[]{Integer.TYPE};
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 646, clsArr, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }

            // SparseArray.get returns null for an unmapped view type, which this turns into 0
            // rather than a layout id.
            Integer num = layoutIds.get(viewType);
            return num == null ? 0 : num;
        }

        @Override
        public final int getViewTypeCount() {
            // Fixed at seven, matching the templates 1 to 7 that onBind handles.
            return 7;
        }
    }
}
