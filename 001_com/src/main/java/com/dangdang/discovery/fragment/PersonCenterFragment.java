/*
 * Shows a user's profile page: it requests a user card for the id passed in, fills a list header
 * with avatar, nickname, follow button and counts, and offers three tabs (followed users,
 * collected themes, published items) that share one XListView. Each tab keeps its own data list,
 * adapter, paging cursor and in-flight ApiRequest, and opening a tab cancels the other two tabs'
 * requests. bindUser fills the header from a User, then asks for the theme count, selects the
 * third tab and refreshes the published list. Static helpers receive the fragment as an argument
 * and work on its package-private fields, while the private methods are reached through wrappers
 * such as selectTab. A title bar over the list fades in with scrolling through
 * updateTitleBarAlpha.
 */
package com.dangdang.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.UserUtils;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.adapter.PublishAdapter;
import com.dangdang.discovery.adapter.ThemeAdapter;
import com.dangdang.discovery.adapter.UserAdapter;
import com.dangdang.discovery.model.MediaInfo;
import com.dangdang.discovery.model.Publish;
import com.dangdang.discovery.model.Theme;
import com.dangdang.discovery.model.User;
import com.dangdang.discovery.network.ApiRequest;
import com.dangdang.discovery.widget.XListView;
import com.dangdang.image.ImageLoader;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@NBSInstrumented
public class PersonCenterFragment extends BaseFragment {

    /**
     * Data behind userAdapter; refreshFocusList shows the empty view when it is null or empty.
     */
    List<User> userList;

    List<Theme> themeList;

    List<Publish> publishList;

    String userId;

    Gson gson;

    TextView titleView;

    CircleImageView avatarView;

    TextView nickNameView;

    TextView followCountView;

    TextView fansCountView;

    TextView themeCountView;

    Button followButton;

    UserAdapter userAdapter;

    ThemeAdapter themeAdapter;

    PublishAdapter publishAdapter;

    ApiRequest launchRequest;

    ApiRequest collectRequest;

    ApiRequest focusRequest;

    XListView listView;

    /**
     * Fixed at 10 in the constructor; sent as page_size and used to tell whether the last page
     * came back short.
     */
    private final int pageSize;

    private boolean showBackIndicator;

    /**
     * Paging cursors for the focus, collect and publish tabs; each is reset to 0 when its tab is
     * refreshed and sent as "cursor".
     */
    int focusCursor;

    int collectCursor;

    int launchCursor;

    /**
     * Set to 0 for the focus tab, 1 for the collect tab and 2 for the publish tab by the matching
     * refresh method.
     */
    int currentTab;

    /**
     * -1 means no range is set yet, and updateTitleBarAlpha does nothing until a real value
     * replaces it.
     */
    int titleScrollRange = -1;

    /**
     * Built lazily on first use and reused on later shows.
     */
    CommonDialog unfollowDialog;

    /**
     * Only assigned by bindUser when it receives a non-null user; followUser, unfollowUser and
     * loadThemeCount read user.user_id, so they need that to have happened.
     */
    User user;

    TextView titleFollowCountView;

    TextView titleFansCountView;

    TextView titleThemeCountView;

    /**
     * The first, second and third indicators come from rootView, and the header indicators come
     * from the list header; switchTab keeps both sets in step.
     */
    View firstIndicator;

    View secondIndicator;

    View thirdIndicator;

    private View firstHeaderIndicator;

    private View secondHeaderIndicator;

    private View thirdHeaderIndicator;

    View emptyView;

    ImageView backButton;

    /**
     * Tab layouts from rootView; the matching header tabs share their ids, so one TabClickListener
     * serves all six.
     */
    private LinearLayout firstTabLayout;

    private LinearLayout secondTabLayout;

    LinearLayout thirdTabLayout;

    private LinearLayout firstHeaderTab;

    private LinearLayout secondHeaderTab;

    private LinearLayout thirdHeaderTab;

    View titleBarView;

    View titleShadowView;

    View dividerView;

    SwipeRefreshLayout refreshLayout;

    private View rootView;

    public PersonCenterFragment() {
        userList = new ArrayList<>();
        themeList = new ArrayList<>();
        publishList = new ArrayList<>();

        gson = new Gson();
        pageSize = 10;

        focusCursor = 0;
        collectCursor = 0;
        launchCursor = 0;

        currentTab = 0;
    }

    /**
     * Sends the signed-in user's id and the profile user's id to "user/nofocus/user";
     * fragment.user must already be set or the second put fails.
     */
    static void unfollowUser(PersonCenterFragment fragment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(fragment.context));
        map.put("be_focused_user_id", fragment.user.user_id);

        // The anonymous TypeToken subclass captures the generic response type that ApiRequest
        // needs for parsing.
        Type type = new UnfollowTypeToken(fragment).getType();
        new ApiRequest<>(
                "user/nofocus/user", map, type,
                new UnfollowListener(fragment),
                new UnfollowErrorListener(fragment)
        );
    }

    // Type 1 items carry a list of theme image urls, type 2 items a book's media info.
    static List<Publish> parsePublishList(PersonCenterFragment fragment, JSONArray array) throws JSONException {
        // Returns null and, as a side effect, shows the empty view when the array is null or has
        // no entries. Otherwise it builds one Publish per element. The opt getters turn missing
        // keys into "" for strings and 0 for longs instead of throwing.
        List<Publish> list;
        if (array != null && array.length() != 0) {
            list = new LinkedList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                Publish publish = new Publish();
                publish.info_id = array.getJSONObject(i).optString("info_id");
                publish.info_title = array.getJSONObject(i).optString("info_title");
                publish.c_time = array.getJSONObject(i).optLong("c_time");
                publish.cur_time = array.getJSONObject(i).optLong("cur_time");
                publish.type = array.getJSONObject(i).optString("type");
                // The same "img_url" key holds an array for type "1" and an object for type "2".
                // optJSONArray and optJSONObject return null when the shape does not match, so
                // such an item keeps only its common fields. Types other than "1" and "2" also
                // keep only the common fields.
                if ("1".equals(publish.type)) {
                    JSONArray imageUrls = array.getJSONObject(i).optJSONArray("img_url");
                    if (imageUrls != null) {
                        // Gson parses the url array into a raw List that is appended to theme_url,
                        // so theme_url must already exist on a new Publish.
                        List urls = (List) fragment.gson.fromJson(imageUrls.toString(),
                                new ImageUrlListTypeToken(fragment).getType());
                        publish.theme_url.addAll(urls);
                    }
                } else if ("2".equals(publish.type)) {
                    JSONObject mediaInfo = array.getJSONObject(i).optJSONObject("img_url");
                    if (mediaInfo != null) {
                        publish.readbook_url = fragment.gson.fromJson(mediaInfo.toString(), MediaInfo.class);
                    }
                }
                list.add(publish);
            }
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            list = null;
        }
        return list;
    }

    /**
     * Static access point for the private switchTab.
     */
    static void selectTab(PersonCenterFragment fragment, View tabLayout) {
        fragment.switchTab(tabLayout);
    }

    /**
     * With a null user only the default avatar and nickname are shown and fragment.user stays
     * unchanged. In both cases the loading view is hidden, the third tab is selected and the
     * published list is refreshed.
     */
    static void bindUser(PersonCenterFragment fragment, User user) {
        if (user != null) {
            fragment.user = user;
            // fragment.user was just set to user, so this check and the reads of user below look
            // at the same object.
            if (!TextUtils.isEmpty(fragment.user.nick_name)) {
                fragment.nickNameView.setText(user.nick_name);
                fragment.setTitle(user.nick_name);
            } else {
                fragment.nickNameView.setText(AppResources.string.default_nick_name);
            }

            if (!TextUtils.isEmpty(fragment.user.portrait_url)) {
                ImageLoader.getInstance().displayImage(user.portrait_url, fragment.avatarView);
            } else {
                fragment.avatarView.setImageResource(AppResources.drawable.default_avatar);
            }

            // Both branches use the same text color, so only the selected state and the label
            // ("Followed" or "Follow") show the relation.
            if (fragment.user.is_focused) {
                fragment.followButton.setSelected(true);
                fragment.followButton.setText("已关注");
                fragment.followButton.setTextColor(fragment.context.getResources().getColor(AppResources.color.main_color));
            } else {
                fragment.followButton.setSelected(false);
                fragment.followButton.setText("关注");
                fragment.followButton.setTextColor(fragment.context.getResources().getColor(AppResources.color.main_color));
            }
            // Keeps the bound user on the button as its tag.
            fragment.followButton.setTag(user);
            // Must come after fragment.user is assigned, because loadThemeCount reads
            // user.user_id.
            fragment.loadThemeCount();
        } else {
            fragment.avatarView.setImageResource(AppResources.drawable.default_avatar);
            fragment.nickNameView.setText(AppResources.string.default_nick_name);
            fragment.setTitle(AppResources.string.default_nick_name);
        }

        fragment.hideLoading();
        // The published tab is the default once the card has loaded.
        fragment.switchTab(fragment.thirdTabLayout);
        fragment.refreshPublishList();
    }

    // The title bar fades in while the list scrolls through the first titleScrollRange pixels.
    static void updateTitleBarAlpha(PersonCenterFragment fragment, int scrollY) {
        if (fragment.titleScrollRange != -1) {
            // Clamps scrollY to [0, titleScrollRange] and scales it to 0..255 in float so the
            // division does not truncate. For example, with a range of 200: a scrollY of 50 gives
            // 50/200*255 = 63.75, cast to 63; a scrollY of -10 gives 0; a scrollY of 300 gives
            // 255.
            int alpha = (int) ((float) Math.min(Math.max(scrollY, 0), fragment.titleScrollRange) / fragment.titleScrollRange * 255.0F);
            fragment.titleBarView.getBackground().setAlpha(alpha);
            // Below full opacity the bar shows only the light back icon; title, shadow and divider
            // appear only at 255, together with the dark back icon.
            if (alpha < 255) {
                fragment.titleView.setVisibility(View.GONE);
                fragment.titleShadowView.setVisibility(View.GONE);
                fragment.dividerView.setVisibility(View.GONE);
                fragment.backButton.setImageDrawable(fragment.getResources().getDrawable(AppResources.drawable.ic_back_light));
            } else {
                fragment.titleView.setVisibility(View.VISIBLE);
                fragment.dividerView.setVisibility(View.VISIBLE);
                fragment.titleShadowView.setVisibility(View.VISIBLE);
                fragment.backButton.setImageDrawable(fragment.getResources().getDrawable(AppResources.drawable.ic_back_dark));
            }
        }
    }

    static void showUnfollowDialog(PersonCenterFragment fragment) {
        // Built once on first call, then reused.
        if (fragment.unfollowDialog == null) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(fragment.context);
            builder.setMessage(AppResources.string.unfollow_confirm);
            builder.setPositiveButton(AppResources.string.confirm, new UnfollowConfirmListener(fragment));
            builder.setNegativeButton(AppResources.string.cancel, new UnfollowCancelListener(fragment));
            fragment.unfollowDialog = builder.create();
        }
        fragment.unfollowDialog.show();
    }

    /**
     * Mirrors unfollowUser against "user/focus/user", with the same precondition that
     * fragment.user is set.
     */
    static void followUser(PersonCenterFragment fragment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(fragment.context));
        map.put("be_focused_user_id", fragment.user.user_id);

        Type type = new FollowTypeToken(fragment).getType();
        new ApiRequest<>(
                "user/focus/user", map, type,
                new FollowListener(fragment),
                new FollowErrorListener(fragment)
        );
    }

    /**
     * The adapter is set before the network check, so the tab switches even when offline. With no
     * network it shows a toast and stops. If userAdapter already exists, nothing is refetched: the
     * cursor is still reset to 0 and only the load state and empty view are brought in line with
     * cached data. A load happens only while userAdapter is null.
     */
    static void refreshFocusList(PersonCenterFragment fragment) {
        fragment.listView.setAdapter(fragment.userAdapter);
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            ToastManager.get(fragment.context).show("暂无网络");
        } else {
            fragment.focusCursor = 0;
            fragment.currentTab = 0;
            // Cancels the other tabs' in-flight requests before this tab takes over the list.
            if (fragment.collectRequest != null) {
                fragment.collectRequest.cancel();
            }
            if (fragment.launchRequest != null) {
                fragment.launchRequest.cancel();
            }

            if (fragment.userAdapter != null) {
                // A count that is not a multiple of pageSize means the last page came back short.
                // For example, 15 items leaves 15 % 10 = 5, so the list gets load state 0. Exactly
                // 20 items leaves 0 and the state is left as is.
                if (fragment.userAdapter.getCount() % fragment.pageSize != 0) {
                    fragment.listView.setLoadState(0);
                }
                if ((fragment.userList == null) || (fragment.userList.size() == 0)) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
            } else {
                fragment.loadFocusList();
            }
        }
    }

    /**
     * Same flow as refreshFocusList, for the collect tab with themeAdapter, themeList,
     * collectCursor and tab index 1; it cancels the focus and publish requests.
     */
    static void refreshCollectList(PersonCenterFragment fragment) {
        fragment.listView.setAdapter(fragment.themeAdapter);
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            ToastManager.get(fragment.context).show("暂无网络");
        } else {
            fragment.collectCursor = 0;
            fragment.currentTab = 1;
            if (fragment.focusRequest != null) {
                fragment.focusRequest.cancel();
            }
            if (fragment.launchRequest != null) {
                fragment.launchRequest.cancel();
            }

            if (fragment.themeAdapter != null) {
                if (fragment.themeAdapter.getCount() % fragment.pageSize != 0) {
                    fragment.listView.setLoadState(0);
                }
                if ((fragment.themeList == null) || (fragment.themeList.size() == 0)) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
            } else {
                fragment.loadCollectList();
            }
        }
    }

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static PersonCenterFragment newInstance(String userId, boolean showBackIndicator) {
        PersonCenterFragment fragment = new PersonCenterFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putBoolean("showBackIndicator", showBackIndicator);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments userId stays null. onCreateView calls userId.equals, so this fragment
        // must be created with a "user_id" argument, as newInstance does.
        if(getArguments() != null) {
            userId = getArguments().getString("user_id");
            showBackIndicator = getArguments().getBoolean("showBackIndicator");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(AppResources.layout.fragment_person_center, container, false);

        backButton = (ImageView) rootView.findViewById(AppResources.id.iv_back);
        if(showBackIndicator) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener(this));
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }

        titleView = (TextView) rootView.findViewById(AppResources.id.tv_title);

        // The header is inflated separately and added to the list so that it scrolls with the
        // items. It holds its own views with the same ids as rootView, so lookups on view and on
        // rootView return different objects.
        View view = View.inflate(context, AppResources.layout.header_person_center, null);

        followCountView = (TextView) view.findViewById(AppResources.id.tv_follow_count);

        fansCountView = (TextView) view.findViewById(AppResources.id.tv_fans_count);

        themeCountView = (TextView) view.findViewById(AppResources.id.tv_theme_count);

        nickNameView = (TextView) view.findViewById(AppResources.id.tv_nick_name);

        followButton = (Button) view.findViewById(AppResources.id.btn_follow);
        // Hides the follow button when viewing your own profile, so FollowClickListener is
        // attached only for other users.
        if(userId.equals(UserUtils.getUserId(context))) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setOnClickListener(new FollowClickListener(this));
        }

        emptyView = view.findViewById(AppResources.id.empty_view);

        // The light icon matches the fully transparent title bar set below.
        backButton.setImageDrawable(getResources().getDrawable(AppResources.drawable.ic_back_light));

        avatarView = (CircleImageView) view.findViewById(AppResources.id.iv_avatar);

        view.findViewById(AppResources.id.header_background)
                .setBackgroundColor(getResources().getColor(AppResources.color.main_color));

        firstHeaderIndicator = view.findViewById(AppResources.id.indicator_first);
        secondHeaderIndicator = view.findViewById(AppResources.id.indicator_second);
        thirdHeaderIndicator = view.findViewById(AppResources.id.indicator_third);

        firstIndicator = rootView.findViewById(AppResources.id.indicator_first);
        secondIndicator = rootView.findViewById(AppResources.id.indicator_second);
        thirdIndicator = rootView.findViewById(AppResources.id.indicator_third);

        firstTabLayout = (LinearLayout) rootView.findViewById(AppResources.id.tab_first);
        secondTabLayout = (LinearLayout) rootView.findViewById(AppResources.id.tab_second);
        thirdTabLayout = (LinearLayout) rootView.findViewById(AppResources.id.tab_third);

        firstHeaderTab = (LinearLayout) view.findViewById(AppResources.id.tab_first);
        secondHeaderTab = (LinearLayout) view.findViewById(AppResources.id.tab_second);
        thirdHeaderTab = (LinearLayout) view.findViewById(AppResources.id.tab_third);
        TabClickListener listener = new TabClickListener(this);

        firstTabLayout.setOnClickListener(listener);
        secondTabLayout.setOnClickListener(listener);
        thirdTabLayout.setOnClickListener(listener);

        firstHeaderTab.setOnClickListener(listener);
        secondHeaderTab.setOnClickListener(listener);
        thirdHeaderTab.setOnClickListener(listener);

        // The title-bar copies of the counts come from rootView, not from the header.
        titleFollowCountView = (TextView) rootView.findViewById(AppResources.id.tv_follow_count);

        titleFansCountView = (TextView) rootView.findViewById(AppResources.id.tv_fans_count);

        titleThemeCountView = (TextView) rootView.findViewById(AppResources.id.tv_theme_count);

        dividerView = rootView.findViewById(AppResources.id.divider);
        dividerView.setBackgroundColor(getResources().getColor(AppResources.color.main_color));

        listView = (XListView) rootView.findViewById(AppResources.id.list_view);
        listView.addHeaderView(view);
        // No tab content is shown until a tab is chosen, and pull-to-load starts disabled.
        listView.setAdapter(null);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new ListViewListener(this));
        listView.setOnScrollChangedListener(new ListScrollListener(this));

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(AppResources.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        titleBarView = rootView.findViewById(AppResources.id.title_bar);
        titleShadowView = rootView.findViewById(AppResources.id.title_shadow);

        titleBarView.setBackgroundColor(getResources().getColor(AppResources.color.title_bar_background));
        // Starts fully transparent; updateTitleBarAlpha raises the alpha as the list scrolls.
        titleBarView.getBackground().setAlpha(0);

        titleShadowView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        titleBarView.setOnTouchListener(new TitleBarTouchListener(this));

        setTitle(AppResources.string.person_center);
        // Each load method replaces the inherited params map with a new one before building its
        // request.
        loadUserCard(userId);

        return rootView;
    }

    @Override
    protected final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // Issues the user-card request again once the base class reports the content view as
        // created.
        loadUserCard(userId);
    }

    private void setTitle(int resId) {
        setTitle(getString(resId));
    }

    /**
     * Looks up titleView again from rootView if it is still null, and skips setting the text if it
     * cannot be found.
     */
    private void setTitle(String title) {
        if(titleView == null) {
            titleView = (TextView) rootView.findViewById(AppResources.id.tv_title);
        }

        if(titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Hides all six indicators, then shows the header and sticky pair whose tab id matches. An id
     * that matches no tab leaves all of them hidden.
     */
    private void switchTab(View tabLayout) {
        int id = tabLayout.getId();

        firstHeaderIndicator.setVisibility(View.GONE);
        firstIndicator.setVisibility(View.GONE);
        secondHeaderIndicator.setVisibility(View.GONE);
        secondIndicator.setVisibility(View.GONE);
        thirdHeaderIndicator.setVisibility(View.GONE);
        thirdIndicator.setVisibility(View.GONE);

        if(id == AppResources.id.tab_first) {
            firstHeaderIndicator.setVisibility(View.VISIBLE);
            firstIndicator.setVisibility(View.VISIBLE);
        } else if(id == AppResources.id.tab_second) {
            secondHeaderIndicator.setVisibility(View.VISIBLE);
            secondIndicator.setVisibility(View.VISIBLE);
        } else if(id == AppResources.id.tab_third) {
            thirdHeaderIndicator.setVisibility(View.VISIBLE);
            thirdIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks "user/card" for the profile, sending the signed-in user as "visiter_id".
     */
    private void loadUserCard(String userId) {
        params = new HashMap<>();
        params.put("user_id", userId);
        params.put("visiter_id", UserUtils.getUserId(context));

        Type type = new UserCardTypeToken(this).getType();

        new ApiRequest<>(
                "user/card", params, type,
                new UserCardListener(this),
                new UserCardErrorListener(this)
        );
    }

    /**
     * Reads user.user_id, so it may only run after bindUser has stored a non-null user.
     */
    final void loadThemeCount() {
        params = new HashMap<>();
        params.put("user_id", user.user_id);

        Type type = new ThemeCountTypeToken(this).getType();
        new ApiRequest<>(
                "get/user/theme/topic/book/count", params, type,
                new ThemeCountListener(this),
                new ThemeCountErrorListener(this)
        );
    }

    /**
     * Hides the empty view while the page loads. It falls back to the userId argument when no card
     * has been bound yet. The request handle is kept so that other tabs can cancel it.
     */
    final void loadFocusList() {
        emptyView.setVisibility(View.GONE);

        params = new HashMap<>();
        params.put("user_id", user != null ? user.user_id : userId);
        params.put("visiter_id", UserUtils.getUserId(context));
        params.put("cursor", focusCursor);
        params.put("page_size", pageSize);

        Type type = new FocusListTypeToken(this).getType();
        focusRequest = new ApiRequest<>(
                "user/focus/user/list/2", params, type,
                new FocusListListener(this),
                new FocusListErrorListener(this)
        );
    }

    /**
     * Same paging request as loadFocusList, for collected themes, with the handle stored in
     * collectRequest.
     */
    final void loadCollectList() {
        emptyView.setVisibility(View.GONE);

        params = new HashMap<>();
        params.put("user_id", user != null ? user.user_id : userId);
        params.put("visitor_id", UserUtils.getUserId(context));
        params.put("cursor", collectCursor);
        params.put("page_size", pageSize);

        Type type = new CollectListTypeToken(this).getType();
        collectRequest = new ApiRequest<>(
                "user/collect/theme/list/new/2", params, type,
                new CollectListListener(this),
                new CollectListErrorListener(this));
    }

    /**
     * Same flow as refreshFocusList, for the publish tab with publishAdapter, publishList,
     * launchCursor and tab index 2; it cancels the focus and collect requests.
     */
    final void refreshPublishList() {

        listView.setAdapter(publishAdapter);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastManager.get(context).show("暂无网络");
        } else {
            launchCursor = 0;
            currentTab = 2;
            if (focusRequest != null) {
                focusRequest.cancel();
            }
            if (collectRequest != null) {
                collectRequest.cancel();
            }

            if (publishAdapter != null) {
                if (publishAdapter.getCount() % pageSize != 0) {
                    listView.setLoadState(0);
                }
                if ((publishList == null) || (publishList.size() == 0)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {

                    emptyView.setVisibility(View.GONE);
                }
            } else {
                loadLaunchList();
            }
        }
    }

    /**
     * Unlike the other loaders, it passes no response Type to ApiRequest, using the constructor
     * that takes only path, params and listeners. It sends no visitor id.
     */
    final void loadLaunchList() {
        emptyView.setVisibility(View.GONE);
        params = new HashMap<>();
        params.put("user_id", user != null ? user.user_id : userId);
        params.put("cursor", launchCursor);
        params.put("page_size", pageSize);

        launchRequest = new ApiRequest<>(
                "user/launch/info/list", params, new LaunchListListener(this), new LaunchListErrorListener(this)
        );
    }

    /**
     * Picks the highlight or normal list background color by the flag.
     */
    static void setListBackground(PersonCenterFragment fragment, boolean highlighted) {
        if (highlighted) {
            fragment.listView.setBackgroundColor(fragment.getResources().getColor(AppResources.color.list_background_highlight));
        } else {
            fragment.listView.setBackgroundColor(fragment.getResources().getColor(AppResources.color.list_background));
        }
    }
}
