/*
 * Holds one address-area record as plain strings: its id, name, parent id, an availability flag,
 * two further flags and an action value. Every field is read and written only through its getter
 * and setter.
 */
package com.dangdang.model;

public class CheckAddress {

    /**
     * id and parent_id default to "0" rather than empty, so an unset record still carries a
     * numeric-looking id.
     */
    private String id = "0";
    private String name = "";
    private String parent_id = "0";
    /**
     * Flags are digit strings rather than booleans: a new record counts as available ("1"), while
     * is_cod and is_to_door start at "0".
     */
    private String is_available = "1";
    private String is_cod = "0";
    private String is_to_door = "0";
    private String action = "";

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getIs_available() {
        return is_available;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public String getIs_to_door() {
        return is_to_door;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_available(String is_available) {
        this.is_available = is_available;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public void setIs_to_door(String is_to_door) {
        this.is_to_door = is_to_door;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
