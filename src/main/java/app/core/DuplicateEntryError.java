/*
 * Holds a key and the two values that collided on it, and turns them into an
 * IllegalArgumentException whose message names the key with each value.
 */
package app.core;

public final class DuplicateEntryError {

	public final Object key;
	public final Object firstValue;
	public final Object secondValue;

	public DuplicateEntryError(Object key, Object firstValue, Object secondValue) {
		this.key = key;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public final IllegalArgumentException toException() {
		Object key = this.key;
		Object firstValue = this.firstValue;
		Object secondValue = this.secondValue;

		// String.valueOf renders a null key or value as "null", so a message is built for any
		// input. The exception is returned, and the caller must throw it.
		String keyStr = String.valueOf(key);
		String firstStr = String.valueOf(firstValue);
		String keyStr2 = String.valueOf(key);
		String secondStr = String.valueOf(secondValue);

		String msg = CryptoUtils.concat5("Multiple entries with same key: ", keyStr, "=", firstStr, " and ")
				.append(keyStr2).append("=").append(secondStr).toString();

		return new IllegalArgumentException(msg);
	}
}
