/*
 * Shows a host's chat messages in a vertical list. Each row pairs the fragment-wide sender name
 * and avatar with one BroadcastChatEntity's text, relative time, optional picture and top flag.
 * setChatData stores the sender details and passes the messages to updateMessages, which refills
 * the shared messages list. Once initViews has created the adapter, updateMessages also refreshes
 * it and toggles the empty view. Data set before the views exist waits in the list, because
 * initViews builds the adapter on that same list object. Each method first offers its call to
 * PatchProxy and returns early when the proxy reports it as supported.
 */
package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.BroadcastChatEntity;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HostFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView chatList;
    private View emptyView;
    private ChatListAdapter adapter;
    public String senderName;
    public String avatarUrl;
    /**
     * Created with the fragment and never reassigned here, so the adapter built in initViews and
     * every later updateMessages call work on one list object.
     */
    public List<BroadcastChatEntity> messages = new ArrayList<>();

    public HostFragment() {
    }


    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        chatList = (RecyclerView) rootView.findViewById(LiveResourceIds.LiveIdRes.rv_chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatListAdapter(getContext(), messages, LiveResourceIds.LayoutIds.item_host_chat);
        // Orientation 1 makes ItemDecoration1px draw a 1px line under each row.
        chatList.addItemDecoration(new ItemDecoration1px(1));
        chatList.setAdapter(adapter);
        emptyView = rootView.findViewById(LiveResourceIds.LiveIdRes.empty_view);

        // Only shows the empty view; hiding it is left to updateMessages once data arrives.
        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return LiveResourceIds.LayoutIds.fragment_host;
    }

    public final void setChatData(String senderName, String avatarUrl, List<BroadcastChatEntity> messages) {
        if (PatchProxy.proxy(new Object[]{senderName, avatarUrl, messages}, this, patchRedirect, false, 30879, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.senderName = senderName;
        this.avatarUrl = avatarUrl;
        // Sender fields are set before the refresh so rows rebound by notifyDataSetChanged pick up
        // the new name and avatar.
        updateMessages(messages);

    }

    public final void updateMessages(List<BroadcastChatEntity> messages) {
        if (PatchProxy.proxy(new Object[]{messages}, this, patchRedirect, false, 30880, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears and refills in place instead of assigning a new list, keeping the object the
        // adapter was constructed with; a null argument leaves the list empty.
        this.messages.clear();
        if (messages != null) {
            this.messages.addAll(messages);
        }
        // Null until initViews runs; the list still holds the data for when the adapter is
        // created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    class ChatListAdapter extends SuperAdapter {
        public static ChangeQuickRedirect patchRedirect;

        ChatListAdapter(Context context, List<BroadcastChatEntity> list, int layoutRes) {
            super(context, list, layoutRes);
        }


        @Override
        public final void onBind(Object viewHolder, int viewType, int layoutPosition, Object item) {
            SuperViewHolder holder = (SuperViewHolder) viewHolder;
            BroadcastChatEntity e = (BroadcastChatEntity) item;
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, e}, this, patchRedirect, false, 30881, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BroadcastChatEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            // Sender name and avatar come from the fragment, so every row shows the same sender.
            holder.setText(LiveResourceIds.LiveIdRes.tv_sender_name, senderName);
            // Relative time is computed from the entry's creation time against the current time
            // taken at bind, so the label only updates when the row is rebound.
            holder.setText(LiveResourceIds.LiveIdRes.tv_chat_time,
                    DateUtils.formatRelativeTime(e.getCreateTime(), new Date().getTime()));
            holder.setText(LiveResourceIds.LiveIdRes.tv_chat_content, e.word);
            // Builds a message object for the row's click handling; its text falls back to a fixed
            // label when the entry has no words, as in a picture-only post.
            TCIMMsgEntity c_tm_msg = new TCIMMsgEntity();
            c_tm_msg.setContent(e.word);
            if (TextUtils.isEmpty(e.word)) {
                c_tm_msg.setContent("[图片]");
            }
            c_tm_msg.setSenderName(senderName);
            c_tm_msg.setChatTime(e.getCreateTime());
            // "1" marks a pinned entry; any other value hides the flag with INVISIBLE, which keeps
            // its layout space.
            if (e.is_top.equals("1")) {
                holder.setVisibility(LiveResourceIds.LiveIdRes.iv_top_flag, View.VISIBLE);
            } else {
                holder.setVisibility(LiveResourceIds.LiveIdRes.iv_top_flag, View.INVISIBLE);
            }

            // The message is stored as the container's tag, so clickListener can read it back from
            // the clicked view.
            holder.setTag(LiveResourceIds.LiveIdRes.chat_item_container, c_tm_msg);
            holder.setOnClickListener(LiveResourceIds.LiveIdRes.chat_item_container, clickListener);

            CircleImageView iv_avatar = (CircleImageView) holder.getView(LiveResourceIds.LiveIdRes.iv_avatar);
            ImageUrlManager.getInstance().displayImageWithPlaceholder(getContext(), avatarUrl, iv_avatar);

            // An empty picture URL collapses the image view with GONE, so text-only rows take no
            // extra height.
            if (TextUtils.isEmpty(e.pic)) {
                holder.setVisibility(LiveResourceIds.LiveIdRes.iv_chat_pic, View.GONE);
            } else {
                holder.setVisibility(LiveResourceIds.LiveIdRes.iv_chat_pic, View.VISIBLE);
                ImageUrlManager.getInstance().displayImage(getContext(), e.pic, (ImageView)holder.getView(LiveResourceIds.LiveIdRes.iv_chat_pic));
            }

        }
    }

}
