/*
 * Parses the focus floor: the base floor reads its main part, then rightRow and downRow each
 * become a list of ImageCard entries built by parseCards.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Focus floor (type 27): the main items plus a right column and a lower row of image cards.
 */
public class HomeFocusRow extends BaseFloor {
    public List<BaseHomeItem> rightRow;
    public List<BaseHomeItem> downRow;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        if (json != null) {
            // Both lists stay untouched when json is null, but are never null after parsing a
            // non-null object, since parseCards returns an empty list for a missing array.
            rightRow = parseCards(json.optJSONArray("rightRow"));
            downRow = parseCards(json.optJSONArray("downRow"));
        }
    }

    private List<BaseHomeItem> parseCards(JSONArray array) {
        List<BaseHomeItem> cards = new ArrayList<>();
        if (array == null) {
            return cards;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject cardJson = array.optJSONObject(i);
            if (cardJson != null) {
                ImageCard card = new ImageCard();
                // Each card carries the floor's header text and a 1-based position; a non-object
                // entry is skipped but still uses its index, so a skip at index 1 numbers the next
                // card 3.
                card.setName(getHeaderText());
                card.setPosition(i + 1);
                card.handleJson(cardJson);
                cards.add(card);
            }
        }
        return cards;
    }
}
