/*
 * Shows live chat messages newest-first in a RecyclerView and keeps the reader's scroll position
 * when new messages arrive. onAttach inflates the root view once and keeps it, and registers a
 * ChatMessageListener when the host is a ViewerDetailsActivity. initViews looks up the views on
 * every attach, but builds the adapter, listeners and empty view only the first time. Incoming
 * messages go through the static addMessage, which either inserts and scrolls to the top, or
 * inserts and shows a new-message hint. The hint state in hintExpireTime and newReplyCount is
 * shared with hideHintTask, and the static helpers take the fragment as an argument.
 */
package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.helper.LoginHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ChatRoomFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View emptyView;

    RecyclerView recyclerView;
    ChatListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Wall-clock milliseconds until which the reply hint counts as fresh; addMessage sets it to
     * now + 10 s and resetHintExpireTime clears it to 0.
     */
    long hintExpireTime = 0;
    /**
     * Adapter size right after a reply to the current user was inserted while the reader was
     * scrolled away from the top.
     */
    int newReplyCount = 0;
    Handler handler = new Handler();
    /**
     * Posted with a one-second delay each time a message is inserted off-screen.
     */
    Runnable hideHintTask = new ChatRoomTickRunnable(ChatRoomFragment.this);
    TextView newMsgHint;
    TextView newMeHint;

    /**
     * Inserts a new chat message at the top. If the user is not at the top of the list,
     * a hint is shown instead of scrolling (a separate hint for replies to the current user).
     */
    static void addMessage(ChatRoomFragment fragment, TCIMMsgEntity entity) {
        // A null context means the fragment is detached, and the user lookups below need it, so
        // the message is dropped.
        if (PatchProxy.proxy(new Object[]{entity}, fragment, changeQuickRedirect, false, 35671, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported || fragment.getContext() == null) {
            return;
        }
        // Jumps to the new message only when the reader is already at the top, sent it themselves,
        // or the list was empty. Example: a reader at item 5 receives another user's message,
        // which is inserted at 0 without scrolling and shows newMsgHint.
        if (fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                || entity.getUserId().equals(LoginHelper.getUserId(fragment.getContext()))
                || fragment.adapter.getCount() == 0) {
            fragment.adapter.add(0, entity);
            fragment.recyclerView.scrollToPosition(0);
            return;
        }
        fragment.adapter.add(0, entity);
        // A reply addressed to the current user gets its own hint and a 10 000 ms expiry;
        // inserting it at t = 1 000 000 gives hintExpireTime 1 010 000.
        if (entity.getReply() != null
                && entity.getReply().getUserId().equals(LoginHelper.getUserId(fragment.getContext()))) {
            fragment.newMeHint.setVisibility(View.VISIBLE);
            fragment.newReplyCount = fragment.adapter.getCount();
            fragment.hintExpireTime = System.currentTimeMillis() + 10000L;
        } else {
            fragment.newMsgHint.setVisibility(View.VISIBLE);
        }
        // This is posted on every off-screen insert, so several runs of hideHintTask can be queued
        // at once.
        fragment.handler.postDelayed(fragment.hideHintTask, 1000L);
    }

    /**
     * Only hides the view; addMessage never touches the empty view itself.
     */
    static void hideEmptyView(ChatRoomFragment fragment) {
        fragment.setEmptyViewVisible(false);
    }

    /**
     * Clears the reply-hint expiry and returns the stored value, which is always 0.
     */
    static long resetHintExpireTime(ChatRoomFragment fragment) {
        fragment.hintExpireTime = 0L;
        return 0L;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These lookups run on every attach because onAttach calls initViews each time; rootView
        // is reused, so the same view instances are found again.
        recyclerView = rootView.findViewById(R.id.rv_chat_list);
        emptyView = rootView.findViewById(R.id.rl_empty_view);
        newMsgHint = rootView.findViewById(R.id.tv_new_msg_hint);
        newMeHint = rootView.findViewById(R.id.tv_new_me_hint);
        // The kept root view is already set up on a later attach.
        if (recyclerView.getAdapter() != null) {
            return;
        }

        // Runs on the first attach only; the default vertical, non-reversed layout puts position
        // 0, the newest message, at the top.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatListAdapter(getContext(), R.layout.item_viewer_detail_chat_list);
        recyclerView.addItemDecoration(new ItemDecoration1px(1));
        recyclerView.setAdapter(adapter);
        // The empty view starts visible and stays so until hideEmptyView is called.
        setEmptyViewVisible(true);
        newMsgHint.setOnClickListener(new NewMessageClickListener(ChatRoomFragment.this));
        newMeHint.setOnClickListener(new ChatRoomScrollClickListener(ChatRoomFragment.this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 35675, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles with the first item fully visible, the reader has caught
                // up, so the general hint is hidden; newMeHint is not changed here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        ChatRoomFragment.this.recyclerView.scrollToPosition(0);
                        newMsgHint.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 35676, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35670, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Inflated without a parent and kept across attaches, so the message list survives a
        // detach and reattach; initViews needs rootView to be set first.
        if (rootView == null) rootView = LayoutInflater.from(context).inflate(R.layout.fragment_chat_room, null);
        initViews();
        // Only a ViewerDetailsActivity host delivers chat messages; any other host gets no
        // callback.
        if (context instanceof ViewerDetailsActivity) {
            ((ViewerDetailsActivity) context).setCallback(new ChatMessageListener(ChatRoomFragment.this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_chat_room;
    }

    private void setEmptyViewVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 35672, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // emptyView must already be bound, which means initViews has run.
        this.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Binds one message row; the list starts empty (null items) and grows through addMessage.
     */
    class ChatListAdapter extends SuperAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ChatListAdapter(Context context, int layoutResId) {
            super(context, null, layoutResId);
        }

        @Override
        public void onBind(Object holder, int viewType, int layoutPosition, Object object) {
            SuperViewHolder superViewHolder = (SuperViewHolder) holder;
            TCIMMsgEntity entity = (TCIMMsgEntity) object;
            if (PatchProxy.proxy(new Object[]{superViewHolder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), entity}, this, changeQuickRedirect, false, 35679, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TCIMMsgEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            superViewHolder.setText(R.id.tv_chat_name, entity.getSenderName());
            // The relative time is measured against the clock at bind time, so it refreshes only
            // when the row is rebound.
            superViewHolder.setText(R.id.tv_chat_time, DateUtils.formatRelativeTime(entity.getChatTime(), new Date().getTime()));
            superViewHolder.setText(R.id.tv_chat_content, entity.getContent());
            CircleImageView imageView = (CircleImageView)  superViewHolder.findViewById(R.id.circle_iv_chat_avatar);

            ImageLoader.getInstance().loadCircleImage(mContext, entity.getPic(), imageView);
            // The row's message is stored as the reply button's tag so the shared clickListener
            // can tell which message was tapped.
            superViewHolder.setTag(R.id.iv_reply, entity);
            superViewHolder.setOnClickListener(R.id.iv_reply, ChatRoomFragment.this.clickListener);
            // Rows are recycled, so the reply block must be hidden explicitly for messages that
            // have no reply.
            if (entity.getReply() == null) {
                superViewHolder.setVisibility(R.id.rl_reply, View.GONE);
                return;
            }
            superViewHolder.setVisibility(R.id.rl_reply, View.VISIBLE);
            superViewHolder.setText(R.id.tv_reply_name, entity.getReply().getSenderName());
            superViewHolder.setText(R.id.tv_reply_content, entity.getReply().getContent());
            superViewHolder.setText(R.id.tv_reply_time, DateUtils.formatRelativeTime(entity.getReply().getChatTime(), new Date().getTime()));
        }


    }
}
