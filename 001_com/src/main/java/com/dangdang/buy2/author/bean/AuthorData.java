/*
 * Mutable holder that pairs an AuthorProductInfo with a name, an index and a total. Neither index
 * nor total is checked against a range, so both can be any int and default to 0 until set.
 */
package com.dangdang.buy2.author.bean;

import com.dangdang.buy2.author.model.AuthorProductInfo;

public class AuthorData {
   private AuthorProductInfo author;
   private String name;
   private int index;
   private int total;


   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final AuthorProductInfo getAuthor() {
      return this.author;
   }

   public final void setAuthor(AuthorProductInfo author) {
      this.author = author;
   }

   public final void setTotal(int total) {
      this.total = total;
   }

   public final int getTotal() {
      return this.total;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }
}
