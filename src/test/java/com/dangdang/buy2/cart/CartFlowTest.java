package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.request.AddCartRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Add to cart, then the cart list, through the app's own requests against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartFlowTest {

    @Test
    public void addedProductsShowInTheCartWithTheirTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewCartRequest before = new NewCartRequest(app, "");
        StandIn.run(before, before::asyncJsonRequest);
        AddCartRequest add = new AddCartRequest(app, "1002.2");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());

        // more than the stock left (5) is refused, and the cart keeps what it had
        AddCartRequest tooMany = new AddCartRequest(app, "1002.9");
        StandIn.run(tooMany, tooMany::asyncRequest);
        assertNotEquals(0, tooMany.getErrorCode());

        NewCartRequest cart = new NewCartRequest(app, "");
        StandIn.run(cart, cart::asyncJsonRequest);
        assertEquals(before.getCartData().count + 2, cart.getCartData().count);
        assertEquals(before.getCartData().totalPrice + 176.0, cart.getCartData().totalPrice, 0.001);
    }
}
