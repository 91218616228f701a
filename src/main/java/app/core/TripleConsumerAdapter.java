/*
 * Writes each key with the three values of its ScalarTriple through the target pool's writer,
 * treated as a NodeWriter. An entry's weight is the triple's third value.
 */
package app.core;

public final class TripleConsumerAdapter extends BaseNumberOperation {
    public final ViewPool target;

    /**
     * maxLevel goes to BaseNumberOperation, and target supplies the writer that apply uses.
     */
    public TripleConsumerAdapter(int maxLevel, ViewPool target) {
        super(maxLevel);
        this.target = target;
    }

    @Override
    public final void apply(Object from, Object to, Object key) {
        Key key2 = (Key) from;
        ScalarTriple kv = (ScalarTriple) to;
        ScalarTriple kv1 = (ScalarTriple) key;
        ((NodeWriter) this.target.writer).write(key2, kv.first, kv.second, kv.third);
    }

    @Override
    public final int weight(Object edges, Object values) {
        Key edges2 = (Key) edges;
        return ((ScalarTriple) values).third;
    }
}
