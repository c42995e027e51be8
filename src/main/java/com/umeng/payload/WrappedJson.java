/*
 * A JSONObject that fills itself from a JsonWritable when constructed and keeps the ReportBundle
 * that created it.
 */
package com.umeng.payload;

import org.json.JSONException;
import org.json.JSONObject;

final class WrappedJson extends JSONObject {
    final ReportBundle owner;

    WrappedJson(ReportBundle reportBundle, JsonWritable jsonWritable) throws JSONException {
        this.owner = reportBundle;
        jsonWritable.writeTo(this);
    }
}
