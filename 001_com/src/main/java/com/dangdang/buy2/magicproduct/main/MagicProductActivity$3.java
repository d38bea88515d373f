/*
 * Reacts to tab changes in the product page's ViewPager by updating shared state and controls on
 * the owning activity. On each selection it records the page index. It then adjusts the Q&A
 * button, the title fade and the product video, which resumes only on tab 0. It also sets the
 * share group and the customer and write-comment buttons. A tab event is logged only for switches
 * the user makes.
 */
package com.dangdang.buy2.magicproduct.main;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MagicProductActivity$3 implements ViewPager.OnPageChangeListener {
   /**
    * Static redirect; when its proxy reports the call as handled, the listener body is skipped.
    */
   public static ChangeQuickRedirect patchRedirect;
   final MagicProductActivity activity;

   MagicProductActivity$3(MagicProductActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      NBSActionInstrumentation.onPageSelectedEnter(position, this);
      if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 15999, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onPageSelectedExit();
      } else if (activity.isPageInvalid()) {
         NBSActionInstrumentation.onPageSelectedExit();
      } else {
         activity.currentPage = position;
         // The Q&A button shows only on tab 2, and only when the price model enables it.
         activity.setQaVisible(position == 2 && activity.presenter.getPriceModel().showQa);
         if (position == 0) {
            // Restores the title fade saved while tab 0 was scrolled; an alpha of 1.0 needs no
            // change.
            if (activity.scrollAlpha != 1.0F) {
               activity.setVolume(activity.scrollAlpha);
            }

            MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + activity);
            if (videoView != null) {
               videoView.resumeIfReady();
            }
         } else {
            // Every other tab gets a fully opaque title, and the cached video is paused.
            activity.setVolume(1.0F);
            ViewUtils.setVisibility(activity.titleLayout, 0);
            MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + activity);
            if (videoView != null) {
               videoView.pauseVideo();
            }
         }

         // The share group is hidden only on tab 1, and only when detailButtonsFlag is 0.
         if (position == 1 && activity.getMagicPresenter().getPriceModel().detailButtonsFlag == 0) {
            activity.setShareEnabled(false);
         } else {
            activity.setShareEnabled(true);
         }

         if (position == 2) {
            if (activity.getMagicPresenter().getPriceModel().showWriteComment) {
               activity.updateCustomerButton(false);
               ViewUtils.setVisibility(activity.writeCommentButton, 0);
            }
         } else {
            activity.updateCustomerButton(true);
            ViewUtils.setVisibility(activity.writeCommentButton, 8);
         }

         // Switches flagged as programmatic are not logged, and the flag is cleared afterwards
         // either way.
         if (!activity.viewPager.getProgrammaticSwitch()) {
            DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 4206, "", "", 0, MagicTabTitles.getTitle(position));
         }

         activity.viewPager.resetProgrammaticSwitch();
         NBSActionInstrumentation.onPageSelectedExit();
      }
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
