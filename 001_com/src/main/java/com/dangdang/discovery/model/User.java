/*
 * Serializable user profile: id, nickname, avatar, phone and a follow flag.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A fixed version id keeps saved users readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -9075287925063897781L;
    public boolean is_focused;
    public String mobile_phone;
    public String nick_name;
    public String portrait_url;
    public String user_id;
}
