/*
 * Final class whose only constructor takes two ints and an Action2 and has an empty body.
 */
package app.core;

public final class ConfigHolder3 {

    public ConfigHolder3(int arg0, int arg1, Action2 arg2) {

    }
}
