package app.core;

/**
 * Exception passing a code, message and cause straight to CodedIoException.
 */
public final class RequestException extends CodedIoException {
	public RequestException(int code, String message, Throwable cause) {
		super(code, message, cause);
	}
}
