/*
 * Shows reviews in a list, one row per Review with its body, creation date, nickname and level.
 * Item storage comes from ArrayAdapter. getView reads each item with getItem, reports its id to a
 * ReviewTracker, and binds it into a recycled or newly inflated row. The publish-time and
 * reply-amount strings are read from resources in the constructor.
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
import com.dangdang.request.ReviewTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReviewFeedbackAdapter extends ArrayAdapter<Review> {
    public static ChangeQuickRedirect redirectPatch;
    private Context context;
    private LayoutInflater inflater;
    private String publishTimeText;
    private String replyAmountText;
    private ReviewTracker tracker;

    private final class ReviewHolder {
        TextView bodyView;
        TextView feedbackView;
        TextView nickLevelView;
        TextView nickNameView;

        private ReviewHolder() {
        }

        /**
         * The byte argument only selects this constructor, which forwards to the private
         * no-argument one.
         */
        ReviewHolder(byte b) {
            this();
        }
    }

    public ReviewFeedbackAdapter(Context context) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout, so
        // ArrayAdapter never inflates a row here.
        super(context, 0);
        this.publishTimeText = "";
        this.replyAmountText = "";
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.publishTimeText = context.getString(R.string.publish_time);
        this.replyAmountText = context.getString(R.string.reply_amount);
        this.context = context;
        this.tracker = new ReviewTracker(context);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, redirectPatch, false, 1048, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ReviewHolder reviewHolder = null;
        final Review item = getItem(position);
        // Tracking runs on every bind, so a row that scrolls back into view reports its id again.
        this.tracker.track(item.id);
        if (convertView == null) {
            // A layout is inflated only for a new row. Its holder is stored in the tag so that
            // recycled rows reuse the found views.
            convertView = this.inflater.inflate(R.layout.review_feedback_item, (ViewGroup) null);
            reviewHolder = new ReviewHolder((byte) 0);
            reviewHolder.bodyView = (TextView) convertView.findViewById(R.id.review_item_body);
            reviewHolder.feedbackView = (TextView) convertView.findViewById(R.id.review_item_data_feedback);
            reviewHolder.nickNameView = (TextView) convertView.findViewById(R.id.nick_name);
            reviewHolder.nickLevelView = (TextView) convertView.findViewById(R.id.nick_name_level);
            convertView.setTag(reviewHolder);
        } else {
            reviewHolder = (ReviewHolder) convertView.getTag();
        }
        if (item != null) {
            reviewHolder.bodyView.setText(item.body);
            // The view with id review_item_data_feedback receives the creation date.
            reviewHolder.feedbackView.setText(item.creation_date);
            reviewHolder.nickNameView.setText(item.nickName + " ");
            // The level view may be absent from the inflated layout. In that case the level is
            // skipped instead of set.
            if (reviewHolder.nickLevelView != null) {
                reviewHolder.nickLevelView.setText(item.level);
            }
        }
        return convertView;
    }
}
