/*
 * Grid callback that the fragment installs only in direct-pick mode. When a photo is picked, it
 * returns the adapter's selected paths to the host activity under SELECTED_PHOTOS with RESULT_OK
 * and then finishes that activity.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.buy2.widget.album.adapter.PhotoGridAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**确认按钮监听事件*/
public final class ConfirmClickListener implements PhotoGridAdapter.PhotoGridListener {
   public static ChangeQuickRedirect changeRedirect;
   final PhotoPickerFragment owner;

   ConfirmClickListener(PhotoPickerFragment fragment) {
      this.owner = fragment;
   }

   @Override
   public final void onPicked(){
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22312, new Class[0], Void.TYPE).isSupported){
         return;
      }
      ArrayList<String> direc = owner.photoAdapter.getSelectedPhotoPaths();
      // Nothing happens when the selection is null or empty or the fragment is detached, so the
      // activity only finishes with at least one path.
      if (direc != null && direc.size() > 0 && owner.getActivity() != null){
         Intent intent = new Intent();
         intent.putStringArrayListExtra("SELECTED_PHOTOS", direc);
         owner.getActivity().setResult(Activity.RESULT_OK, intent);
         owner.getActivity().finish();
      }
   }
}
