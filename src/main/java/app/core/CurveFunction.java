/*
 * Piecewise rational curve split at midpoint, with steepness shaping both branches. evaluate gives
 * the value and derivative gives its slope.
 */
package app.core;

public final class CurveFunction extends UndecidedSymbol {
    public double steepness;
    public double midpoint;

    @Override
    public final double evaluate(double d) {
        double midpoint = this.midpoint;
        double steepness = this.steepness;
        // With steepness 1 the lower branch reduces to d and the upper branch to d - 1, so
        // midpoint 0.5 gives 0.25 at 0.25 and -0.25 at 0.75.
        if (d < midpoint) {
            return (midpoint * d) / (((midpoint - d) * steepness) + d);
        }
        return ((d - 1.0d) * (1.0d - midpoint)) / ((1.0d - d) - ((midpoint - d) * steepness));
    }

    @Override
    public final double derivative(double d) {
        double midpoint = this.midpoint;
        double steepness = this.steepness;
        // Each branch is the exact derivative of the matching evaluate branch, and with steepness
        // 1 both give slope 1.
        if (d < midpoint) {
            double d2 = ((midpoint - d) * steepness) + d;
            return ((steepness * midpoint) * midpoint) / (d2 * d2);
        }
        double d3 = midpoint - 1.0d;
        double d4 = (((midpoint - d) * (-steepness)) - d) + 1.0d;
        return ((d3 * steepness) * d3) / (d4 * d4);
    }

    public CurveFunction(int i) {
        super(i);
    }
}
