/*
 * Builds the book-list square screen: a search entry, a tab strip with a drop-down, a
 * pull-to-refresh list of sections, and a container where a tab's fragment takes that list's
 * place. onCreate wires the views and calls reloadSquare, which sends the navigation request and
 * starts loadSection at index 0. loadSection chains one request per SECTIONS entry, each sent from
 * the previous one's callback, and collects headers and items into one shared list that reaches
 * the adapter only after the last section answers. A tab chosen from the strip or from the
 * drop-down goes through selectNavigation, which marks the tab, hides the list and swaps
 * fragments.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.BookListSquareAdapter;
import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.biz.booklist.model.SquareNavigation;
import com.dangdang.discovery.biz.booklist.request.BookListSquareRequest;
import com.dangdang.discovery.biz.booklist.request.SquareNavigationRequest;
import com.dangdang.discovery.biz.booklist.view.BookListSquarePopuwindow;
import com.dangdang.request.ApiRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The book-list square (booklist://): the search entry and the navigation tabs from
 * SquareNavigationRequest, one BookListSquareFragment per tab, and the hot and new sections, whose
 * "more" opens BookListSquareMoreActivity. Written from the pieces that name it.
 */
public class BookListSquareActivity extends BaseActivity implements View.OnClickListener {

    /** The sections of the list: the request type and the title BookListSquareMoreActivity gives it. */
    private static final String[][] SECTIONS = {{"hot", "热门推荐"}, {"new", "最新推荐"}};

    View searchLayout;
    TextView searchTextView;
    BookListSquarePopuwindow navigationPopupWindow;
    RecyclerView navigationRecyclerView;
    NavAdapter navAdapter;
    /**
     * Indexed by tab position: selectNavigation reads fragments[position], so it needs at least as
     * many entries as navAdapter.navigations.
     */
    Fragment[] fragments;
    RecyclerView recyclerView;
    BookListSquareAdapter squareAdapter;
    View createButton;
    BlackListCheckRequest createCheckRequest;
    private PtrFrameLayout refreshLayout;
    private View myBookListButton;
    /**
     * The fragment shown by the last selectNavigation call, hidden before the next one is shown;
     * null until a tab is first chosen.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_square);
        searchLayout = findViewById(R.id.search_layout);
        searchTextView = (TextView) findViewById(R.id.search_et);
        searchLayout.setOnClickListener(new OpenSearchClickListener(this));
        findViewById(R.id.expand_navigation_tv).setOnClickListener(this);
        myBookListButton = findViewById(R.id.header_right1);
        myBookListButton.setOnClickListener(this);
        createButton = findViewById(R.id.iv_create_book_list);
        createButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; loadSection replaces its whole content in one replaceAll call once every
        // section has answered.
        squareAdapter = new BookListSquareAdapter(this, new ArrayList<SquareModel>());
        recyclerView.setAdapter(squareAdapter);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_frame);
        refreshLayout.setPtrHandler(new SquareRefreshHandler(this));
        reloadSquare(this);
    }

    /** Loads the navigation head and the sections again. */
    static void reloadSquare(BookListSquareActivity activity) {
        // The navigation request runs apart from the section chain, so the two can finish in
        // either order.
        SquareNavigationRequest navigation = new SquareNavigationRequest(activity);
        navigation.asyncRequest(new SquareNavigationCallback(activity, navigation));
        // One list shared by every callback of the chain; each section is requested only after the
        // previous callback, so appends happen one at a time and in SECTIONS order.
        List<SquareModel> models = new ArrayList<>();
        activity.loadSection(models, 0);
    }

    /** Loads the first lists of section i, then the next section; the last one fills the list. */
    private void loadSection(final List<SquareModel> models, final int i) {
        // End of the chain: with two sections the calls go i=0 for hot, i=1 for new, then i=2
        // publishes. refreshComplete ends the pull indicator even when models stayed empty.
        if (i == SECTIONS.length) {
            refreshLayout.refreshComplete();
            squareAdapter.replaceAll(models);
            return;
        }
        // The last argument is true only for the "hot" section.
        final BookListSquareRequest request = new BookListSquareRequest(this, SECTIONS[i][0], "", SECTIONS[i][0].equals("hot"));
        request.setPageParams("1", "3");
        request.asyncRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                // A failed or empty section adds nothing, neither its header nor its items, so its
                // title never shows. The header is a SquareModel whose type is the section key and
                // whose typeName is its title, with an empty typeId.
                if (request.checkResponse() && !request.getModels().isEmpty()) {
                    SquareModel header = new SquareModel();
                    header.type = SECTIONS[i][0];
                    header.typeId = "";
                    header.typeName = SECTIONS[i][1];
                    models.add(header);
                    models.addAll(request.getModels());
                }
                // Called whatever the outcome, so one failed section does not stop the later ones.
                loadSection(models, i + 1);
            }
        });
    }

    /** An empty navigation: the message in the error layout. */
    static void showEmptyMessage(BookListSquareActivity activity, String message) {
        activity.showLoadError(0, message);
    }

    /** A failed navigation: the error layout with its retry button. */
    static void showRetryError(BookListSquareActivity activity, String message) {
        activity.showLoadError(1, message);
    }

    @Override
    public void retryLoad() {
        super.retryLoad();
        // After the base class's retry handling, the navigation and every section load again from
        // the start.
        reloadSquare(this);
    }

    /** Runs once the identity check passes: asks whether the user may create a list. */
    final void doAfterIdentify() {
        // Disabled before the request is sent, so taps made while the check runs do not start
        // further checks.
        createButton.setEnabled(false);
        // Built on the first check and reused on later ones.
        if (createCheckRequest == null) {
            createCheckRequest = new BlackListCheckRequest(this);
        }
        createCheckRequest.asyncRequest(new SquareCreateListCallback(this));
    }

    /** Shows the fragment of tab position in place of the sections. */
    final void selectNavigation(int position) {
        // Exactly one tab, the one at position, gets isShowUnderline set; NavAdapter colours that
        // tab's title from this flag.
        for (int i = 0; i < navAdapter.navigations.size(); i++) {
            navAdapter.navigations.get(i).isShowUnderline = i == position;
        }
        navAdapter.notifyDataSetChanged();
        // A static field, so the value is shared by every popup instance.
        BookListSquarePopuwindow.selectedPosition = position;
        refreshLayout.setVisibility(View.GONE);
        findViewById(R.id.booklist_fragment_layout).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden, not removed, and a fragment already added is shown
        // again, so each tab's fragment is added only once and keeps its state between switches.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = fragments[position];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.booklist_fragment_layout, fragment);
        }
        // Lets the commit run even after the activity's state is saved, at the cost that the
        // change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == myBookListButton) {
            if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigate();
                return;
            }
            startActivity(new Intent(this, MyBookListActivity.class));
        } else if (v == createButton) {
            if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigate();
                return;
            }
            CertificationChecker.check(this, new RefreshSquareAction(this));
        } else if (v.getId() == R.id.expand_navigation_tv && navigationPopupWindow != null) {
            navigationPopupWindow.setListener(new BookListSquarePopuwindow.OnPositionSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    navigationPopupWindow.dismiss();
                    selectNavigation(position);
                }
            });
            // Anchored below the tab strip.
            navigationPopupWindow.showAsDropDown(navigationRecyclerView);
        }
    }

    /** The navigation tabs; the tab with its underline set is the one shown. */
    class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Context context;
        final List<SquareNavigation> navigations;

        NavAdapter(Context context, List<SquareNavigation> navigations, byte unused) {
            this.context = context;
            this.navigations = navigations;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.book_list_square_popuwindow_rv_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView title = (TextView) holder.itemView.findViewById(R.id.tv_title);
            title.setText(navigations.get(position).name);
            // The selected tab's title gets the highlight colour and every other tab's title gets
            // black.
            title.setTextColor(navigations.get(position).isShowUnderline ? Color.parseColor("#FF4500") : Color.parseColor("#000000"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the notifyDataSetChanged in
                    // selectNavigation rebinds every row, so the captured positions are replaced.
                    selectNavigation(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return navigations.size();
        }
    }
}
