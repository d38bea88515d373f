package com.dangdang.buy2.categories;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The categories tab shows the API stand-in's category tree: the top categories, the first one's sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTabTest {

    @Test
    public void showsTopCategoriesAndTheFirstOnesSubCategories() throws Exception {
        apistub.ApiServer.start();
        CategoriesActivity tab = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        View main = tab.findViewById(R.id.main_rv);
        View second = tab.findViewById(R.id.rcv_second);
        StandIn.waitFor(() -> StandIn.texts(second).contains("Cooking"));

        List<String> top = StandIn.texts(main);
        assertTrue(top.toString(), top.containsAll(java.util.Arrays.asList("Books", "Food and drink", "Home")));
        List<String> sub = StandIn.texts(second);
        // "Tea" must be absent, because the second list holds only the first top category's
        // sub-categories.
        assertTrue(sub.toString(), sub.contains("Novels") && !sub.contains("Tea"));
    }
}
