package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.SearchCategoryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.EmptyListener;
import com.dangdang.buy2.mastersearch.SearchCallback;
import com.dangdang.buy2.model.BaseSuggestInfo;
import com.dangdang.buy2.model.CategorySuggestInfo;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.KeySuggestInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.search.voice.SearchVoiceActivity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.HistorySearchView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseEvent;
import com.dangdang.model.HotWordList;
import com.dangdang.model.SearchTitleCategory;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.CategoryHotWordRequest;
import com.dangdang.request.HeaderSearchCategoryRequest;
import com.dangdang.request.SuggestRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for hot-word views (onClick). It also takes the collapse and
 * history-item callbacks of the HistorySearchView built in initData, and the search callback
 * contract it declares.
 */
@NBSInstrumented
public class SearchActivity extends NormalActivity implements View.OnClickListener, SearchCallback,
        HistorySearchView.OnCollapseListener, HistorySearchView.OnHistoryItemClickListener {
    /**
     * Static handle passed to each outer-class PatchProxy call; the nested classes declare their
     * own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    LinearLayout.LayoutParams defaultLayoutParams;
    TextView hotTitle;
    LinearLayout hotContainer;
    LinearLayout recentContainer;
    HistorySearchView suggestInput;
    EmptyListener suggestController;
    FlowLayout hotFlowLayout;
    List<BaseSuggestInfo> suggestions;
    SuggestRequest suggestRequest;
    CategoryHotWordRequest dataHelper;
    HeaderSearchCategoryRequest hotWordRequest;
    LayoutInflater layoutInflater;
    Context context;
    /**
     * Set as the page id in onCreate; the same 1020 is written literally in the log and navigation
     * calls below.
     */
    private final int pageId = 1020;
    private final int secondaryPageId = 4002;
    /**
     * These four tip texts are loaded in initData and used only in the toasts and dialog title of
     * onActivityResult.
     */
    private String recordTipText = "";
    private String retryTipText = "";
    private String resultTipText = "";
    private String hotTipText = "";
    Animation shakeAnimation;
    private SearchButtonListener searchButtonListener;
    EditText searchInput;
    private View matchLayout;
    ScrollView shortcutLayout;
    private ListView matchList;
    SuggestAdapter suggestAdapter = null;
    private InputMethodManager inputMethodManager;
    /**
     * 保存搜索历史的最大数量
     */
    private static final int MAX_NUMBER_OF_HISTORY = 49;
    private ImageView backButton;
    EntryView.IndexSearchView indexSearchData;
    private ModelIndexDesktop desktopData;
    /**
     * Read from the "isFromGuan" extra; when true, the title categories come from the desktop
     * entry list instead of a network request.
     */
    boolean fromDesktop = false;
    /**
     * Path and name of the first desktop category; openSuggestion falls back to them when the
     * selected category has no filter, id or path.
     */
    private String desktopCategoryPath = "";
    private String desktopCategoryName = "";
    /**
     * Wrapped around a key suggestion's result count in getView, as countPrefix + count +
     * countSuffix.
     */
    private String countPrefix = "";
    private String countSuffix = "";
    public int sourceType = 0;

    /**
     * Filled from desktop entries in initController. showTitleCategories treats a non-empty list
     * as ready and shows the popup without a request.
     */
    ArrayList<SearchTitleCategory> titleCategories = new ArrayList<>();
    /**
     * One instance serialized into every search Bundle. openSuggestion adds or clears its entries,
     * so a change stays in force for later searches from this screen.
     */
    SelectFilter searchFilter = new SelectFilter();
    /**
     * Starts true and is only ever set to false in openSuggestion, so once a category search
     * clears it, later searches from this screen also send false.
     */
    boolean needAdv = true;
    /**
     * Set true by the search button and false by voice, hot-word and history picks; openSuggestion
     * applies the selected title category only while it is true.
     */
    boolean useCategory = false;

    /**
     * Filled from the recognizer result; VoiceChoiceListener indexes it with the chosen row.
     */
    private List<String> voiceResults = new ArrayList<>();
    SearchCategoryAdapter categoryAdapter;
    ImageButton clearButton;
    TextView searchButton;
    TextView searchAllText;
    private ImageView popupArrow;
    ImageView titleArrow;
    private RelativeLayout searchTextLayout;
    PopupWindow categoryPopup;
    private CharSequence[] voiceChoices = null;// 语音搜索时的备选关键字
	private boolean showHint = true;
    boolean refreshEnabled = true;
    /**
     * When false, long hot words are shortened before display.
     */
    boolean showFullHotWord = true;
    private boolean requestPending = false;
    /**
     * Receives category selections; initController calls it with the first desktop path or the
     * "cid" extra.
     */
    CategoryCallback categoryCallback = new SearchDialogActionListener(this);
    /**
     * onResume and showHotWords post numbered messages to it.
     */
    Handler handler = new SearchMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so both exits end with activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5174, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Registering before the views exist lets a pending sticky BaseEvent set indexSearchData
        // early. onResume reads the intent only while that field is still null, so the event wins
        // over the "searchData" extra.
        EventBus.getDefault().registerSticky(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_search);
        context = this;
        // initData must run first: it finds clearButton, recentContainer and searchAllText, and
        // initController uses these when it fills the box from "strResult" or builds desktop
        // categories.
        initData();
        initController();
        setPageId(pageId);
        setCurrentId("type=old");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5175, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The delayed message reaches the handler 500 ms after the immediate one.
        handler.sendEmptyMessageDelayed(103, 500);
        handler.sendEmptyMessage(101);
        // A bad cast of the extra lands in the catch and leaves the field null, which falls
        // through to the default hint.
        if (indexSearchData == null && getIntent() != null) {
            try {
                indexSearchData = (EntryView.IndexSearchView) getIntent().getSerializableExtra("searchData");
            } catch (Exception e) {
                indexSearchData = null;
            }
        }
        if (indexSearchData != null) {
            // The value "-1" is treated like an empty keyword.
            if (!TextUtils.isEmpty(indexSearchData.key_word) && !"-1".equals(indexSearchData.key_word)) {
                searchInput.setHint(indexSearchData.key_word);
            } else {
                searchInput.setHint(R.string.index_search_tip_hint);
            }
        } else {
            searchInput.setHint(R.string.index_search_tip_hint);
        }
        // The back button is looked up and wired again on every resume; its visibility depends on
        // the current intent, which onNewIntent may have replaced.
        backButton = (ImageView) findViewById(R.id.search_back_iv);
        backButton.setOnClickListener(new SearchCloseClickListener(this));

        if (getIntent() != null) {
            String fromTab = "";
            try {
                // A failure reading the extra leaves fromTab empty, so the back button shows.
                fromTab = getIntent().getStringExtra(getString(R.string.flag_start_from_tab));
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(fromTab)) {
                backButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Can be null; hideKeyboard and showKeyboard both check before use.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        countPrefix = getString(R.string.str_about);
        countSuffix = getString(R.string.str_result);
        recordTipText = getString(R.string.voicereco_record);
        retryTipText = getString(R.string.voicereco_retry);
        resultTipText = getString(R.string.voicereco_result);
        hotTipText = getString(R.string.hot_tip);
        hotContainer = (LinearLayout) findViewById(R.id.hot_search_container);
        hotTitle = (TextView) findViewById(R.id.tv_hot_search);
        recentContainer = (LinearLayout) findViewById(R.id.search_recent_container);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        searchButtonListener = new SearchButtonListener();
        layoutInflater = LayoutInflater.from(context);
        //搜索历史控制器
        suggestInput = new HistorySearchView(context);
        suggestInput.setItemClickListener((HistorySearchView.OnHistoryItemClickListener) this);
        suggestInput.setCollapseListener((HistorySearchView.OnCollapseListener) this);
        suggestController = suggestInput;
        findViewById(R.id.voice_btn).setOnClickListener(new VoiceClickListener(this));

        searchTextLayout = (RelativeLayout) findViewById(R.id.search_text_layout);
        // 8 dp converted to pixels for the current screen density, used as left and right padding
        // only.
        int padding = CommonUtils.dip2px(this, 8);
        searchTextLayout.setPadding(padding, 0, padding, 0);
        searchAllText = (TextView) findViewById(R.id.tv_search_all);
        titleArrow = (ImageView) findViewById(R.id.iv_title_arrow);
        searchAllText.setOnClickListener(new SearchResetClickListener(this));
        titleArrow.setOnClickListener(new SearchRefreshClickListener(this));
        clearButton = (ImageButton) findViewById(R.id.del_activate_coupon_num);
        clearButton.setOnClickListener(new SearchInputClearListener(this));
    }

    private void initController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchInput = (EditText) findViewById(R.id.search_edit_input);
        // Focus is requested as soon as the field is found, so the box is active when the screen
        // opens.
        searchInput.requestFocus();
        searchAllText = (TextView) findViewById(R.id.tv_search_all);
        searchButton = (TextView) findViewById(R.id.search_btn_search);
        popupArrow = (ImageView) findViewById(R.id.iv_popup_arrow_invisible);
        shortcutLayout = (ScrollView) findViewById(R.id.search_layout_shortcut);
        shortcutLayout.setOnTouchListener(new SearchTouchListener(this));
        // The voice button is only hidden here; VoiceClickListener stays attached from initData.
        if (!DDApplication.getInstance().visible) {
            findViewById(R.id.voice_btn).setVisibility(View.INVISIBLE);
        }
        matchLayout = findViewById(R.id.search_layout_match);
        matchList = (ListView) findViewById(R.id.search_list_match);
        // An empty adapter is set first; showSuggestions replaces it with a filled one.
        suggestAdapter = new SuggestAdapter(this);
        matchList.setAdapter(suggestAdapter);
        searchButton.setOnClickListener(searchButtonListener);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String strResult = extras.getString("strResult");
                // A prefilled query puts the cursor at the end, shows the clear button, hides the
                // voice button and starts a suggestion request at once.
                if (!TextUtils.isEmpty(strResult)) {
                    searchInput.setText(strResult);
                    searchInput.setSelection(searchInput.getText().length());
                    clearButton.setVisibility(View.VISIBLE);
                    findViewById(R.id.voice_btn).setVisibility(View.GONE);
                    beginSuggest(strResult);
                }
                fromDesktop = extras.getBoolean("isFromGuan", false);
                if (fromDesktop) {
                    desktopData = (ModelIndexDesktop) extras.getSerializable("deskItem");
                    if (desktopData != null && desktopData.deskList != null && desktopData.deskList.size() > 0) {
                        if (titleCategories != null) {
                            titleCategories.clear();
                        }
                        // Each desktop entry becomes a title category whose path is the text after
                        // the first "=" of its link. For example, a link ending "=123" gives
                        // "123", and a link with no "=" is kept whole.
                        for (int i = 0; i < desktopData.deskList.size(); i++) {
                            SearchTitleCategory titleCategory = new SearchTitleCategory();
                            titleCategory.name = desktopData.deskList.get(i).show_word;
                            String category_id = desktopData.deskList.get(i).link_url;
                            String[] ids = category_id.split("=");
                            // With several "=" signs only the second segment is kept, because
                            // split also cuts at the later ones.
                            if (ids.length > 1) {
                                category_id = ids[1];// 取链接中"="之后的部分
                            }
                            titleCategory.category_path = category_id;
                            titleCategories.add(titleCategory);
                        }
                        // 默认选中第一个类目
                        if (!TextUtils.isEmpty(desktopData.deskList.get(0).show_word)) {
                            searchAllText.setText(desktopData.deskList.get(0).show_word);
                            recentContainer.setVisibility(View.VISIBLE);
                            String category_id = desktopData.deskList.get(0).link_url;
                            String[] ids = category_id.split("=");
                            if (ids.length > 1) {
                                desktopCategoryPath = ids[1];// 取链接中"="之后的部分
                            } else {
                                desktopCategoryPath = category_id;
                            }
                            desktopCategoryName = desktopData.deskList.get(0).show_word;
                            categoryCallback.onCategorySelected(desktopCategoryPath);
                        }
                        // The adapter is made here with the first category selected, so
                        // openSuggestion can use that selection before the popup is ever opened.
                        if (titleCategories != null && titleCategories.size() > 0) {
                            categoryAdapter = new SearchCategoryAdapter(SearchActivity.this, categoryCallback,
                                    titleCategories);
                            categoryAdapter.selectedCategory = titleCategories.get(0);
                        }
                    }
                } else {
                    // Outside the desktop case the category callback always runs, with "" when the
                    // intent has no "cid".
                    String cid = extras.getString("cid", "");
                    categoryCallback.onCategorySelected(cid);
                }
            }
        }
        matchList.setOnTouchListener(new SearchScrollTouchListener(this));
        searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchInput.setOnClickListener(new SearchStatisticsClickListener(this));

        searchInput.addTextChangedListener(new SearchInputWatcher(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
    }

    void showTitleCategories(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 5183, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden before either branch, so it is closed when the popup or the
        // loading indicator appears.
        hideKeyboard();
        if (titleCategories != null && titleCategories.size() > 0) {
            showCategoryPopup(anchor);
            return;
        }
        // A desktop entry never requests categories; if its list is empty, showCategoryPopup
        // builds nothing, so no popup appears.
        if (fromDesktop) {
            showCategoryPopup(anchor);
            return;
        }
        // A new request object is made on every call; TitleCategoryRequestCallback gets the
        // result.
        hotWordRequest = new HeaderSearchCategoryRequest(this);
        hotWordRequest.setShowToast(false);
        hotWordRequest.setShowLoading(true);
        hotWordRequest.asyncRequest(new TitleCategoryRequestCallback(this), false);
    }

    void showHotWords(HotWordList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5184, new Class[]{HotWordList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list or an empty wordList clears the grid and hides the title.
        if (list != null && !list.wordList.isEmpty()) {
            // 补齐空位，使最后一行填满4个
            int emptyCount = 4 - list.wordList.size() % 4;
            if (emptyCount < 4) {
                for (int i = 0; i < emptyCount; i++) {
                    HotWordList.HotWord emptyWord = new HotWordList.HotWord();
                    list.wordList.add(emptyWord);
                }
            }
            hotContainer.removeAllViews();
            hotFlowLayout = new FlowLayout(this);
            hotFlowLayout.setColumnCount(4);
            for (HotWordList.HotWord hotWord : list.wordList) {
                View itemView = layoutInflater.inflate(R.layout.hot_keyword_item, null);
                TextView keywordText = (TextView) itemView.findViewById(R.id.tv_hot_keyword);
                // Padding words have no text, so they only hold a grid cell; they get no tag and
                // no listener and never reach onClick.
                if (TextUtils.isEmpty(hotWord.word)) {
                    keywordText.setVisibility(View.INVISIBLE);
                } else {
                    keywordText.setVisibility(View.VISIBLE);
                    keywordText.setTag(hotWord);
                    // onClick reads this position to build the tracking string; indexOf returns
                    // the first matching entry.
                    keywordText.setTag(Integer.MAX_VALUE, Integer.valueOf(list.wordList.indexOf(hotWord)));
                    String text;
                    if (showFullHotWord) {
                        text = hotWord.word;
                    } else {
                        text = truncateHotWord(hotWord.word);
                    }
                    keywordText.setText(text);
                    keywordText.setOnClickListener(this);
                }
                hotFlowLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            hotContainer.addView(hotFlowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hotTitle.setVisibility(View.VISIBLE);
        } else {
            hotContainer.removeAllViews();
            hotTitle.setVisibility(View.GONE);
        }
        // Sent whether or not any hot words were shown.
        handler.sendEmptyMessage(106);
    }

    private String truncateHotWord(String word) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5191,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Words longer than 8 characters keep their first 7 plus "...". For example, "abcdefghij"
        // becomes "abcdefg...", while an 8-character word stays whole.
        return word.length() > 8 ? word.substring(0, 7) + "..." : word;
    }

    /**
     * Wraps the keyword as a type-0 key suggestion with an empty tracking string, so
     * openSuggestion sets no category id from the suggestion itself.
     */
    void searchByKey(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5192, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        KeySuggestInfo suggest = new KeySuggestInfo();
        suggest.mKey = keyword;
        openSuggestion(suggest, "");
    }

    void searchByKey(String keyword, String trackParam) {
        if (PatchProxy.proxy(new Object[]{keyword, trackParam}, this, changeQuickRedirect, false, 5193, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        KeySuggestInfo suggest = new KeySuggestInfo();
        suggest.mKey = keyword;
        openSuggestion(suggest, trackParam);
    }

    void startVoiceSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged under page 1020 before the voice screen opens.
        DebugLog.logEventDetailed(context, 1020, 4701, "", "", 0, "");
        startActivity(new Intent(this, SearchVoiceActivity.class));
    }

    public final void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5176, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        searchInput.setText(keyword);
        // The cursor moves to the end only when there is text.
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            searchInput.setSelection(searchInput.getText().length());
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();

        // Leaving the screen always hides the keyboard and clears the input's focus.
        hideKeyboard();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5178, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);

        // Replacing the stored intent lets the next onResume read the new extras for the hint,
        // search data and back button.
        setIntent(intent);

    }

    public final void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchInput.clearFocus();

        if (inputMethodManager != null) {
            // The decor view's token is used, so the keyboard hides whichever view holds focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inputMethodManager != null) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Unlike openSuggestion, this leaves the input text and the filter untouched and sends no
     * category name or search data. The category id is passed through as given.
     */
    final void searchKeyword(String keyword, String categoryId, String trackParam) {
        if (PatchProxy.proxy(new Object[]{keyword, categoryId, trackParam}, this, changeQuickRedirect, false, 5185, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The trimmed keyword is the one saved to history and sent.
        keyword = keyword.trim();
        saveSearchHistory(keyword);
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        bundle.putString("action", "all_search");
        bundle.putString("keyword", keyword);
        bundle.putBoolean("isNeedADV", needAdv);
        bundle.putSerializable("FILTER", searchFilter);
        UrlDispatcher.getInstance().route(this.context, "search://").setFrom(trackParam).start(bundle);
    }

    /** A query handed over by the main tab: it fills the search box and its suggestions load. */
    public final void search(String query) {
        setKeyword(query);
        beginSuggest(query);
    }

    public final void beginSuggest(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5187, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The suggestions field is reset to a fresh empty list before each request.
        suggestions = new ArrayList<>();
        requestSuggest(keyword);
    }

    private void requestSuggest(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5188, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        suggestRequest = new SuggestRequest(this, keyword);
        // 3000 ms timeout with no toast or loading view, so a failed suggestion request stays
        // silent.
        suggestRequest.setTimeOut(3000);
        suggestRequest.setShowToast(false);
        suggestRequest.setShowLoading(false);
        suggestRequest.asyncRequest(new SearchSuggestCallback(this), false);
    }

    public final void showSuggestions(List<BaseSuggestInfo> suggestions) {
        if (PatchProxy.proxy(new Object[]{suggestions}, this, changeQuickRedirect, false, 5189, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty input also falls back to the shortcut panel, so results that arrive after the
        // box was cleared are not shown.
        if (suggestions == null || suggestions.isEmpty() || TextUtils.isEmpty(searchInput.getText())) {
            showShortcutLayout();
            return;
        }
        showMatchLayout();
        // A fresh adapter is built for each result set instead of clearing the old one, so no rows
        // from the previous query remain.
        suggestAdapter = new SuggestAdapter(this);
        suggestAdapter.addSuggestions(suggestions);
        matchList.setAdapter(suggestAdapter);
    }

    void showCategoryPopup(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 5190, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Avoids attaching a popup window to an activity that is closing.
        if (isFinishing()) {
            return;
        }
        int[] titleLoaction = new int[2];
        titleArrow.getLocationOnScreen(titleLoaction);
        int titleX = titleLoaction[0];
        int[] arrowLoaction = new int[2];
        searchAllText.getLocationOnScreen(arrowLoaction);
        // arrowX is the width of the invisible arrow in the title bar, not of the popup's own
        // arrow.
        int arrowX = popupArrow.getWidth();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popuptView = layoutInflater.inflate(R.layout.search_title_category_popup_window, null);
        final ImageView windowArrow = (ImageView) popuptView.findViewById(R.id.iv_window_arrow);
        int titleWidth = titleArrow.getWidth();
        int window_arrow_width = windowArrow.getWidth();
        RelativeLayout.LayoutParams rcvParams = (RelativeLayout.LayoutParams) windowArrow.getLayoutParams();
        // Centers the popup arrow under the title arrow. For example, titleX 300, title arrow
        // width 40 and invisible arrow width 20 give a left margin of 300 + 20 - 10 = 310.
        rcvParams.leftMargin = titleX + titleWidth / 2 - arrowX / 2;
        windowArrow.setLayoutParams(rcvParams);
        RecyclerView rcvCategoryPopup = (RecyclerView) popuptView.findViewById(R.id.rcv_search_category_popup);
        RelativeLayout rcvRl = (RelativeLayout) popuptView.findViewById(R.id.rl_rcv_container);
        RelativeLayout.LayoutParams rcvRlParams = (RelativeLayout.LayoutParams) rcvRl.getLayoutParams();
        // The list box starts 60 dp to the left of the title arrow's screen x.
        rcvRlParams.leftMargin = titleX - CommonUtils.dip2px(this, 60);
        rcvRl.setPadding(0, 0, 0, 0);
        rcvRl.setLayoutParams(rcvRlParams);
        // With no categories the popup is never created, and categoryPopup keeps any earlier
        // window.
        if (titleCategories != null && titleCategories.size() > 0) {
            categoryAdapter = new SearchCategoryAdapter(SearchActivity.this, categoryCallback, titleCategories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvCategoryPopup.setLayoutManager(layoutManager);
            rcvCategoryPopup.setAdapter(categoryAdapter);
            RelativeLayout rlPopup = (RelativeLayout) popuptView.findViewById(R.id.rl_search_category_popup);
            // A full-screen, focusable window; the tap on its root layout is handled by
            // SearchDismissClickListener.
            categoryPopup = new PopupWindow(popuptView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            rlPopup.setOnClickListener(new SearchDismissClickListener(this));
            categoryPopup.setTouchable(true);
            categoryPopup.setTouchInterceptor(new SearchNoOpTouchListener(this));
            // 0xffffff has zero alpha, so the background drawable is fully transparent.
            categoryPopup.setBackgroundDrawable(new ColorDrawable(0xffffff));
            // Dropped 20 dp below the anchor view.
            categoryPopup.showAsDropDown(anchor, 0, CommonUtils.dip2px(SearchActivity.this, 20));
        }
    }

    /**
     * The match list and the shortcut panel are never shown together; showShortcutLayout does the
     * reverse swap.
     */
    final void showMatchLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        matchLayout.setVisibility(View.VISIBLE);
        shortcutLayout.setVisibility(View.GONE);
    }

    final void openSuggestion(BaseSuggestInfo hw, String trackParam) {
        if (PatchProxy.proxy(new Object[]{hw, trackParam}, this, changeQuickRedirect, false, 5194, new Class[]{BaseSuggestInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        MobclickAgent.onEvent(this, "Searchclick", "Search");
        String cid = "";
        String categoryName = "";
        String keyword = hw.mKey;
        keyword = keyword.trim();
        saveSearchHistory(keyword);
        // Type 0 key suggestions keep an empty cid; any other type is cast to CategorySuggestInfo.
        if (hw.type == 0) {
        } else {
            DebugLog.logEventDetailed(context, 1020, 4900, "", "", 0, "");
            CategorySuggestInfo categorySuggestInfo = (CategorySuggestInfo) hw;
            // Book categories are sent by path, other categories by id.
            if (categorySuggestInfo.mIsBook) {
                cid = categorySuggestInfo.mCategoryPath;
            } else {
                cid = categorySuggestInfo.mCategoryId;
            }
        }
        // The selected title category applies only after a search-button press. A filter parameter
        // adds a "1" entry to both filter maps and leaves cid alone. Otherwise a non-zero id or a
        // path replaces cid, clears both maps and turns advertising off. For example, id 58 with
        // no filter parameter sends cid "58" with empty filters.
        if (((categoryAdapter != null)) && useCategory && categoryAdapter.selectedCategory != null) {
            if (!TextUtils.isEmpty(categoryAdapter.selectedCategory.filter_param)) {
                searchFilter.getFilter().put(categoryAdapter.selectedCategory.filter_param, "1");
                searchFilter.getFilter_text().put(categoryAdapter.selectedCategory.filter_param, "1");
            } else {
                if (categoryAdapter.selectedCategory.category_id != 0) {
                    cid = String.valueOf(categoryAdapter.selectedCategory.category_id);
                    categoryName = categoryAdapter.selectedCategory.name;
                    searchFilter.getFilter().clear();
                    searchFilter.getFilter_text().clear();
                    needAdv = false;
                } else if (!TextUtils.isEmpty(categoryAdapter.selectedCategory.category_path)) {
                    cid = categoryAdapter.selectedCategory.category_path;
                    categoryName = categoryAdapter.selectedCategory.name;
                    searchFilter.getFilter().clear();
                    searchFilter.getFilter_text().clear();
                    needAdv = false;
                } else {
                    // Reached when the selection has no filter, no id and no path; a desktop entry
                    // then falls back to the first desktop category.
                    if (fromDesktop) {
                        cid = desktopCategoryPath;
                        categoryName = desktopCategoryName;
                    }
                }
            }
        }
        // The box is cleared before routing, so returning to this screen shows an empty input.
        searchInput.setText("");
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("cid_name", categoryName);
        bundle.putString("action", "all_search");
        bundle.putString("keyword", keyword);
        bundle.putSerializable("FILTER", searchFilter);
        bundle.putBoolean("isNeedADV", needAdv);
        // The index search data travels with the query; searchKeyword does not send it.
        bundle.putSerializable("searchData", indexSearchData);
        UrlDispatcher.getInstance().route(this.context, "search://").setFrom(trackParam).start(bundle);
    }

    private void saveSearchHistory(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5195, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // History is one comma-separated string under "key" in the "matches" preferences file,
        // oldest first.
        SharedPreferences pref = SearchActivity.this.getSharedPreferences("matches", Context.MODE_PRIVATE);
        String historyStr = pref.getString("key", "");
        StringBuilder strbd = new StringBuilder();
        // 剔除相同元素后的搜索历史
        if (!TextUtils.isEmpty(historyStr)) {
            String[] historys = historyStr.split(",");
            // Every earlier copy of the keyword is removed, so a repeated search moves it to the
            // newest end. Each kept entry is followed by a comma.
            for (int i = 0; i < historys.length; i++) {
                // 已搜索过的记录，暂去除，最重新搜索一次
                if (!keyword.equals(historys[i])) {
                    strbd.append(historys[i]).append(",");
                }
            }
        }
        // 以前的搜索记录（去除相同元素）
        String preHistory = strbd.toString();
        // 整理后的搜索记录
        historyStr = keyword;
        if (!TextUtils.isEmpty(preHistory)) {
            // 已保存历史的数量，当前还没添加
            int count = preHistory.split(",").length;
            // preHistory ends with a comma, so the keyword can be appended directly.
            if (count > MAX_NUMBER_OF_HISTORY) {
                // 超过上限时，剔除最久的一条记录
                String[] arr = preHistory.split(",");
                // Cuts the first entry and its comma off the front. For example, "a,b,c," becomes
                // "b,c," before the keyword is added.
                String historyRemoveOldest = preHistory.substring((arr[0] + ",").length());
                historyStr = historyRemoveOldest + keyword;
            } else {
                historyStr = preHistory + keyword;
            }
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("key", historyStr);
        // apply writes in the background, so the new history may not be on disk yet when the
        // search page opens.
        editor.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5196, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only request code 1001 with RESULT_OK is handled; every result still reaches super
        // afterwards.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            voiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            VoiceChoiceListener choiceListener = new VoiceChoiceListener();
            // This local context shadows the field for the dialog and toasts below.
            Context context = this.context;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(resultTipText);

            try {
                // A null result list throws here and shows the record tip. An empty list shows the
                // retry tip, and the dialog is then never shown.
                voiceChoices = voiceResults.toArray(new CharSequence[voiceResults.size()]);
                if (voiceChoices.length == 0) {
                    ToastManager.showMessage(context, hotTipText, retryTipText);
                }
                // The first result is preselected; picking a row goes to VoiceChoiceListener.
                builder.setSingleChoiceItems(voiceChoices, 0, choiceListener);
            } catch (Exception e) {
                ToastManager.showMessage(context, hotTipText, recordTipText);
            }
            Dialog dlg = builder.create();
            // The dialog shows only when there is at least one result.
            if (voiceResults != null && voiceResults.size() > 0) {
                dlg.show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择语音返回的结果中的备选关键字
     */
    private final class VoiceChoiceListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private VoiceChoiceListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5226, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A voice pick searches by keyword alone, without the title category.
            useCategory = false;
            searchByKey(voiceResults.get(which));
            dialog.dismiss();
        }
    }

    private final class SuggestViewHolder {
        public TextView keyText;
        public TextView tipText;
        public View divider;
        public RelativeLayout itemLayout;
        /**
         * Height read from the layout params when a key row is inflated; getView restores it when
         * a recycled row has no count.
         */
        public int defaultHeight;

        private SuggestViewHolder() {
        }
    }

    @NBSInstrumented
    private final class SearchButtonListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SearchButtonListener() {
        }

        @Override
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5225, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            switch (view.getId()) {
                case R.id.search_btn_search:
                    // A button search is the case where openSuggestion applies the selected title
                    // category.
                    useCategory = true;
                    String keyword = searchInput.getText().toString().trim();
                    // An empty box falls back to the index search data: a link, then its keyword,
                    // and otherwise both views shake.
                    if (keyword.equals("")) {
                        if (indexSearchData != null && !TextUtils.isEmpty(indexSearchData.link_url)
                                && !"-1".equals(indexSearchData.link_url)) {
                            // The text after "//" is read as "key=value" pairs. For example,
                            // "key=book&cid=123" gives keyword "book" and category "123". Without
                            // "&", the category is "". Split with -1 keeps empty values, so "key="
                            // gives an empty keyword.
                            if (indexSearchData.link_url.startsWith("search")) {
                                String url = indexSearchData.link_url.trim();
                                String[] split = url.split("//");
                                String query = split.length > 1 ? split[1] : "";
                                String key_word = null;
                                String categoryId = null;
                                if (query.contains("&")) {
                                    String[] split2 = query.split("&", -1);
                                    key_word = split2[0].contains("=") ? split2[0].split("=", -1)[1] : "";
                                    if (!TextUtils.isEmpty(split2[1]) && split2[1].contains("=")) {
                                        categoryId = split2[1].split("=", -1)[1];
                                    }
                                } else {
                                    key_word = query.contains("=") ? query.split("=", -1)[1] : "";
                                    categoryId = "";
                                }
                                categoryId = TextUtils.isEmpty(categoryId) ? "" : categoryId;
                                searchKeyword(key_word, categoryId, "searchtype=keyword");
                            } else {
                                // Links that do not start with "search" are opened as they are,
                                // tagged as a keyword search.
                                UrlDispatcher.getInstance().route(SearchActivity.this.context, indexSearchData.link_url)
                                        .setFrom("searchtype=keyword").open();
                            }
                        } else if (indexSearchData != null && !TextUtils.isEmpty(indexSearchData.key_word)
                                && !"-1".equals(indexSearchData.key_word)) {
                            try {
                                // A positive numeric search_cid searches with that category. A
                                // value that does not parse throws and lands in the catch, which
                                // searches by keyword alone.
                                if (!TextUtils.isEmpty(indexSearchData.search_cid)
                                        && (Integer.valueOf(indexSearchData.search_cid) > 0)) {
                                    searchKeyword(indexSearchData.key_word, indexSearchData.search_cid,
                                            "searchtype=keyword");
                                } else {
                                    searchByKey(indexSearchData.key_word, "searchtype=keyword");
                                }
                            } catch (Exception e) {
                                searchByKey(indexSearchData.key_word, "searchtype=keyword");
                            }
                        } else {
                            searchInput.startAnimation(shakeAnimation);
                            searchButton.startAnimation(shakeAnimation);
                        }
                    } else {
                        searchByKey(keyword, "searchtype=keyword");
                    }
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public final class SuggestAdapter extends ArrayAdapter<BaseSuggestInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the enclosing activity; getView reads its context, count texts and resources.
         */
        final SearchActivity activity = SearchActivity.this;

        private LayoutInflater inflater;

        public SuggestAdapter(Context context) {
            super(context, 0);
            inflater = LayoutInflater.from(context);
        }

        public final void addSuggestions(List<BaseSuggestInfo> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5227, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Locks the passed list while copying, so the iteration does not overlap other code
            // synchronized on the same list.
            synchronized (list) {
                for (BaseSuggestInfo info : list) {
                    add(info);
                }
            }
        }

        @Override
        public final int getViewTypeCount() {
            // Two row layouts: key suggestions (type 0) and category suggestions (type 1).
            return 2;
        }

        @Override
        public final int getItemViewType(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5228, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // Positions outside the list report type 0; for a real item the type must be 0 or 1 to
            // stay below getViewTypeCount.
            if (position < 0 || position >= getCount()) {
                return 0;
            }
            final BaseSuggestInfo item = getItem(position);
            return item.type;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy
                    .proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false,
                            5229, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            if (position < 0 || position >= getCount()) {
                // An out-of-range position gets an empty placeholder view.
                return new View(SearchActivity.this.context);
            }
            final BaseSuggestInfo item = getItem(position);
            SuggestViewHolder suggestViewHolder = null;
            // New rows are inflated by type; category rows have no item layout, so defaultHeight
            // is only set for key rows.
            if (convertView == null) {
                switch (item.type) {
                    case 0:
                        convertView = inflater.inflate(R.layout.match_item, null);
                        suggestViewHolder = new SuggestViewHolder();
                        suggestViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                        suggestViewHolder.defaultHeight = suggestViewHolder.itemLayout.getLayoutParams().height;
                        suggestViewHolder.keyText = (TextView) convertView.findViewById(R.id.match_item_key);
                        suggestViewHolder.tipText = (TextView) convertView.findViewById(R.id.match_item_tip);
                        suggestViewHolder.divider = convertView.findViewById(R.id.sp_line);
                        convertView.setTag(suggestViewHolder);
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.match_category_item, null);
                        suggestViewHolder = new SuggestViewHolder();
                        suggestViewHolder.keyText = (TextView) convertView.findViewById(R.id.match_item_key);
                        suggestViewHolder.tipText = (TextView) convertView.findViewById(R.id.match_item_key_name);
                        suggestViewHolder.divider = convertView.findViewById(R.id.sp_line);
                        convertView.setTag(suggestViewHolder);
                        break;
                }
            } else {
                suggestViewHolder = (SuggestViewHolder) convertView.getTag();
            }
            switch (item.type) {
                case 0:
                    KeySuggestInfo keyInfo = (KeySuggestInfo) item;
                    suggestViewHolder.keyText.setText(item.mKey);
                    // A positive count shows, for example, countPrefix + 120 + countSuffix and
                    // raises the row to the 90px dimension. Otherwise the text is blanked and the
                    // inflated height restored, because recycled rows keep the last height set.
                    if (keyInfo.mCount > 0) {
                        suggestViewHolder.tipText.setText(countPrefix + keyInfo.mCount + countSuffix);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) suggestViewHolder.itemLayout
                                .getLayoutParams();
                        layoutParams.height = (int) getResources().getDimension(R.dimen.dd_dimen_90px);
                        suggestViewHolder.itemLayout.setLayoutParams(layoutParams);
                    } else {
                        suggestViewHolder.tipText.setText("");
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) suggestViewHolder.itemLayout
                                .getLayoutParams();
                        layoutParams.height = suggestViewHolder.defaultHeight;
                        suggestViewHolder.itemLayout.setLayoutParams(layoutParams);
                    }
                    break;
                case 1:
                    CategorySuggestInfo categoryInfo = (CategorySuggestInfo) item;
                    suggestViewHolder.keyText.setText(categoryInfo.mCategoryPathDes);
                    suggestViewHolder.tipText.setText(categoryInfo.mKey);
                    // Category rows always hide their divider; rows are recycled only within their
                    // own type, so key rows keep theirs.
                    suggestViewHolder.divider.setVisibility(View.GONE);
                    break;
            }
            // A new listener is attached on each bind, so a recycled row opens the item it now
            // shows.
            convertView.setOnClickListener(new SuggestItemClickListener(this, item));
            return convertView;
        }

        @Override
        public final void unregisterDataSetObserver(DataSetObserver observer) {
            if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 5230, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null observer is ignored instead of being passed to the base adapter.
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5201, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only views tagged in showHotWords pass this check; hot-word searches never use the title
        // category.
        if ((view != null) && (view.getTag() != null)) {
            useCategory = false;
            HotWordList.HotWord h = (HotWordList.HotWord) view.getTag();
            int position = (Integer) view.getTag(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(h.wordType)) {
                String nolCatid = "";
                AppLogger.log("hotkey");
                // Builds the tracking string from the title label, the word and its 1-based grid
                // position. For example, label "All", word "pen" and index 2 give
                // "searchtype=hot#floor=All-pen-3".
                String trackParam = "searchtype=hot#floor=" + searchAllText.getText().toString() + "-" + h.word
                        + "-" + (position + 1);
                DebugLog.logEventDetailed(this.context, 1020, 6887, "", "", 0, trackParam);
                // Type "2" opens the word's link as a page. Type "1" searches the word, using the
                // link as the category id unless it is "-1". Any other type is only logged.
                if (h.wordType.equals("2")) {
                    PageNavigator.openPageFull(SearchActivity.this.context, h.wordLink, 1020, "", trackParam);
                } else if (h.wordType.equals("1")) {
                    if (h.wordLink.equals("-1")) {
                        // Both branches search the word with an empty category id.
                        if (categoryAdapter != null && categoryAdapter.selectedCategory != null
                                && !TextUtils.isEmpty(categoryAdapter.selectedCategory.category_path)) {
                            searchKeyword(h.word, nolCatid, trackParam);
                        } else {
                            searchKeyword(h.word, nolCatid, trackParam);
                        }
                    } else {
                        searchKeyword(h.word, h.wordLink, trackParam);
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void onCollapse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideKeyboard();
        // Redraws the recent container after the history view collapses, with the keyboard already
        // hidden.
        recentContainer.invalidate();
    }

    @Override
    public final void onHistoryItemClick(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5203, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.log("searchkey");
        // openSuggestion saves the keyword again, leaving it at the newest end.
        saveSearchHistory(keyword);
        useCategory = false;
        KeySuggestInfo suggest = new KeySuggestInfo();
        suggest.mKey = keyword;
        openSuggestion(suggest, "searchtype=history");
    }

    public void onEventMainThread(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5204, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The sticky event is removed as it is read, so it is applied only once; its data is cast
        // to the index search type.
        BaseEvent isEventFlag = EventBus.getDefault().removeStickyEvent(BaseEvent.class);
        if (isEventFlag != null) {
            indexSearchData = (EntryView.IndexSearchView) isEventFlag.getData();
        }
    }

    public void onEventMainThread(FinishEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5205, new Class[]{FinishEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    /**
     * Empty marker event; posting it on the EventBus finishes a live instance of this screen.
     */
    public static class FinishEvent {
    }

    public final void showShortcutLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reverse of showMatchLayout.
        matchLayout.setVisibility(View.GONE);
        shortcutLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this,
                changeQuickRedirect, false, 5200, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second PatchProxy query may supply whether the match list is showing;
                // otherwise matchLayout.isShown() decides, and a null layout counts as hidden.
                PatchProxyResult proxyResultShown = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        5197, new Class[0], Boolean.TYPE);
                boolean isShown = false;
                if (proxyResultShown.isSupported) {
                    isShown = ((Boolean) proxyResultShown.result).booleanValue();
                } else {
                    if (matchLayout != null) {
                        isShown = matchLayout.isShown();
                    }
                }
                // Back first closes the match list. After that, a screen opened from a tab
                // navigates to page 0 instead of finishing. Back is consumed in every case.
                if (isShown) {
                    showShortcutLayout();
                    return true;
                } else {
                    String fromTab = getIntent().getStringExtra(getString(R.string.flag_start_from_tab));
                    if (!TextUtils.isEmpty(fromTab)) {
                        PageNavigator.openPageById(this.context, 0);
                    } else {
                        finish();
                    }
                    return true;
                }
            case KeyEvent.KEYCODE_DEL:
                // Deletes the character before the cursor. For example, "abc" with the cursor at 2
                // becomes "ac" with the cursor at 1. At index 0 nothing changes, but the key is
                // still consumed.
                int index = searchInput.getSelectionStart();
                if (index > 0) {
                    String text = searchInput.getText().toString();
                    if (text.length() > 0) {
                        text = text.substring(0, index - 1) + text.substring(index);
                        searchInput.setText(text);
                        searchInput.setSelection(index - 1);
                    }
                    // When the last character is deleted, the shortcut panel is shown again.
                    if (text.length() == 0) {
                        shortcutLayout.setVisibility(View.VISIBLE);
                    }
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle methods from here on only bracket the base calls with monitoring calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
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
     * Filled by SearchDialogActionListener: it receives the chosen category id or path, and a
     * request to clear the category.
     */
    public interface CategoryCallback {
        void onCategorySelected(String categoryId);

        void onClearCategory();
    }
}
