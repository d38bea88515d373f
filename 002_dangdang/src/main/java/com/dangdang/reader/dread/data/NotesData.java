package com.dangdang.reader.dread.data;

import java.util.List;

import org.json.JSONArray;

public final class NotesData {
    /** Json 格式的笔记列表 */
    private JSONArray notesJson;

    /** 非 Json 格式的笔记列表 */
    private List<NoteData> notes;

    /**
     * @return the json
     */
    public final JSONArray getNotesJson() {
        return notesJson;
    }

    /**
     * @param json
     *            the json to set
     */
    public final void setNotesJson(JSONArray json) {
        notesJson = json;
    }

    /**
     * Gives an empty string for a null or empty array, otherwise the array's JSON text.
     */
    public final String getNotesString() {
        if (isJsonEmpty()) {
            return "";
        }
        return notesJson.toString();
    }

    /**
     * @return the notes
     */
    public final List<NoteData> getNotes() {
        return notes;
    }

    /**
     * @param notes
     *            the notes to set
     */
    public final void setNotes(List<NoteData> notes) {
        this.notes = notes;
    }

    /**
     * The JSON form and the list form are kept separately, so either may be empty while the other
     * holds notes.
     */
    public final boolean isJsonEmpty() {
        return (notesJson == null || notesJson.length() == 0);
    }

    /**
     * Null and an empty list both count as empty.
     */
    public final boolean isListEmpty() {
        return (notes == null || notes.size() == 0);
    }
}
