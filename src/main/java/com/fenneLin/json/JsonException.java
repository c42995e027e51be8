package com.fenneLin.json;

/**
 * Thrown when a reply cannot be parsed or a required member is missing.
 */
public class JsonException extends RuntimeException {
	public JsonException(Throwable cause) {
		super(cause);
	}
}
