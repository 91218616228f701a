/*
 * Event7 carrying one value, with value-based equality: equal contents, null included, make equal
 * events.
 */
package app.core;

public final class SimpleEvent extends Event7 {
    public final Object content;

    public SimpleEvent(Object obj) {
        super(obj);
        this.content = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleEvent)) {
            return false;
        }
        SimpleEvent simpleEvent = (SimpleEvent) obj;
        return Intrinsics.areEqual(this.content, simpleEvent.content);
    }

    @Override
    public final int hashCode() {
        // A null content hashes to 0, matching equals, which treats two null contents as equal.
        Object obj = this.content;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "SimpleEvent(content=" + this.content + ")";
    }
}
