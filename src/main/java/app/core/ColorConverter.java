/*
 * A three-float conversion contract that can also serve as a BindingFactory, wrapping itself in a
 * new ConverterBinding and ignoring the pair.
 */
package app.core;

public interface ColorConverter extends BindingFactory {
    float convertSecondComponent(long packed, float a, float b, float c);

    long packColor(float a, float b, float c);

    float convertFirstComponent(long packed, float a, float b, float c);

    @Override
    default PlayerListener createBinding(CallbackPair pair) {
        return new ConverterBinding(this);
    }

    default float convertFromFloats(float a, float b, float c) {
        // Packs first, then passes both the packed value and the raw inputs to
        // convertSecondComponent.
        return this.convertSecondComponent(this.packColor(a, b, c), a, b, c);
    }
}
