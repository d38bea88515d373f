/*
 * Builds the rows of a feedback question list from the ProblemBriefInfo items held by the
 * ArrayAdapter base. getView inflates my_question_item for each new row, caches its views in a
 * ProblemViewHolder set as the tag, and reuses that holder on recycled views. It then binds the
 * icons by unread state, the user and service text by content type, and a shortened time. Each
 * bind attaches a fresh ProblemItemClickListener carrying the item and position; that listener
 * reads messageTypeId and context from this adapter, so setData supplies the message type id it
 * forwards.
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

public final class ProblemListAdapter extends ArrayAdapter<ProblemBriefInfoList.ProblemBriefInfo> {
    /**
     * Set by setData and forwarded as the "msgId" extra by the click listener.
     */
    String messageTypeId;
    Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ProblemViewHolder {
        public TextView customText;
        public TextView serviceText;
        public TextView timeText;
        public ImageView questionIcon;
        public ImageView replyIcon;
    }

    public ProblemListAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0);
        this.context = context;
    }

    /**
     * Only the message type id is taken from the list; no items are added here.
     */
    public final void setData(ProblemBriefInfoList problemList) {
        messageTypeId = problemList.message_type_id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A hotfix patch may supply the view instead.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 725, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }

        ProblemViewHolder viewHolder = null;
        View currentView;
        if (convertView == null) {
            viewHolder = new ProblemViewHolder();
            // Inflated with no parent, so the list's layout params are not applied to the root
            // during inflation.
            currentView = LayoutInflater.from(context).inflate(R.layout.my_question_item, null);
            viewHolder.customText = (TextView) currentView.findViewById(R.id.item_custom);
            viewHolder.serviceText = (TextView) currentView.findViewById(R.id.item_service);
            viewHolder.timeText = (TextView) currentView.findViewById(R.id.item_time);
            viewHolder.questionIcon = (ImageView) currentView.findViewById(R.id.img_ques);
            viewHolder.replyIcon = (ImageView) currentView.findViewById(R.id.img_reply);
            currentView.setTag(viewHolder);
        } else {
            viewHolder = (ProblemViewHolder) convertView.getTag();
            currentView = convertView;
        }
        ProblemBriefInfoList.ProblemBriefInfo tempData = getItem(position);
        // is_have_unread must be a numeric string, or parseInt throws on null or other text. A
        // value of 1 picks the unread icons, and any other number picks the read ones.
        if (Integer.parseInt(tempData.is_have_unread) == 1) {
            viewHolder.questionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_unread_question));
            viewHolder.replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_unread_reply));
        } else {
            viewHolder.questionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_isread_question));
            viewHolder.replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.mix_isread_reply));
        }
        // A blank content type leaves customText unchanged. Type 1 shows the user's feedback text,
        // type 2 shows the show_txt string, and other numbers change nothing.
        if (!TextUtils.isEmpty(tempData.user_contentType)) {
            if (Integer.parseInt(tempData.user_contentType) == 1) {
                viewHolder.customText.setText(tempData.use_feedback);
            } else if (Integer.parseInt(tempData.user_contentType) == 2) {
                viewHolder.customText.setText(R.string.show_txt);
            }
        }
        // Same rule for the service reply: 1 shows system_feedback, and 2 shows the show_txt
        // string.
        if (!TextUtils.isEmpty(tempData.system_contentType)) {
            if (Integer.parseInt(tempData.system_contentType) == 1) {
                viewHolder.serviceText.setText(tempData.system_feedback);
            } else if (Integer.parseInt(tempData.system_contentType) == 2) {
                viewHolder.serviceText.setText(R.string.show_txt);
            }
        }
        // Keeps the first 16 characters of time, so a 19-character value loses its last 3. A null
        // time, or one shorter than 16 characters, makes substring throw.
        viewHolder.timeText.setText(tempData.time.substring(0, 16));
        currentView.setClickable(true);
        // A new listener is set on every bind, so a recycled view always points at its current
        // item and position.
        currentView.setOnClickListener(new ProblemItemClickListener(this, tempData, position));
        return currentView;
    }
}
