package com.umeng.payload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng analytics SDK's record interface (outside code, not in the tree).
 */
public interface JsonWritable {
    void writeTo(JSONObject json) throws JSONException;
}
