/*
 * Routes taps on the comics reader's menus, guide and settings panel by view id. Menu-driven
 * actions usually hide the menu first. The branches cover leaving, the directory, bookmarks, page
 * and orientation modes, light modes, and chapter turns.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class PartComicsClickListener implements android.view.View.OnClickListener {
    final PartComicsReadActivity activity;

    PartComicsClickListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Leaving stops any running scroll, hides the menu, then aborts reading.
        if(view.getId() == R.id.comics_read_top_back) {
            this.activity.readerView.abortScroller();
            this.activity.needHideMenu();
            this.activity.abortReading();
        } else if(view.getId() == R.id.comics_read_bottom_directory) {
            this.activity.needHideMenu();
            // Opens the directory click event with argument 0.
            this.activity.openDMClickEvent(0);
        } else if(view.getId() == R.id.comics_read_bottom_settings) {
            this.activity.showBrightnessPanel();
        } else if(view.getId() == R.id.read_pdf_guide) {
            // The guide hides itself, and the config records that the first-read guide has been
            // seen.
            view.setVisibility(View.GONE);
            ReaderConfig.getConfig().setFirstReadPdfFlag();
        } else if(view.getId() == R.id.read_pdf_detail_light_sys) {
            this.activity.refreshLight();
        } else if(view.getId() == R.id.comics_setting_pagemode_hor) {
            this.activity.switchToHorizontalMode();
        } else if(view.getId() == R.id.comics_setting_pagemode_ver) {
            this.activity.switchToVerticalMode();
        } else if(view.getId() == R.id.comics_read_top_mark_setting) {
            this.activity.needHideMenu();
            // The bookmark action works on the page the reader view currently shows.
            this.activity.onTapMarkArea(this.activity.readerView.getCurrentPageIndex());
        } else if(view.getId() == R.id.comics_read_bottom_pagemode_tover) {
            this.activity.switchToPortrait();
            // Both orientation branches pass the activity's orientationMode to the menu only after
            // the switch call.
            this.activity.menuView.ChangeOrientation(this.activity.orientationMode);
        } else if(view.getId() == R.id.comics_read_bottom_pagemode_tohor) {
            this.activity.switchToLandscape();
            this.activity.menuView.ChangeOrientation(this.activity.orientationMode);
        } else if(view.getId() == R.id.comics_read_bottom_light_night) {
            this.activity.needHideMenu();
            // Night is lightMode 1 and day is lightMode 0. The value is set on the activity,
            // passed to the menu, saved in the config, and then the light is refreshed.
            this.activity.lightMode = 1;
            this.activity.menuView.ChangeLightMode(this.activity.lightMode);
            ReaderConfig.getConfig().setNightMode(true);
            this.activity.refreshLight();
        } else if(view.getId() == R.id.comics_read_bottom_light_day) {
            this.activity.needHideMenu();
            this.activity.lightMode = 0;
            this.activity.menuView.ChangeLightMode(this.activity.lightMode);
            ReaderConfig.getConfig().setNightMode(false);
            this.activity.refreshLight();
        } else if(view.getId() == R.id.comics_prev_chapter) {
            // false turns to the previous chapter and true to the next.
            this.activity.turnChapter(false);
        } else if(view.getId() == R.id.comics_next_chapter) {
            this.activity.turnChapter(true);
        }

    }
}
