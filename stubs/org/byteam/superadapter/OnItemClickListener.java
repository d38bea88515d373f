// Stand-in for SuperAdapter (org.byteam.superadapter): told when a row of a SuperAdapter is tapped.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int viewType, int position);
}
