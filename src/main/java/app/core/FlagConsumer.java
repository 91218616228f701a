/*
 * Consumer that applies a fixed option flag and enable state to each OptionTarget it receives.
 * Objects of any other type fail the cast.
 */
package app.core;

public final class FlagConsumer implements ValueConsumer {
    public final boolean enable;
    public final int flag;

    public FlagConsumer(boolean z, int i) {
        this.enable = z;
        this.flag = i;
    }

    @Override // app.core.ValueConsumer
    public final void accept(Object obj) {
        ((OptionTarget) obj).setOption(this.flag, this.enable);
    }
}
