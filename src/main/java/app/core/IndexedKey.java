/*
 * Immutable pairing of a Track with an int index; equality stays identity-based, since nothing
 * overrides equals.
 */
package app.core;

public final class IndexedKey
{

    /**
     * 所属轨道
     */
    public final Track track;

    /**
     * 索引
     */
    public final int index;

    public IndexedKey(Track track,int index)
    {
        this.track = track;
        this.index = index;
    }
}
