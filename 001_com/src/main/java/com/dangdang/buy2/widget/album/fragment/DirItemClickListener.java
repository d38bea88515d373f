/*
 * Click listener for rows of the album directory popup. It forwards the clicked row index to
 * PhotoPickerFragment.selectDirectory, which closes the popup and switches the grid to that
 * directory.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 选中照片路径回调
 *
 */
@NBSInstrumented
public final class DirItemClickListener implements AdapterView.OnItemClickListener {
   public static ChangeQuickRedirect changeRedirect;
   final PhotoPickerFragment owner;

   DirItemClickListener(PhotoPickerFragment photoPickerFragment) {
      this.owner = photoPickerFragment;
   }

   /**
    * @param position 索引
    */
   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The instrumentation enter call is paired with an exit call on both return paths below, the
      // patched one included; any new early return needs its own exit call.
      NBSActionInstrumentation.onItemClickEnter(view, position, this);
      if (PatchProxy
            .proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)},
                  this,
                  changeRedirect,
                  false,
                  22313,
                  new Class[]{AdapterView.class, View.class, int.class, long.class},
                  Void.TYPE)
            .isSupported) {
         NBSActionInstrumentation.onItemClickExit();
         return;
      }
      // position indexes the fragment's dirList, the same list object handed to the popup's
      // adapter.
      owner.selectDirectory(position);
      NBSActionInstrumentation.onItemClickExit();
   }
}
