/*
 * Handles taps in the dictionary popup by switching on the view id. It reads word, dictContent,
 * noteInfo, contentView and context straight from the owning DictPopup and calls its access$
 * helpers. It notifies dictListener only when that listener is set, and ignores any id it does not
 * match.
 */
package com.dangdang.reader.dread.view;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dangdang.reader.common.NetworkUtil;
import com.dangdang.reader.lib.R;

final class DictClickListener implements View.OnClickListener {
    final DictPopup owner;

    DictClickListener(DictPopup dictPingPop) {
        owner = dictPingPop;
    }



    @Override
    public final void onClick(View view) {
        int i = view.getId();
        if (i == R.id.read_dict_online) {
            // With no network, the error text goes to access$3300 and the panel is not switched.
            if (!NetworkUtil.isNetworkConnected(owner.context)) {
                owner.printLog(" no net ");
                DictPopup.access$3300(owner, owner.context.getString(R.string.network_exp));
            } else {
                DictPopup.access$3500(owner);
                View readDictOnline = owner.contentView.findViewById(R.id.read_dict_online);
                View readDictTopOLayout = owner.contentView.findViewById(R.id.read_dict_top_olayout);

                // The online button slides out to the left while the top layout slides in from the
                // right; both views are looked up from contentView on each tap.
                readDictOnline.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.push_left_out_fast));
                readDictTopOLayout.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.push_right_in_fast));
            }
        } else if (i == R.id.read_dict_back) {
            // Back re-applies the stored word and definition through setDict, with true as the
            // last argument.
            owner.setDict(owner.word, owner.dictContent, true);
        } else if (i == R.id.read_dict_youdao) {
            DictPopup.access$3600(owner, owner.word);
            DictPopup.access$3100(owner, R.string.list_loading_tip);
        } else if (i == R.id.read_dict_baidu) {
            // The word is passed through access$3400, and its result is handed to access$3900
            // before dictListener hears of the Baidu choice.
            DictPopup.access$3900(owner, DictPopup.access$3400(owner.word));
            if (null != owner.dictListener) owner.dictListener.onBaidu(owner.word);
        } else if (i == R.id.read_dict_allresult || i == R.id.read_dict_youdaotip) {
            DictPopup.access$3900(owner, DictPopup.access$3800(owner.word));
            if (null != owner.dictListener) owner.dictListener.onYoudao(owner.word);
        } else if (i == R.id.read_dict_e) {
            if (null != owner.dictListener) owner.dictListener.onDictNote(owner.word, owner.noteInfo);
        }
    }
}
