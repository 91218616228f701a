package app.core;

public final class RecordState
{

    public final int id;

    public final boolean active;

    /**
     * Not final, so count may change after construction while id and active stay fixed.
     */
    public int count;

    public RecordState(int id, int count, boolean active)
    {
        this.id = id;
        this.active = active;
        this.count = count;
    }
}
