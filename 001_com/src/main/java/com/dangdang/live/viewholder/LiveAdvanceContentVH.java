/*
 * Binds one card for an upcoming broadcast: banner and avatar images, an optional introduction,
 * the host name, the start time and a remind toggle button. A click on the button goes through
 * RemindClickListener, which calls requestRemind with the opposite of the model's current
 * remindStatus. requestRemind sends a subscription request, and its RemindCallback writes the new
 * status back into the same model, redraws the button with updateRemindButton and shows the
 * server's message with showToast. The holder registers with the default EventBus when it is built
 * and unregisters in onUnBind. While it is registered, every LiveRemindEvent posted triggers a
 * subscribe request for the bound model.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.LiveAdvanceContentModel;
import com.dangdang.live.model.LiveRemindEvent;
import com.dangdang.live.request.MessageSubscriptionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LiveAdvanceContentVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RoundedImageView bannerImage;
    public TextView introductionText;
    public CircleImageView headImage;
    public TextView actorNameText;
    public TextView advanceTimeText;
    public TextView remindButton;
    /**
     * Set by onBind; requestRemind does nothing while it is null, and RemindCallback and
     * RemindClickListener read and write its remindStatus.
     */
    LiveAdvanceContentModel model;
    private LinearLayout introductionLayout;

    public LiveAdvanceContentVH(Context context, View view) {
        super(context, view);
        // From here until onUnBind runs, the holder receives LiveRemindEvent through
        // onEventMainThread.
        EventBus.getDefault().register(this);
        this.bannerImage = (RoundedImageView) view.findViewById(R.id.riv_banner);
        this.introductionText = (TextView) view.findViewById(R.id.tv_introduction_content);
        this.headImage = (CircleImageView) view.findViewById(R.id.civ_head_pic);
        this.actorNameText = (TextView) view.findViewById(R.id.tv_actor_name);
        this.advanceTimeText = (TextView) view.findViewById(R.id.tv_advance_time);
        this.remindButton = (TextView) view.findViewById(R.id.tv_remind_button);
        this.introductionLayout = (LinearLayout) view.findViewById(R.id.ly_introduction);
        // For example, on a 1080-pixel-wide screen at density 3, 24dp is 72px, so the banner
        // height is (1080 - 72) * 0.56 = 564.48, truncated to 564 pixels.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The cast requires the banner's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.bannerImage.getLayoutParams();
        // banner height is 0.56 of the screen width minus 24dp
        layoutParams.height = (int) (((double) (widthPixels - StringUtils.dpToPx(context, 24))) * 0.56);
        this.bannerImage.setLayoutParams(layoutParams);
    }

    void requestRemind(boolean remind) {
        // When the patch proxy reports the call as handled, the original body below is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(remind ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 35881, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a bound model there is no channel id to send, so no request is made.
        if (this.model != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("channel_id", this.model.channelId);
            // type is 1 to subscribe and 2 to cancel, and the same value is logged as the event's
            // extra data before the request goes out.
            if (remind) {
                AppLogger.logEvent(this.context, 21003, 24018, "type=1");
                hashMap.put("type", "1");
            } else {
                AppLogger.logEvent(this.context, 21003, 24018, "type=2");
                hashMap.put("type", "2");
            }
            MessageSubscriptionRequest messageSubscriptionRequest = new MessageSubscriptionRequest(this.context, hashMap);
            // The request shows a loading indicator but suppresses its own toast, because
            // RemindCallback shows the server description in the custom toast instead.
            messageSubscriptionRequest.setShowLoading(true);
            messageSubscriptionRequest.setShowToast(false);
            messageSubscriptionRequest.asyncJsonRequest(new RemindCallback(this, messageSubscriptionRequest, remind));
        }
    }

    @Override
    public void onBind(int position, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), (LiveAdvanceContentModel) obj}, this, changeQuickRedirect, false, 35879, new Class[]{Integer.TYPE, LiveAdvanceContentModel.class}, Void.TYPE).isSupported) {
            // The model is kept so that later clicks and the callback update remindStatus on this
            // same object.
            this.model = (LiveAdvanceContentModel) obj;
            ImageLoader.getInstance().load(this.context, this.model.bannerUrl, this.bannerImage);
            ImageLoader.getInstance().load(this.context, this.model.iconUrl, this.headImage);
            // An empty or null introduction hides the whole introduction row rather than showing a
            // blank text.
            if (TextUtils.isEmpty(this.model.introduction)) {
                this.introductionLayout.setVisibility(View.GONE);
            } else {
                this.introductionLayout.setVisibility(View.VISIBLE);
                this.introductionText.setText(this.model.introduction);
            }
            this.actorNameText.setText(this.model.nickName);
            this.advanceTimeText.setText(this.model.dateToOpen);
            updateRemindButton(this.model.remindStatus);
            // A new listener is attached on every bind, so it captures the model bound now and not
            // one left from a recycled position.
            this.remindButton.setOnClickListener(new RemindClickListener(this, this.model));
        }
    }

    void updateRemindButton(int remindStatus) {
        if (!PatchProxy.proxy(new Object[]{new Integer(remindStatus)}, this, changeQuickRedirect, false, 35880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Only 0 means not subscribed; any other value, including the 2 a response can
            // produce, shows the cancel label and background.
            if (remindStatus == 0) {
                this.remindButton.setText("开播提醒我");
                this.remindButton.setBackgroundResource(R.drawable.bg_advance_remind_button);
                return;
            }
            this.remindButton.setText("取消提醒");
            this.remindButton.setBackgroundResource(R.drawable.bg_advance_cancel_remind_button);
        }
    }

    void showToast(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35882, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The toast uses a custom inflated layout centred on screen instead of the default
            // toast view, with the message placed in its text view as given.
            Toast toast = new Toast(this.context);
            View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_advance_custom_toast, null);
            ((TextView) view.findViewById(R.id.tv_promote)).setText(message);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onUnBind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35883, new Class[0], Void.TYPE).isSupported) {
            // After this the holder no longer receives LiveRemindEvent.
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(LiveRemindEvent liveRemindEvent) {
        if (PatchProxy.proxy(new Object[]{liveRemindEvent}, this, changeQuickRedirect, false, 35884, new Class[]{LiveRemindEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each event asks to subscribe (type 1) for the bound model, whatever its current
        // remindStatus.
        requestRemind(true);
    }
}
