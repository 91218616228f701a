package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Base class for content that is drawn into a {@link DrawingScope} with an alpha, a color filter
 * and a layout direction.
 */
public abstract class Icon {
  public ImageFilter colorFilter = null;
  public float alpha = 1f;

  public LayoutDirection layoutDirection = LayoutDirection.Ltr;

  public DownloadHandle paint;

  public boolean usePaint;

  /**
   * Returns the intrinsic size of this Icon.
   */
  public abstract long intrinsicSize();

  /**
   * Draws the icon onto a DrawingScope
   *
   * @param target The DrawingScope to which to draw
   */
  public abstract void onDraw(DrawingScope target);

  public abstract boolean applyAlpha(float alpha);

  public abstract boolean applyColorFilter(ImageFilter colorFilter);

  /**
   * Notifies this Icon of a change in the layout direction of the scope passed to
   * {@link #draw(PaintScope, long, float, ImageFilter)}.
   */
  public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {}

  public final void draw(PaintScope drawScope, long size, float alpha, ImageFilter colorFilter) {
    // Alpha is reapplied only when it changes. When the subclass cannot apply it itself, a paint
    // is obtained lazily, and usePaint records that drawing must go through it.
    if (this.alpha != alpha) {
      if (!applyAlpha(alpha)) {
        if (alpha == 1f) {
          if (paint != null) {
            paint.setAlpha(alpha);
          }
          usePaint = false;
        } else {
          if (paint == null) {
           paint = PaintFactory.obtain();
          }
          paint.setAlpha(alpha);
          usePaint = true;
        }
      }
      this.alpha = alpha;
    }
    if (!Checks.areEqual(this.colorFilter, colorFilter)) {
      if (!applyColorFilter(colorFilter)) {
        // A null filter removes the filter from the existing paint instead of allocating one.
        if (colorFilter == null) {
          if (paint != null) {
            paint.setColorFilter(null);
          }
          usePaint = false;
        } else {
          if (paint == null) {
            paint = PaintFactory.obtain();
          }
          paint.setColorFilter(colorFilter);
          usePaint = true;
        }
      }
      this.colorFilter = colorFilter;
    }

    // Subclasses are told about a direction change before onDraw runs.
    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
    if (this.layoutDirection != layoutDirection) {
      onLayoutDirectionChanged(layoutDirection);
      this.layoutDirection = layoutDirection;
    }

    // This is the space left around the icon. For a 100x80 scope and a 60x40 icon, dx and dy are
    // both 40. The negated call at the end mirrors this one.
    float dx = Dimension2.getWidth(drawScope.getSize()) - Dimension2.getWidth(size);
    float dy = Dimension2.getHeight(drawScope.getSize()) - Dimension2.getHeight(size);
    ((DrawTarget) drawScope.getDrawInfo().target).clip(0f, 0f, dx, dy);
    // Zero alpha or an empty size skips drawing, but the closing mirrored call still runs.
    if (alpha > 0f && Dimension2.getWidth(size) > 0f && Dimension2.getHeight(size) > 0f) {
      if (usePaint) {
        // Apply the paint over the icon bounds while drawing, then restore.
        FloatRect rect = OutlineFactory.create(Angle.ROUNDED_RECT, FloatPacking.packFloats(Dimension2.getWidth(size), Dimension2.getHeight(size)));
        Transform drawCanvas = drawScope.getDrawInfo().getTransform();
        if (paint == null) {
          paint = PaintFactory.obtain();
        }
        // restore is in finally, so a throwing onDraw still leaves the canvas restored.
        try {
          drawCanvas.clip(rect, paint);
          onDraw(drawScope);
        } finally {
          drawCanvas.restore();
        }
      } else {
        onDraw(drawScope);
      }
    }

    ((DrawTarget) drawScope.getDrawInfo().target).clip(-0f, -0f, -dx, -dy);
  }
}
