package com.fenneLin.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array over org.json; objects at an index give null when absent or of another type.
 */
public class JsonArray {
	final JSONArray json;

	public JsonArray(String text) throws JsonException {
		try {
			json = new JSONArray(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	JsonArray(JSONArray json) {
		this.json = json;
	}

	public int length() { return json.length(); }

	public JsonObject getObject(int index) {
		JSONObject o = json.optJSONObject(index);
		return o == null ? null : new JsonObject(o);
	}

	public JsonObject getJsonObject(int index) { return getObject(index); }
	public JsonObject optObject(int index) { return getObject(index); }
	public JsonObject optJsonObject(int index) { return getObject(index); }
	public JsonObject optJSONObject(int index) { return getObject(index); }

	public String getString(int index) throws JsonException {
		try {
			return json.getString(index);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public String optString(int index, String def) { return json.optString(index, def); }

	public String toString() {
		return json.toString();
	}
}
