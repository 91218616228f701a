/*
 * Caches a transform that DisplayLoopBridge writes into a Matrix, as a pooled float array, and
 * caches that array's inverse in a second pooled array. Both are recomputed only after invalidate
 * marks them dirty. getValues refills the matrix, copies it into the array when it differs from
 * the last one, and swaps the two Matrix objects for reuse. getInvertedValues inverts getValues'
 * array and returns null when inversion fails.
 */
package app.core;

import android.graphics.Matrix;

public final class TransformState {
   public boolean matrixDirty;
   public Object source;
   public Object cachedMatrix;
   public Object previousMatrix;
   public Object cachedInverse;
   public boolean valuesDirty;
   public Object cachedValues;
   public boolean inverseValid;

   public TransformState(DisplayLoopBridge source) {
      this.source = source;
      this.matrixDirty = true;
      this.valuesDirty = true;
      this.inverseValid = true;
   }

   public final DrmConfiguration createSnapshot() {
      return new DrmConfiguration(this);
   }

   public final void invalidate() {
      this.matrixDirty = true;
      this.valuesDirty = true;
   }

   public final float[] getValues(Object source) {
      float[] result = (float[]) this.cachedInverse;
      if (result == null) {
         result = FloatArrayPool.obtain();
         this.cachedInverse = result;
      }

      if (!this.matrixDirty) {
         return result;
      } else {
         Matrix matrix = (Matrix) this.cachedMatrix;
         if (matrix == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
         }

         ((DisplayLoopBridge) this.source).apply(source, matrix);
         Matrix previous = (Matrix) this.previousMatrix;
         // If the new matrix equals the previous one, the array already holds these values and the
         // copy is skipped.
         if (previous == null || !matrix.equals(previous)) {
            MatrixUtil.copyFrom(result, matrix);
            // Swap: the just-filled matrix becomes previousMatrix, and the older one, null on the
            // first pass, is reused or replaced next time.
            this.previousMatrix = this.cachedMatrix;
            this.cachedMatrix = previous;
         }

         this.matrixDirty = false;
         return result;
      }
   }

   public final float[] getInvertedValues(Object source) {
      float[] result = (float[]) this.cachedValues;
      if (result == null) {
         result = FloatArrayPool.obtain();
         this.cachedValues = result;
      }

      // Only valuesDirty triggers a new inversion; invalidate sets it together with matrixDirty.
      if (this.valuesDirty) {
         this.inverseValid = Render3Environment.invertMatrix(this.getValues(source), result);
         this.valuesDirty = false;
      }

      // When the last inversion failed, callers get null rather than stale numbers.
      return !this.inverseValid ? null : result;
   }

   public TransformState() {
      this.previousMatrix = ImmutableMapUtil.EMPTY;
      this.valuesDirty = true;
      BuilderDefault defaults = MediaSourceBuilder.DEFAULT;
      this.cachedInverse = EmptyImmutableArray.EMPTY;
   }

   public TransformState(int i) {
   }
}
