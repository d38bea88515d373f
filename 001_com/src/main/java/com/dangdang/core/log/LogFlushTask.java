/*
 * Runnable that snapshots the logger's current traces and formats them into the shared content
 * buffer. It then pauses the logger, appends the suffix and reports the whole text.
 */
package com.dangdang.core.log;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public final class LogFlushTask implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Owned by the creator and appended to in place, so running the task twice adds the traces and
    * suffix again.
    */
   final StringBuffer content;
   final StringBuffer suffix;
   final com.github.pedrovgs.lynx.presenter.LynxPresenter logger;
   final Context context;

   LogFlushTask(com.github.pedrovgs.lynx.presenter.LynxPresenter logger, StringBuffer content, StringBuffer suffix, Context context) {
      this.logger = logger;
      this.content = content;
      this.suffix = suffix;
      this.context = context;
   }

   @Override
   public final void run() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28612, new Class[0], Void.TYPE).isSupported) {
         // The traces are copied into a new list before formatting, and they are read before pause
         // is called.
         String logs = ErrorReporter.formatTraces(new LinkedList(this.logger.getCurrentTraces()));
         this.content.append(logs);
         this.logger.pause();
         this.content.append(this.suffix);
         ErrorReporter.reportInfo(this.context, this.content.toString());
      }
   }
}
