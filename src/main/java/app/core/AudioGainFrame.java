/*
 * Holds public mutable fields that none of its own methods read; its two DrawingScope getters only
 * forward to delegate.
 */
package app.core;

public final class AudioGainFrame implements DrawingScope {

  /**
   * Must be assigned before either getter is called, since both dereference it without a null
   * check.
   */
  public DrawingScope delegate;

  public ColorInfo sourceFormat;
  public int sampleCount;
  public long timestampUs;
  public boolean isKeyFrame;
  public float gainLeft;
  public float gainRight;
  public float volume;
  public float balance;
  public float threshold;
  public float ratio;
  public float attackTime;
  public float releaseTime;
  public float offsetValue;
  public float scale;
  public int channelCount;

  public long startOffset;
  public long endOffset;

  @Override
  public final float getPrimaryValue() {
    return delegate.getPrimaryValue();
  }

  @Override
  public final float getSecondaryValue() {
    return delegate.getSecondaryValue();
  }
}
