/*
 * Holds fixed numeric resource ids for CardView style names as non-final static ints.
 */
package app.core;

public abstract class CardViewResourceIds {
    public static int Base_CardView = 2132017200;
    public static int CardView_Dark = 2132017489;
    public static int CardView = 2132017488;
    public static int CardView_Light = 2132017490;
}
