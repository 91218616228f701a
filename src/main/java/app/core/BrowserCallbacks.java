package app.core;

public final class BrowserCallbacks implements ControllerCallback {
}
