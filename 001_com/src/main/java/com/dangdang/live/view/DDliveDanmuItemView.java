/*
 * Renders one line of a live stream's message feed from a TCIMMsgEntity and reports taps on it.
 * showMessage stores the entity in message and picks colour and text by its type, and
 * buildMessageText adds a host badge. The DanmuItemClickListener that the constructor installs
 * later reads message and listener, so both should be set before taps do anything.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.R;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDliveDanmuItemView extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private View rootView;
    private TextView titleView;
    private ImageView hostIcon;//主播标识
    /**
     * Both fields are read by DanmuItemClickListener on each tap. message stays null until
     * showMessage runs, and listener stays null until setListener runs.
     */
    TCIMMsgEntity message;
    DDLiveDanmuView.DanmuMessageListener listener;
    public DDliveDanmuItemView(Context context) {
        super(context);
        this.context = context;
        // context is set before the patch check, so a patched constructor keeps it but inflates
        // nothing.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this as the root attaches the layout here and returns this view, so
        // hiding rootView hides the whole item.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.ddlive_dangmu_item_view, this);
        this.hostIcon = (ImageView) this.rootView.findViewById(R.id.iv_host);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.rootView.setOnClickListener(new DanmuItemClickListener(this));
    }

    public final void showMessage(final TCIMMsgEntity tCIMMsgEntity) {
        if (PatchProxy.proxy(new Object[]{tCIMMsgEntity}, this, quickRedirect, false, 35632, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.message = tCIMMsgEntity;
        switch (tCIMMsgEntity.getType()) {
            case 1:
                this.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                SpannableString spannableString = new SpannableString(tCIMMsgEntity.getSenderName() + ": " + this.message.getContent());
                // The prefix is the sender plus a colon and a space. For sender Amy and content
                // hi, "Amy: hi" has length 7, which is more than 5, so chars 0 to 5 get the accent
                // colour. Empty content gives length 5 and no span.
                if (spannableString.length() > tCIMMsgEntity.getSenderName().length() + 2) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7D175")), 0, tCIMMsgEntity.getSenderName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.titleView.setText(buildMessageText(tCIMMsgEntity.getIdentity(), spannableString));
                return;
            case 2:
                // Join notices need a sender that is non-empty and not "0". Otherwise the switch
                // breaks and the view keeps its earlier text and colour.
                if (!StringUtils.isEmpty(tCIMMsgEntity.getSenderName()) && !tCIMMsgEntity.getSenderName().equals("0")) {
                    this.titleView.setTextColor(Color.parseColor("#F7D175"));
                    this.titleView.setText(buildMessageText(tCIMMsgEntity.getIdentity(), new SpannableString(tCIMMsgEntity.getSenderName() + "进入了直播间")));
                    return;
                }
                break;
            default:
                ViewUtils.hide(this.rootView);
                return;
        }
    }

    /**
     * Identity 1 gets two leading spaces: the first is drawn as the 43 by 18 dp host label and the
     * second is a gap. The colour span is exclusive at its start, so the insert shifts it right
     * rather than widening it onto the badge.
     */
    private SpannableStringBuilder buildMessageText(int i, SpannableString spannableString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i), spannableString}, this, quickRedirect, false, 35633, new Class[]{Integer.TYPE, SpannableString.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        if (i == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = getResources().getDrawable(R.drawable.live_host_lable);
            drawable.setBounds(0, 0, StringUtils.dpToPx(this.context, 43), StringUtils.dpToPx(this.context, 18));
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    public final void setListener(DDLiveDanmuView.DanmuMessageListener danmuMessageListener) {
        this.listener = danmuMessageListener;
    }

}
