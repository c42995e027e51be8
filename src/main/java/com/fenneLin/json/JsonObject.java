package com.fenneLin.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object over org.json. The get* forms of objects and arrays give null when the member is
 * absent; getInt and getString without a default throw JsonException.
 */
public class JsonObject {
	public static final Object NULL = JSONObject.NULL;
	final JSONObject json;

	public JsonObject() {
		json = new JSONObject();
	}

	public JsonObject(String text) throws JsonException {
		try {
			json = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	JsonObject(JSONObject json) {
		this.json = json;
	}

	public JsonObject getObject(String key) {
		JSONObject o = json.optJSONObject(key);
		return o == null ? null : new JsonObject(o);
	}

	public JsonObject getJsonObject(String key) { return getObject(key); }
	public JsonObject optObject(String key) { return getObject(key); }
	public JsonObject optJsonObject(String key) { return getObject(key); }
	public JsonObject optJSONObject(String key) { return getObject(key); }

	public JsonArray getArray(String key) {
		org.json.JSONArray a = json.optJSONArray(key);
		return a == null ? null : new JsonArray(a);
	}

	public JsonArray getJsonArray(String key) { return getArray(key); }
	public JsonArray optArray(String key) { return getArray(key); }
	public JsonArray optJsonArray(String key) { return getArray(key); }
	public JsonArray optJSONArray(String key) { return getArray(key); }

	public int getInt(String key) throws JsonException {
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public int getInt(String key, int def) { return json.optInt(key, def); }
	public int optInt(String key) { return json.optInt(key); }
	public long optLong(String key) { return json.optLong(key); }

	public String getString(String key) throws JsonException {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public String getString(String key, String def) { return json.has(key) ? json.optString(key) : def; }
	public String optString(String key) { return json.optString(key); }
	public String optString(String key, String def) { return json.optString(key, def); }
	public String optStringWithFallback(String key, String def) { return getString(key, def); }
	public boolean optBoolean(String key) { return json.optBoolean(key); }
	public boolean optBoolean(String key, boolean def) { return json.optBoolean(key, def); }
	public Object opt(String key) { return json.opt(key); }
	public Object get(String key) throws JsonException { return getValue(key); }

	public Object getValue(String key) throws JsonException {
		try {
			return json.get(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject put(String key, Object value) throws JsonException {
		try {
			json.put(key, value instanceof JsonObject ? ((JsonObject) value).json
					: value instanceof JsonArray ? ((JsonArray) value).json : value);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public String toString() {
		return json.toString();
	}
}
