/*
 * Base view holder for robot replies that adds a two-option satisfaction row under the message.
 * The constructor looks up the row once. bind hides the row for every message, and bindFeedback
 * makes it visible again, so bindFeedback has to run after bind for the row to show. bindFeedback
 * resets both options to the unselected background and text color and drops their listeners. It
 * then fills each option from the reply's option list, highlights the option whose first reply
 * command matches the feedback already recorded on the message, and wires clicks only while
 * feedback is not disabled.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 机器人视图基类
 */
public class BaseRobotVH extends BaseIMVH {
    /**
     * Static redirect that every PatchProxy check in this class consults; when the check reports
     * isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Stays null if the item layout has no feedback row; bind checks for that, but bindFeedback
     * uses it directly, so bindFeedback needs a layout that has the row.
     */
    protected View feedbackLayout;

    public BaseRobotVH(Context context, View itemView) {
        super(context, itemView);
        feedbackLayout = itemView.findViewById(R.id.robot_reply_feedback_layout);
    }

    /**
     * Runs the base binding, then hides the feedback row so a recycled holder never shows the
     * previous message's row; only bindFeedback makes it visible again.
     */
    @Override
    public void bind(int position, MessageItem<DDMessage> message) {
        if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
                15732, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, message);
        if (feedbackLayout != null) {
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    public final void bindFeedback(RobotMessageBody robotMessageBody, DDMessage message) {
        if (PatchProxy.proxy(new Object[]{robotMessageBody, message}, this, redirect, false,
                15733, new Class[]{RobotMessageBody.class, DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // The method leaves the row untouched when the reply has no robot data, no satisfaction
        // format or no option list.
        if (robotMessageBody.getRobotData() == null
                || robotMessageBody.getRobotData().satisfactionFormat == null
                || robotMessageBody.getRobotData().satisfactionFormat.optionList == null) {
            return;
        }
        feedbackLayout.setVisibility(View.VISIBLE);
        TextView satisfactionOptionDesc1 = (TextView) feedbackLayout.findViewById(R.id.robot_feedback_like);
        TextView satisfactionOptionDesc2 = (TextView) feedbackLayout.findViewById(R.id.robot_feedback_dislike);
        TextView satisfactionOptionIcon1 = (TextView) feedbackLayout.findViewById(R.id.robot_feedback_like_icon);
        TextView satisfactionOptionIcon2 = (TextView) feedbackLayout.findViewById(R.id.robot_feedback_dislike_icon);
        View satisfactionOptionLayout1 = feedbackLayout.findViewById(R.id.robot_feedback_like_layout);
        View satisfactionOptionLayout2 = feedbackLayout.findViewById(R.id.robot_feedback_dislike_layout);
        // Both options are reset to the unselected background and color, and their old listeners
        // are removed, because these views are reused from one message to the next.
        satisfactionOptionLayout1.setBackgroundResource(R.drawable.dd_im_robot_reply_feedback_unselect_shape);
        satisfactionOptionLayout2.setBackgroundResource(R.drawable.dd_im_robot_reply_feedback_unselect_shape);
        satisfactionOptionDesc1.setTextColor(Color.parseColor("#FF828282"));
        satisfactionOptionDesc2.setTextColor(Color.parseColor("#FF828282"));
        satisfactionOptionIcon1.setTextColor(Color.parseColor("#FF828282"));
        satisfactionOptionIcon2.setTextColor(Color.parseColor("#FF828282"));
        clearListeners(satisfactionOptionLayout1);
        clearListeners(satisfactionOptionLayout2);

        // replyFeedBack is compared with each option's first command to mark the chosen option,
        // and a true disableFeedback leaves both options without click listeners.
        String replyFeedBack = MessageHelper.getRobotReplyFeedback(message);
        boolean disableFeedback = MessageHelper.getRobotReplyFeedbackDisable(message);
        // Only the first two entries are read. With size 1, option one is filled and option two
        // keeps its reset styling and its text is not set. With size 0, the row shows with neither
        // option filled.
        int optionSize = robotMessageBody.getRobotData().satisfactionFormat.optionList.size();
        if (optionSize > 0) {
            satisfactionOptionDesc1.setText(robotMessageBody.getRobotData()
                    .satisfactionFormat.optionList.get(0).replyText);
            // An option whose replyCommand is null or empty gets its text but no highlight and no
            // click. Otherwise its first command is both the match key and the value passed to
            // bindClick with code 2009.
            if (robotMessageBody.getRobotData().satisfactionFormat.optionList.get(0).replyCommand != null
                    && !robotMessageBody.getRobotData().satisfactionFormat.optionList.get(0).replyCommand.isEmpty()) {
                String directSentence = robotMessageBody.getRobotData()
                        .satisfactionFormat.optionList.get(0).replyCommand.get(0);
                // Example: with replyCommand ["X"] and recorded feedback "X", option one gets the
                // highlight color on its text and icon and the selected background.
                if (directSentence.equals(replyFeedBack)) {
                    satisfactionOptionDesc1.setTextColor(Color.parseColor("#FF2FB2FF"));
                    satisfactionOptionIcon1.setTextColor(Color.parseColor("#FF2FB2FF"));
                    satisfactionOptionLayout1.setBackgroundResource(R.drawable.dd_im_robot_reply_feedback_selected_shape);
                }
                if (!disableFeedback) {
                    bindClick(satisfactionOptionLayout1, 2009, message, directSentence);
                }
            }
        }
        // Same steps as option one, applied to the entry at index 1 and the second set of views.
        if (optionSize >= 2) {
            satisfactionOptionDesc2.setText(robotMessageBody.getRobotData()
                    .satisfactionFormat.optionList.get(1).replyText);
            if (robotMessageBody.getRobotData().satisfactionFormat.optionList.get(1).replyCommand != null
                    && !robotMessageBody.getRobotData().satisfactionFormat.optionList.get(1).replyCommand.isEmpty()) {
                String directSentence = robotMessageBody.getRobotData()
                        .satisfactionFormat.optionList.get(1).replyCommand.get(0);
                if (directSentence.equals(replyFeedBack)) {
                    satisfactionOptionDesc2.setTextColor(Color.parseColor("#FF2FB2FF"));
                    satisfactionOptionIcon2.setTextColor(Color.parseColor("#FF2FB2FF"));
                    satisfactionOptionLayout2.setBackgroundResource(R.drawable.dd_im_robot_reply_feedback_selected_shape);
                }
                if (!disableFeedback) {
                    bindClick(satisfactionOptionLayout2, 2009, message, directSentence);
                }
            }
        }
    }
}
