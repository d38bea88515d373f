/*
 * Runs once per timer tick for CountdownViewHolder. It counts secondsLeft down and, at 1, resets
 * it to 6 and asks for the next product group. It never touches views itself; it posts messages to
 * the holder's handler, which updates the UI on that handler's thread.
 */
package com.dangdang.buy2.secondkill.ui;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    CountdownTask(CountdownViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new Message();
        // Example: at 2 the tick lowers it to 1 and "1s" shows; on the next tick 1 is reset to 6,
        // the group advances and "6s" shows. Each group therefore gets a six-step cycle.
        if (holder.secondsLeft <= 1) {
            holder.secondsLeft = 6;
            Message msg = new Message();
            msg.arg1 = 2;//下一组内容
            holder.handler.sendMessage(msg);
        } else {
            holder.secondsLeft--;
        }
        // Sent after the group message, so the refreshed seconds are drawn after any new group is
        // bound.
        Message m = new Message();
        m.arg1 = 1;//1s显示
        holder.handler.sendMessage(m);
    }

    final CountdownViewHolder holder;
}
