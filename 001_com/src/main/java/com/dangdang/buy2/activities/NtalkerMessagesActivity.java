/*
 * Shows the customer's latest service-chat conversations as a list, each row with an icon, title,
 * last message, time and an unread badge. loadMessages starts an asynchronous request keyed by the
 * customer id in app preferences. It runs on every resume and whenever the local unread-message
 * broadcast arrives. handleMessages takes a fetched list, copies it into messages, sorts it and
 * refreshes the adapter, or swaps in the empty view when nothing came back. The adapter reads
 * messages directly for counts and rows, so messages is the one list both sides share;
 * fetchedMessages holds null while a load is pending.
 */
package com.dangdang.buy2.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.LatestMessageInfo;
import com.dangdang.request.LatestMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

@NBSInstrumented
public class NtalkerMessagesActivity extends NormalActivity {
    /**
     * Patch hook passed to each PatchProxy.proxy call in this class outside the adapter; when a
     * call reports isSupported, the guarded original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * rootView, emptyView and messageList are toggled together by handleMessages: no data shows
     * emptyView on a grey root, any data shows the list on a transparent root.
     */
    View rootView;
    View emptyView;
    RecyclerView messageList;
    NtalkerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Weak self-reference assigned in onCreate; until then it is null and isActivityAlive returns
     * false.
     */
    WeakReference<NtalkerMessagesActivity> activityRef;
    /**
     * Backing data for the adapter, which reads it on every count and bind, so any change here
     * must be followed by notifyDataSetChanged, as handleMessages does after sorting.
     */
    ArrayList<LatestMessageInfo> messages = new ArrayList();
    /**
     * Null while a request is in flight, since loadMessages resets it; handleMessages then sets it
     * to a fresh copy, or to an empty list when handed null.
     */
    ArrayList<LatestMessageInfo> fetchedMessages = null;
    private LocalBroadcastManager broadcastManager;
    /**
     * Set only after onCreate registers unreadReceiver, so onDestroy unregisters only a receiver
     * that was actually registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Created during field initialisation, before onCreate runs; it stays inert until onCreate
     * registers it.
     */
    private BroadcastReceiver unreadReceiver = new NtalkerMessagesActivity$1(this);

    // Stores the loaded messages and shows them sorted, or the empty view when there are none.
    static void handleMessages(NtalkerMessagesActivity activity, ArrayList list) {
        // Copying into a new list keeps later changes to the caller's list out of fetchedMessages;
        // a null argument becomes an empty list, so the empty view is shown rather than a failure.
        if (!PatchProxy.proxy(new Object[]{list}, activity, patchRedirect, false, 4309, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            if (list == null) {
                activity.fetchedMessages = new ArrayList();
            } else {
                activity.fetchedMessages = new ArrayList(list);
            }
            if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4310, new Class[0], Void.TYPE).isSupported
                    && activity.fetchedMessages != null) {
                activity.dismissLoadingDialog();
                // A second copy is what lands in messages, so messages and fetchedMessages never
                // share one list instance.
                ArrayList loaded = new ArrayList();
                loaded.addAll(activity.fetchedMessages);
                if (!PatchProxy.proxy(new Object[]{loaded}, activity, patchRedirect, false, 4313, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                    // Cleared and refilled in place: for example, 3 fetched conversations replace
                    // whatever rows were shown before, and 0 fetched leads into the empty branch
                    // below.
                    activity.messages.clear();
                    activity.messages.addAll(loaded);
                    if (activity.messages.isEmpty()) {
                        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4312, new Class[0], Void.TYPE).isSupported) {
                            activity.dismissLoadingDialog();
                            activity.rootView.setBackgroundColor(Color.parseColor("#F2F2F2"));
                            activity.emptyView.setVisibility(View.VISIBLE);
                            activity.messageList.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // Colour 0 is fully transparent, removing the grey set for the empty state.
                    activity.rootView.setBackgroundColor(0);
                    activity.emptyView.setVisibility(View.GONE);
                    activity.messageList.setVisibility(View.VISIBLE);
                    // Sorting runs after the copy into messages and before the notify, so rows
                    // bind in the comparator's order; the comparator is given the activity.
                    Collections.sort(activity.messages, new LatestMessageTimeComparator(activity));
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * True only when activityRef has been set and its referent still exists and is not finishing;
     * a supported patch result takes precedence over this check.
     */
    static boolean isActivityAlive(NtalkerMessagesActivity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4315, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (activity.activityRef != null) {
            NtalkerMessagesActivity referenced = activity.activityRef.get();
            if (referenced != null && !referenced.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the create-end marker is still recorded before returning,
        // so the start and end tracing calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4305, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ntalker_list_layout);
        this.activityRef = new WeakReference(this);
        // Binds the views, gives the list a LinearLayoutManager and the adapter, and gives the
        // back control a FinishActivityListener for this activity.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4306, new Class[0], Void.TYPE).isSupported) {
            this.rootView = findViewById(R.id.ntalker_root);
            this.emptyView = findViewById(R.id.empty);
            this.messageList = (RecyclerView) findViewById(R.id.ntalker_list);
            this.adapter = new NtalkerAdapter();
            this.layoutManager = new LinearLayoutManager(this);
            this.messageList.setLayoutManager(this.layoutManager);
            this.messageList.setAdapter(this.adapter);
            findViewById(R.id.etv_back).setOnClickListener(new FinishActivityListener(this));
        }
        // Registers on the app-local broadcast manager for the unread-message action, so each such
        // broadcast calls loadMessages through unreadReceiver; receiverRegistered records the
        // registration for onDestroy.
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        if (this.broadcastManager != null) {
            IntentFilter intent = new IntentFilter();
            intent.addAction("com.dangdang.buy2.im.UNREAD_MESSAGE");
            this.broadcastManager.registerReceiver(this.unreadReceiver, intent);
            this.receiverRegistered = true;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // As in onCreate, the resume-end marker is recorded even when a patch replaces the body.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4308, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Reloads on every resume, the first one included, so the list is refreshed whenever the
        // user comes back to this screen.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4307, new Class[0], Void.TYPE).isSupported) {
            loadMessages();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Shows the screen's own loading progress, marks the result as pending by nulling
     * fetchedMessages, then starts an asynchronous request with the customer id from app
     * preferences; MessageLoadCallback is given both this activity and the request.
     */
    final void loadMessages() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4311, new Class[0], Void.TYPE).isSupported) {
            showLoadingProgress();
            this.fetchedMessages = null;
            LatestMessageRequest requst = new LatestMessageRequest(this, AppPreferences.getCustomId(this.mContext));
            // The request's own loading flag is turned off; showLoadingProgress above already
            // covers this screen.
            requst.setShowLoading(false);
            requst.asyncJsonRequest(new MessageLoadCallback(this, requst));
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy and the unregister both sit inside the patch check, so a supporting
        // patch skips both of them.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4314, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Unregisters only after a successful registration in onCreate, keeping the register
            // and unregister calls paired.
            if (this.receiverRegistered && this.broadcastManager != null) {
                this.broadcastManager.unregisterReceiver(this.unreadReceiver);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key code to the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Lifecycle overrides from here down report start, stop and restart to the tracing agent
        // around the normal super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Binds the outer activity's messages to rows built from item_ntalker_message; it keeps no
     * data of its own, so its counts and rows always reflect the current messages list.
     */
    class NtalkerAdapter extends RecyclerView.Adapter {
        /**
         * Patch hook for the adapter's own methods, separate from the activity's hook.
         */
        public static ChangeQuickRedirect patchRedirect;
        /** The screen that owns the list; its row listeners route through it. */
        final NtalkerMessagesActivity activity = NtalkerMessagesActivity.this;

        NtalkerAdapter() {
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is not used in building rows: each row uses the same layout and the same
            // holder type.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 4320, new Class[]{ViewGroup.class, Integer.TYPE}, NtalkerVH.class);
            if (proxyResult.isSupported) {
                return (NtalkerVH) proxyResult.result;
            } else {
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                return new NtalkerVH(LayoutInflater.from(NtalkerMessagesActivity.this).inflate(R.layout.item_ntalker_message, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 4321, new Class[]{NtalkerVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                NtalkerVH vh = (NtalkerVH) holder;
                // position indexes messages directly, so it stays valid only while messages
                // matches the size reported by getItemCount.
                LatestMessageInfo message = NtalkerMessagesActivity.this.messages.get(position);
                vh.titleView.setText(message.getTitle());
                // TextUtils.isEmpty covers both null and empty text, and either one shows a fixed
                // placeholder line in its place.
                if (TextUtils.isEmpty(message.getMessage())) {
                    vh.contentView.setText("还没有相关客服消息哦");
                } else {
                    vh.contentView.setText(message.getMessage());
                }
                // Badge rules: 0 hides both badge and dot, 1 shows only the new dot, 2 to 99 show
                // the number (7 shows "7"), and above 99 shows "99+" (150 shows "99+"); a negative
                // count matches no branch and leaves both views as they were last bound.
                int unread = message.getUnread();
                if (unread == 0) {
                    vh.unreadCount.setVisibility(View.GONE);
                    vh.newMarker.setVisibility(View.GONE);
                } else if (unread == 1) {
                    vh.unreadCount.setVisibility(View.GONE);
                    vh.newMarker.setVisibility(View.VISIBLE);
                } else if (unread > 1) {
                    vh.unreadCount.setVisibility(View.VISIBLE);
                    vh.newMarker.setVisibility(View.GONE);
                    if (unread > 99) {
                        vh.unreadCount.setText("99+");
                    } else {
                        vh.unreadCount.setText(String.valueOf(unread));
                    }
                }

                ImageLoader.getInstance().load(NtalkerMessagesActivity.this.mContext, message.getIcon(), vh.icon);
                vh.timeView.setText(message.getStrDate());
                // A new listener is built on each bind, carrying the adapter, the message and the
                // position it had at that bind.
                vh.itemView.setOnClickListener(new MessageItemClickListener2(this, message, position));
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4322, new Class[0], Integer.TYPE);
            // Reports the current size of messages unless a patch supplies the count.
            return proxyResult.isSupported ? (Integer) proxyResult.result : NtalkerMessagesActivity.this.messages.size();
        }

        /**
         * Looks up each row view once when the holder is created; newMarker is the plain View
         * shown as the dot when exactly one message is unread.
         */
        class NtalkerVH extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView unreadCount;
            View newMarker;
            TextView titleView;
            TextView contentView;
            TextView timeView;

            public NtalkerVH(@NonNull View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.iv_msg_icon);
                this.unreadCount = (TextView) itemView.findViewById(R.id.unread_count);
                this.newMarker = itemView.findViewById(R.id.v_msg_is_new);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_msg_title);
                this.contentView = (TextView) itemView.findViewById(R.id.tv_msg_content);
                this.timeView = (TextView) itemView.findViewById(R.id.tv_msg_time);
            }
        }
    }
}
