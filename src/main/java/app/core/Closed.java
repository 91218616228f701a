package app.core;

/**
 * 会话已关闭。
 *
 * @property cause 关闭原因，可为 `null`。
 */
public final class Closed extends State
{

    public final Throwable cause;

    public final boolean equals(Object obj)
    {
        // Two instances are equal when both causes are null or Intrinsics.areEqual reports them
        // equal.
        if (obj instanceof Closed)
        {
            Throwable th = ((Closed) obj).cause;
            if (Intrinsics.areEqual(this.cause, th))
            {
                return true;
            }
        }

        return false;
    }

    public final int hashCode()
    {
        Throwable th = this.cause;

        // A null cause hashes to 0, matching equals for two null causes.
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString()
    {
        return "Closed(" + this.cause + ")";
    }

    public Closed(Throwable th)
    {
        this.cause = th;
    }
}
