/*
 * Search panel with a text box, voice, search and filter buttons, and a collapsible category list
 * built from the desktop items passed in. The first category seeds cid and subCid. The search
 * button opens the product list with the trimmed keyword, subCid (or "00" when cid is "-1") and
 * the current filter. The filter button starts TMDSelectorActivity for a result; onActivityResult
 * takes back its filter and sub-category and repeats the search when text is present. onResume and
 * onPause send messages to the handler and manage focus and the soft keyboard.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityGuan;
import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.activities.TMDSelectorActivity;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.SelectFilter;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.Timer;

public class GuanSearchFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * Sent with every product-list and selector launch; replaced only by a non-null "FILTER"
     * returned from the selector.
     */
    SelectFilter filter = new SelectFilter();
    /**
     * Category used for searches; starts equal to cid and is overwritten by a non-empty "CID" from
     * the selector result.
     */
    String subCid = "";
    /**
     * Stays "00" when no desktop model is given; a value of "-1" makes searches fall back to "00".
     */
    String cid = "00";
    /**
     * Null after the no-argument constructor until onCreateView fills it from the host activity.
     */
    Context context;
    private ModelIndexDesktop desktop;
    EditText searchInput;
    Button searchButton;
    private Button selectButton;
    String trackId;
    TextView allCategoryText;
    Animation shakeAnimation;
    private LinearLayout categoryList;
    ScrollView categoryScroll;

    private Handler handler = new GuanSearchHandler(this);

    public GuanSearchFragment() {
    }

    /**
     * context is used to inflate views, load animations and build intents. When it is not set
     * here, the host activity is used once the view is created.
     */
    public GuanSearchFragment(Context context, ModelIndexDesktop modelIndexDesktop, String trackId) {
        this.context = context;
        this.desktop = modelIndexDesktop;
        this.trackId = trackId;
    }

    // 延迟200毫秒后交给定时任务处理软键盘
    static void showSoftInput(GuanSearchFragment fragment) {
        // Reads fragment.context directly, so it may only be called once a context has been set by
        // the constructor or onCreateView.
        InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            new Timer().schedule(new ShowSoftInputTask(fragment, imm), 200L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // Inflated without a parent, so the layout's root layout params are not applied against
        // container.
        rootView = inflater.inflate(R.layout.guan_search_fragment, null);
        rootView.findViewById(R.id.voice_btn).setOnClickListener(this);
        categoryList = (LinearLayout) rootView.findViewById(R.id.category_list);
        rootView.findViewById(R.id.category_layout)
                .setOnClickListener(this);

        searchButton = (Button) rootView.findViewById(R.id.search_btn_search);
        searchButton.setOnClickListener(this);
        selectButton = (Button) rootView.findViewById(R.id.search_select);
        selectButton.setOnClickListener(this);

        searchInput = (EditText) rootView.findViewById(R.id.search_edit_input);
        searchInput.requestFocus();
        searchInput.setOnEditorActionListener(new GuanSearchEditorActionListener(this));
        allCategoryText = (TextView) rootView.findViewById(R.id.all_guan_category);

        shakeAnimation = AnimationUtils.loadAnimation(context,R.anim.shake);
        categoryScroll = (ScrollView) rootView.findViewById(R.id.category_list_scroll);
        // Without a desktop model the category list stays empty and cid keeps its default.
        if (desktop != null) {
            final ArrayList<ModelIndexDesktop.DesktopItem> list = desktop.deskList;
            for (int i = 0; i < list.size(); i++) {
                View item = LayoutInflater.from(context).inflate(R.layout.guan_search_category_item, null);
                Button categoryName = (Button) item.findViewById(R.id.guan_category_name);
                // Hides the divider under the final row only; with three items, only the row at i
                // == 2 loses its line.
                if (i == list.size() - 1) {
                    item.findViewById(R.id.guan_category_line).setVisibility(View.GONE);
                }
                ModelIndexDesktop.DesktopItem modelItm = list.get(i);
                categoryName.setOnClickListener(new DesktopItemClickListener(this, modelItm));
                categoryName.setText(modelItm.show_word);
                // The first category becomes the active one, both for cid/subCid and for the
                // header label.
                if (i == 0) {
                    cid = modelItm.link_url;
                    subCid = cid;
                    allCategoryText.setText(modelItm.show_word);
                    categoryName.setText(modelItm.show_word);
                }
                categoryList.addView(item);
            }
        }
        // Setting even a null listener marks the root clickable, so taps on empty areas stop here
        // instead of reaching views underneath.
        rootView.setOnClickListener(null);
        return rootView;
    }

    /**
     * 跳转商品列表页面
     */
    final void openProductList(String action, String cid, String keyword,
                               SelectFilter filter) {
        Intent intentProductList = new Intent(context,
                NewProductListActivity.class);
        Bundle bndl = new Bundle();
        // The bundle keys "cid", "action", "keyword" and "FILTER" are what the product-list screen
        // receives.
        bndl.putString("cid", cid);
        bndl.putString("action", action);
        bndl.putString("keyword", keyword);
        bndl.putSerializable("FILTER", filter);
        intentProductList.putExtras(bndl);

        UrlRouter.startIntentSafely(context, intentProductList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10086 must match the request code used when the selector is started from the filter
        // button.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Missing values leave the previous filter and subCid in place, so a partial
                    // result still keeps earlier choices.
                    if (extras.getSerializable("FILTER") != null) {
                        filter = (SelectFilter) extras.getSerializable("FILTER");
                    }
                    if (!TextUtils.isEmpty(extras.getString("CID"))) {
                        subCid = extras.getString("CID");
                    }
                    String keywords = searchInput.getText().toString().trim();
                    // With an empty box the new filter and category are only stored and take
                    // effect on the next search.
                    if (!TextUtils.isEmpty(keywords)) {
                        openProductList("all_search", subCid, keywords, filter);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_btn:
                // Voice search is only wired when the host is ActivityGuan; with any other context
                // the tap does nothing.
                if (context instanceof ActivityGuan) {
                    AppLogger.logEventFull(context, 1201, 4701, "", trackId, 0, "");
                    ((ActivityGuan) context).startVoiceSearch();
                }
                break;
            case R.id.search_btn_search: {
                String key = searchInput.getText().toString().trim();
                // An input of only spaces trims to empty and shakes both the box and the button
                // instead of searching.
                if (key.equals("")) {
                    searchInput.startAnimation(shakeAnimation);
                    searchButton.startAnimation(shakeAnimation);
                } else {
                    // The keyword is already held in key, so clearing the box first does not
                    // affect the search.
                    searchInput.setText("");
                    // For example, with cid "-1" and subCid "-1" the search goes out with "00"
                    // rather than "-1".
                    if ("-1".equals(cid)) {
                        openProductList("all_search", "00", key, filter);
                    } else {
                        openProductList("all_search", subCid, key, filter);
                    }
                }
            }
            break;
            case R.id.search_select: {
                AppLogger.logEventFull(context, 1201, 5101, "", trackId, 0, "");
                Intent intentSelector = new Intent();
                AppLogger.logEventFull(context, 1201, 5101, "", "", 0, "");
                intentSelector.setClass(context, TMDSelectorActivity.class);
                intentSelector.putExtra("activity_id", TMDSelectorActivity.class.getName());
                intentSelector.putExtra("page_id", 1201);
                intentSelector.putExtra("action", "list_category");
                // Both the top category and the current sub-category are sent so the selector can
                // start from the present state.
                intentSelector.putExtra("cid", cid);
                intentSelector.putExtra("cid_sub", subCid);
                intentSelector.putExtra("keyword", searchInput.getText().toString().trim());
                intentSelector.putExtra("FILTER", filter);
                startActivityForResult(intentSelector, 10086);
            }
            break;
            case R.id.category_layout:
                AppLogger.logEventFull(context, 1201, 6254, "", trackId, 0, "");
                // Each tap flips the category list between shown and gone.
                if (categoryScroll.getVisibility() == View.GONE) {
                    categoryScroll.setVisibility(View.VISIBLE);
                } else {
                    categoryScroll.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        handler.sendEmptyMessage(120);
        // Each of the manager, the focused view and its window token is checked because hiding the
        // keyboard needs a live window token.
        if (context instanceof ActivityGuan && !((ActivityGuan) context).isFinishing()) {
            InputMethodManager imm = (InputMethodManager) ((ActivityGuan) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && ((ActivityGuan) context).getCurrentFocus() != null && ((ActivityGuan) context).getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(((ActivityGuan) context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message goes out 300 ms after resume, while focus is requested again at once.
        handler.sendEmptyMessageDelayed(110, 300);
        if (searchInput != null) {
            searchInput.requestFocus();
        }
    }


}
