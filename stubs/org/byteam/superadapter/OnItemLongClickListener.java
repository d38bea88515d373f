// Stand-in for SuperAdapter (org.byteam.superadapter): told when a row of a SuperAdapter is long-pressed.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View itemView, int viewType, int position);
}
