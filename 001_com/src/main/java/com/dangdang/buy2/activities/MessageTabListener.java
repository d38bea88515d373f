package com.dangdang.buy2.activities;

import android.widget.RadioGroup;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;

/**
 * The message center's tabs: system loads the public messages (news_type 2) with their titles,
 * mine the user's own (news_type 1). Mine needs a login: while signed out the system tab stays and
 * the login opens (request 102, whose result MyMessageCenter.onActivityResult reads).
 */
final class MessageTabListener implements RadioGroup.OnCheckedChangeListener {
    final MyMessageCenter center;

    MessageTabListener(MyMessageCenter center) {
        this.center = center;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.message_mine) {
            if (!DataHelper.isUserLoggedIn(center)) {
                center.systemButton.setChecked(true);
                UrlDispatcher.getInstance().build(center.mContext, "login://").startForResult(102);
                return;
            }
            center.showTitle = false;
            MyMessageCenter.loadMessages(center, 1);
        } else if (checkedId == R.id.message_system) {
            center.showTitle = true;
            MyMessageCenter.loadMessages(center, 2);
        }
    }
}
