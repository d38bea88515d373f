/*
 * Screen for editing which service cards are shown and in what order. It builds a list of added
 * and not-added cards grouped under headers, lets the user reorder cards by vertical drag, and on
 * save posts the cards back as JSON. onCreate sets the layout, then init wires the RecyclerView,
 * adapter and drag helper. It either loads the cards or opens login with request code 16, whose
 * result in onActivityResult reloads or closes the screen. The adapter is the shared state: the
 * drag callback swaps its data, setCardData fills it, and buildCardsJson reads its current order.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileCardEditingAdapter;
import com.dangdang.buy2.agilemydang.floor.EditableFloorRequest;
import com.dangdang.buy2.agilemydang.floor.UpdateFloorRequest;
import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AgileCardEditingActivity extends NormalActivity implements View.OnClickListener {

    AgileCardEditingAdapter adapter;
    private RecyclerView cartRecyclerView;
    TextView saveView;

    /**
     * ---------------------------------Robust方法调用---------------------------------
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * ---------------------------------Life Cycle方法---------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both the patched early return and the normal
        // path must close it with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 6320, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, which looks its views up by id.
        setContentView(R.layout.agile_mydd_card_editing_activity);
        setTitleInfo("添加卡片");
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        saveView = (TextView) findViewById(R.id.save_tv);
        cartRecyclerView = (RecyclerView) findViewById(R.id.cart_editing_rv);
        findViewById(R.id.title_divider).setBackgroundColor(getResources().getColor(R.color.agile_title_bar_divider));

        saveView.setOnClickListener(this);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initTouchHelper runs, because that method passes the
        // helper into it.
        adapter = new AgileCardEditingAdapter(this);
        cartRecyclerView.setAdapter(adapter);
        cartRecyclerView.addItemDecoration(new BottomOffsetDivider(2));

        initTouchHelper();

        // Cards are fetched only for a logged-in user. Otherwise login is opened for a result with
        // request code 16, and onActivityResult loads the cards after a successful login.
        if (AppPreferences.isUserLoggedIn(this)) {
            loadCards();
        } else {
            UrlDispatcher.getInstance().route(this, "login://")
                    .forResult(16).start();
        }
    }

    private void initTouchHelper() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback keeps this activity so each drag can reach the adapter's data; attaching
        // the helper to the RecyclerView is what makes drags take effect.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new AgileCardEditingActivity$2(this));
        adapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(cartRecyclerView);
    }

    private void loadCards() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EditableFloorRequest request = new EditableFloorRequest(this);
        // Request failures show no toast. The response goes to CardEditingCallback, which receives
        // both this activity and the request.
        request.setShowToast(false);
        request.asyncJsonRequest(new CardEditingCallback(this, request));
    }

    // 组装列表：分组标题 + 卡片，分组为空时显示提示
    static void setCardData(AgileCardEditingActivity activity, List addedCards, List unaddedCards) {
        if (PatchProxy.proxy(new Object[]{addedCards, unaddedCards}, activity, patchRedirect, false, 6328, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // For two added cards A and B and no unadded ones, the list becomes: header 已添加卡片 (index
        // 0), A, B, header 未添加卡片 (index 0), then a tip row with index 4. Cards keep the index they
        // arrived with, which buildCardsJson later uses to sort them.
        List<AgileBaseInfo> items = new ArrayList<>();
        AgileBaseInfo addedHeader = new AgileBaseInfo();
        addedHeader.index = 0;
        addedHeader.title = "已添加卡片";
        items.add(addedHeader);
        // When a group is empty, a tip row takes the place of its cards: index 3 under the added
        // header, index 4 under the unadded one.
        if (!ListUtils.isEmpty(addedCards)) {
            items.addAll(addedCards);
        } else {
            AgileBaseInfo addedEmptyTip = new AgileBaseInfo();
            addedEmptyTip.index = 3;
            addedEmptyTip.subtitle = "从下方订阅喜欢的服务卡片，创造个性化展示空间";
            items.add(addedEmptyTip);
        }
        AgileBaseInfo unaddedHeader = new AgileBaseInfo();
        unaddedHeader.index = 0;
        unaddedHeader.title = "未添加卡片";
        items.add(unaddedHeader);
        if (!ListUtils.isEmpty(unaddedCards)) {
            items.addAll(unaddedCards);
        } else {
            AgileBaseInfo unaddedEmptyTip = new AgileBaseInfo();
            unaddedEmptyTip.index = 4;
            unaddedEmptyTip.subtitle = "您已订阅全部服务卡片，尽情享受个性化服务吧！";
            items.add(unaddedEmptyTip);
        }
        // The whole assembled list replaces the adapter content in one call.
        activity.adapter.replaceAll(items);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base class handles the tap on the error layout, the card request is sent
        // again.
        super.errorLayoutOnClick();
        loadCards();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 6325, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the login request code from init. A successful login loads the cards; any other
        // result, such as backing out of login, finishes this activity.
        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    loadCards();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The adapter is released and detached from the RecyclerView, and both fields are set to
        // null. The null checks cover a destroy before init ran, for example when a patch took
        // over onCreate.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (cartRecyclerView != null) {
            cartRecyclerView.setAdapter(null);
            cartRecyclerView = null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6327, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the save button is handled. Every path ends with onClickEventExit to close the
        // click trace opened above.
        switch (v.getId()) {
            case R.id.save_tv:
                save();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void save() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The body is built from the adapter's current order, so drags made before the tap are
        // what gets saved. A loading indicator shows while the request runs, and
        // ErrorFinishCallback receives the response.
        UpdateFloorRequest request = new UpdateFloorRequest(this, buildCardsJson());
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncRequest(new ErrorFinishCallback(this, request));
    }

    private String buildCardsJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6330, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Cards are read in display order, so their position in each array follows the user's drag
        // order.
        List<AgileBaseInfo> list = adapter.getData();
        // An empty list skips straight to the final return and yields an empty string.
        if (!ListUtils.isEmpty(list)) {
            JSONArray expandArray = new JSONArray();
            JSONArray collectArray = new JSONArray();

            // Rows with index 1 go to expand_modules and rows with index 2 go to collect_modules;
            // headers (0) and tip rows (3, 4) are skipped. Each card maps link to icon, desc to
            // enname and subtitle to title. A JSONException drops only that card.
            for (AgileBaseInfo card : list) {
                if (card.index == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("icon", card.link);
                        jsonObject.put("enname", card.desc);
                        jsonObject.put("title", card.subtitle);
                        expandArray.put(jsonObject);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (card.index == 2) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("icon", card.link);
                        jsonObject.put("enname", card.desc);
                        jsonObject.put("title", card.subtitle);
                        collectArray.put(jsonObject);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // For a single index-1 card, the result has expand_modules holding that card and
            // collect_modules as an empty array.
            try {
                JSONObject resultObject = new JSONObject();
                resultObject.put("expand_modules", expandArray);
                resultObject.put("collect_modules", collectArray);
                return NBSJSONObjectInstrumentation.toString(resultObject);
            } catch (JSONException e) {
                // If building the wrapper object fails, an empty string is returned as well.
                return "";
            }
        }
        return "";
    }

        /**
         * These key and lifecycle overrides only report the event to the NBS instrumentation and
         * delegate to the base class; they have no patch guard.
         */
        @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
                NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
                return super.onKeyDown(i, keyEvent);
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
                // onStop reports the stop before calling super and, unlike the other hooks, has no
                // end marker.
                NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
                super.onStop();
        }

}
