/*
 * Settings holder with a shared DEFAULT instance created at class load; each instance wraps a new
 * ConfigHolder4.
 */
package app.core;

public final class SharedSettings extends BaseHolder {
	public static final SharedSettings DEFAULT;
	public final ConfigHolder4 config;

	static {
		DEFAULT = new SharedSettings();
	}

	public SharedSettings() {
		super();
		this.config = new ConfigHolder4(new Config());
		new ConfigHolder4(new Config()).level = 3;
		new ConfigHolder4(new Config()).level = 2;
	}
}
