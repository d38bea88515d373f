/*
 * Backs a chat list view with the caller's list of IM messages, kept by reference, so edits to
 * that list show once the view refreshes. getView inflates or reuses a row and builds one
 * spannable string of sender name plus content. It styles the name bold-italic for non-zero
 * message types, or otherwise with a color picked by hashing the name's bytes through maskForName
 * and colorForName. Each overridable method first asks the PatchProxy hook and returns the hook's
 * result instead when the hook reports the call as supported.
 */
package com.dangdang.live.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天消息列表的Adapter
 */
public class ChatMessageAdapter extends BaseAdapter {
    private static String TAG = "d";

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<TCIMMsgEntity> messages = null;
    private LayoutInflater inflater;

    private LinkedList<AnimatorSet> animators;
    private LinkedList<Object> pendingObjects;
    private ArrayList<TCIMMsgEntity> cachedMessages = new ArrayList<TCIMMsgEntity>();
    private boolean dirty = false;

    public ChatMessageAdapter(Context context, List<TCIMMsgEntity> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = data;

        animators = new LinkedList<AnimatorSet>();
        pendingObjects = new LinkedList<Object>();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                30313, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                30314, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with a message when messages are
        // inserted or removed.
        return position;
    }


    private int colorForName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false,
                30315, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null name yields color 0, which Android reads as fully transparent.
        if (name == null) {
            return 0;
        }

        // Slots 1 to 7 each map to their own name color, and slot 0 falls to the default. For
        // example, "A" (byte 65) gives 65 & 7 = 1, which is nameColor1, while "AB" gives 65 ^ 66 =
        // 3, which is nameColor3.
        return switch (maskForName(name)) {
            case 1 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor1);
            case 2 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor2);
            case 3 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor3);
            case 4 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor4);
            case 5 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor5);
            case 6 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor6);
            case 7 -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColor7);
            default -> context.getResources().getColor(LiveResourceIds.ColorIds.nameColorDefault);
        };
    }

    // XOR of all name bytes, reduced to one of 8 color slots
    private byte maskForName(String name) {
        String str = name;
        byte mask = 0;
        // The bytes come from the platform default charset, so non-ASCII names hash by their
        // encoded bytes, and a given name lands in the same slot each time.
        for (int pos = 0; pos < str.getBytes().length; pos++) {
            mask ^= str.getBytes()[pos];
        }
        return (byte) (mask & 7);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this,
                changeQuickRedirect, false, 30316, new Class[]{Integer.TYPE, View.class, ViewGroup.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Only new rows get a holder; reused rows already carry one under the same tag key, and
        // both paths read it back just below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.chatMessageItem, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = convertView.findViewById(LiveResourceIds.LiveIdRes.messageText);
            convertView.setTag(LiveResourceIds.LiveIdRes.viewHolderTag, holder);
        }


        ViewHolder holder = (ViewHolder) convertView.getTag(LiveResourceIds.LiveIdRes.viewHolderTag);

        TCIMMsgEntity message = messages.get(position);
        String name = message.getSenderName();
        // Two spaces separate the name from the content, and each span covers only the first
        // name.length() characters.
        String text = "  " + message.getContent();
        SpannableString spannableString = new SpannableString(name + text);

        // Non-zero types show the name bold-italic and the whole line in nameColor1. Type 0 colors
        // only the name by its hash and the rest in the normal message color.
        if (message.getType() != 0) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD_ITALIC);
            spannableString.setSpan(boldSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.textView.setTextColor(context.getResources().getColor(LiveResourceIds.ColorIds.nameColor1));
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(colorForName(name));
            spannableString.setSpan(span, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.textView.setTextColor(context.getResources().getColor(LiveResourceIds.ColorIds.messageTextColor));
        }

        holder.textView.setText(spannableString);

        return convertView;
    }

    static final class ViewHolder {
        public TextView textView;
    }

}
