/*
 * Routes clicks from the comics reader's menus, settings panel and guide overlay to the owning
 * activity, choosing the action by the clicked view's id. Each branch either calls an activity
 * method or changes shared state on the activity (lightMode, readerView position, seekBar
 * progress) along with the global ReaderConfig. Ids that match no branch do nothing.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class ComicsReadClickListener
  implements View.OnClickListener
{
  final ComicsReadActivity activity;

  ComicsReadClickListener(ComicsReadActivity paramComicsReadActivity)
  {
    this.activity = paramComicsReadActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.comics_read_top_back)
    {
      // Any scroll still running on the reader view is stopped first, then the menu is hidden and
      // reading is ended, in that order.
      this.activity.readerView.abortScroller();
      this.activity.needHideMenu();
      this.activity.abortReading();
    }
    else if (i == R.id.comics_read_bottom_directory)
    {
      this.activity.toggleMenu();
      this.activity.openDMClickEvent(0);
    }
    else if (i == R.id.comics_read_bottom_settings)
    {
      this.activity.showSettingsPanel();
    }
    else if (i == R.id.read_pdf_guide)
    {
      // The guide is hidden, then the flag is stored in the config.
      paramView.setVisibility(View.GONE);
      ReaderConfig.getConfig().setFirstReadPdfFlag();
    }
    else if (i == R.id.read_pdf_detail_light_sys)
    {
      this.activity.useSystemLight();
    }
    else if (i == R.id.comics_setting_pagemode_hor)
    {
      this.activity.switchToHorizontalPage();
    }
    else if (i == R.id.comics_setting_pagemode_ver)
    {
      this.activity.switchToVerticalPage();
    }
    else if (i == R.id.comics_read_top_mark_setting)
    {
      this.activity.toggleMenu();
      this.activity.onTapMarkArea(this.activity.readerView.getCurrentPageIndex());
    }
    else if (i == R.id.comics_read_bottom_pagemode_tover)
    {
      this.activity.switchToPortrait();
    }
    else if (i == R.id.comics_read_bottom_pagemode_tohor)
    {
      this.activity.switchToLandscape();
    }
    else if (i == R.id.comics_read_bottom_light_night)
    {
      // lightMode is 1 for night and 0 for day; both the field and the stored night flag are set
      // before applyLightMode is called, so the two agree when it runs.
      this.activity.lightMode = 1;
      ReaderConfig.getConfig().setNightMode(true);
      this.activity.applyLightMode();
    }
    else if (i == R.id.comics_read_bottom_light_day)
    {
      this.activity.lightMode = 0;
      ReaderConfig.getConfig().setNightMode(false);
      this.activity.applyLightMode();
    }
    else if (i == R.id.comics_prev_chapter)
    {
      // The seek bar counts pages from 1 while page indexes start at 0, so chapter start index n
      // becomes progress n+1; for example, index 9 becomes progress 10, which
      // ComicsReadSeekBarListener turns back into index 9.
      int n = this.activity.comicsApp.getController().getPrevChapterStartIndex(this.activity.readerView.getCurrentPageIndex());
      this.activity.readerView.gotoPage(n);
      this.activity.seekBar.setProgress(n + 1);
    }
    else if (i == R.id.comics_next_chapter)
    {
      // Uses the same one-based mapping as the previous-chapter branch, applied to the next
      // chapter's start index.
      int m = this.activity.comicsApp.getController().getNextChapterStartIndex(this.activity.readerView.getCurrentPageIndex());
      this.activity.readerView.gotoPage(m);
      this.activity.seekBar.setProgress(m + 1);
    }
    else if (i == R.id.read_top_buy)
    {
      this.activity.buyBook();
    }
    else if (i == R.id.read_top_comments)
    {
      this.activity.startCommentActivity(true);
    }
  }
}
