/*
 * A token that holds a separator character; its base state gets the index and the fixed value 3.
 */
package app.core;

public final class CharToken extends BaseTimerState {
    public final char separator;

    public CharToken(int tokenIndex, char separator) {
        super(tokenIndex, 3);
        this.separator = separator;
    }
}
