/*
 * Common RecyclerView holder for chat message rows. The constructor records the context, root view
 * and page id, then calls initViews so subclasses can find their views. bind stores the item and
 * its position, and the later helpers read that item: getUser and loadAvatar use its "user_id",
 * and updateStatus switches the send-status views. bindClick, bindLongClick and clearListeners set
 * or remove listeners built with this holder. setLinkText turns web URLs into the app's link spans
 * and adds a long-click.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.presenter.MessagePresenterView;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.usercache.UserCache;
import com.dangdang.buy2.im.ui.widget.span.AutoLinkSpan;
import com.dangdang.core.util.DataHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseIMVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setActionListener is called.
     */
    protected MessagePresenterView actionListener;
    protected Context context;
    protected MessageItem<DDMessage> itemData;
    protected ImageView errorIcon;
    /**
     * The same user-icon drawable serves as placeholder, fallback and error image for avatars.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.dd_im_user_icon).setPlaceholderRes(R.drawable.dd_im_user_icon).setError(R.drawable.dd_im_user_icon);
    /**
     * Taken from a NormalActivity context; it stays 0 for any other context.
     */
    protected int pageId;
    protected int position;
    /** The item width the adapter computed; text rows use it as their maximum width. */
    protected int viewType;
    protected View rootView;
    protected ProgressBar sendingProgress;
    protected ViewGroup statusLayout;

    public BaseIMVH(Context context, View view) {
        super(view);
        this.context = context;
        this.rootView = view;
        if (context instanceof NormalActivity) {
            this.pageId = ((NormalActivity) context).getPageID();
        }
        // Called from the constructor, so an override runs before the subclass's constructor body
        // and field initializers. A subclass field with an initializer would overwrite what its
        // initViews set.
        initViews(view);
    }

    public void bind(int i, MessageItem<DDMessage> item) {
        this.itemData = item;
        // The position is written onto the item itself, not only onto this holder.
        this.itemData.position = i;
    }

    public void clearItemListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15718, new Class[0], Void.TYPE).isSupported) {
            clearListeners(this.rootView);
        }
    }

    public final void setActionListener(MessagePresenterView iMAdapterListener) {
        this.actionListener = iMAdapterListener;
    }

    public final DDMessage.User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15719, new Class[0], DDMessage.User.class);
        if (proxy.isSupported) {
            return (DDMessage.User) proxy.result;
        }
        // If get returns null for "user_id", the toString call throws NullPointerException.
        return UserCache.getInstance().getUser(this.itemData.get("user_id").toString());
    }

    public final void loadAvatar(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, this, patchRedirect, false, 15720, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            try {
                // User type 3 shows the bundled robot icon without loading any image.
                if (this.itemData.getData().getUserType() == 3) {
                    imageView.setImageResource(R.drawable.dd_im_robot_icon);
                    return;
                }
                String obj = this.itemData.get("user_id").toString();
                DDMessage.User user = UserCache.getInstance().getUser(obj);
                // With no cached user the loader gets an empty URL. Any exception, such as a
                // missing user_id, is swallowed and leaves the image as it was.
                ImageLoader.getInstance().loadWithOptionsAndListener(this.context, user != null ? user.getPortraitUrl() : "", imageView, this.imageOptions, null);
            } catch (Exception e) {
                // avatar loading is best-effort
            }
        }
    }

    public final void loadDefaultAvatar(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, this, patchRedirect, false, 15721, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            // Loads whatever URL DataHelper.getLoginImgUrl returns, without the placeholder or
            // error options that loadAvatar uses.
            ImageLoader.getInstance().load(this.context, DataHelper.getLoginImgUrl(this.context), imageView);
        }
    }

    public void initViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15722, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Rows without these ids leave the fields null, and updateStatus then returns early.
            this.statusLayout = (ViewGroup) view.findViewById(R.id.item_status_layout);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.item_status_sending);
            this.errorIcon = (ImageView) view.findViewById(R.id.item_status_error);
        }
    }

    public final void updateStatus(DDMessage dDMessage) {
        if (!PatchProxy.proxy(new Object[]{dDMessage}, this, patchRedirect, false, 15723, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            if (this.statusLayout != null) {
                // Cleared first, so a retry click bound for an earlier error is gone once the
                // message is sending or sent.
                clearListeners(this.errorIcon);
                if (dDMessage.isError()) {
                    this.statusLayout.setVisibility(View.VISIBLE);
                    this.errorIcon.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the views' space, so the row does not shift
                    // between states.
                    this.sendingProgress.setVisibility(View.INVISIBLE);
                    bindClick(this.errorIcon, 2002, dDMessage, this.itemData);
                } else if (dDMessage.isSending()) {
                    this.statusLayout.setVisibility(View.VISIBLE);
                    this.errorIcon.setVisibility(View.INVISIBLE);
                    this.sendingProgress.setVisibility(View.VISIBLE);
                } else {
                    this.statusLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public final void bindLongClick(View view, int i) {
        // The constant 2006 goes only to the proxy call; a null view is ignored.
        if (!PatchProxy.proxy(new Object[]{view, 2006, new Integer(i)}, this, patchRedirect, false, 15724, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && view != null) {
            // Android rejects tag keys whose top byte is below 2; Integer.MIN_VALUE has top byte
            // 0x80, so the key is accepted.
            view.setTag(Integer.MIN_VALUE, Integer.valueOf(i));
            view.setOnLongClickListener(new MessageLongClickListener(this));
        }
    }

    public final void bindClick(View view, int i, DDMessage dDMessage, Object... objArr) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(i), dDMessage, objArr}, this, patchRedirect, false, 15725, new Class[]{View.class, Integer.TYPE, DDMessage.class, Object[].class}, Void.TYPE).isSupported && view != null) {
            // This replaces any previous click listener. The extra objects reach the listener as
            // given; for example, bindCardClick passes the message item.
            view.setOnClickListener(new MessageClickListener(this, i, dDMessage, objArr));
        }
    }

    public final void clearListeners(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15726, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
            // Removes both click and long-click, so a recycled view keeps no handler from its
            // previous item.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
    }

    public final void setLinkText(TextView textView, View view, SpannableStringBuilder spannableStringBuilder) {
        if (!PatchProxy.proxy(new Object[]{textView, view, spannableStringBuilder}, this, patchRedirect, false, 15727, new Class[]{TextView.class, View.class, SpannableStringBuilder.class}, Void.TYPE).isSupported) {
            // Mask 1 is Linkify.WEB_URLS, so only web addresses are linked. It is set before
            // setText so linking runs on the new text.
            textView.setAutoLinkMask(1);
            textView.setText(spannableStringBuilder);
            try {
                if (!PatchProxy.proxy(new Object[]{textView}, this, patchRedirect, false, 15728, new Class[]{TextView.class}, Void.TYPE).isSupported) {
                    CharSequence text = textView.getText();
                    // Only a SpannableString is rewritten; any other CharSequence keeps its
                    // URLSpans.
                    if (text instanceof SpannableString) {
                        SpannableString spannableString = (SpannableString) text;
                        // swap the auto-linked URL spans for the app's own link span
                        for (URLSpan uRLSpan : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
                            // The new span covers the same start and end as the old URLSpan.
                            // getSpans returns an array, so removing spans inside the loop does
                            // not disturb the iteration.
                            spannableString.setSpan(new AutoLinkSpan(uRLSpan.getURL()), spannableString.getSpanStart(uRLSpan), spannableString.getSpanEnd(uRLSpan), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.removeSpan(uRLSpan);
                        }
                    }
                }
                // A Throwable during the span swap skips this listener and is swallowed, leaving
                // the text as already set.
                textView.setOnLongClickListener(new TextLongClickListener(this, textView, view));
            } catch (Throwable th) {
                // link handling is best-effort
            }
        }
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setPosition(int i) {
        this.position = i;
    }
}
