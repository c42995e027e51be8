/*
 * Turns off the client's automatic redirects by always returning false and giving no location, so
 * RequestTask receives each 301 or 302 and follows it itself.
 */
package com.fenneLin.http;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

final class NoRedirectHandler implements RedirectHandler {
	final HttpRequestManager owner;
	NoRedirectHandler(HttpRequestManager manager) {
		owner = manager;
	}

	public final boolean isRedirectRequested(HttpResponse response,
			HttpContext context) {
		return false;
	}

	public final URI getLocationURI(HttpResponse response, HttpContext context)
			throws org.apache.http.ProtocolException {
		return null;
	}
}
