/*
 * Hosts video playback in one container and forwards lifecycle events to a VideoController
 * presenter. Through its VideoStateListener callbacks it swaps a detail fragment placed in the
 * container (onVideoPlay) and opens a full-screen fragment added without a container
 * (onVideoStop). onPause2 closes the full-screen fragment and returns the video view to the detail
 * fragment. Subclasses must call createPresenter and initFragmentContainer before these callbacks
 * run, because canPlay calls the presenter without a null check. The paused flag, set in onPause
 * and cleared in onResume, keeps onPause2 from reattaching the view while the activity is paused.
 */
package com.dangdang.buy2.video.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.ui.fragment.VideoDetailFragment;
import com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoActivity extends NormalActivity implements VideoStateListener {
  public static ChangeQuickRedirect redirect;
  /**
   * Assigned by subclasses from createPresenter. The lifecycle methods below check it for null,
   * but canPlay does not.
   */
  public VideoController presenter;
  protected FrameLayout fragmentContainer;
  protected VideoDetailFragment detailFragment;
  protected VideoFullScreenFragment fullScreenFragment;
  private int index = 0;
  /**
   * True between onPause and onResume. onPause2 reads it to decide whether the detail fragment
   * gets its video view back.
   */
  private boolean paused = false;

  public void initFragmentContainer() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20413, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    this.fragmentContainer = (FrameLayout) findViewById(R.id.video_fragment_container);
  }

  public VideoController createPresenter() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 20414, new Class[0], VideoController.class);
    if (result.isSupported) {
      return (VideoController) result.result;
    }
    // The activity fills both constructor arguments.
    return new VideoController<>(this, this);
  }

  @Override
  public void onVideoPlay(VideoItem videoItem) {
    if (PatchProxy.proxy(new Object[]{videoItem}, this, redirect, false, 20415, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
      return;
    }
    // A second patch check, with its own id, guards the fragment swap. When a patch supports it,
    // no transaction is made.
    if (!PatchProxy.proxy(new Object[]{videoItem, (byte) 1}, this, redirect, false, 20416, new Class[]{VideoItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      if (supportFragmentManager != null) {
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Any earlier "video_detail" fragment is removed in the same transaction, so the container
        // holds at most one detail fragment.
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("video_detail");
        if (findFragmentByTag != null) {
          beginTransaction.remove(findFragmentByTag);
        }
        this.detailFragment = VideoDetailFragment.newInstance(videoItem);
        beginTransaction.add(R.id.video_fragment_container, this.detailFragment, "video_detail");
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // that the change may be missing after a restore.
        beginTransaction.commitAllowingStateLoss();
      }
    }
  }

  @Override
  public boolean canPlay() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 20417, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // A container with no children means nothing is showing, so the method reports false and
    // changes nothing.
    if (this.fragmentContainer == null || this.fragmentContainer.getChildCount() <= 0) {
      return false;
    }
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    if (supportFragmentManager == null) {
      return false;
    }
    // The detail fragment is removed only if it is currently added. The container's views are then
    // cleared directly, and the presenter refreshes the current item.
    if (this.detailFragment != null && this.detailFragment.isAdded()) {
      FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
      beginTransaction.remove(this.detailFragment);
      beginTransaction.commitAllowingStateLoss();
    }
    this.fragmentContainer.removeAllViews();
    this.presenter.refreshCurrent();
    return true;
  }

  @Override
  public final void onVideoStop(VideoItem videoItem) {
    if (PatchProxy.proxy(new Object[]{videoItem}, this, redirect, false, 20418, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
      return;
    }
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    if (supportFragmentManager == null) {
      return;
    }
    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
    // A new full-screen fragment is created only when none is added, so repeated stop callbacks do
    // not stack fragments. It is added by tag only, with no container view id.
    if (this.fullScreenFragment == null || !this.fullScreenFragment.isAdded()) {
      this.fullScreenFragment = VideoFullScreenFragment.newInstance(videoItem);
      beginTransaction.add(this.fullScreenFragment, "shop_video");
      beginTransaction.commitAllowingStateLoss();
    }
  }

  @Override
  public final boolean onPause2() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 20419, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this.fullScreenFragment != null && this.fullScreenFragment.isAdded()) {
      // The full-screen fragment is closed with dismissAllowingStateLoss so this also works from
      // onStop, after state has been saved.
      this.fullScreenFragment.dismissAllowingStateLoss();
    }
    // Example: onPause runs before onStop and sets paused to true, so when onStop calls this
    // method the detail fragment does not get its view back.
    if (this.detailFragment != null && this.detailFragment.isAdded() && !this.paused) {
      this.detailFragment.addVideoView();
    }
    // Returns true in every case that reaches here.
    return true;
  }

  @Override
  public final VideoController getVideoController() {
    return this.presenter;
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20421, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onPause();
    this.paused = true;
    if (this.presenter != null) {
      // The presenter's onStop hook runs already at activity pause.
      this.presenter.onStop();
    }
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20422, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onStop();
    // Closes full screen before playback is stopped. paused is still true here, so the video view
    // is not reattached.
    onPause2();
    if (this.presenter != null) {
      this.presenter.stopPlayback();
    }
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20423, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onResume();
    this.paused = false;
    if (this.presenter != null) {
      // paused is cleared first, so a later onPause2 may reattach the view while the presenter
      // restores progress.
      this.presenter.restoreProgress();
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20424, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    if (this.presenter != null) {
      // Releases the presenter's resources after the activity's own teardown.
      this.presenter.release();
    }
  }
}
