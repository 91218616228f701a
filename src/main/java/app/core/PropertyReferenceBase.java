/*
 * Gives property references value semantics: two are equal when owner, name, signature and
 * receiver all match. Text output goes through a reflected form that computeReflected produces on
 * first request and that is cached in the inherited reflected field. Compared with any other
 * KProperty, equality is handed to that object, which checks it against the reflected form.
 */
package app.core;

public abstract class PropertyReferenceBase extends CallableReference implements KProperty {
    public final boolean isUnbound;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, true);
        this.isUnbound = false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = false;
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) obj;
            if (!getOwner().equals(propertyReferenceBase.getOwner())
                    || !this.name.equals(propertyReferenceBase.name) || !this.signature.equals(propertyReferenceBase.signature) || !Intrinsics.areEqual(this.receiver, propertyReferenceBase.receiver)) {
                same = false;
            } else {
                same = true;
            }
        } else if (obj instanceof KProperty) {
            // Lets this reference equal a KProperty of another class, by asking that property to
            // compare itself with the reflected form.
            same = obj.equals(getReflectedProperty());
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // receiver is left out of the hash; since equals compares it along with these three, equal
        // references still hash equally.
        return this.signature.hashCode() + HashCombiner.hashWithString(getOwner().hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        KCallable reflected = getReflectedProperty();
        // computeReflected may return this object itself, and then the plain fallback text below
        // is built instead of delegating, which would recurse.
        if (reflected != this) {
            return reflected.toString();
        }
        StringBuilder sb = new StringBuilder("property ");
        sb.append(this.name);
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }

    public final KCallable getReflectedProperty() {
        if (!this.isUnbound) {
            KCallable kCallable = this.reflected;
            // The first call computes the reflected form and stores it, and later calls return the
            // stored value.
            if (kCallable == null) {
                kCallable = computeReflected();
                this.reflected = kCallable;
                return kCallable;
            } else {
                return kCallable;
            }
        } else {
            return this;
        }
    }
}
