/*
 * Shop description and rating model, with the rating defaulting to 5.
 */
package com.dangdang.model;

public class OrderShopService {

    public String description = "商家与描述相符";
    public int desRating = 5;

    public OrderShopService() {
        super();
    }

    /**
     * The description is always set, but when both desRating and i are 0 the method returns early:
     * (d, 0, 0) keeps rating 5, while (d, 0, 1) sets 0.
     */
    public OrderShopService(String description, int desRating, int i) {
        this.description = description;
        if (i == 0 && desRating == 0) {
            return;
        }
        this.desRating = desRating;
    }
}
