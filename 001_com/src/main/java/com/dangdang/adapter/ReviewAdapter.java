/*
 * Shows product reviews as list rows with body, creation date, nickname and level. The
 * ArrayAdapter base holds the reviews. getView takes the item at the position, passes its id to a
 * shared vote request, and fills a recycled or newly inflated row through a ViewHolder stored in
 * the view's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.Review;
import com.dangdang.request.AddVoteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReviewAdapter extends ArrayAdapter<Review> {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private AddVoteRequest feedbackTracker;
    private LayoutInflater inflater;
    private String publishTimeLabel = "";
    private String replyAmountLabel = "";

    private final class ViewHolder {
        TextView body;
        TextView feedback;
        TextView nickName;
        TextView nickLevel;

        private ViewHolder() {
        }
    }

    public ReviewAdapter(Context context) {
        // Resource id 0 goes to the base because getView inflates its own row layout instead of
        // relying on the base adapter's.
        super(context, 0);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.publishTimeLabel = context.getString(R.string.publish_time);
        this.replyAmountLabel = context.getString(R.string.reply_amount);
        this.context = context;
        this.feedbackTracker = new AddVoteRequest(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 1016, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        Review review = getItem(position);
        // One AddVoteRequest instance is shared across all rows, so its review id ends up as that
        // of the most recently bound row.
        this.feedbackTracker.setReviewId(review.id);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.review_feedback_item, null);
            viewHolder = new ViewHolder();
            viewHolder.body = (TextView) convertView.findViewById(R.id.review_item_body);
            viewHolder.feedback = (TextView) convertView.findViewById(R.id.review_item_data_feedback);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
            viewHolder.nickLevel = (TextView) convertView.findViewById(R.id.nick_name_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (review != null) {
            viewHolder.body.setText(review.body);
            // The feedback view is filled with the review's creation date.
            viewHolder.feedback.setText(review.creation_date);
            // The nickname gets a trailing space. The level is set only when the layout has a
            // nick_name_level view, because findViewById returns null when the id is absent.
            viewHolder.nickName.setText(review.nickName + " ");
            if (viewHolder.nickLevel != null) {
                viewHolder.nickLevel.setText(review.level);
            }
        }
        return convertView;
    }
}
