/*
 * Single click handler for the PDF reader's menus, settings and crop panel. It dispatches on the
 * clicked view's id to activity methods and static PdfReadActivity helpers; ids it does not match
 * are ignored.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class PdfReadClickListener implements android.view.View.OnClickListener {

    final PdfReadActivity activity;

    PdfReadClickListener(PdfReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        int id = view.getId();
        // Back stops any scroll in progress and hides the menu before aborting reading.
        if (id == R.id.read_top_back) {
            activity.readerView.abortScroller();
            activity.needHideMenu();
            activity.abortRead();
        }
        // 目录Button
        else if (id == R.id.read__pdf_bottom_directory) {
            activity.toggleMenu();
            activity.openDMClickEvent(0);
        }
        // 设置Button
        else if (id == R.id.read_pdf_bottom_settings) {
            PdfReadActivity.showSettings(activity);
        } else if (id == R.id.read_pdf_guide) {
            // The guide view clears its background, removes itself from the root layout and sets
            // the first-read PDF flag.
            view.setBackgroundDrawable(null);
            activity.rootLayout.removeView(view);
            ReaderConfig.getConfig().setFirstReadPdfFlag();
        }
        // 设置页面的系统亮度
        else if (id == R.id.read_pdf_detail_light_sys) {
            activity.openLightSettings();
        }
        // 设置页面的滑屏方式
        else if (id == R.id.pdf_setting_horizontal_page) {
            PdfReadActivity.switchToHorizontalPage(activity);
        } else if (id == R.id.pdf_setting_vertical_page) {
            PdfReadActivity.switchToVerticalPage(activity);
        }
        // 添加/删除书签
        else if (id == R.id.read_top_mark_setting) {
            // The bookmark toggle acts on the current page index, which is read after the menu is
            // toggled.
            activity.toggleMenu();
            activity.onTapMarkArea(activity.readerView.getCurrentPageIndex());
        }
        // 裁边菜单
        else if (id == R.id.read_pdf_bottom_clip) {
            activity.toggleMenu();
            // Opens the crop menu for the current page and orientation.
            activity.pdfMenuView.show(activity.readerView,
            activity.readerView.getCurrentPageIndex(), activity.currentOrientation());
        } else if (id == R.id.reader_pdf_clip_iv) {
            // Confirming a crop resets the view's clipping and hides the menu only when
            // remembering the crop data returns true; otherwise the menu stays open.
            if (activity.pdfMenuView.remenberClipData()) {
                activity.readerView.clipReset();
                activity.pdfMenuView.hide();
            }
        } else if (id == R.id.reader_pdf_clip_cancel_iv) {
            activity.pdfMenuView.hide();
        } else if (id == R.id.reader_pdf_clip_auto_fit_iv) {
            activity.pdfMenuView.performAutoFit();
        } else if (id == R.id.reader_pdf_clip_symmetry_iv) {
            // The symmetry button only flips its own selected state.
            boolean is = view.isSelected();
            view.setSelected(!is);
        } else if (id == R.id.reader_pdf_clip_guide_rl) {
            view.setVisibility(View.GONE);
        }
        // 切换保持竖屏
        else if (id == R.id.pdf_setting_portrait_mode_iv) {
            // This call passes true, while the reflow branch below passes false; that is the only
            // difference between the two portrait calls.
            PdfReadActivity.switchToPortrait(activity, true);
        }
        // 切换保持横屏
        else if (id == R.id.pdf_setting_landscape_mode_iv) {
            PdfReadActivity.switchToLandscape(activity);
        }
        // 切换到流式版
        else if (id == R.id.read_pdf_bottom_reflow) {
            /* 切换到流式版 */
            PdfReadActivity.switchToPortrait(activity, false);
            // The reflow switch first forces portrait, then hides the menu and starts reflow
            // processing.
            activity.needHideMenu();
            activity.processReflow();
        }
    }
}
