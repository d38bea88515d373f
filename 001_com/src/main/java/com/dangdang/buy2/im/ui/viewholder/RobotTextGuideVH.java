/*
 * Binds robot replies with a body of type 8 that carries robot data, choosing what to show by
 * reply type. Type 0 shows the reply text when it is non-empty and lists the recommended
 * questions. Type 2 hides the text and lists the guide questions instead. Any other type sets
 * neither view, yet feedback is bound on all of these paths. Each question list gets its own
 * listener, which sends the tapped question back as text through the holder's action listener.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.widget.RobotRecommendLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RobotTextGuideVH extends BaseRobotVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView guideText;
    private RobotRecommendLayout recommendLayout;

    public RobotTextGuideVH(Context context, View itemView) {
        super(context, itemView);
        guideText = itemView.findViewById(ImResources.ImIds.contentText);
        recommendLayout = itemView.findViewById(ImResources.ImIds.recommendLayout);
    }

    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 13001, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        if (item != null && item.getContent() != null) {
            DDMessage message = item.getContent();
            MessageBody messageBody = message.getMessageBody();
            if (messageBody != null && 8 == messageBody.getMsgType()) {
                // The cast relies on the type-8 check on the line above.
                RobotMessageBody robotBody = (RobotMessageBody) messageBody;
                if (robotBody.getRobotData() != null) {
                    int type = robotBody.getRobotReplyType();
                    // The type-0 path has its own hook check; if the hook handles it, the views
                    // are left alone but feedback is still bound below.
                    if (type == 0) {
                        if (!PatchProxy.proxy(new Object[]{robotBody, message}, this, patchRedirect, false, 13002, new Class[]{RobotMessageBody.class, DDMessage.class}, Void.TYPE).isSupported) {
                            guideText.setVisibility(View.VISIBLE);
                            RobotData.RobotReplyText text = robotBody.getRobotData().text;
                            if (text != null) {
                                // A null text object and empty content both hide the view, e.g.
                                // content "" gives GONE, while "hi" is shown.
                                if (!TextUtils.isEmpty(text.content)) {
                                    guideText.setText(text.content);
                                    guideText.setVisibility(View.VISIBLE);
                                } else {
                                    guideText.setVisibility(View.GONE);
                                }
                            } else {
                                guideText.setVisibility(View.GONE);
                            }
                            // Type 0 lists recommendQuestion, and a tap goes to
                            // RobotTextGuideRecommendListener.
                            recommendLayout.showQuestionWithoutSeparator(robotBody.getRobotData().recommendQuestion);
                            recommendLayout.setListener(new RobotTextGuideRecommendListener(this));
                        }
                    } else if (type == 2 && !PatchProxy.proxy(new Object[]{robotBody, message}, this, patchRedirect, false, 13003, new Class[]{RobotMessageBody.class, DDMessage.class}, Void.TYPE).isSupported) {
                        guideText.setVisibility(View.GONE);
                        RobotData.RobotReplyRecommendQuestion question = robotBody.getRobotData().guide;
                        // Type 2 lists the guide questions, and a tap goes to
                        // RobotTextGuideGuideListener.
                        recommendLayout.showQuestionWithoutSeparator(question);
                        recommendLayout.setListener(new RobotTextGuideGuideListener(this));
                    }
                    // Runs for every reply type once robot data is present, including types other
                    // than 0 and 2.
                    bindFeedback(robotBody, message);
                }
            }
        }
    }
}
