/*
 * Shows an author page as a RecyclerView of floors, with a comment bar at the bottom and a title
 * bar whose opacity follows the scroll offset. The activity acts as the AuthorView of an
 * AuthorPresenter: onCreate builds the views and adapter and asks the presenter to load comments,
 * and results come back through showVideoList, showAuthorList, showLoading, hideLoading,
 * showEmpty, setState and showNetworkError. AuthorEvent posts that arrive between onStart and
 * onStop reach onEventMainThread and become presenter calls or scrolls. Paging is started by
 * ScrollListener and coordinated with the callbacks through the shared loadingMore and
 * scrollPending flags. Most methods first let PatchProxy claim the call through patchRedirect and
 * skip their own body when the result reports isSupported.
 */
package com.dangdang.buy2.author.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.adapter.AuthorViewHolderAdapter;
import com.dangdang.buy2.author.cache.AuthorVideoMessageStore;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.BaseFloor;
import com.dangdang.buy2.author.floor.CouponFloorList;
import com.dangdang.buy2.author.floor.CouponInfo;
import com.dangdang.buy2.author.floor.ShareInfo;
import com.dangdang.buy2.author.presenter.AuthorPresenter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements AuthorView so the presenter created from it can push content and state in. It also
 * implements View.OnClickListener, so one onClick serves the back, share, float icon and commit
 * views. The rows live in a DDCommonAdapter, and this class adds and removes the footer floor
 * (code 7) and the load-more floor around each page.
 */
@NBSInstrumented
public class AuthorActivity extends NormalActivity implements View.OnClickListener, AuthorView {
  /**
   * Static redirect handed to each PatchProxy.proxy call of this class, including the two that
   * ScrollListener makes on the owner's behalf.
   */
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Created in onCreate from this activity. It holds the author id given by setAuthorId, answers
   * the paging questions hasMore, getLastIndex and getVoteInfo, and receives the user actions.
   */
  AuthorPresenter presenter;
  private RecyclerView recyclerView;
  private EasyTextView backView;
  private EasyTextView shareView;
  /**
   * Package-visible so ScrollListener can read item counts and add the load-more floor. It holds
   * content floors, comments, the trailing footer floor with code 7 and the load-more floor with
   * code -10000.
   */
  DDCommonAdapter adapter;
  private EditText commentInput;
  private TextView commitView;
  private LottieErrorView errorView;
  private LottieEmptyView emptyView;
  private View bottomLayout;
  TextView titleView;
  private View inputTopView;
  View topBgView;
  /**
   * Floor type taken from the "anchor" extra. showAuthorList scrolls to the first floor of that
   * type, then sets this to an empty string so later pages do not scroll again.
   */
  private String anchor;
  private ImageView floatImage;
  private LinearLayout bottomContainer;

  /**
   * Set by showLoading and consumed by the next showAuthorList, which then scrolls to
   * presenter.getLastIndex() once the new comments are in the adapter.
   */
  private boolean scrollPending = false;
  /**
   * Stops a second page from being requested while one is loading. ScrollListener sets it when it
   * asks for a page; showAuthorList, hideLoading and showEmpty clear it, so a failed or empty load
   * also lets a later scroll try again.
   */
  boolean loadingMore = false;

  /**
   * Current palette: colour strings for Color.parseColor plus one drawable id. setState replaces
   * them for states 2 and 3 and then applies them to the list, bottom bar, input and commit views.
   */
  private String listBgColor = "#F6F6F6";
  private String bottomBgColor = "#FFFFFF";
  @DrawableRes
  private int commitBgRes = R.drawable.author_commit_comment_bg;
  private String inputTextColor = "#333333";
  private String inputHintColor = "#BCBCBC";
  private String commitTextColor = "#C68D5F";

  /**
   * Passed as extra info on the footer floors that showVideoList and showAuthorList append, so
   * only footers created after setState pick up a new value.
   */
  private String footerBgColor = "#F6F6F6";
  private String footerTextColor = "#FFFFFF";

  /**
   * One listener instance kept for the activity's lifetime and registered in onCreate.
   */
  private final RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);

  /** Loads the next page at the end of the list and fades in the title bar while scrolling. */
  private static class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Redirect for this listener's own two callbacks; the load-more decision goes through
     * AuthorActivity.patchRedirect instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose adapter, presenter, loadingMore flag and title views these callbacks read and
     * change.
     */
    private final AuthorActivity owner;

    ScrollListener(AuthorActivity owner) {
      this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      if(PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 7887, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
        return;
      }
      super.onScrollStateChanged(recyclerView, newState);
      // Returns early without a layout manager; otherwise it is cast to LinearLayoutManager, the
      // type onCreate installs.
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if(layoutManager == null) {
        return;
      }
      int lastPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
      // Only a scroll state change that leaves the last adapter item visible can start paging; for
      // example, with 12 items the last visible position must be 11.
      if(lastPosition == owner.adapter.getItemCount() - 1) {
        // Two nested proxy calls on the owner: a redirect can take over the whole load-more step
        // or supply only the boolean decision. Without either, the decision is computed in place.
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(lastPosition)}, owner, AuthorActivity.patchRedirect, false, 7867, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(lastPosition)}, owner, AuthorActivity.patchRedirect, false, 7868, new Class[]{Integer.TYPE}, Boolean.TYPE);
          // A page is requested only when the last item is visible, the presenter reports more
          // data and no page is already loading.
          boolean needLoadMore = proxyResult.isSupported ? ((Boolean)proxyResult.result).booleanValue() : (lastPosition == owner.adapter.getItemCount() - 1 && owner.presenter
            .hasMore()) && !owner.loadingMore;
          if(needLoadMore) {
            // floor code -10000 marks the load-more item
            BaseFloor loadMore = new BaseFloor();
            loadMore.setFloorCode(-10000);
            owner.adapter.showLoadMore(loadMore);
            // The flag is set before loadVoteInfo, so another state change during the request sees
            // loadingMore and does not start a second request.
            owner.loadingMore = true;
            if(owner.presenter != null) {
              owner.presenter.loadVoteInfo();
            }
          }
        }
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      if(PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 7888, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      super.onScrolled(recyclerView, dx, dy);
      recyclerView.getBaseline();
      // Alpha is the scroll offset divided by 180 dp in pixels, so the views go from transparent
      // at the top to opaque after 180 dp. If dip2px(180) returns 540, an offset of 270 gives 0.5;
      // larger offsets give ratios above 1.
      int scrollY = recyclerView.computeVerticalScrollOffset();

      owner.topBgView.setAlpha((float)((double)scrollY / (double)StringUtils.dip2px(owner.mContext, 180)));
      owner.titleView.setAlpha((float)((double)scrollY / (double)StringUtils.dip2px(owner.mContext, 180)));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before the proxy check so that activityCreateEndIns is reached on both
    // branches.
    NBSTraceEngine.startTracing(getClass().getName());
    if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7861, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      NBSAppInstrumentation.activityCreateEndIns();
    } else {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_author);
      StatusBarUtils2.setStatusBarTransparent(this, true);
      // The presenter must exist before the extras are read, because setAuthorId and the later
      // loadComments are called on it.
      this.presenter = AuthorPresenter.create(this);
      this.setPageId(2501);
      if(this.getIntent().getExtras() != null) {
        this.presenter.setAuthorId(this.getIntent().getExtras().getString("authorid"));
        this.anchor = this.getIntent().getExtras().getString("anchor");
      }

      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7863, new Class[0], Void.TYPE).isSupported) {
        this.backView = (EasyTextView)this.findViewById(R.id.etv_back);
        this.shareView = (EasyTextView)this.findViewById(R.id.etv_share);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.fl_context);
        this.commentInput = (EditText)this.findViewById(R.id.comment_et);
        this.commitView = (TextView)this.findViewById(R.id.tv_cimmit);
        this.bottomLayout = this.findViewById(R.id.rl_bottom);
        this.titleView = (TextView)this.findViewById(R.id.tv_title);
        this.inputTopView = this.findViewById(R.id.v_input_top);
        this.errorView = (LottieErrorView)this.findViewById(R.id.loading_error_layout);
        this.emptyView = (LottieEmptyView)this.findViewById(R.id.loading_empty_layout);
        this.floatImage = (ImageView)this.findViewById(R.id.img_author_float);
        this.topBgView = this.findViewById(R.id.v_top_bg);
        this.bottomContainer = (LinearLayout)this.findViewById(R.id.ll_bottom);

        // The title background starts transparent, and onScrolled raises its alpha.
        this.topBgView.setAlpha(0.0F);
        // The input uses the iconfont.ttf asset so that the glyph from R.string.icon_font_editor_2
        // at the start of the hint is drawn with that font.
        Typeface fontFace = Typeface.createFromAsset(this.getAssets(), "iconfont.ttf");
        this.commentInput.setTypeface(fontFace);
        String phoneHint = this.getResources().getString(R.string.icon_font_editor_2);
        this.commentInput.setHint(phoneHint + " 我来说几句");
        // Not focusable, so tapping the field does not open the keyboard here. The click goes to
        // onInputClick, which hands the current text to presenter.showReplyInput.
        this.commentInput.setFocusable(false);
        this.commentInput.setFocusableInTouchMode(false);
        final AuthorActivity activity = this;
        this.commentInput.setOnClickListener((v) -> {
          activity.onInputClick(v);
        });
        // AuthorViewHolderAdapter serves as both the view-holder factory and the model binder, and
        // injectCallback gives the adapter this activity as its callback.
        this.adapter = new DDCommonAdapter(this.mContext);
        AuthorViewHolderAdapter viewHolderAdapter = new AuthorViewHolderAdapter();
        this.adapter.addFactory(viewHolderAdapter);
        this.adapter.setModelBinder(viewHolderAdapter);
        this.adapter.injectCallback(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        // Change animations are turned off so that notifyItemChanged calls, such as the coupon
        // updates below, rebind rows in place without a cross-fade.
        if(this.recyclerView.getItemAnimator() != null) {
          ((SimpleItemAnimator)this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Comments are requested only after the adapter is attached, because the results are
        // written into it.
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7865, new Class[0], Void.TYPE).isSupported) {
          this.presenter.loadComments();
        }

        // Click and scroll listeners are attached last, once every view they touch exists.
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7866, new Class[0], Void.TYPE).isSupported) {
          this.backView.setOnClickListener(this);
          this.shareView.setOnClickListener(this);
          this.commitView.setOnClickListener(this);
          this.recyclerView.addOnScrollListener(this.scrollListener);
          this.floatImage.setOnClickListener(this);
        }
      }

      // trackPage clears the AuthorVideoMessageStore messages for this context; onDestroy does the
      // same.
      this.trackPage();
      NBSAppInstrumentation.activityCreateEndIns();
    }
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7862, new Class[0], Void.TYPE).isSupported) {
      NBSAppInstrumentation.activityStartEndIns();
    } else {
      super.onStart();
      // Registration is checked first because onStart runs again after each onStop. onStop
      // unregisters, so events are delivered only while the activity is started.
      if(!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }

      NBSAppInstrumentation.activityStartEndIns();
    }
  }

  /**
   * Both branches report the click to SensorsDataAutoTrackHelper; the normal branch first hands
   * the current input text to presenter.showReplyInput.
   */
  @SensorsDataInstrumented
  private void onInputClick(View view) {
    if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7886, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    } else {
      if(this.presenter != null) {
        this.presenter.showReplyInput(this.commentInput.getText().toString());
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }

  /**
   * Receives AuthorEvent posts on the main thread while registered; a null event or an unlisted
   * type does nothing.
   */
  public void onEventMainThread(AuthorEvent authorEvent) {
    if(PatchProxy
      .proxy(new Object[]{authorEvent}, this, patchRedirect, false, 7864, new Class[]{AuthorEvent.class}, Void.TYPE)
      .isSupported) {
      return;
    }
    if(authorEvent != null) {
      LinearLayoutManager manager;
      switch(authorEvent.getType()) {
        // Type 1 passes the event's level to presenter.applyLevel, only when both are present.
        case 1:
          if(this.presenter != null && authorEvent.getLevel() != null) {
            this.presenter.applyLevel(authorEvent.getLevel());
          }
          break;
        // Type 2 scrolls the event's position to the top, only when the adapter has more items
        // than that position, and resets the title bar and its background to transparent.
        case 2:
          if(this.recyclerView != null && this.adapter != null && this.adapter.getItemCount() > authorEvent
            .getPosition()) {
            manager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
            if(manager != null) {
              manager.scrollToPositionWithOffset(authorEvent.getPosition(), 0);
            }
            this.topBgView.setAlpha(0.0F);
            this.titleView.setAlpha(0.0F);
          }
          break;
        // Type 3 writes the text into the input, type 4 runs showLoading, type 5 opens the comment
        // input for the given comment, and type 6 opens the vote dialog with the event's like
        // target and status.
        case 3:
          if(authorEvent.getText() != null) {
            this.commentInput.setText(authorEvent.getText());
          }
          break;
        case 4:
          this.showLoading();
          break;
        case 5:
          AuthorComment comment = authorEvent.getComment();
          if(this.presenter != null) {
            this.presenter.showCommentInput(comment);
          }
          break;
        case 6:
          if(this.presenter != null) {
            this.presenter.showVoteDialog(authorEvent.getLikeTarget(), authorEvent.getLikeStatus());
          }
      }
    }
  }

  /**
   * Returns the mContext field inherited from NormalActivity.
   */
  @Override
  public final Context getContext() {
    return this.mContext;
  }

  /**
   * Resets the page for a first page of data. The error and empty views are hidden and their
   * animations stopped, header data is applied from presenter.getAuthorInfo(), the list is written
   * to the adapter, and a footer floor is appended.
   */
  @Override
  public final void showVideoList(List<BaseFloor> list) {
    if(PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 7869, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    if(this.errorView != null) {
      ViewUtils.setGone(this.errorView);
      this.errorView.stopAnimation();
    }

    if(this.emptyView != null) {
      ViewUtils.setGone(this.emptyView);
      this.emptyView.stop();
    }

    if(this.presenter != null && this.presenter.getAuthorInfo() != null) {
      this.titleView.setText(this.presenter.getAuthorInfo().getNote());
      ShareInfo floatIconInfo = this.presenter.getAuthorInfo();
      boolean needFloatIcon = floatIconInfo.isShowIcon();
      // The float icon is made visible only when isShowIcon is true, and it is loaded only if the
      // URL is also non-empty; otherwise its visibility is left as it was.
      if(needFloatIcon) {
        ViewUtils.setVisibility(this.floatImage, needFloatIcon ? View.VISIBLE : View.INVISIBLE);
        String iconUrl = floatIconInfo.getIconUrl();
        if(!StringUtils.isEmpty(iconUrl)) {
          ImageLoader.getInstance().load(this, iconUrl, this.floatImage);
        }
      }
    }

    // A null list leaves the header updated but keeps the rows already in the adapter.
    if(list == null) {
      return;
    }

    if(this.adapter != null) {
      this.adapter.setData(list);
      // floor code 7 is the footer floor
      BaseFloor footerFloor = new BaseFloor();
      footerFloor.setExtraInfo(this.footerBgColor);
      footerFloor.setFloorCode(7);
      this.adapter.add(footerFloor);
    }

    if(this.presenter != null) {
      // The comment bar and the strip above the input are shown only while presenter.canVote() is
      // true; hideLoading and showEmpty repeat this check.
      this.bottomLayout.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
      this.inputTopView.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Appends a page of comments. The old trailing footer is removed, the load-more floor is taken
   * out, the comments are added, and a footer is added again only when the vote info marks the
   * last page with "1". loadingMore is cleared first, even for a null list.
   */
  @Override
  public final void showAuthorList(List<AuthorComment> authorComments) {
    if(PatchProxy.proxy(new Object[]{authorComments}, this, patchRedirect, false, 7871, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    this.loadingMore = false;
    if(authorComments == null) {
      return;
    }

    if(this.adapter != null) {
      // Checks whether the last item's view type is 7, the code the footer floor was given. The
      // count must exceed 1, so a lone item is kept. For example, 20 rows ending in a footer leave
      // 19 rows before the new comments are added.
      if(this.adapter.getItemCount() > 1 && this.adapter.getItemViewType(this.adapter.getItemCount() - 1) == 7) {
        this.adapter.remove(this.adapter.getItemCount() - 1);
      }

      this.adapter.removeLoadMore();
      this.adapter.addAll(authorComments);
    }

    // This footer carries footerTextColor as its extra info, not footerBgColor.
    if(this.presenter != null && this.presenter.getVoteInfo() != null && this.presenter.getVoteInfo().getLastPageFlag().equals("1")) {
      BaseFloor moreBtnFloor = new BaseFloor();
      moreBtnFloor.setExtraInfo(this.footerTextColor);
      moreBtnFloor.setFloorCode(7);
      if(this.adapter != null) {
        this.adapter.add(moreBtnFloor);
      }
    }

    // Only the first page delivered after showLoading scrolls, and only if the adapter now has
    // more items than getLastIndex().
    if(this.scrollPending) {
      this.scrollPending = false;
      if(this.presenter != null && this.recyclerView != null && this.adapter != null && this.adapter
        .getItemCount() > this.presenter.getLastIndex()) {
        LinearLayoutManager manager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
        if(manager != null) {
          manager.scrollToPositionWithOffset(this.presenter.getLastIndex(), 0);
        }
      }
    }

    // scroll once to the floor named by the "anchor" extra
    if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7870, new Class[0], Void.TYPE).isSupported
      && !StringUtils.isEmpty(this.anchor)) {
      // Scans from the top for the first floor whose type equals anchor. Position 1 is given a 70
      // dp offset and any other position 50 dp.
      List<BaseFloor> data = this.adapter.getData();

      for(int k = 0; k < data.size(); ++k) {
        if(this.adapter.getItemCount() > k && data.get(k) != null && this.anchor.equals(data.get(k).getFloorType())) {
          LinearLayoutManager manager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
          if(manager != null) {
            int offSet;
            if(k == 1) {
              offSet = StringUtils.dip2px(this.mContext, 70);
            } else {
              offSet = StringUtils.dip2px(this.mContext, 50);
            }

            manager.scrollToPositionWithOffset(k, offSet);
          }

          // Cleared after a match so later pages do not scroll back. If no floor matches, anchor
          // is kept and the next page is searched again.
          this.anchor = "";
          break;
        }
      }
    }
  }

  /**
   * Scrolls the item at index presenter.getVoteCount() to the top when the adapter has more items
   * than getLastIndex(). presenter must be non-null here.
   */
  private void scrollToTarget() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7872, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if(this.recyclerView != null && this.adapter != null && this.adapter.getItemCount() > this.presenter
      .getLastIndex()) {
      LinearLayoutManager manager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
      if(manager != null) {
        manager.scrollToPositionWithOffset(this.presenter.getVoteCount(), 0);
      }
    }
  }

  /**
   * Scrolls via scrollToTarget, clears the input, and sets scrollPending so that the next
   * showAuthorList scrolls to getLastIndex(). It then hides the soft keyboard; it shows no
   * progress view itself and is also reached from event type 4.
   */
  @Override
  public final void showLoading() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7873, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    this.scrollToTarget();
    this.commentInput.setText("");
    this.scrollPending = true;
    StringUtils.hideSoftInput(this);
  }

  /**
   * Ends a load in the error state. It clears loadingMore, updates the comment bar for canVote,
   * and shows errorView with the author_erroe message, a network image and a retry handled by
   * AuthorRefreshListener.
   */
  @Override
  public final void hideLoading() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7874, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    this.loadingMore = false;
    if(this.presenter != null) {
      this.bottomLayout.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
      this.inputTopView.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
    }

    if(this.errorView != null) {
      this.errorView.setVisibility(View.VISIBLE);
      this.errorView.showError(R.string.author_erroe, R.drawable.loading_network_unable, true, false);
      this.errorView.setOnRetryListener(new AuthorRefreshListener(this));
    }
  }

  /**
   * Ends a load in the empty state. It clears loadingMore, updates the comment bar, and shows
   * emptyView, whose button action runs retry.
   */
  @Override
  public final void showEmpty() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7875, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    this.loadingMore = false;
    if(this.presenter != null) {
      this.bottomLayout.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
      this.inputTopView.setVisibility(this.presenter.canVote() ? View.VISIBLE : View.GONE);
    }

    if(this.emptyView != null) {
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyView.setButtonText("刷新");
      this.emptyView.setButtonVisibility(0);
      final AuthorActivity activity = this;
      this.emptyView.setActionListener(() -> {
        activity.retry();
      });
    }
  }

  /**
   * Reloads from scratch through presenter.loadComments, the same call onCreate makes.
   */
  private void retry() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7885, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    if(this.presenter != null) {
      this.presenter.loadComments();
    }
  }

  /**
   * Chooses a palette by state: states 2 and 3 each replace all eight values, and any other state
   * keeps the current ones, which start as the field defaults. The inner block applies six of them
   * to views; the two footer colours only reach floors added later.
   */
  @Override
  public final void setState(int state) {
    if(PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, patchRedirect, false, 7876, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }

    switch(state) {
      case 2:
        this.listBgColor = "#C8433C";
        this.bottomBgColor = "#c8433c";
        this.commitBgRes = R.drawable.author_commit_celebrate_bg;
        this.inputHintColor = "#99FFFFFF";
        this.commitTextColor = "#FFE392";
        this.footerBgColor = "#C8433C";
        this.footerTextColor = "#C8433C";
        this.inputTextColor = "#FFFFFF";
        break;
      case 3:
        this.listBgColor = "#251C17";
        this.bottomBgColor = "#3B312B";
        this.commitBgRes = R.drawable.author_commit_condole_bg;
        this.inputHintColor = "#99FFFFFF";
        this.commitTextColor = "#D09E76";
        this.footerBgColor = "#251C17";
        this.footerTextColor = "#251C17";
        this.inputTextColor = "#FFFFFF";
    }

    if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7878, new Class[0], Void.TYPE).isSupported) {
      this.recyclerView.setBackgroundColor(Color.parseColor(this.listBgColor));
      this.bottomLayout.setBackgroundColor(Color.parseColor(this.bottomBgColor));
      this.commitView.setTextColor(Color.parseColor(this.commitTextColor));
      this.bottomContainer.setBackgroundResource(this.commitBgRes);
      this.commentInput.setHintTextColor(Color.parseColor(this.inputHintColor));
      this.commentInput.setTextColor(Color.parseColor(this.inputTextColor));
    }
  }

  /**
   * Rebinds the first floor whose type is author_coupon_floor, if it is a CouponFloorList, so its
   * coupons redraw. The scan stops at that first floor either way and touches no other row.
   */
  @Override
  public final void showNetworkError() {
    if(PatchProxy.proxy(new Object[]{(byte)1}, this, patchRedirect, false, 7877, new Class[]{boolean.class}, Void.TYPE).isSupported) {
      return;
    }

    if(this.adapter != null) {
      List<BaseFloor> data = this.adapter.getData();

      for(int i = 0; i < data.size(); ++i) {
        BaseFloor baseFloor = data.get(i);
        if(baseFloor != null && "author_coupon_floor".equals(data.get(i).getFloorType())) {
          if(baseFloor instanceof CouponFloorList) {
            this.adapter.notifyItemChanged(i);
          }
          break;
        }
      }
    }
  }

  /**
   * trackPage clears the stored messages again, the error and empty views stop their animations,
   * and the presenter dismisses its dialogs.
   */
  @Override
  public void onDestroy() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7879, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    super.onDestroy();
    this.trackPage();
    if(this.errorView != null) {
      this.errorView.stopAnimation();
    }

    if(this.emptyView != null) {
      this.emptyView.stop();
    }

    if(this.presenter != null) {
      this.presenter.dismissDialogs();
    }
  }

  /**
   * Unregisters so that no AuthorEvent reaches a stopped activity; onStart registers again.
   */
  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7880, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Each early return calls onClickEventExit and trackViewOnClick, keeping them paired with the
   * onClickEventEnter at the top.
   */
  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7881, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    } else {
      int id = view.getId();
      // Back finishes the activity and share opens the presenter's share dialog. The float icon
      // logs an event under page id 2501, the id set in onCreate, and then opens the presenter's
      // URL.
      if(id == R.id.etv_back) {
        this.finish();
      } else if(id == R.id.etv_share) {
        if(this.presenter != null) {
          this.presenter.showShareDialog();
        }
      } else if(id == R.id.img_author_float) {
        if(this.presenter != null) {
          AppLogger.logEvent(this.mContext, 2501, 9064, "", "", 0, "", "");
          this.presenter.openUrl();
        }
      } else if(id == R.id.tv_cimmit) {
        // An empty input shows a toast and posts nothing.
        if(this.commentInput == null || this.commentInput.getText().length() == 0) {
          ToastManager.getInstance(this).show("不可以发表空评论哦");
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }

        // comments longer than 300 characters are not submitted
        if(this.commentInput != null && this.commentInput.getText().toString().length() > 300) {
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }

        // Only input of length 1 through 300 reaches postComment.
        if(this.presenter != null && this.commentInput != null) {
          this.presenter.postComment(this.commentInput.getText().toString());
        }
      }

      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }

  /**
   * Only clears the AuthorVideoMessageStore messages for this activity.
   */
  private void trackPage() {
    if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7882, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    AuthorVideoMessageStore.clearMessages(this);
  }

  /**
   * Handles request 11 with RESULT_OK. When coupon_error_code is 0 or 500, the coupon at
   * author_coupon_pos in the first author_coupon_floor is marked checked and that row is rebound.
   * Missing extras default to -1, which matches neither code nor any coupon index.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 7883, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
      int code = data.getIntExtra("coupon_error_code", -1);
      int position = data.getIntExtra("author_coupon_pos", -1);
      // mark the coupon at the returned position as received
      if((code == 0 || code == 500) && !PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 7884, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.adapter != null) {
        List<BaseFloor> data1 = this.adapter.getData();

        for(int i = 0; i < data1.size(); ++i) {
          BaseFloor baseFloor = data1.get(i);
          if(baseFloor != null && "author_coupon_floor".equals(data1.get(i).getFloorType())) {
            if(baseFloor instanceof CouponFloorList) {
              List<CouponInfo> coupons = ((CouponFloorList)baseFloor).getCoupons();

              // The loop only locates index position; for example, position 2 marks the third
              // coupon. The return ends the method whether or not that entry is null, and a
              // position outside the list leaves every coupon unchanged.
              for(int k = 0; k < coupons.size(); ++k) {
                if(position == k) {
                  CouponInfo couponInfo = coupons.get(k);
                  if(couponInfo != null) {
                    couponInfo.checked = true;
                    this.adapter.notifyItemChanged(i);
                  }
                  return;
                }
              }
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Hands the presenter this activity as its FragmentActivity.
   */
  @Override
  public final FragmentActivity getActivity() {
    return this;
  }

  /**
   * Reports the key code to NBSActionInstrumentation, then keeps the default key handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Wraps the default restart in begin and end instrumentation calls and does no other work.
   */
  @Override
  protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  /**
   * Wraps the default resume in begin and end instrumentation calls and does no other work.
   */
  @Override
  protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }
}
