/*
 * Binds feedback question items to list rows that show the user's message, the service reply, a
 * time, and icons for the read state. Each row also gets a QuestionItemClickListener. That
 * listener reads the message type id from this adapter, so setMessageTypeId must be called before
 * rows are tapped; otherwise the msgId extra is null. Rows are recycled through a view holder kept
 * as the view's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.ProblemBriefInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 问题列表适配器
 */
public final class QuestionListAdapter extends ArrayAdapter<ProblemBriefInfoList.ProblemBriefInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for inflation and resources, and by the click listener to start the detail screen.
     */
    Context context;
    String messageTypeId;

    public QuestionListAdapter(Context context) {
        // Passes 0 as the layout resource because getView inflates its own layout and never uses
        // the base one.
        super(context, 0);
        this.context = context;
    }

    //设置消息类型id
    public final void setMessageTypeId(ProblemBriefInfoList questionBriefInfoList) {
        messageTypeId = questionBriefInfoList.message_type_id;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 693, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        QuestionViewHolder holder;
        // A new row inflates the layout once and caches its five views in the holder. A recycled
        // row reuses the holder from its tag, and the click listener also checks that tag.
        if (convertView == null) {
            holder = new QuestionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_question_item, null);
            holder.customText = (TextView) convertView.findViewById(R.id.item_custom);
            holder.serviceText = (TextView) convertView.findViewById(R.id.item_service);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.questionIcon = (ImageView) convertView.findViewById(R.id.img_ques);
            holder.replyIcon = (ImageView) convertView.findViewById(R.id.img_reply);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        ProblemBriefInfoList.ProblemBriefInfo item = getItem(position);

        // is_have_unread must be a numeric string, because parseInt throws NumberFormatException
        // on null or non-numeric text. Exactly 1 picks the unread icons; any other number picks
        // the read ones.
        if (Integer.parseInt(item.is_have_unread) == 1) {
            holder.questionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_unread_question));
            holder.replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_unread_reply));
        } else {
            holder.questionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_isread_question));
            holder.replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_isread_reply));
        }
        // Type 1 shows the text itself and type 2 shows a placeholder string. An empty or any
        // other type leaves the TextView's current text unchanged.
        if (!TextUtils.isEmpty(item.user_contentType)) {
            if (Integer.parseInt(item.user_contentType) == 1) { // 文本
                holder.customText.setText(item.use_feedback);
            } else if (Integer.parseInt(item.user_contentType) == 2) { // 图片
                holder.customText.setText(R.string.show_txt);
            }
        }

        if (!TextUtils.isEmpty(item.system_contentType)) {
            if (Integer.parseInt(item.system_contentType) == 1) { // 文本
                holder.serviceText.setText(item.system_feedback);
            } else if (Integer.parseInt(item.system_contentType) == 2) { // 图片
                holder.serviceText.setText(R.string.show_txt);
            }
        }

        // The time must have at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException.
        holder.timeText.setText(item.time.substring(0, 16));//时间只展示到分钟
        convertView.setClickable(true);
        // A new listener is created on each bind, so a recycled row always carries the item and
        // position it now shows.
        convertView.setOnClickListener(new QuestionItemClickListener(this, item, position));

        return convertView;
    }

    public static final class QuestionViewHolder {
        //自定义反馈
        public TextView customText;
        //系统回复
        public TextView serviceText;
        //反馈时间
        public TextView timeText;

        public ImageView questionIcon;
        public ImageView replyIcon;

    }
}
