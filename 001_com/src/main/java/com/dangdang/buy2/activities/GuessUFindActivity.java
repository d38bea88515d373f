/*
 * Runs a search by photo and shows the results as a two-column product grid. The picture path
 * comes from the "path" intent extra and is shown in a header while a three-view animation plays.
 * Result pages come from PictureSearchRequest, driven by compressedPath and uploadPage. When
 * results run out, loadRecommend appends a recommendation header and asks RecommendRequest for
 * items, and addNoMoreDataItem appends a footer entry; all of them go into guessEntities, the list
 * behind GuessAdapter. The screen also has a browse-history popup, a go-top button animated once
 * the list scrolls past one screen height, and a small cart with a colour/size picker. A cropped
 * photo returned to onActivityResult resets the paging flags, is compressed on a background thread
 * and is uploaded again.
 */
package com.dangdang.buy2.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.FootPrintAdapter;
import com.dangdang.adapter.GuessAdapter;
import com.dangdang.business.pic.CropActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.GuessUFindEntity;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.PictureSearchRequest;
import com.dangdang.request.RecommendRequest;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;
import org.byteam.superadapter.SuperAdapter;

@NBSInstrumented
public class GuessUFindActivity extends NormalActivity implements ColorSizeCallback, RefreshCallback {
    /**
     * Patch hook read by the PatchProxy.proxy calls that open most methods here. When proxy
     * reports isSupported, the method returns the patch's result, or just returns, and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by CompressPicTask.onPostExecute when compression gave a non-empty path.
     * uploadPicture sends nothing while it is empty.
     */
    private String compressedPath;
    /**
     * Latest picture search request. onScrolled updates the page indicator only while this is
     * non-null.
     */
    PictureSearchRequest uploadTask;
    RecommendRequest guessRequest;
    /**
     * Rows behind guessAdapter. The adapter also has a header view at RecyclerView position 0, so
     * a list position p maps to entity index p - 1 throughout this class.
     */
    List<GuessUFindEntity> guessEntities;
    /**
     * Both animators run between 0 and a 48dp height. onScrolled starts them with goTopButton as
     * target when the go-top state changes.
     */
    ValueAnimator expandAnimator;
    ValueAnimator collapseAnimator;
    private View popupContentView;
    RelativeLayout footPrintBgLayout;
    RelativeLayout noDataLayout;
    private GridView footPrintGrid;
    View popupMaskView;
    PopupWindow footPrintPopup;
    TextView pageIndicator;
    List<BaseProductInfo> footPrintProducts;
    FootPrintAdapter footPrintAdapter;
    AlphaAnimation footPrintAnimation;
    /**
     * Scroll distance in pixels, set to the screen height in onCreate. Once scrollOffset passes
     * it, topState becomes 2.
     */
    int scrollThreshold;
    int scrollOffset;
    private RelativeLayout searchPicLayout;
    private ImageView searchPicView;
    TextView tipText;
    TextView rephotoText;
    RecyclerView listView;
    GuessAdapter guessAdapter;
    GridLayoutManager layoutManager;
    SmallCartView smallCart;
    private TextView footPrintButton;
    TextView goTopButton;
    private View headerView;
    View footerView;
    RelativeLayout searchAnimLayout;
    View leftAnimView;
    View centerAnimView;
    View rightAnimView;
    private ImageView closeAnimView;
    String picPath;
    /**
     * Results are counted in pages of 10 rows for the indicator, so currentPage is index / 10 + 1.
     */
    int initialPage = 1;
    int currentPage = this.initialPage;
    int recStartIndex = 0;
    /**
     * Upper bound used by onScrolled: when the last visible entity index is past it, the page
     * shown is taken from lastPage instead.
     */
    int lastPage = 0;
    int requestPage = 1;
    Handler handler = new GuessUFindHandler(this);
    /**
     * Page number sent with each PictureSearchRequest. It is reset to 1 when a new cropped photo
     * arrives.
     */
    int uploadPage = 1;
    /**
     * Layouts for the list rows: an ordinary result item, the recommendation header and the
     * no-more-data footer.
     */
    int[] layoutIds = {R.layout.item_guess_u_find, R.layout.header_guess_u_like_rec, R.layout.category_search_result_no_more_data};
    /**
     * 1 while the list is within one screen of the top, 2 once it has scrolled further.
     */
    int topState = 1;
    /**
     * Tracks whether the go-top expand animation has run, so each scroll callback does not restart
     * an animator.
     */
    boolean goTopShown = false;
    /**
     * Set before a load-more runnable is posted, so later scroll-state callbacks do not queue a
     * second one.
     */
    boolean loadingMore = false;
    /**
     * Gates both scroll-triggered loading and uploadPicture. loadRecommend clears it; a new photo
     * sets it again.
     */
    boolean hasMore = true;
    boolean destroyed = false;
    /**
     * Must be true for dragging to show the page indicator and for onScrolled to update it. It is
     * cleared when a new photo arrives.
     */
    boolean footPrintShown = false;
    boolean firstLoad = true;
    /**
     * One listener shared by every clickable view on the screen and in the popup.
     */
    private View.OnClickListener clickListener = new GuessUFindClickListener(this);
    SmallCartView.CartChangeListener cartListener = new GuessUFindColorSizeListener(this);

    final void loadRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing hasMore first stops both scroll paging and further picture uploads once the
        // recommendation section starts.
        hasMore = false;
        // type 1 is the header above the recommended items
        GuessUFindEntity entity = new GuessUFindEntity();
        entity.type = 1;
        entity.isRec = true;
        // Index where the recommendation header lands. With 20 search results already in the list
        // it is 20.
        recStartIndex = guessEntities.size();
        guessEntities.add(entity);
        // Recommendations are requested for the user's current province.
        guessRequest = new RecommendRequest(this, ProvinceStore.getCurrentProvinceIdFrom(this));
        guessRequest.setShowLoading(false);
        guessRequest.asyncRequest(new GuessUFindNoResultCallback(this));
    }

    final void addNoMoreDataItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // type 2 is the "no more data" footer item
        GuessUFindEntity entity = new GuessUFindEntity();
        entity.type = 2;
        // Marking the footer isRec keeps onScrolled from computing a search-result page number for
        // it.
        entity.isRec = true;
        guessEntities.add(entity);
    }

    final void stopSearchAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Animation is cleared on all three views because the chained animations move from one
        // view to the next; then the overlay is hidden.
        leftAnimView.clearAnimation();
        centerAnimView.clearAnimation();
        rightAnimView.clearAnimation();
        searchAnimLayout.setVisibility(View.GONE);
    }

    final void startCrop(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 3483, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, CropActivity.class);
        // The crop screen gets the file path and the "cloth" type. Its result arrives in
        // onActivityResult, where RESULT_OK carries the cropped JPEG bytes.
        intent.putExtra("newFile", path);
        intent.putExtra("type", "cloth");
        startActivityForResult(intent, 24);
    }

    final void setPageIndicator(int page, int extra) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(extra)}, this, changeQuickRedirect, false, 3465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Text reads "第N页", that is "page N". For example, page 3 gives "第3页".
        pageIndicator.setText("第" + page + "页");
    }

    final void setTipVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 3474, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tip and the re-shoot link share one visibility.
        tipText.setVisibility(visibility);
        rephotoText.setVisibility(visibility);
    }

    final void showFootPrintBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The background layer is made visible first, then faded in by the 200 ms alpha animation
        // built in onCreate.
        footPrintBgLayout.setVisibility(View.VISIBLE);
        footPrintBgLayout.startAnimation(footPrintAnimation);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts here, so every exit from onCreate, including the patched early return,
        // must call activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3462, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_guess_u_find);
        setPageId(1903);
        setTitleInfo("猜你要找");
        this.picPath = getIntent().getStringExtra("path");
        // An empty path shows the "image path error" toast and finishes the activity.
        if (TextUtils.isEmpty(this.picPath)) {
            ToastManager.getInstance(this).showText("图片路径错误！");
            finish();
        }
        String picPath = this.picPath;
        // This guarded block shows the picked photo in iv_pic and binds the views of the search
        // animation overlay.
        if (!PatchProxy.proxy(new Object[]{picPath}, GuessUFindActivity.this, changeQuickRedirect, false, 3480, new Class[]{String.class}, Void.TYPE).isSupported) {
            ImageView picView = (ImageView) findViewById(R.id.iv_pic);
            leftAnimView = findViewById(R.id.iv_anim_left);
            centerAnimView = findViewById(R.id.iv_anim_center);
            rightAnimView = findViewById(R.id.iv_anim_right);
            searchAnimLayout = (RelativeLayout) findViewById(R.id.rl_show_search_anim);
            closeAnimView = (ImageView) findViewById(R.id.iv_close_anim);
            ImageLoader.getInstance().load(GuessUFindActivity.this.mContext, "file://" + picPath, picView);
            if (!PatchProxy.proxy(new Object[0], GuessUFindActivity.this, changeQuickRedirect, false, 3481, new Class[0], Void.TYPE).isSupported) {
                // Three copies of one animation resource are chained: each listener is given the
                // next animation. Only the first is started here, on the left view.
                Animation firstAnimation = AnimationUtils.loadAnimation(mContext, R.anim.cloth_seach_anim);
                Animation secondAnimation = AnimationUtils.loadAnimation(mContext, R.anim.cloth_seach_anim);
                Animation thirdAnimation = AnimationUtils.loadAnimation(mContext, R.anim.cloth_seach_anim);
                firstAnimation.setAnimationListener(new GuessRepeatAnimationListener(this, secondAnimation));
                secondAnimation.setAnimationListener(new GuessBlinkAnimationListener(this, thirdAnimation));
                leftAnimView.startAnimation(firstAnimation);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3473, new Class[0], Void.TYPE).isSupported) {
            // Inflated without a parent because the adapter adds the header to the list at setup
            // below.
            headerView = View.inflate(mContext, R.layout.header_guess_u_like, null);
            footerView = LayoutInflater.from(this).inflate(R.layout.footer_guess_u_like, null);
            searchPicLayout = (RelativeLayout) headerView.findViewById(R.id.rl_search_pic);
            searchPicView = (ImageView) headerView.findViewById(R.id.iv_search_pic);
            tipText = (TextView) headerView.findViewById(R.id.tv_tip);
            rephotoText = (TextView) headerView.findViewById(R.id.tv_rephoto);
            listView = (RecyclerView) findViewById(R.id.rcy_list);
            smallCart = (SmallCartView) findViewById(R.id.small_cart);
            footPrintButton = (TextView) findViewById(R.id.go_footprint);
            goTopButton = (TextView) findViewById(R.id.go_top);
            footPrintBgLayout = (RelativeLayout) findViewById(R.id.rl_foot_print_bg);
            popupMaskView = findViewById(R.id.v_popupwindow);
            pageIndicator = (TextView) findViewById(R.id.tv_show_page);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3475, new Class[0], Void.TYPE).isSupported) {
                // Converted from dp so the go-top panel moves the same visible distance on every
                // screen density.
                int panelHeight = CommonUtils.dpToPx(this, 48);
                expandAnimator = ValueAnimator.ofInt(panelHeight, 0);
                expandAnimator.addUpdateListener(new GuessPanelMarginListener(this));
                collapseAnimator = ValueAnimator.ofInt(0, panelHeight);
                collapseAnimator.addUpdateListener(new GuessPanelOffsetListener(this));
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3477, new Class[0], Void.TYPE).isSupported) {
                // Fades from 0.01 to full opacity in 200 ms. Its listener is attached here once
                // and reused every time showFootPrintBackground runs.
                footPrintAnimation = new AlphaAnimation(0.01f, 1.0f);
                footPrintAnimation.setDuration(200L);
                footPrintAnimation.setAnimationListener(new GuessPopupAnimationListener(this));
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3476, new Class[0], Void.TYPE).isSupported) {
                popupContentView = LayoutInflater.from(this).inflate(R.layout.foot_print_popup_window_layout, null);
                ((TextView) popupContentView.findViewById(R.id.tv_close)).setOnClickListener(clickListener);
                noDataLayout = (RelativeLayout) popupContentView.findViewById(R.id.rl_no_data);
                footPrintGrid = (GridView) popupContentView.findViewById(R.id.gv_foot_print);
                footPrintAdapter = new FootPrintAdapter(this);
                // The activity receives the browse-history adapter's callbacks.
                footPrintAdapter.setListener(this);
                footPrintAdapter.setProducts(footPrintProducts);
                footPrintGrid.setAdapter(footPrintAdapter);
                // The "no data" view shows when the product list is null or empty, and hides
                // otherwise.
                if (footPrintProducts != null && footPrintProducts.size() != 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                // A full-screen, focusable popup, so it takes touch and key input while it is
                // showing.
                footPrintPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                footPrintPopup.setAnimationStyle(R.style.foot_print_pop_anim);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3467, new Class[0], Void.TYPE).isSupported) {
            // The same picture is also shown in the list header.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + this.picPath, searchPicView);
            guessEntities = new ArrayList();
            // Makes the go-top threshold one screen height, for example 1920 px on a
            // 1920-pixel-tall screen.
            scrollThreshold = CommonUtils.getScreenHeight(GuessUFindActivity.this.mContext);
            guessAdapter = new GuessAdapter(GuessUFindActivity.this.mContext, guessEntities, new GuessUFindLayoutProvider(this));
            ((ListSupportAdapter) guessAdapter).addHeaderView(headerView);
            listView.addItemDecoration(new MarginDecoration(GuessUFindActivity.this));
            // Two columns; the span lookup below decides which rows fill both.
            layoutManager = new GridLayoutManager(GuessUFindActivity.this.mContext, 2);
            GridLayoutManager manager = layoutManager;
            GuessAdapter adapter = guessAdapter;
            if (!PatchProxy.proxy(new Object[]{manager, adapter}, GuessUFindActivity.this, changeQuickRedirect, false, 3489, new Class[]{GridLayoutManager.class, SuperAdapter.class}, Void.TYPE).isSupported) {
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int getSpanSize(int i) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 3499, new Class[]{Integer.TYPE}, Integer.TYPE);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        }
                        // View type 0 is a normal result cell and takes one of the two columns.
                        // Any other type, such as the header view, the recommendation header or
                        // the footer, takes the full span count. For example, with 2 columns a
                        // type-0 row gets 1 and the others get 2.
                        if (adapter.getItemViewType(i) == 0) {
                            return 1;
                        }
                        return manager.getSpanCount();
                    }
                });
            }
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(guessAdapter);
            // Browse history feeds the footprint popup.
            footPrintProducts = BrowseHistoryStore.loadBrowseHistory(this);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3463, new Class[0], Void.TYPE).isSupported) {
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 3500, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The page indicator hides when scrolling stops. Dragging shows it again only
                    // while footPrintShown is true.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pageIndicator.setVisibility(View.GONE);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && footPrintShown) {
                        pageIndicator.setVisibility(View.VISIBLE);
                    }
                    // Loading more is triggered when the last row is visible, nothing is loading
                    // and more data exists. loadingMore is set before the 500 ms delayed runnable
                    // is posted, so repeated state changes cannot queue a duplicate.
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && !loadingMore && hasMore) {
                        loadingMore = true;
                        listView.postDelayed(new GuessRefreshRunnable(GuessUFindActivity.this), 500L);
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 3501, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The total vertical scroll distance decides whether the list is within one
                    // screen of the top.
                    GuessUFindActivity.this.scrollOffset = view.computeVerticalScrollOffset();
                    if (GuessUFindActivity.this.scrollOffset > GuessUFindActivity.this.scrollThreshold) {
                        topState = 2;
                    } else {
                        topState = 1;
                    }
                    // Animators start only on a change of state: expand when topState first goes
                    // above 1, collapse when it drops back. goTopShown remembers which of the two
                    // last ran.
                    if (!PatchProxy.proxy(new Object[0], GuessUFindActivity.this, GuessUFindActivity.changeQuickRedirect, false, 3482, new Class[0], Void.TYPE).isSupported) {
                        if (topState > 1) {
                            if (!GuessUFindActivity.this.goTopShown) {
                                goTopShown = true;
                                expandAnimator.setTarget(goTopButton);
                                expandAnimator.setDuration(200L);
                                expandAnimator.start();
                            }
                        } else if (GuessUFindActivity.this.goTopShown) {
                            goTopShown = false;
                            collapseAnimator.setTarget(GuessUFindActivity.this.goTopButton);
                            collapseAnimator.setDuration(200L);
                            collapseAnimator.start();
                        }
                    }
                    if (uploadTask != null && footPrintShown) {
                        // The position - 1 step turns the adapter position into an entity index,
                        // skipping the header view. Past lastPage, the page comes from lastPage:
                        // lastPage 25 gives (24 / 10) + 1 = 3.
                        if (layoutManager.findLastVisibleItemPosition() - 1 > lastPage) {
                            currentPage = ((lastPage - 1) / 10) + 1;
                            GuessUFindActivity.this.setPageIndicator(currentPage, 0);
                        } else {
                            // Bounds are checked first, and recommendation rows are skipped. For
                            // example, last visible position 15 gives index 14, so page (14 / 10)
                            // + 1 = 2 for a search result.
                            if (layoutManager.findLastVisibleItemPosition() - 1 < guessEntities.size() && !guessEntities.get(layoutManager.findLastVisibleItemPosition() - 1).isRec) {
                                currentPage = ((layoutManager.findLastVisibleItemPosition() - 1) / 10) + 1;
                                GuessUFindActivity.this.setPageIndicator(currentPage, 0);
                            }
                        }
                    }
                }
            });
            // All clickable views, including the popup mask, the re-shoot link and the animation
            // close button, go to the shared clickListener.
            guessAdapter.setListener(new GuessItemSearchListener(this));
            ((RecyclerSupportAdapter) guessAdapter).setOnItemClickListener(new GuessItemClickListener3(this));
            smallCart.setCartChangeListener(cartListener);
            searchPicLayout.setOnClickListener(clickListener);
            smallCart.setOnClickListener(clickListener);
            footPrintButton.setOnClickListener(clickListener);
            goTopButton.setOnClickListener(clickListener);
            popupMaskView.setOnClickListener(clickListener);
            rephotoText.setOnClickListener(clickListener);
            closeAnimView.setOnClickListener(clickListener);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Spaces the grid cells 6dp apart. Position 0 (the header view) and entities of type 1 or 2
     * get no offset. Result cells get half the margin on each side and the full margin on top.
     * With a 12 px margin that gives left 6, top 12, right 6, bottom 0. Positions beyond the
     * entity count keep the rect unchanged.
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int margin;

        public MarginDecoration(Context context) {
            // The dp value is converted to pixels once, here, rather than on every layout pass.
            margin = CommonUtils.dpToPx(context, 6);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, 3514, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (viewLayoutPosition == 0) {
                rect.set(0, 0, 0, 0);
                return;
            }
            // The layout position counts the header view, so entity index is position - 1 and the
            // bound is position <= size.
            if (GuessUFindActivity.this.guessEntities != null && GuessUFindActivity.this.guessEntities.size() > 0 && viewLayoutPosition <= GuessUFindActivity.this.guessEntities.size()) {
                if (GuessUFindActivity.this.guessEntities.get(viewLayoutPosition - 1).type == 1 || GuessUFindActivity.this.guessEntities.get(viewLayoutPosition - 1).type == 2) {
                    rect.set(0, 0, 0, 0);
                    return;
                }
                rect.set(margin / 2, margin, margin / 2, 0);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    final void hideFootPrintPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The popup and its dim background are hidden together so the background never stays alone
        // on screen.
        if (footPrintPopup != null && footPrintPopup.isShowing()) {
            footPrintPopup.dismiss();
            footPrintBgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        destroyed = true;
        super.onDestroy();
    }

    final void uploadPicture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uploads only while more results are expected and a compressed file exists; otherwise the
        // call does nothing. Each call sends a new request for the current uploadPage, and results
        // arrive in GuessUFindLoadCallback. It is also the retry path from errorLayoutOnClick.
        if (hasMore && !CommonUtils.isEmptyString(compressedPath)) {
            uploadTask = new PictureSearchRequest(this, compressedPath, uploadPage);
            uploadTask.setShowLoading(false);
            uploadTask.asyncUploadRequest(new GuessUFindLoadCallback(this));
            return;
        }
    }

    /**
     * Compresses the chosen photo on a background thread, then hands the result to uploadPicture
     * on the main thread.
     */
    final class CompressPicTask extends AsyncTask<Void, Void, String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String path;

        public CompressPicTask(String path) {
            this.path = path;
        }

        @Override
        public final String doInBackground(Void... voidArr) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{voidArr}, this, changeQuickRedirect, false, 3512, new Class[]{Void[].class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The image is scaled to the screen's width and height by CommonUtils.compressImage,
            // which returns the path of the compressed file.
            return CommonUtils.compressImage(this.path, CommonUtils.getScreenWidth(GuessUFindActivity.this.mContext), CommonUtils.getScreenHeight(GuessUFindActivity.this.mContext), 300);
        }

        @Override
        public final void onPostExecute(String compressedPath) {
            if (PatchProxy.proxy(new Object[]{compressedPath}, this, changeQuickRedirect, false, 3513, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(compressedPath);
            // A non-empty path is stored and uploaded at once. An empty one finishes the activity,
            // since there is nothing to search with.
            if (!CommonUtils.isEmptyString(compressedPath)) {
                GuessUFindActivity.this.compressedPath = compressedPath;
                GuessUFindActivity.this.uploadPicture();
                return;
            }
            GuessUFindActivity.this.finish();
        }

        @Override
        public final void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3511, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onPreExecute();
        }
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A refresh from the browse-history adapter closes the popup.
        hideFootPrintPopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent is ignored, whatever the result code.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 3485, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        // Cancelling the crop logs the "重拍" (re-shoot) event and closes the search screen.
        if (resultCode == Activity.RESULT_CANCELED) {
            DebugLog.logEventDetailed(mContext, getPageID(), 6939, "", "", 0, "floor=重拍");
            finish();
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            DebugLog.logEventDetailed(mContext, getPageID(), 6939, "", "", 0, "floor=确定");
            // Decoding and saving sit inside the try, so a missing fileResult extra fails on
            // .length with a NullPointerException. That, like a failed save, shows the path-error
            // toast and leaves the current results in place.
            byte[] byteArrayExtra = data.getByteArrayExtra("fileResult");
            try {
                picPath = ImageUtils.saveTempJpeg(NBSBitmapFactoryInstrumentation.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length));
                if (!TextUtils.isEmpty(picPath)) {
                    // The paging state goes back to page 1 and the list is emptied, with the
                    // adapter notified before the new search starts, so no old rows stay on
                    // screen.
                    uploadPage = 1;
                    hasMore = true;
                    footPrintShown = false;
                    firstLoad = true;
                    guessEntities.clear();
                    guessAdapter.notifyDataSetChanged();
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + picPath, searchPicView);
                    // Compression runs off the main thread; its onPostExecute then starts the
                    // upload.
                    new CompressPicTask(picPath).execute(new Void[0]);
                }
            } catch (Exception e) {
                ToastManager.getInstance(this).showText("图片路径错误！");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 3486, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Back first closes the browse-history popup if it is open, otherwise it leaves the
        // screen. In both cases the key is reported as not consumed, and other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (footPrintPopup != null && footPrintPopup.isShowing()) {
                footPrintPopup.dismiss();
                footPrintBgLayout.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Immediately pops the top back-stack entry, which is the colour/size picker added with
        // addToBackStack.
        getSupportFragmentManager().popBackStackImmediate();
    }

    // Shows the colour/size picker for a catalog product the small cart looked up; onSelect adds
    // the chosen sku. Only one picker is attached under its tag, and Back pops it.
    final void showColorSizePopup(ColorSizeEntity info, BaseProductInfo product) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        // Removal and adding happen in one transaction, so the old picker never shows beside the
        // new one.
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets the commit run even after the activity state is saved; the
        // transaction may then be lost if that state is restored.
        ft.add(android.R.id.content, ColorSizeFragment.newInstance(ColorSizeBuilder.create(info).withSerializable(product).apply(new BaseProductBinder(product))), "color_size_fragment").commitAllowingStateLoss();
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object obj) {
    }

    @Override
    public final void onSelect(ColorSizeEntity.CSProduct product, int quantity, Object obj) {
        // A null product or a zero quantity adds nothing.
        if (PatchProxy.proxy(new Object[]{product, Integer.valueOf(quantity), obj}, this, changeQuickRedirect, false, 3488, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported || product == null || quantity == 0) {
            return;
        }
        // The cart takes the sku id and the quantity as a string, for example "2".
        smallCart.addProductWithSku(product.itemid, String.valueOf(quantity));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error view is hidden before retrying the upload with the same page and compressed
        // file.
        dismissErrorLayout();
        uploadPicture();
        super.errorLayoutOnClick();
    }

    @Override
    protected void onRestart() {
        // These lifecycle overrides only wrap the superclass call with the tracing begin and end
        // calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}
