/*
 * An easing curve that maps fractions and reports progress and completion.
 */
package app.core;

public interface Curve
{
    float getInterpolation(final float p0);
    
    float getProgress();
    
    boolean isFinished();
}
