/*
 * Shows a paged message-center list in a load-more RecyclerView, together with an error panel and
 * a login button. onCreateView builds the views and calls requestMessages, which sends a
 * MessageCenterListRequest for the current pageIndex. FragmentHandler reacts to message codes 0, 2
 * and 4: 0 applies the latest page, 2 shows the error panel, and 4 rewrites one message's text and
 * time. onMessagesLoaded replaces the list on page 1 and appends on later pages, then advances
 * pageIndex, so messageRequest, the adapter and pageIndex must stay in step. Each method first
 * calls PatchProxy.proxy and skips its own body when the result reports isSupported.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.adapter.MessageCenterAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.buy2.widget.LoadMoreRecyclerView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.MessageCenterListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

@NBSInstrumented
public class MyMessageCenterNewFragment extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the fragment through a WeakReference so that queued messages do not keep it alive.
     * Every message is dropped once the fragment is gone or its activity is missing or finishing.
     * It is created with no Looper argument, so it binds to the thread that runs onCreate.
     */
    static final class FragmentHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<MyMessageCenterNewFragment> fragmentRef;

        FragmentHandler(MyMessageCenterNewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 13055, new Class[]{Message.class}, Void.TYPE).isSupported) {
                MyMessageCenterNewFragment fragment = this.fragmentRef.get();
                if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    switch (msg.what) {
                        // Code 0 hands the result of whichever request is in messageRequest to
                        // onMessagesLoaded. Code 2 only reveals the error panel (0 is
                        // View.VISIBLE) and leaves the list untouched.
                        case 0:
                            fragment.onMessagesLoaded();
                            return;
                        case 2:
                            fragment.errorLayout.setVisibility(0);
                            return;
                        case 4:
                            // For code 4, obj must be a HashMap holding the Message to change
                            // under "message", the new text under "content" and a millisecond time
                            // string under "time". Any other obj type fails this cast.
                            HashMap cbContext = (HashMap) msg.obj;
                            MessageCenterModule.Message pendingMsg = (MessageCenterModule.Message) cbContext.get("message");
                            String newMessage = (String) cbContext.get("content");
                            Long newTime = 0L;
                            try {
                                newTime = Long.valueOf((String) cbContext.get("time"));
                            } catch (Exception e) {
                                // keeps 0 when the time is missing or not a number
                            }
                            // pendingMsg.timestamp is parsed the same way as the new time. A null
                            // pendingMsg also ends up in the catch and leaves 0.
                            Long oldTime = 0L;
                            try {
                                oldTime = Long.valueOf(pendingMsg.timestamp);
                            } catch (Exception e2) {
                                // keeps 0 when the timestamp is missing or not a number
                            }
                            // Only a strictly newer time updates the row. An unparseable new time
                            // stays 0 and cannot beat a parsed positive timestamp, while an
                            // unparseable old timestamp lets any positive new time through. Equal
                            // times are ignored.
                            if (newTime.longValue() > oldTime.longValue()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar calendarNew = Calendar.getInstance();
                                calendarNew.setTime(new Date(newTime.longValue()));
                                String time;
                                // same year: today shows the time only, yesterday gets a prefix, older shows the date
                                if (calendar.get(1) == calendarNew.get(1)) {
                                    // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR, read for
                                    // the current moment and for the new time. Example: now is day
                                    // 100 and the message is from day 99 at 14:05, so the
                                    // difference is 1 and the text is "昨天 14:05". From day 95 it
                                    // is 5, giving "04-05 14:05". A later day this year gives a
                                    // negative value and also the full format.
                                    int dayOfYear = calendar.get(6) - calendarNew.get(6);
                                    if (dayOfYear == 0) {
                                        time = MyMessageCenterNewFragment.hourMinuteFormat.format(new Date(newTime.longValue()));
                                    } else if (dayOfYear == 1) {
                                        time = "昨天 " + MyMessageCenterNewFragment.hourMinuteFormat.format(new Date(newTime.longValue()));
                                    } else {
                                        time = MyMessageCenterNewFragment.fullTimeFormat.format(new Date(newTime.longValue()));
                                    }
                                } else {
                                    // Any other year uses the full format, including last year's
                                    // Dec 31 seen on Jan 1, because the day difference is only
                                    // computed within one year.
                                    time = MyMessageCenterNewFragment.fullTimeFormat.format(new Date(newTime.longValue()));
                                }
                                // updatePendingMessage still skips a null message and empty
                                // content.
                                fragment.updatePendingMessage(pendingMsg, newMessage, time);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * These static formats are shared and use the default locale and time zone. fullTimeFormat
     * carries no year, so a date from another year shows only month, day and time.
     */
    private static final SimpleDateFormat fullTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    FragmentHandler handler;
    MessageCenterAdapter adapter;
    /**
     * Holds the application context, taken weakly from whichever onAttach overload runs.
     */
    private WeakReference<Context> contextRef;
    private View errorLayout;
    private LoadMoreRecyclerView messageList;
    /**
     * Replaced by every requestMessages call. onMessagesLoaded reads the list from whichever
     * request sits in this field at that moment.
     */
    MessageCenterListRequest messageRequest;
    private TextView loginButton;
    /**
     * The 1-based page to request next. onMessagesLoaded increments it after each page, and the
     * view setup and a login result set it back to 1.
     */
    int pageIndex = 1;
    /**
     * Set by onMessagesLoaded to the first message whose otherContentType is "1". A page without
     * such a message keeps the earlier value.
     */
    private MessageCenterModule.Message tipMessage = null;

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 13039, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
            this.contextRef = new WeakReference<>(activity.getApplicationContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13040, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13041, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The handler is built here, before onCreateView sends the first request.
        this.handler = new FragmentHandler(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13042, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
            return view;
        }
        // mView must be set before the setup block below, because initTopHead and the view lookups
        // read it.
        this.mView = inflater.inflate(R.layout.fragment_new_msg_center, container, false);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13043, new Class[0], Void.TYPE).isSupported) {
            initTopHead();
            this.loginButton = (TextView) this.mView.findViewById(R.id.btn_login);
            this.loginButton.setOnClickListener(new MyMessageCenterLoginClickListener(this));
            // 8 is View.GONE and 0 is View.VISIBLE, so the login button shows only while no user
            // is logged in.
            this.loginButton.setVisibility(DataHelper.isUserLoggedIn(getContext()) ? 8 : 0);
            this.messageList = (LoadMoreRecyclerView) this.mView.findViewById(R.id.rv_message_center_container);
            this.messageList.setLinearLayoutManager(new LinearLayoutManager(this.mContext));
            this.messageList.initLoadMore();
            this.messageList.setBackgroundResource(R.color.white);
            this.adapter = new MessageCenterAdapter(this.mContext, new MessageCenterAdapter.MessageViewTypeResolver());
            // pageIndex restarts at 1 each time the view is built, so the first result replaces
            // the adapter contents.
            this.pageIndex = 1;
            this.adapter.setOnItemClickListener(new MyMessageCenterItemClickListener(this));
            this.messageList.setLoadMoreListener(new MyMessageCenterRefreshListener(this));
            this.messageList.setListAdapter(this.adapter);
        }
        // The first page request is sent here whether or not the setup block above ran.
        requestMessages();
        View mView = this.mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
        return mView;
    }

    private void initTopHead() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13044, new Class[0], Void.TYPE).isSupported) {
            // The error panel is shown by handler code 2 and hidden by onMessagesLoaded. Its
            // button gets MyMessageCenterClearClickListener.
            this.errorLayout = this.mView.findViewById(R.id.loading_error_layout);
            ((ImageView) this.errorLayout.findViewById(R.id.loading_image)).setImageResource(R.drawable.my_message_error);
            ((TextView) this.errorLayout.findViewById(R.id.loading_error_text)).setText(R.string.server_unable05);
            this.errorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(new MyMessageCenterClearClickListener(this));
        }
    }

    final void requestMessages() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13045, new Class[0], Void.TYPE).isSupported) {
            // Each call builds a fresh request for the current pageIndex, with its toast turned
            // off, and overwrites messageRequest before sending it asynchronously.
            this.messageRequest = new MessageCenterListRequest(this.mContext, this.pageIndex);
            this.messageRequest.setShowToast(false);
            this.messageRequest.asyncRequest(new MyMessageCenterDataCallback(this));
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13046, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
            return;
        }
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
    }

    private void updatePendingMessage(MessageCenterModule.Message pendingMessage, String newMessage, String timeStr) {
        // Edits the Message object in place, so any adapter row holding that same object shows the
        // new text after notifyDataSetChanged. A null message or empty content changes nothing,
        // including the time.
        if (!PatchProxy.proxy(new Object[]{pendingMessage, newMessage, timeStr}, this, patchRedirect, false, 13047, new Class[]{MessageCenterModule.Message.class, String.class, String.class}, Void.TYPE).isSupported && pendingMessage != null && !TextUtils.isEmpty(newMessage)) {
            pendingMessage.content = newMessage;
            pendingMessage.time = timeStr;
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 13048, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            // Only request code 100 with RESULT_OK (-1) is handled. In that case the login button
            // is hidden and the list restarts from page 1.
            if (requestCode != 100) {
                return;
            }
            if (resultCode == -1) {
                this.loginButton.setVisibility(8);
                this.pageIndex = 1;
                requestMessages();
                // Resets the list's load-more state so that paging can continue from the new first
                // page.
                this.messageList.resetLoadMore();
            }
        }
    }

    public final void onMessagesLoaded() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13049, new Class[0], Void.TYPE).isSupported) {
            // onPageLoaded receives this page's size, or 0 when the list is null.
            if (this.messageRequest.getMessageList() != null) {
                this.messageList.onPageLoaded(this.messageRequest.getMessageList().size());
            } else {
                this.messageList.onPageLoaded(0);
            }
            // Any delivered page hides the error panel (8 is View.GONE).
            this.errorLayout.setVisibility(8);
            // Page 1 replaces the adapter's contents and later pages append. Example: the first
            // load uses page 1 and clears the list, then pageIndex becomes 2; a load-more for page
            // 2 appends and leaves pageIndex at 3.
            if (this.pageIndex == 1) {
                this.adapter.clear();
                if (this.messageRequest.getMessageList() != null) {
                    this.adapter.addAll(this.messageRequest.getMessageList());
                }
            } else if (this.messageRequest.getMessageList() != null) {
                this.adapter.addAll(this.messageRequest.getMessageList());
            }
            if (this.messageRequest.getMessageList() != null) {
                // remember the first message whose otherContentType is "1"
                Iterator<MessageCenterModule.Message> it = this.messageRequest.getMessageList().iterator();
                while (true) {
                    if (it.hasNext()) {
                        MessageCenterModule.Message message = it.next();
                        if ("1".equals(message.otherContentType)) {
                            this.tipMessage = message;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Incremented even for an empty or null page, so the next requestMessages asks for the
            // following page number.
            this.pageIndex++;
        }
    }

    @Override
    public void onPause() {
        // The pause is reported to the NBS fragment session before the base class runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyMessageCenterNewFragment");
    }
}
