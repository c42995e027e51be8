/*
 * Holds a name and count pair, filled directly or from a two-element JSON array.
 */
package com.umeng.payload;

import org.json.JSONArray;
import org.json.JSONException;

public final class NameCount {
    public String name;
    public int count;

    public NameCount() {
    }

    public NameCount(JSONArray array) throws JSONException {
        this.name = array.getString(0);
        this.count = array.getInt(1);
    }
}
