/*
 * Plain holder pairing a note with a piece of text and an int position.
 */
package com.dangdang.reader.dread.data;

public final class NoteAnchor {
    public NoteData noteData;
    public String content;
    public int position;
}
