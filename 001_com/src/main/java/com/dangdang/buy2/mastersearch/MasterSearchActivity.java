/*
 * Runs a search page that shows either a result list or a suggestion list, each fed by its own
 * adapter, and hands user actions to a presenter that calls back through the SearchView methods.
 * onCreate builds the views and presenter, seeds the presenter with a hint word taken from the
 * launch intent, and then wires the listeners. The presenter, the two adapters and the nullable
 * touchRect are shared state across callbacks. Calls that arrive after the page is finishing are
 * ignored through isInvalid.
 */
package com.dangdang.buy2.mastersearch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.ui.util.KeyboardWatcher;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.widget.TouchListenView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class MasterSearchActivity extends NormalActivity implements View.OnClickListener, SearchPageCallback, SearchContract.SearchView {
    /**
     * Exactly one of resultList and suggestList is visible at a time; setVoiceEnabled switches
     * between them.
     */
    private RecyclerView resultList;
    private RecyclerView suggestList;
    private DDCommonAdapter<BaseFloor> resultAdapter;
    private DDCommonAdapter<BaseFloor> suggestAdapter;
    private View listenBg;
    View listenerView;
    TextView listeningAction;
    private TextView listeningText;
    private TextView cancelView;
    EditText searchEdit;
    EasyTextView cameraView;
    private TouchListenView touchListenView;
    SearchContract.Presenter presenter;

    private KeyboardWatcher listenHelper;
    private Rect touchRect;
    private RecommendWord hintInfo;

    /**
     * Every pending message on this handler is dropped in onDestroy.
     */
    com.dangdang.utils.WeakActivityHandler handler = new com.dangdang.utils.WeakActivityHandler(this);

    /**
     * Marks the first onResume, which must not select the hint again because parseExtra already
     * did so during onCreate.
     */
    private boolean firstResume = true;

    /**
     * Order matters: initUI must run before parseExtra and initListener, since both use the views
     * it looks up.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        initTransition(); // 设置进入动画
        super.onCreate(savedInstanceState);

        setContentView(R.layout.master_activity_search_layout);
        setPageId(1020);
        setCurrentId("type=new");

        // The presenter must exist before parseExtra, which calls selectItem even when no hint
        // was passed.
        presenter = SearchPresenter2.create(this);
        initUI();// 初始化UI
        parseExtra(); // 解析外部传入的提示词
        initListener(); // 初始化事件监听
    }

    @Override public void onResume() {
        super.onResume();

        // On every resume the suggestions are hidden; from the second resume onward the hint word
        // from the intent is selected again.
        if (presenter != null) {
            presenter.hideSuggestions();
            if (!firstResume) {
                presenter.selectItem(hintInfo);
            }
            firstResume = false;
        }

        // Brings the keyboard back, with a 250 ms delay, each time the page returns to the
        // foreground.
        showInputMethod();
    }

    /**
     * Hides the keyboard and resets the listening label before the page leaves the foreground.
     */
    @Override public void onPause() {
        KeyboardUtils.hideKeyboard(this);
        listeningText.setText("正在聆听中…");
        super.onPause();
    }

    /**
     * Picks the enter animation from the "lottie_transition_animation" boolean extra and uses a
     * plain fade when it is missing or false; nothing is overridden when there is no intent.
     */
    private void initTransition() {
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.getBooleanExtra("lottie_transition_animation", false)) {
                overridePendingTransition(R.anim.home_search_in, R.anim.home_search_out);
            } else {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    /**
     * A RecommendWord is built only for a non-empty "hint_word" extra, and its link may be null;
     * otherwise hintInfo stays null.
     */
    private void parseExtra() {
        Intent intent = getIntent();
        if (null != intent) {
            String hint = intent.getStringExtra("hint_word");
            String url = intent.getStringExtra("link_url");
            if (!StringUtils.isEmpty(hint)) {
                hintInfo = new RecommendWord();
                hintInfo.recWord = hint;
                hintInfo.linkUrl = url;
            }
        }

        // Runs even when hintInfo is null, so the presenter always gets an initial selection.
        presenter.selectItem(hintInfo);
    }

    private void initUI() {
        cameraView = (EasyTextView) findViewById(R.id.etv_camera);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(editorActionListener);

        cancelView = (TextView) findViewById(R.id.tv_cancel);

        resultList = (RecyclerView) findViewById(R.id.rcy);
        resultAdapter = new DDCommonAdapter<>(mContext);
        // A single factory serves as view-holder factory and model binder for both adapters, and
        // both send their callbacks to this activity.
        MasterSearchVHFactory factory = new MasterSearchVHFactory();
        resultAdapter.addFactory(factory);
        resultAdapter.setModelBinder(factory);
        resultAdapter.injectCallback(this);
        resultList.setLayoutManager(new LinearLayoutManager(mContext));
        resultList.setAdapter(resultAdapter);
        // With no item animator, rows are rebound in place without change animations.
        resultList.setItemAnimator(null);

        suggestList = (RecyclerView) findViewById(R.id.sug_rcy);
        suggestAdapter = new DDCommonAdapter<>(mContext);
        suggestAdapter.addFactory(factory);
        suggestAdapter.setModelBinder(factory);
        suggestAdapter.injectCallback(this);
        suggestList.setAdapter(suggestAdapter);
        suggestList.setLayoutManager(new LinearLayoutManager(mContext));

        listenBg = findViewById(R.id.v_listen_bg);
        listenerView = findViewById(R.id.v_listener);
        touchListenView = (TouchListenView) findViewById(R.id.listener_touch);
        listeningText = (TextView) findViewById(R.id.tv_listening);
        listeningAction = (TextView) findViewById(R.id.tv_listening_action);

        // A non-empty "strResult" extra is written into the search box on the next frame, and the
        // suggestion list is shown; otherwise the result list is shown.
        Intent intent = getIntent();
        if (null != intent) {
            String strResult = intent.getStringExtra("strResult"); // 如果有识别的内容则显示到输入框
            if (!StringUtils.isEmpty(strResult)) {
                searchEdit.post(new SetTextTask(this, strResult));
                setVoiceEnabled(true);
            } else {
                setVoiceEnabled(false);
            }
        }
    }

    private void initListener() {
        cancelView.setOnClickListener(clickListener);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnClickListener(new SearchBoxClickListener(this));

        touchListenView.setTouchCallback(new VoiceTouchListener(this));
        cameraView.setOnClickListener(clickListener);

        // KeyboardWatcher is attached here and detached in onDestroy, so the two calls must stay
        // paired.
        listenHelper = new KeyboardWatcher();
        listenHelper.attach(this);
        listenHelper.setListener(new VoiceStateListener(this));

        // 注册滚动监听，滚动时隐藏键盘
        suggestList.addOnScrollListener(scrollListener);
        resultList.addOnScrollListener(scrollListener);
    }

    /**
     * Scroll listener shared by both lists.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Any non-idle state, whether dragging or settling, hides the cursor and the keyboard,
            // so the keyboard closes as soon as a scroll begins.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                searchEdit.setCursorVisible(false);
                StringUtils.hideKeyboard(MasterSearchActivity.this);
            }
        }
    };

    // 根据输入状态切换相机图标，并显示或隐藏语音入口
    final void updateInputState(boolean active) {
        // The icon switches only when active is true and the box holds text: for example, active
        // with "abc" gives a 16dp selected icon, and active but empty gives the 22dp camera icon.
        Editable text = searchEdit.getText();
        boolean hasText = text != null ? !StringUtils.isEmpty(text.toString()) : false;
        if (active && hasText) {
            cameraView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
            cameraView.setIconText(R.string.icon_font_63e);
            cameraView.setSelected(true);
        } else {
            cameraView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
            cameraView.setIconText(R.string.icon_font_camera);
            cameraView.setSelected(false);
        }
        // The active flag alone decides whether the listener view is shown, whatever the box
        // holds.
        if (active) {
            setListenerVisible(true);
            return;
        }
        setListenerVisible(false);
    }

    /**
     * Both listening controls only forward to the presenter: refresh to start and dismiss to stop.
     */
    final void startListening() {
        presenter.refresh();
    }

    final void stopListening() {
        presenter.dismiss();
    }

    @Override public final void showInputMethod() {
        // The focus request waits 250 ms and is skipped when the page is invalid or searchEdit is
        // not yet bound.
        if (!isInvalid() && null != searchEdit) {
            searchEdit.postDelayed(new FocusRequestTask(this), 250);
        }
    }

    @Override public final int currentPageId() {
        return getSourcePageID();
    }

    /**
     * Hiding takes effect at once; showing plays the show animation, and ViewAnimationListener is
     * attached to receive its events.
     */
    final void setListenerVisible(boolean visible) {
        if (!visible) {
            ViewUtils.hide(listenerView);
        } else {
            // Returns early when the view is already visible, so the show animation does not
            // restart.
            if (View.VISIBLE == this.listenerView.getVisibility()) {
                return;
            }

            AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.master_listener_show);
            anim.setAnimationListener(new ViewAnimationListener(this));
            this.listenerView.startAnimation(anim);
        }
    }

    /**
     * Puts presenter data into the result list and then refreshes the hint from the presenter's
     * selected item.
     */
    @Override public final void setItems(List<BaseFloor> data) {
        if (isInvalid()) {
            return;
        }

        resultAdapter.setData(data);
        updateSearchHint();
    }

    /**
     * Shows the selected item's recWord as the hint when it is non-empty; for example, a selected
     * word "abc" becomes the hint, while a null item or an empty word falls back to the default
     * tip string.
     */
    final void updateSearchHint() {
        if (null != presenter.getSelectedItem() && !StringUtils.isEmpty(presenter.getSelectedItem().recWord)) {
            searchEdit.setHint(presenter.getSelectedItem().recWord);
        } else {
            searchEdit.setHint(R.string.index_search_tip_hint);
        }
    }

    /**
     * The presenter calls this after a search that leaves the page; the page closes.
     */
    @Override public final void notifyDataChanged() {
        finish();
    }

    @Override public final DDCommonAdapter<BaseFloor> getAdapter() {
        return resultAdapter;
    }

    /**
     * A true value shows the suggestion list and hides the result list; a false value does the
     * reverse.
     */
    @Override public final void setVoiceEnabled(boolean show) {
        if (show) {
            ViewUtils.show(suggestList);
            ViewUtils.hide(resultList);
        } else {
            ViewUtils.show(resultList);
            ViewUtils.hide(suggestList);
        }
    }

    /**
     * Sends the list to the suggestion adapter, not the result adapter.
     */
    @Override public final void appendItems(List<BaseFloor> data) {
        if (null != this.suggestAdapter) {
            suggestAdapter.setData(data);
        }
    }

    /**
     * Shows or hides the listening background view.
     */
    @Override public final void setPermissionGranted(boolean show) {
        if (show) {
            ViewUtils.show(this.listenBg);
        } else {
            ViewUtils.hide(this.listenBg);
        }
    }

    @Override public final void showText(String text) {
        if (isInvalid()) {
            return;
        }

        listeningText.setText(text);
    }

    @Override public final void clearList() {
        // The clear runs 250 ms later on the search box's message queue, not at once.
        searchEdit.postDelayed(new ClearTextTask(this), 250);
    }

    /**
     * Dispatches on an Integer stored under the R.id.tag_master_search tag; views without it, or
     * with a non-Integer tag, are ignored.
     */
    @Override public void onClick(View view) {
        if (isInvalid()) {
            return;
        }

        // Cases 2 and 4 also read extra tags keyed by Integer.MAX_VALUE and Integer.MIN_VALUE, so
        // the views that set them must use the same keys.
        Object data = view.getTag(R.id.tag_master_search);
        if (data == null) {
            return;
        }
        if (data instanceof Integer) {
            switch ((Integer) data) {
                case 0:
                    // 清理缓存
                    SharedPreferences.Editor editor = this.mContext.getSharedPreferences("matches", Context.MODE_PRIVATE).edit();
                    // Overwrites the "key" entry of the "matches" preferences with an empty
                    // string; apply writes it in the background.
                    editor.putString("key", "");
                    editor.apply();
                    presenter.reset(); // 清理界面显示缓存
                    break;
                case 1:
                    touchRect = null;
                    break;
                case 2:
                    String text = (String) view.getTag(Integer.MAX_VALUE);
                    Integer uintTag = (Integer) view.getTag(Integer.MIN_VALUE);
                    // When the MIN_VALUE tag is missing the unit is -1, so a view tagged only with
                    // "abc" calls searchWithType("abc", -1).
                    int unit = uintTag == null ? -1 : uintTag;
                    presenter.searchWithType(text, unit);
                    break;
                case 3:
                    presenter.reset(); // 清理界面显示缓存
                    break;
                case 4:
                    // Stores the area that dispatchTouchEvent compares against the next touch;
                    // case 1 clears it.
                    touchRect = (Rect) view.getTag(Integer.MAX_VALUE);
                    break;
                default:
                    break;
            }
        }
    }

    public final void setListeningActionText(String text) {
        listeningAction.setText(text);
    }

    /**
     * Clears the handler, the keyboard watcher and the text watcher before super.onDestroy runs.
     */
    @Override public void onDestroy() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }

        // listenHelper is only set in initListener, so this line relies on onCreate having run
        // completely.
        listenHelper.detach();

        searchEdit.removeTextChangedListener(textWatcher);

        super.onDestroy();
    }

    /**
     * The fade transition is set after super.finish so it replaces the default close animation.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    /**
     * A touch-down whose raw screen point falls outside touchRect brings back the suggestions once
     * and clears the rect, so later touches go through unchanged until case 4 sets a new rect.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && null != touchRect &&
                !touchRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            presenter.showSuggestions();
            touchRect = null;
        }

        // Any Throwable thrown during dispatch is printed, and the event is reported as consumed
        // by returning true.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return true;
        }
    }

    /**
     * True before the presenter exists or once finish has been called; the view callbacks use this
     * to ignore late calls.
     */
    public final boolean isInvalid() {
        return presenter == null || isFinishing();
    }

    @Override public final FragmentActivity getActivity() {
        return this;
    }


    /*****************************************
     * Init Listeners
     ******************************************/

    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * Like the listeners below, these fields are set when the object is constructed, before
     * onCreate runs, so initUI and initListener can use them.
     */
    Runnable delayedTask = new DelayedSearchTask(this);

    /**
     * Handles the cancel and camera views; onClick in this activity handles adapter rows.
     */
    private View.OnClickListener clickListener = new SearchBarClickListener(this);

    /**
     * Set on the search box in initUI to handle its IME action.
     */
    private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

}
