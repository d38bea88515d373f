/*
 * Declares filter controls: enabling, showing, selecting, clearing and applying a filter; two
 * methods return the view for chaining.
 */
package com.dangdang.buy2.legendfunny.contracts;

public interface FilterView extends Tag {
    FilterView setFilterEnabled(boolean enabled);

    void setFilterVisible(boolean visible);

    void setFilterSelected(boolean isSelected);

    void clearFilter();

    FilterView applyFilter();

    void showFilter();

    void hideFilter();
}
