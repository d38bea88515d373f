/*
 * A chat input bar that inflates its own layout, holding a text field, voice, emoji, plus, send
 * and robot buttons, and a container whose fragment changes with the current ExtensionStatus.
 * Every constructor runs init, which sets things up in a fixed order: fragment manager, views,
 * session data and the status-to-fragment map, toast helper, listeners, then robot-button
 * visibility and any restored draft. Each click first passes checks on the session data, then
 * either toggles the status or sends a text message. setExtensionStatus updates the keyboard and
 * voice icon at once, then swaps the fragment 50 ms later; the fragments get mExtensionHandler so
 * they can post HIDE, UPDATE_HIGHT or SET_MSG_TO_EDIT back here. saveView and updateView keep the
 * draft and button mode in the current session data's btn_status and readytosendtext.
 */
package cn.xiaoneng.uiview.chatcontroller;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.xiaoneng.adapter.FunctionPlusAdapter;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.coreapi.SystemMessageBody;
import cn.xiaoneng.coreapi.TextMessageBody;
import cn.xiaoneng.coreapi.XNChatSDK;
import cn.xiaoneng.emotion.XNEmotion;
import cn.xiaoneng.ifly.IFlyPresenterImpl;
import cn.xiaoneng.uiapi.EPlusFunctionType;
import cn.xiaoneng.uiapi.FunctionSettingsBody;
import cn.xiaoneng.uicore.ChatSessionData;
import cn.xiaoneng.uicore.XNSDKUICore;
import cn.xiaoneng.uiutils.ToastUtils;
import cn.xiaoneng.uiview.XNGeneralDialog;
import cn.xiaoneng.utils.NtLog;
import cn.xiaoneng.utils.XNCoreUtils;
import cn.xiaoneng.utils.XNSPHelper;
import cn.xiaoneng.voice.XNRecorder;

import com.bytedance.applog.tracker.Tracker;
import com.chat.ui.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ChatController extends FrameLayout implements View.OnClickListener, IChatControl {
    private FragmentManager mFragmentManager;

    private ImageButton mBtnVoice;

    private Button mBtnRecord;

    /**
     * Public because the same EditText instance is handed to every extension fragment through
     * setChatArguments, which lets fragments such as the emoji panel write into it.
     */
    public EditText mEditTextContent;

    private ImageButton mBtnEmoji;

    /**
     * mBtnPlus and mBtnSend take turns: the text watcher, updateView and sendNormalMsg make one
     * visible and the other invisible, depending on whether the field has text.
     */
    ImageButton mBtnPlus;

    Button mBtnSend;

    /**
     * Its id is the target of each fragment replace, and switchFunctionHeight resizes it when a
     * fragment reports a height.
     */
    private FrameLayout mExtensionContainer;
    private LinearLayout mBtnRobot;
    public InputMethodManager mInputMethodManager = null;
    /**
     * Filled in initView with the default plus functions; refreshEvaluateFunction edits the
     * evaluate entry in place instead of rebuilding the list.
     */
    private List<FunctionSettingsBody> functionList = new ArrayList<FunctionSettingsBody>();
    private List<FunctionPlusAdapter> functionAdapter_list = null;

    private int _model = 0;

    private XNRecorder xnRecorder = null;

    /**
     * Session data cached at init and passed to every fragment; isNotClickable reads it, while
     * onClick separately re-reads the current session data.
     */
    private ChatSessionData mChatSettionData = null;
    private ChatSession mChatSession = null;
    /**
     * Stays null until the first setExtensionStatus call, which is why status comparisons are
     * written constant-first with equals.
     */
    public ExtensionStatus mExtensionStatus;

    private static final String KEY_SOFT_KEYBOARD_HEIGHT = "SoftKeyboardHeight";

    private static final String EMOJI_KEYBOARD = "EmojiKeyboard";


    private static final int SOFT_KEYBOARD_HEIGHT_DEFAULT = 654;

    /**
     * HIDE, INPUT and VOICE all map to EmptyFragment, so in those states the container is cleared;
     * only EMOJI, PLUS and TRANS show real panels.
     */
    private Map<ExtensionStatus, Class<? extends BaseChatExtensionFragment>> mExtensionMap;

    private SharedPreferences sharedPreferences;


    /**
     * On every edit it sends a predict message, keeps the text at 400 characters or fewer, and
     * swaps the send and plus buttons.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence mTemp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Holds the latest text so afterTextChanged can check its length.
            mTemp = s;

            sendPredictMsg(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Example: pasting so the field holds 405 characters shows the toast and cuts it
                // to the first 400. That setText re-enters this watcher with 400 characters, so
                // the check fails and the recursion stops, and the cursor is clamped to 400.
                if (mTemp.length() > 400) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.xn_sdk_ui_content_max_length), Toast.LENGTH_SHORT).show();
                    int tempSelection = Selection.getSelectionEnd(s);
                    String _text = s.toString().substring(0, 400);
                    mEditTextContent.setText(_text);
                    Editable editable = mEditTextContent.getText();
                    int len = editable.length();
                    // The saved selection end can point past the shortened text, and setSelection
                    // would reject an index beyond the length.
                    if (tempSelection > len) {
                        tempSelection = len;
                    }
                    Selection.setSelection(editable, tempSelection);
                }
                // Empty text brings the plus button back; any text shows send instead.
                if (s.length() != 0) {
                    mBtnSend.setVisibility(View.VISIBLE);
                    mBtnPlus.setVisibility(View.INVISIBLE);
                } else {
                    mBtnSend.setVisibility(View.INVISIBLE);
                    mBtnPlus.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives messages from the extension fragments, which get this handler in
     * decorateExtensions, and acts on them on the thread the handler was created on.
     */
    private Handler mExtensionHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is a height in dp, converted to pixels in switchFunctionHeight.
                case UPDATE_HIGHT:
                    switchFunctionHeight(msg.arg1);
                    break;
                case SET_MSG_TO_EDIT:
                    String msgstring = (String) msg.obj;
                    setMsgToEdit(msgstring);
                    break;
                case HIDE:
                    // Only the argument pair arg1 0 and arg2 10 also refocuses the text field and
                    // asks for the keyboard; any other HIDE just collapses the panel.
                    if (msg.arg1 == 0 && msg.arg2 == 10) {
                        hide();
                        mEditTextContent.requestFocus();
                        mInputMethodManager.showSoftInput(mEditTextContent, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        hide();
                    }
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Message codes shared with the fragments; SET_MSG_TO_EDIT, declared a few lines below, is 2.
     */
    public static final int HIDE = 0;
    public static final int UPDATE_HIGHT = 1;
    /**
     * The first focus gain sets this and switches to INPUT. Later focus gains only leave TRANS or
     * EMOJI, and a plus click clears it so the next focus returns to INPUT from PLUS.
     */
    boolean hastouch = false;
    private Handler handler;
    public static final int SET_MSG_TO_EDIT = 2;
    /**
     * Button labels for the permission-lost dialog, loaded in initView.
     */
    private String confirm;
    private String cancel;

    public ChatController(Context context) {
        this(context, null);
    }

    public ChatController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs during construction, before the view is
     * attached to a window.
     */
    public ChatController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Stops phone-state callbacks to the recorder and releases it once the view leaves the window;
     * exceptions are printed rather than passed on.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (mTelephonyManager != null && xnRecorder != null) {
                mTelephonyManager.listen(xnRecorder, PhoneStateListener.LISTEN_NONE);
                mTelephonyManager = null;
            }
            if (xnRecorder != null) {
                xnRecorder.destory();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stays null when the context is not an Activity, and then switchExtensionByStatus skips the
     * fragment swap entirely.
     */
    private void initFragmentManager() {
        if (getContext() instanceof Activity) {
            mFragmentManager = ((Activity) getContext()).getFragmentManager();
        }
    }

    /**
     * If inflation or a lookup throws, the view fields stay null; the later init steps then throw
     * too, and init's catch absorbs that.
     */
    private void initView() {
        try {
            confirm = getResources().getString(R.string.xn_sdk_ui_confirm);
            cancel = getResources().getString(R.string.xn_sdk_ui_cancel);
            functionList = XNSDKUICore.getInstance().getAllDefaultPlusFunctions(GlobalParam.getInstance()._appContext);
            mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            View view = View.inflate(getContext(), R.layout.xn_chat_controller, null);
            mBtnRobot = (LinearLayout) view.findViewById(R.id.button_btn_robot);
            mBtnVoice = (ImageButton) view.findViewById(R.id.ib_btn_voice);
            mBtnRecord = (Button) view.findViewById(R.id.btn_record);
            mEditTextContent = (EditText) view.findViewById(R.id.et_content);
            mBtnEmoji = (ImageButton) view.findViewById(R.id.ib_btn_emoji);
            mBtnPlus = (ImageButton) view.findViewById(R.id.ib_btn_plus);
            mBtnSend = (Button) view.findViewById(R.id.btn_send);
            mExtensionContainer = (FrameLayout) view.findViewById(R.id.fl_container_extension);
            addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Session data is loaded before the map because fragments built from the map are given that
     * data.
     */
    private void initExtensions() {
        updateChatSettionData();
        initExtensionMap();
    }

    private void initExtensionMap() {
        mExtensionMap = new HashMap<>();
        mExtensionMap.put(ExtensionStatus.HIDE, EmptyFragment.class);
        mExtensionMap.put(ExtensionStatus.INPUT, EmptyFragment.class);
        mExtensionMap.put(ExtensionStatus.VOICE, EmptyFragment.class);
        mExtensionMap.put(ExtensionStatus.EMOJI, EmojiFragment.class);
        mExtensionMap.put(ExtensionStatus.PLUS, PlusFragment.class);
        mExtensionMap.put(ExtensionStatus.TRANS, TransFragment.class);
    }

    /**
     * Prefers the current session data and then looks up the ChatSession by setting id, leaving
     * mChatSession null if none is found. Without current data it falls back to data looked up by
     * setting id and leaves mChatSession unchanged.
     */
    public void updateChatSettionData() {
        mChatSettionData = XNSDKUICore.getInstance().getCurrentChatSessionData();
        if (mChatSettionData != null) {
            mChatSession = XNChatSDK.getInstance().findChatSessionBySettingid(GlobalParam.getInstance()._settingid);
            if (mChatSession == null) {
                return;
            }
        } else {
            mChatSettionData = XNSDKUICore.getInstance().getChatSessionData(GlobalParam.getInstance()._settingid);
        }
    }

    /**
     * The toast helper is used by the click checks in onClick and isNotClickable.
     */
    private void initData() {
        try {
            mToastUtils = new ToastUtils();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ToastUtils mToastUtils;

    private void initListener() {
        try {
            mEditTextContent.setOnClickListener(this);
            mBtnVoice.setOnClickListener(this);
            mBtnEmoji.setOnClickListener(this);
            mBtnPlus.setOnClickListener(this);
            mBtnSend.setOnClickListener(this);
            mBtnRobot.setOnClickListener(this);

            mEditTextContent.addTextChangedListener(mTextWatcher);
            mEditTextContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Tracker.onFocusChange(v, hasFocus);
                    NtLog.i_logic(("hasFocus=========" + hasFocus + ";hastouch=" + hastouch + ";mExtensionStatus=" + mExtensionStatus));
                    // Both checks run on one focus gain, but after the first branch the status is
                    // INPUT, so the second branch only acts on later focus gains.
                    if (hasFocus && !hastouch) {
                        hastouch = true;
                        changeToInputFromOtherStatus();
                    }
                    if (hasFocus && hastouch && ((ExtensionStatus.TRANS.equals(mExtensionStatus) ||
                            ExtensionStatus.EMOJI.equals(mExtensionStatus)))) {
                        setExtensionStatus(ExtensionStatus.INPUT);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes nothing unless both the session data and the ChatSession exist. A _usertype of 1
     * shows a clickable robot button; any other type removes it, and emoji and voice are shown in
     * both cases.
     */
    public void switchViewByUserType() {
        try {
            if (mChatSettionData != null && mChatSession != null) {
                if (mChatSession._usertype == 1) {
                    mBtnEmoji.setVisibility(View.VISIBLE);
                    mBtnVoice.setVisibility(VISIBLE);
                    mBtnRobot.setVisibility(VISIBLE);
                    mBtnRobot.setClickable(true);
                } else {
                    mBtnEmoji.setVisibility(View.VISIBLE);
                    mBtnVoice.setVisibility(View.VISIBLE);
                    mBtnRobot.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the call when already in INPUT, so repeated taps don't request the keyboard and swap
     * in a new empty fragment again.
     */
    final void changeToInputFromOtherStatus() {
        if (!ExtensionStatus.INPUT.equals(mExtensionStatus)) {
            setExtensionStatus(ExtensionStatus.INPUT);
        }
    }

    /**
     * Checks run in order: the cached-data checks, the current session data, lost authority, then
     * requesting, offline and queuing. Only after those does it dispatch on the view id.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (isNotClickable(v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ChatSessionData chatSession = XNSDKUICore.getInstance().getCurrentChatSessionData();
        if (chatSession == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An authority of -1 in the cached data already stopped the click in isNotClickable, so
        // this dialog appears only when the current session data differs from the cached data.
        if (chatSession._XNSDKAuthority == -1) {
            XNGeneralDialog.getInstance(getContext(), R.style.Theme_Transparent, getContext().getResources().getString(R.string.xn_sdk_ui_dialog_permission_lose),
                    confirm, cancel, null).show();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }


        // These state checks are skipped when the network flag is set or when the text field was
        // tapped, so taps on the field always reach the switch to input.
        if (null != chatSession && !chatSession._isNetInvalid && v.getId() != R.id.et_content) {
            if (chatSession._isRequestingKf) {
                mToastUtils.showToast(v.getContext(), getResources().getString(R.string.xn_sdk_ui_msg_isnew));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (chatSession._ui_offline) {
                // An isopen of 0 picks the offline text; any other value picks the service-short
                // text.
                if(chatSession.isopen == 0 )
                    mToastUtils.showToast(v.getContext(), getResources().getString(R.string.xn_sdk_ui_onoffline_message));
                else
                    mToastUtils.showToast(v.getContext(), getResources().getString(R.string.xn_sdk_ui_service_short));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (chatSession._isQueuing) {
                mToastUtils.showToast(v.getContext(), getResources().getString(R.string.xn_sdk_ui_queuing));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }

        if (v.getId() == R.id.ib_btn_emoji) {//表情
            toggleExtensionStatusWithInput(ExtensionStatus.EMOJI);
        } else if (v.getId() == R.id.et_content) {
            changeToInputFromOtherStatus();
        } else if (v.getId() == R.id.ib_btn_plus) {
            // Clearing hastouch makes the next focus gain on the field return to INPUT from the
            // plus panel.
            hastouch = false;
            toggleExtensionStatusWithInput(ExtensionStatus.PLUS);
        } else if (v.getId() == R.id.ib_btn_voice) {

            String mNetWorkPermissions[] = {
                    Manifest.permission.RECORD_AUDIO};
            int requestCode = 200;
            // Needs the view's context to be an Activity for the cast. A result of 1 ends the
            // click here, so the voice panel does not open.
            int readResult = XNSDKUICore.getInstance().getPermissions((Activity) getContext(), requestCode, mNetWorkPermissions);
            if (readResult == 1) {
                // Below Android M it always shows the settings toast. From M on, it shows the
                // toast, 100 ms later and through the application context, only when the platform
                // says no rationale should be shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.xn_sdk_ui_audio_record_permissions_setting));
                } else {
                    // 判断该权限是否第一次请求，如果不是第一次请求就弹出自己的提示框
                    boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), mNetWorkPermissions[0]);
                    if (!hasPermission) {
                        // 提示用户打开应用权限设置
                        mBtnVoice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mToastUtils.showToast(GlobalParam.getInstance()._appContext, GlobalParam.getInstance()._appContext.getResources().getString(R.string.xn_sdk_ui_audio_record_permissions_setting));
                            }
                        }, 100);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Dropping focus first means the next tap on the field regains focus, and the focus
            // listener then moves from TRANS back to INPUT.
            mEditTextContent.clearFocus();
            toggleExtensionStatusWithInput(ExtensionStatus.TRANS);
        } else if (v.getId() == R.id.btn_send) {//发送
            sendNormalMsg();
        } else if (v.getId() == R.id.button_btn_robot) {//发送
            sendR2HMsgLimited();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The height arrives in dp and is converted to pixels before being set on the container's
     * existing layout params.
     */
    public void switchFunctionHeight(int hight) {
        try {
            ViewGroup.LayoutParams layoutParams = mExtensionContainer.getLayoutParams();
            layoutParams.height = XNCoreUtils.dip2px(getContext(), hight);
            mExtensionContainer.setLayoutParams(layoutParams);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: views must exist before listeners and visibility changes, and session
     * data must be loaded before switchViewByUserType reads it.
     */
    @Override
    public void init() {
        try {
            initFragmentManager();
            initView();
            initExtensions();
            initData();
            initListener();
            switchViewByUserType();
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setModel(int model) {
        _model = model;
    }

    /**
     * Restores what saveView stored. A btn_status of 1 puts back a non-blank draft with emoticons
     * parsed and shows send. A status of 2 shows the record button, hides the field, keyboard and
     * container, and sets flag so the next saveView keeps 2. A status of 0 changes nothing.
     */
    @Override
    public void updateView() {
        try {
            if (XNSDKUICore.getInstance() == null) {
                return;
            }
            if (XNSDKUICore.getInstance().getCurrentChatSessionData() == null) {
                return;
            }
            int btn_status = XNSDKUICore.getInstance().getCurrentChatSessionData().btn_status;
            if (btn_status == 1) {
                String readytosendtext = XNSDKUICore.getInstance().getCurrentChatSessionData().readytosendtext;
                if (readytosendtext == null || readytosendtext.trim().length() == 0) {
                    return;
                }
                SpannableStringBuilder span = XNEmotion.getInstance().getExpressionString(getContext(), readytosendtext);
                mEditTextContent.setText(span);
                mBtnPlus.setVisibility(INVISIBLE);
                mBtnSend.setVisibility(View.VISIBLE);
            }
            if (btn_status == 2) {
                flag = 1;
                mBtnRecord.setVisibility(View.VISIBLE);
                mEditTextContent.setVisibility(View.INVISIBLE);
                mBtnVoice.setBackgroundResource(R.drawable.xn_sdk_ui_i_btn_keyboard_a);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(mEditTextContent
                            .getWindowToken(), 2);
                }
                mExtensionContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The draft text is saved in both branches; only btn_status differs, 1 when send is visible
     * and 0 otherwise.
     */
    @Override
    public void saveView() {
        try {
            if (XNSDKUICore.getInstance() == null) {
                return;
            }
            if (XNSDKUICore.getInstance().getCurrentChatSessionData() == null) {
                return;
            }
            XNSPHelper shp = new XNSPHelper(GlobalParam.getInstance()._appContext, "saveView");
            shp.putValue("", "");

            if (mBtnSend.getVisibility() == View.VISIBLE) {//编辑
                if (mEditTextContent != null) {
                    XNSDKUICore.getInstance().getCurrentChatSessionData().btn_status = 1;
                    XNSDKUICore.getInstance().getCurrentChatSessionData().readytosendtext = mEditTextContent.getText().toString();
                }
            } else {
                if (mEditTextContent != null) {
                    XNSDKUICore.getInstance().getCurrentChatSessionData().btn_status = 0;
                    XNSDKUICore.getInstance().getCurrentChatSessionData().readytosendtext = mEditTextContent.getText().toString();
                }
            }
            // flag is set only in updateView, so a restored recording mode is written back as 2
            // whatever the send button shows.
            if (flag == 1) {//录音
                XNSDKUICore.getInstance().getCurrentChatSessionData().btn_status = 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns false, so callers cannot tell from the result whether anything was hidden.
     */
    @Override
    public boolean hide() {
        setExtensionStatus(ExtensionStatus.HIDE);
        return false;
    }

    /**
     * A missing cached session or history that is not yet ready silently ignores the click. Lost
     * authority shows a dialog, and an ongoing request shows a toast unless the network flag is
     * set or the field was tapped.
     */
    private boolean isNotClickable(View v) {
        if (mChatSettionData == null) {
            return true;
        }
        if (mChatSettionData._XNSDKAuthority == -1) {
            XNGeneralDialog.getInstance(getContext(), R.style.Theme_Transparent, getContext().getResources().getString(R.string.xn_sdk_ui_dialog_permission_lose),
                    confirm, cancel, null).show();
            return true;
        }
        if (!mChatSettionData._LocalOrHistoryMsgReady) {
            return true;
        }

        if (!mChatSettionData._isNetInvalid && v.getId() != R.id.et_content) {
            if (mChatSettionData._isRequestingKf) {
                mToastUtils.showToast(v.getContext(), getResources().getString(R.string.xn_sdk_ui_msg_isnew));
                return true;
            }
        }

        return false;
    }

    /**
     * Tapping the same button twice returns to typing: for example EMOJI, then EMOJI again, gives
     * EMOJI and then INPUT, while EMOJI and then PLUS switches panels directly.
     */
    private void toggleExtensionStatusWithInput(ExtensionStatus status) {
        if (status == null) {
            return;
        }

        if (status.equals(mExtensionStatus)) {
            setExtensionStatus(ExtensionStatus.INPUT);
        } else {
            setExtensionStatus(status);
        }
    }

    /**
     * The status is stored and the keyboard is updated right away. The fragment swap is posted 50
     * ms later on this view's message queue, so it reads whatever status is current when it runs.
     */
    final void setExtensionStatus(ExtensionStatus extensionStatus) {
        if (extensionStatus == null) {
            return;
        }
        mExtensionStatus = extensionStatus;

        switchViewByStatus();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                switchExtensionByStatus();
            }
        }, 50);
    }

    /**
     * Rebuilds the map if it is missing and creates a fresh fragment instance for every swap.
     * commitAllowingStateLoss lets the replace go through even after the activity has saved its
     * state.
     */
    final void switchExtensionByStatus() {
        try {

            if (mExtensionMap == null) {
                initExtensions();
            }

            Class<? extends BaseChatExtensionFragment> fragmentClass = mExtensionMap.get(mExtensionStatus);
            BaseChatExtensionFragment baseChatExtensionFragment = decorateExtensions(fragmentClass);
            if (mFragmentManager != null && baseChatExtensionFragment != null) {
                mFragmentManager.beginTransaction().replace(R.id.fl_container_extension, baseChatExtensionFragment)
                        .commitAllowingStateLoss();
                baseChatExtensionFragment.requestDefaultContainerHeight();
            }
            // When the host supplied its message list through refreshListview, it scrolls to the
            // last row after each swap, but only if there is more than one row.
            if (mListView != null && mListView.getCount() > 1) {
                mListView.setSelection(mListView.getCount() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchViewByStatus() {
        // The keyboard is requested only for INPUT; every other status hides it. The voice button
        // shows a keyboard icon while in TRANS as a way back to typing.
        if (ExtensionStatus.INPUT.equals(mExtensionStatus)) {
            mEditTextContent.requestFocus();
            mInputMethodManager
                    .showSoftInput(mEditTextContent, InputMethodManager.SHOW_IMPLICIT);
        } else {
            mInputMethodManager.hideSoftInputFromWindow(
                    mEditTextContent.getWindowToken(), 2);
        }
        mBtnVoice
                .setBackgroundResource(ExtensionStatus.TRANS.equals(mExtensionStatus) ? R.drawable.xn_sdk_ui_i_btn_keyboard
                        : R.drawable.xn_sdk_ui_i_btn_voice_chat);

        switch (mExtensionStatus) {
            case VOICE:
            case EMOJI:
            case PLUS:
            default:
                break;
        }
    }


    /**
     * Stops at the first evaluate entry and sets its icon and name from the evaluated flag. It
     * then refreshes every adapter stored in the session data so the plus panel redraws.
     */
    @Override
    public void refreshEvaluateFunction(boolean showEvaluate) {
        try {

            for (FunctionSettingsBody functionSettingsBody : functionList) {
                if (functionSettingsBody != null && functionSettingsBody.plusFunctionType == EPlusFunctionType.DEFAULT_EVALUATE) {
                    if (mChatSettionData._ealuated) {
                        functionSettingsBody.functionIcon = R.drawable.xn_sdk_ui_btn_plus_evaluated;
                        functionSettingsBody.functionName = getContext().getResources().getString(R.string.xn_sdk_ui_evaluated);
                    } else {
                        functionSettingsBody.functionIcon = R.drawable.xn_sdk_ui_btn_plus_evaluate;
                        functionSettingsBody.functionName = getContext().getResources().getString(R.string.xn_sdk_ui_functionName_evaluate);
                    }
                    break;
                }
            }
            functionAdapter_list = mChatSettionData.functionAdapter_lists;
            if (functionAdapter_list == null) {
                return;
            }
            for (FunctionPlusAdapter functionAdapter : functionAdapter_list) {
                if (functionAdapter != null) {
                    functionAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignored while typing, so a fragment cannot overwrite text being entered, and ignored for a
     * lone "."; smsg must not be null.
     */
    @Override
    public void setMsgToEdit(String smsg) {
        if (ExtensionStatus.INPUT.equals(this.mExtensionStatus)) {
            return;
        }
        if (smsg.equals(".")) {
            return;
        }
        this.mEditTextContent.setText(smsg);
    }

    @Override
    public boolean isEditFocused() {

        return this.mEditTextContent.isFocused();
    }

    @Override
    public void setEditFocus() {
        mEditTextContent.requestFocus();
    }

    /**
     * A tap outside collapses any panel except TRANS, which stays open.
     */
    @Override
    public void onOutClick() {
        if (!ExtensionStatus.TRANS.equals(mExtensionStatus)) {
            hide();
        }
    }

    /**
     * Stored so switchExtensionByStatus can scroll the list to its newest row.
     */
    @Override
    public void refreshListview(ListView listview) {
        this.mListView = listview;
    }

    private ListView mListView;
    /**
     * Builds the fragment by reflection, so every mapped class needs an accessible no-argument
     * constructor. A null class or a failed construction returns null, and the caller then skips
     * the replace.
     */
    private BaseChatExtensionFragment decorateExtensions(Class<? extends BaseChatExtensionFragment> baseChatExtensionFragment) {
        try {
            BaseChatExtensionFragment baseChatExtensionFragmentRet = baseChatExtensionFragment.newInstance();
            if (null != baseChatExtensionFragmentRet) {
                baseChatExtensionFragmentRet.setChatArguments(mChatSettionData, mChatSession, 0, mExtensionHandler, mEditTextContent);
                return baseChatExtensionFragmentRet;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private TelephonyManager mTelephonyManager;

    int myCtrl = 0;
    int myCtrl2 = 0;

    private int flag = 0;

    /**
     * Stops any voice listening first. Blank or whitespace-only text gets a toast and stays in the
     * field; otherwise the untrimmed text is sent with fixed styling and the field is cleared,
     * which re-runs the watcher and brings plus back.
     */
    private void sendNormalMsg() {
        IFlyPresenterImpl.getInstance().stopListening();
        if (mExtensionContainer.getVisibility() == View.GONE) {
            mBtnPlus.setVisibility(View.VISIBLE);
        }

        String rawmsg = mEditTextContent.getText().toString();
        if (!TextUtils.isEmpty(rawmsg.trim())) {
            mBtnSend.setVisibility(View.INVISIBLE);
            TextMessageBody txtmsg = new TextMessageBody();
            txtmsg.textmsg = rawmsg;
            txtmsg.fontsize = 20;
            txtmsg.color = "0x000000";
            txtmsg.italic = false;
            txtmsg.bold = false;
            txtmsg.underline = false;
            XNChatSDK.getInstance().sendTextMessage(null, txtmsg);
            mEditTextContent.setText("");
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.xn_sdk_ui_sendmsgnull), Toast.LENGTH_SHORT).show();
        }
    }

    //发一个消息预测咨询内容
    final void sendPredictMsg(CharSequence content) {
        // Called from onTextChanged on every edit, so each keystroke, each truncation and the
        // clear after sending all produce a predict-flagged message with the current text, even
        // when it is empty.
        TextMessageBody txtmsg = new TextMessageBody();
        txtmsg.textmsg = content.toString();
        txtmsg.fontsize = 20;
        txtmsg.color = "0x000000";
        txtmsg.italic = false;
        txtmsg.bold = false;
        txtmsg.underline = false;
        txtmsg.ispredict = true;
        XNChatSDK.getInstance().sendTextMessage(null, txtmsg);
    }

    /**
     * The first click turns robotCanClick on and firstClickRobot off. After that, the
     * talk-to-human message flagged isrobert is sent only while robotCanClick remains true.
     */
    private void sendR2HMsgLimited() {
        if (GlobalParam.getInstance().firstClickRobot) {
            GlobalParam.getInstance().robotCanClick = true;
            GlobalParam.getInstance().firstClickRobot = false;
        }
        if (GlobalParam.getInstance().robotCanClick) {
            TextMessageBody txtmsg = new TextMessageBody();
            txtmsg.textmsg = getContext().getResources().getString(R.string.xn_sdk_ui_talk_to_human);
            txtmsg.fontsize = 20;
            txtmsg.color = "0x000000";
            txtmsg.italic = false;
            txtmsg.bold = false;
            txtmsg.underline = false;
            txtmsg.isrobert = true;
            GlobalParam.getInstance().firstClickRobot = false;
            XNChatSDK.getInstance().sendTextMessage(null, txtmsg);
        }
    }


    /**
     * Sends the same talk-to-human robot message with no click limit, followed by a system message
     * of subtype 662.
     */
    private void sendR2HMsgNormal() {
        TextMessageBody txtmsg = new TextMessageBody();
        txtmsg.textmsg = getContext().getResources().getString(R.string.xn_sdk_ui_talk_to_human);
        txtmsg.fontsize = 20;
        txtmsg.color = "0x000000";
        txtmsg.italic = false;
        txtmsg.bold = false;
        txtmsg.underline = false;
        txtmsg.isrobert = true;
        XNChatSDK.getInstance().sendTextMessage(null, txtmsg);

        SystemMessageBody message = new SystemMessageBody();
        message.msgsubtype = 662;
        XNChatSDK.getInstance().sendSystemMessage(null, message);
    }

    /**
     * TRANS is the state the voice button toggles. HIDE collapses the panel, and INPUT shows the
     * keyboard with an empty container.
     */
    public static enum ExtensionStatus {
        HIDE,
        INPUT,
        VOICE,
        EMOJI,
        PLUS,
        TRANS
    }
}
