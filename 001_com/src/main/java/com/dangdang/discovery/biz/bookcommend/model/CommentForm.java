/*
 * Holds the state of one comment being written: its text, photo slots, chosen combine and linked
 * books.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.dangdang.discovery.model.ProductBook;

import java.util.ArrayList;
import java.util.List;

public class  CommentForm {
    private String text;
    private List<PhotoItem> photos = new ArrayList<>();
    private CombineResult.CombineItem combine;
    private List<ProductBook> products;

    /**
     * Seeds the photo list with one entry of type 0, which PhotoItem marks as the add-photo slot,
     * so a new form starts with exactly one slot and no photos.
     */
    public CommentForm() {
        PhotoItem addPhotoItem = new PhotoItem();
        addPhotoItem.setType(0);
        photos.add(addPhotoItem);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public CombineResult.CombineItem getCombine() {
        return combine;
    }

    public void setCombine(CombineResult.CombineItem combine) {
        this.combine = combine;
    }

    public List<ProductBook> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBook> products) {
        this.products = products;
    }
}
