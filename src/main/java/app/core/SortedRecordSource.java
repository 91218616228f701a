/*
 * Keeps the comparator read from group.owner at construction and passes it to each
 * SortedMapBuilder it creates.
 */
package app.core;

import java.util.Comparator;

// 序列化形式：保存比较器，反序列化时用它重建有序构建器
public final class SortedRecordSource extends SortedBase {
    public final Comparator comparator;

    private static final long serialVersionUID = 0;

    public SortedRecordSource(ParentHolder group) {
        super(group);
        this.comparator = group.owner.comparator;
    }

    /**
     * initialCapacity is ignored.
     */
    @Override
    public final ImmutableMapBuilder create(int initialCapacity) {
        return new SortedMapBuilder(comparator);
    }
}
