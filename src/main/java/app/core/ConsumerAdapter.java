/*
 * Carries two ints and a variant, and forwards the ints to a callback object supplied at call
 * time. accept casts it to PairReceiver and calls applyAlt for variant 2 or applyDefault
 * otherwise. acceptSecondary casts it to PlayerEventListener and reports the pair as a surface
 * size.
 */
package app.core;

public final class ConsumerAdapter implements Acceptor, ValueConsumer {

    public final int variant;
    public final int first;
    public final int second;

    public ConsumerAdapter(int i, int i2, int i3) {
        // The argument order differs from the field order: the variant is the third constructor
        // argument, after first and second.
        this.variant = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public void accept(Object obj) {
        int i = this.variant;
        int i2 = this.first;
        // The cast happens before the switch, so an argument of the wrong type throws
        // ClassCastException whatever the variant.
        PairReceiver pairReceiver = (PairReceiver) obj;
        int i3 = this.second;
        switch (i) {
            case 2:
                pairReceiver.applyAlt(i2, i3);
                return;
            default:
                pairReceiver.applyDefault(i2, i3);
                return;
        }
    }

    @Override
    public void acceptSecondary(Object obj) {
        int i = this.variant;
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        // Both branches make the same call, so the variant has no effect on acceptSecondary.
        switch (i) {
            case 0:
                playerEventListener.onSurfaceSizeChanged(this.first, this.second);
                return;
            default:
                playerEventListener.onSurfaceSizeChanged(this.first, this.second);
                return;
        }
    }
}
