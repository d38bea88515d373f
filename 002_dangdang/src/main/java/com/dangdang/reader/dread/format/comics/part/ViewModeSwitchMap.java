package com.dangdang.reader.dread.format.comics.part;

/**
 * Maps Mode ordinals to switch case numbers. Only Viewing is mapped, to 1, and every other mode
 * stays 0.
 */
final class ViewModeSwitchMap {
    ViewModeSwitchMap() {
    }

    static final int[] mapping = new int[BasePartComicsReaderView.Mode.values().length];

    static {
        try {
            mapping[BasePartComicsReaderView.Mode.Viewing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
