/*
 * Vote floor view holder that shows a background image and a running ticket count, and sends a
 * vote when its vote button is tapped. onBind stores the author id and parsed ticket count in
 * fields. onClick drops repeat taps within 500 ms, logs the tap and starts an asynchronous
 * VoteAuditionRequest for that id. When the request returns, handleVoteResponse raises the local
 * count on success and posts an AuthorEvent of type 6 on the default EventBus, carrying the
 * message text and a button label.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.VoteFloor;
import com.dangdang.buy2.author.request.VoteAuditionRequest;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 作者页投票楼层
 */
@NBSInstrumented
public class AuthorVoteVH extends DDCommonVH implements View.OnClickListener {

	private ImageView bgImage;

	private TextView ticketsText;

	private ImageView voteButton;

	private Context context;
    private View voteRoot;

    public AuthorVoteVH(Context context, View rootView) {
        super(context, rootView);

        this.context = context;

        bgImage = (ImageView) rootView.findViewById(R.id.img_author_vote_bg);
        ticketsText = (TextView) rootView.findViewById(R.id.tv_tickets_num);
        voteButton = (ImageView) rootView.findViewById(R.id.img_author_vote);
        voteRoot = rootView.findViewById(R.id.fl_author_vote_root);
        // Rounds the vote root's corners with an 8dp radius.
        ShapeBuilder.create().setCornerRadius((float) StringUtils.dp2px(this.context, 8)).applyTo(voteRoot);

        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) bgImage.getLayoutParams();
        // The background height is 0.224 of the screen width minus 36dp. On a 1080px-wide screen
        // at density 3, that is (1080 - 108) * 0.224 = 217.7, truncated to 217px.
        fl.height = (int) ((context.getResources().getDisplayMetrics().widthPixels - StringUtils.dp2px(context, 36)) * 0.224);
        bgImage.setLayoutParams(fl);

        voteButton.setOnClickListener(this);
    }

	public static ChangeQuickRedirect quickRedirect;
	@Override
	public void onBind(int position, Object object) {
		VoteFloor floor = (VoteFloor) object;
		if (PatchProxy.proxy(new Object[]{position, floor}, this, quickRedirect, false, 8100, new Class[]{int.class, VoteFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null floor leaves all fields and views as the previous bind left them.
		if (floor == null) {
			return;
		}
		// The floor's vote note becomes the id that onClick logs and passes to the vote request.
		authorId = floor.getVoteNote();
		String bgUrl = floor.getVoteBg();
		// An empty URL skips loading, so the image from a previous bind can stay on screen.
		if (!StringUtils.isEmpty(bgUrl)) {
			ImageLoader.getInstance().load(context, bgUrl, bgImage);
		}
		String ticketsNum = floor.getTicketsNum();
		if (!StringUtils.isEmpty(ticketsNum)) {
			// A non-numeric count is treated as zero. When the count is empty,
			// ticketCount and the label keep their values from the previous bind.
			try {
				ticketCount = Integer.parseInt(ticketsNum);
			} catch (NumberFormatException e) {
				ticketCount = 0;
			}
			// A count of zero or less hides the label. For example, "12" shows 已获得12票.
			if (ticketCount > 0) {
				ViewUtils.show(ticketsText);
				ticketsText.setText("已获得" + ticketCount + "票");
			} else {
				ViewUtils.hide(ticketsText);
			}
		}
	}

	/**
	 * This stays null until the first bind with a non-null floor. A tap before that logs and sends
	 * null.
	 */
	private String authorId;

    /**
     * Wraps the message and button label in an AuthorEvent of type 6 and posts it on the default
     * EventBus.
     */
    private void postEvent(String msg, String type) {
        if (PatchProxy.proxy(new Object[]{msg, type}, this, quickRedirect, false, 8099, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AuthorEvent event = new AuthorEvent();
        event.setType(6);
        event.setMessage(msg);
        event.setMessageType(type);
        EventBus.getDefault().post(event);
    }

    /**
     * These persist across responses. A response with no description reuses the previous text, and
     * the text is null if no description has arrived yet.
     */
    private String message;
    private String messageType;
    private static String defaultButtonText = "我知道了";
    /**
     * Local copy of the ticket count. onBind sets it and each successful vote increments it, so
     * the label updates without a rebind.
     */
    private int ticketCount;


    /**
     * 处理投票请求返回
     */
    private void handleVoteResponse(VoteAuditionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 8104, new Class[]{VoteAuditionRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // 投票成功
        if (request.checkResponse()) {
            // The count changes only when the label view exists. For example, after a bind with 4
            // tickets, one successful vote shows 已获得5票.
            if (ticketsText != null) {
            	ticketCount++;
            	if (ticketCount > 0) {
            		ViewUtils.show(ticketsText);
					ticketsText.setText("已获得" + ticketCount + "票");
				}
            }
            String text = request.getDescText();
            if (!StringUtils.isEmpty(text)) {
                message = text;
            }
            // A negative remaining count leaves messageType at its previous value.
            if (request.getVoteCountRemain() > 0) {// 还可以继续投票
                messageType = "继续投票";
            } else if (request.getVoteCountRemain() == 0) {
                messageType = defaultButtonText;
            }
            postEvent(message, messageType);
            return;
        }
        // A failure with error code 96 posts nothing. Any other failure posts the description, or
        // the previous message, with the default button label.
        if (request.getErrorCode() != 96) {
            messageType = defaultButtonText;
            String desc = request.getDescText();
            if (!StringUtils.isEmpty(desc)) {
                message = desc;
            }
            postEvent(message, messageType);
        }
    }

    /**
     * Time of the last accepted tap, used to drop repeats.
     */
    private long lastClickTime;

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8103, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
        // A separate patch hook can supply the fast-click decision; otherwise the decision is
        // computed inline below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8101, new Class[0], Boolean.TYPE);
        boolean isFast;
        if (result.isSupported) {
            isFast = (Boolean) result.result;
        } else {
            long now = System.currentTimeMillis();
            long interval = Math.abs(now - this.lastClickTime);
            // 500ms 内的重复点击忽略
            if (0L < interval && interval < 500L) {
                isFast = true;
            } else {
                this.lastClickTime = now;
                isFast = false;
            }
        }
        if (isFast) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tap is logged with the stored authorId before the request is sent.
        if (v == this.voteButton) {
            AppLogger.logEvent(this.context, 2501, 9065, "", "", 0, "authorId=" + this.authorId + "#floorType=author_page_vote_floor", "");
            callVoteService(this.authorId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Shows a loading indicator but no toast, then sends the request asynchronously.
	 * handleVoteResponse runs in the callback with the same request object, which holds the
	 * response.
	 */
	private void callVoteService(final String authorId) {
        if (!PatchProxy.proxy(new Object[]{authorId}, this, quickRedirect, false, 8102, new Class[]{String.class}, Void.TYPE).isSupported) {
            VoteAuditionRequest voteRequest = new VoteAuditionRequest(context, authorId);
            voteRequest.setShowLoading(true);
            voteRequest.setShowToast(false);

            voteRequest.asyncJsonRequest(() -> {handleVoteResponse(voteRequest); });
        }

    }

}
