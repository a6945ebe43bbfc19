package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;

/**
 * A sales area picked in ChooseDealerAreaIDActivity (extra "areaBean"): a parent area or a child.
 */
public class MyEntity implements Serializable {
    /**
     * Tells whether id belongs to a parent area or to a child.
     */
    private final boolean is_parent;
    private final int id;
    private final String name;

    /**
     * All fields are final, so a picked area cannot change after it is passed on.
     */
    public MyEntity(boolean is_parent, int id, String name) {
        this.is_parent = is_parent;
        this.id = id;
        this.name = name;
    }

    public boolean is_parent() {
        return is_parent;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
