/*
 * Response record holding the request, status line, headers, body, TLS handshake, timing and the
 * linked network, cache and prior responses. Header lookups go through the static headerOf, cache
 * directives are parsed on first use and memoized, and newBuilder copies every field into an
 * HttpResponseBuilder so that an altered copy can be built. close passes through to the body and
 * is allowed only when a body is present.
 */
package app.core;

import java.io.Closeable;
import okhttp3.CacheControl;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.ResponseBody;

public final class HttpResponse implements Closeable {
	/**
	 * Stays null until cacheControl() first parses the headers; it is the only field that changes
	 * after construction.
	 */
	public CacheControl cachedCacheControl;
	public final Headers headers;
	public final Exchange exchange;
	public final String message;
	public final HttpResponse priorResponse;
	public final HttpResponse cacheResponse;
	public final HttpResponse networkResponse;
	public final Request3 request;
	public final Protocol protocol;
	public final long sentRequestAtMillis;
	public final int code;
	public final Handshake handshake;
	public final long receivedResponseAtMillis;
	public final ResponseBody body;

	public HttpResponse(
			Request3 request,
			Protocol protocol,
			String message,
			int code,
			Handshake handshake,
			Headers headers,
			ResponseBody body,
			HttpResponse networkResponse,
			HttpResponse cacheResponse,
			HttpResponse priorResponse,
			long sentRequestAtMillis,
			long receivedResponseAtMillis,
			Exchange exchange) {
		// Only request, protocol and message are null-checked; handshake, headers, body and the
		// linked responses are taken as given.
		Intrinsics.checkNotNullParameter(request, "request");
		Intrinsics.checkNotNullParameter(protocol, "protocol");
		Intrinsics.checkNotNullParameter(message, "message");
		this.request = request;
		this.protocol = protocol;
		this.message = message;
		this.code = code;
		this.handshake = handshake;
		this.headers = headers;
		this.body = body;
		this.networkResponse = networkResponse;
		this.cacheResponse = cacheResponse;
		this.priorResponse = priorResponse;
		this.sentRequestAtMillis = sentRequestAtMillis;
		this.receivedResponseAtMillis = receivedResponseAtMillis;
		this.exchange = exchange;
	}

	public static String headerOf(HttpResponse response, String name) {
		// Dereferences response so that a null argument fails here with a NullPointerException.
		response.getClass();
		Intrinsics.checkNotNullParameter(name, "name");
		String value = response.headers.get(name);
		// A missing header gives null; there is no default value.
		if(value != null) {
			return value;
		}

		return null;
	}

	@Override
	public final void close() {
		ResponseBody body = this.body;
		if(body == null) {
			// Closing a response that carries no body is treated as a caller error rather than
			// ignored.
			throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
		}

		body.close();
	}

	@Override
	public final String toString() {
		return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + request.url + '}';
	}

	public final CacheControl cacheControl() {
		CacheControl result = this.cachedCacheControl;
		if(result == null) {
			// Parsing happens once and later calls reuse the result; the check is not
			// synchronized, so concurrent first calls may each parse.
			result = CacheControl.parse(this.headers);
			this.cachedCacheControl = result;
		}

		return result;
	}

	public final String header(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		return HttpResponse.headerOf(((HttpResponse)this), name);
	}

	public final boolean isSuccessful() {
		int code = this.code;
		// Only 2xx counts: 200 and 299 succeed, while 199, 300 and 304 do not.
		return 200 <= code && code < 300;
	}

	public final HttpResponseBuilder newBuilder() {
		HttpResponseBuilder builder = new HttpResponseBuilder(0);
		builder.request = request;
		builder.protocol = protocol;
		builder.code = code;
		builder.message = message;
		builder.handshake = handshake;
		// The headers get a fresh builder, so edits to the copy leave this response unchanged,
		// while the body and linked responses are shared by reference.
		builder.headers = this.headers.newBuilder();
		builder.body = this.body;
		builder.networkResponse = this.networkResponse;
		builder.cacheResponse = this.cacheResponse;
		builder.priorResponse = this.priorResponse;
		builder.sentRequestAtMillis = this.sentRequestAtMillis;
		builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
		builder.exchange = this.exchange;

		return builder;
	}
}
