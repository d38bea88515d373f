/*
 * Tells the shared list adapter each row's view type by reading GameItem.type, the value
 * GameViewHolderFactory switches on to build a holder.
 */
package com.dangdang.buy2.game;

import com.dangdang.business.vh.common.base.DefaultVHCallback;

public final class GameTabAdapter extends DefaultVHCallback {
    final GameActivity activity;

    GameTabAdapter(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final int getItemType(int i, Object object) {
        return ((GameItem) object).type;
    }
}
