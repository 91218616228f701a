package app.core;

/**
 * Follows the device's power source (ActionReceiver type 4): the receiver posts each change to
 * handler, where onPowerSourceChanged is told whether the device now runs on battery.
 */
public abstract class HandlerHolder {
    public Object handler;

    public abstract void onPowerSourceChanged(boolean onBattery);
}
