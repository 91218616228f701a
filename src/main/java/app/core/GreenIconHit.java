package app.core;

/** A green speaker icon found on a chat screenshot: its box relative to the searched corner. */
public final class GreenIconHit {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public GreenIconHit(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
