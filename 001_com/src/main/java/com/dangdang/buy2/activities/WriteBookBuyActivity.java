/*
 * Shows a message conversation between the signed-in customer and another customer, with text and
 * photo sending. onCreate sets the page id, then initTitle stores both ids that every request uses
 * (the own id from preferences, the other from the intent). initView wires the input,
 * pull-to-refresh and list, and loadMessages fetches page pageIndex. Text goes out as a POST
 * WriteMessageRequest. Photos return through onActivityResult from the album picker or camera,
 * pass through uploadImage to a background task, and sendImageMessage uploads them. Both kinds of
 * send report to WriteBookSubmitCallBack, and the helper classes receive this activity so they can
 * call back into it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.WriteBookMessageAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.MessageListRequest2;
import com.dangdang.request.ImageMessageRequest;
import com.dangdang.request.WriteMessageRequest;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * 写给买家--会话列表
 */
@NBSInstrumented
public class WriteBookBuyActivity extends NormalActivity implements View.OnClickListener {

    /**
     * When PatchProxy reports a call as supported, the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    PtrClassicFrameLayout refreshLayout;

    RecyclerView recyclerView;

    WriteBookMessageAdapter messageAdapter;

    EditText messageInput;

    TextView sendButton;

    private View sendPhotoButton;

    boolean pending;

    /**
     * The page that loadMessages requests, starting at 1 and sent as a string; resetPaging returns
     * it to 1.
     */
    int pageIndex = 1;

    /**
     * Set in initTitle before loadMessages first runs; it is null until then.
     */
    String userId;

    String toCustomerId;

    /**
     * Built at field initialization with this activity, so it already exists when initView
     * attaches it to the refresh layout.
     */
    private PtrHandler refreshHandler = new WriteBookRefreshHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 5891, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1917);

        setContentView(R.layout.activity_write_book_buy);

        // 初始化标题
        initTitle();

        // 初始化控件
        initView();

        loadMessages();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化标题
     */
    void initTitle() {
        // The title is cleared and resized before the patch check, so these two calls run even
        // when the rest of the method is skipped.
        setTitleInfo("");
        getTitleTextView().setTextSize(16);
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        userId = AppPreferences.getCustomId(this);

        // Null if the intent lacks the extra; the value is passed unchanged to every request.
        toCustomerId = getIntent().getStringExtra("toCustomerId");
        setTitleInfo(getIntent().getStringExtra("toCustomerName"));
    }

    /** A new message or picture reloads the conversation from its first page. */
    final void resetPaging() {
        pageIndex = 1;
    }

    final void loadMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call issues one request for the current pageIndex and does not change pageIndex
        // itself.
        MessageListRequest2 messageListRequest = new MessageListRequest2(this, String.valueOf(pageIndex), userId, toCustomerId);
        messageListRequest.asyncRequest(new WriteBookMessagesCallBack(this, messageListRequest));
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        messageInput = (EditText) findViewById(R.id.et_message);
        sendButton = (TextView) findViewById(R.id.tv_send_message);
        sendPhotoButton = findViewById(R.id.iv_send_photo);

        sendPhotoButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageInput.addTextChangedListener(new WriteBookTextWatcher(this));

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_refresh);
        // The header serves both as the header view and as a UI handler, so it receives the
        // refresh state changes it draws.
        DDDefaultPtrHeader pmHeader = new DDDefaultPtrHeader(getApplicationContext());
        refreshLayout.setHeaderView(pmHeader);
        refreshLayout.addPtrUIHandler(pmHeader);
        refreshLayout.setPtrHandler(refreshHandler);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets a delegate that wraps this activity, for callbacks from list items.
        messageAdapter = new WriteBookMessageAdapter(this, new WriteBookMessageAdapterDelegate(this));
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 5895, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks are routed by comparing the view with the stored fields by identity. The keyboard
        // is hidden before opening the picker or sending.
        if (v == sendPhotoButton) {// 选择照片
            KeyboardUtils.hideKeyboardForActivity(this);
            // selectedPhotos is passed to the picker as its selection list.
            AlbumPicker.startPick(this, selectedPhotos, 1, false);
        } else if (v == sendButton) {// 发送消息
            KeyboardUtils.hideKeyboardForActivity(this);
            sendMessage();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    void sendMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String content = messageInput.getText().toString();
        // Whitespace-only input is rejected with a toast, but a valid message is sent untrimmed: "
        // hi " goes out with its spaces.
        if (TextUtils.isEmpty(content.trim())) {
            ToastManager.getInstance(this).showText("内容不能为空");
            return;
        }

        WriteMessageRequest writeRequest = new WriteMessageRequest(this, userId, toCustomerId, content);
        writeRequest.setShowLoading(true);
        // Sent as a POST with a loading indicator, and the result goes to WriteBookSubmitCallBack.
        writeRequest.setRequestPost(true);
        writeRequest.asyncRequest(new WriteBookSubmitCallBack(this));
    }

    /**
     * 发送图片消息
     */
    void sendImageMessage(String imagePath) {
        if (PatchProxy.proxy(new Object[]{imagePath}, this, changeRedirect, false, 5898, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty paths are ignored without any message.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageMessageRequest uploadRequest = new ImageMessageRequest(this, userId, toCustomerId, imagePath);
        uploadRequest.setShowLoading(true);
        // Uses the upload form of the request but the same callback type as text messages.
        uploadRequest.asyncUploadRequest(new WriteBookSubmitCallBack(this));
    }

    /**
     * Created at field initialization, so onClick can hand it to the picker before any result has
     * arrived.
     */
    ArrayList<String> selectedPhotos = new ArrayList<String>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 5896, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Non-OK results return here, before super.onActivityResult, so the base class never sees
        // them.
        if (resultCode != RESULT_OK)
            return;
        if (data != null || requestCode == ImageUtils.REQUEST_CAPTURE_IMAGE) {
            // Capture results are handled even when data is null. The loading indicator is
            // shown even if nothing is uploaded.
            showLoadingProgress();

            if (requestCode == ImageUtils.REQUEST_CAPTURE_IMAGE) {
                final File tempFile = ImageUtils.getTempImageFile();
                // A missing temp file, or one of 100 bytes or fewer, is not uploaded. Otherwise it
                // is compressed on this thread and the path compressImage returns is handed to
                // uploadImage.
                if (tempFile.exists() && tempFile.length() > 100) {
                    uploadImage(ImageUtils.compressImage(tempFile.getAbsolutePath()));
                }
            }

            // Called for every request code, including capture; AlbumPicker decides whether the
            // result is its own.
            AlbumPicker.handleResult(requestCode, resultCode, data, new WriteBookPickListener(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void uploadImage(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeRedirect, false, 5897, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The work runs on BackgroundExecutor through WriteBookImageCompressTask, which receives
        // this activity and the path.
        BackgroundExecutor.getInstance().submit(new WriteBookImageCompressTask(this, path));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only add tracing calls around the base
        // implementation.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
