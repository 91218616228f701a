/*
 * Three independent static helpers: one turns a Drawable into a Bitmap of a requested size and
 * config, one walks a tree of ModifierNode objects looking for DragTarget2 nodes that match a
 * given target, and one reports how many bytes a bitmap's pixels use. drawableToBitmap hands back
 * the drawable's own bitmap when its config and size already fit, and otherwise draws the drawable
 * into a new bitmap. visitChildren keeps an explicit stack of nodes, plus a per-node pending list
 * for delegates, instead of recursing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BitmapUtils {
   /**
    * size equal to ResultPair.ORIGINAL keeps the drawable's own pixel size; any other size is
    * turned into pixels with BitmapSizing.toPixels and scale, and SizeMath.sizeMultiplier yields
    * the factor applied to both sides.
    */
   public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, ResultPair size, int scale, boolean allowInexactSize) {
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
         Bitmap.Config targetConfig;
         // A Canvas cannot draw into a HARDWARE bitmap, so a null or HARDWARE request is treated
         // as ARGB_8888, both for this comparison and for the new bitmap below.
         if (config != null && config != Bitmap.Config.HARDWARE) {
            targetConfig = config;
         } else {
            targetConfig = Bitmap.Config.ARGB_8888;
         }

         if (bitmap.getConfig() == targetConfig) {
            // With allowInexactSize the existing bitmap is returned whenever its config matches,
            // whatever its size.
            if (allowInexactSize) {
               return bitmap;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean original = Intrinsics.areEqual(size, ResultPair.ORIGINAL);
            int targetWidth;
            if (original) {
               targetWidth = bitmap.getWidth();
            } else {
               targetWidth = BitmapSizing.toPixels(size.width, scale);
            }

            int targetHeight;
            if (original) {
               targetHeight = bitmap.getHeight();
            } else {
               targetHeight = BitmapSizing.toPixels(size.height, scale);
            }

            // A multiplier of exactly 1.0 means the existing pixels already have the wanted size,
            // so no copy is made.
            if (SizeMath.sizeMultiplier(width, height, targetWidth, targetHeight, scale) == 1.0D) {
               return bitmap;
            }
         }
      }

      // mutate() gives this drawable its own state before its bounds are changed for drawing and
      // put back afterwards.
      Drawable mutated = drawable.mutate();
      Bitmap.Config[] configs = BitmapSizing.configs;
      boolean isBitmapDrawable = mutated instanceof BitmapDrawable;
      BitmapDrawable heightSource = null;
      BitmapDrawable widthSource;
      if (isBitmapDrawable) {
         widthSource = (BitmapDrawable)mutated;
      } else {
         widthSource = null;
      }

      Bitmap widthBitmap;
      int width;
      if (widthSource != null && (widthBitmap = widthSource.getBitmap()) != null) {
         width = widthBitmap.getWidth();
      } else {
         width = mutated.getIntrinsicWidth();
      }

      // A width or height that is zero or negative (a drawable with no intrinsic size reports -1)
      // falls back to 512, so such a drawable is drawn as 512 by 512 before scaling.
      int height = 512;
      if (width <= 0) {
         width = 512;
      }

      if (isBitmapDrawable) {
         heightSource = (BitmapDrawable)mutated;
      }

      Bitmap heightBitmap;
      int intrinsicHeight;
      if (heightSource != null && (heightBitmap = heightSource.getBitmap()) != null) {
         intrinsicHeight = heightBitmap.getHeight();
      } else {
         intrinsicHeight = mutated.getIntrinsicHeight();
      }

      if (intrinsicHeight > 0) {
         height = intrinsicHeight;
      }

      boolean original = Intrinsics.areEqual(size, ResultPair.ORIGINAL);
      int targetWidth;
      if (original) {
         targetWidth = width;
      } else {
         targetWidth = BitmapSizing.toPixels(size.width, scale);
      }

      int targetHeight;
      if (original) {
         targetHeight = height;
      } else {
         targetHeight = BitmapSizing.toPixels(size.height, scale);
      }

      // Both sides use the same multiplier, keeping the aspect ratio: a 200 by 100 drawable with a
      // multiplier of 0.5 becomes a 100 by 50 bitmap.
      double multiplier = SizeMath.sizeMultiplier(width, height, targetWidth, targetHeight, scale);
      int scaledWidth = kotlin.math.MathKt.roundToInt(width * multiplier);
      int scaledHeight = kotlin.math.MathKt.roundToInt(multiplier * height);
      Bitmap result = Bitmap.createBitmap(scaledWidth, scaledHeight,
            config == null || config == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : config);
      Intrinsics.checkNotNullExpressionValue(result, "createBitmap(width, height, config)");
      // The drawable's bounds are saved, set to the full bitmap for drawing, then restored, so its
      // layout elsewhere stays unchanged.
      Rect bounds = mutated.getBounds();
      int left = bounds.left;
      int top = bounds.top;
      int right = bounds.right;
      int bottom = bounds.bottom;
      mutated.setBounds(0, 0, scaledWidth, scaledHeight);
      mutated.draw(new Canvas(result));
      mutated.setBounds(left, top, right, bottom);
      return result;
   }

   /**
    * Throws IllegalStateException when the target's node is not attached. For each DragTarget2
    * found that has an equal traverseKey and passes TypeChecks.areOfSameType, visitor is called; a
    * false result ends the whole walk at once.
    */
   public static final void visitChildren(DragTarget2 target, Action2 visitor) {
      ModifierNode root = ((ModifierNode)target).node;
      if (!root.isAttached) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }

      NodeList stack = new NodeList(new ModifierNode[16]);
      ModifierNode child = root.child;
      if (child == null) {
         NodeStacks.push(stack, root);
      } else {
         stack.add(child);
      }

      // Depth-first walk over nodes whose kind set has bit 262144; stops as soon as the visitor returns false.
      while(stack.isNotEmpty()) {
         ModifierNode node = (ModifierNode)stack.removeAt(stack.size - 1);
         if ((node.aggregateChildKinds & 262144) == 0) {
            NodeStacks.push(stack, node);
            continue;
         }

         // Follows the child chain to the first node whose own kinds carry the bit, handles that
         // node and its delegates, then the break leaves the chain.
         for (; node != null; node = node.child) {
            if ((node.kinds & 262144) != 0) {
               NodeList pending = null;
               while(node != null) {
                  if (node instanceof DragTarget2) {
                     DragTarget2 other = (DragTarget2)node;
                     if (target.traverseKey().equals(other.traverseKey()) && TypeChecks.areOfSameType(target, other)
                           && !((Boolean)visitor.apply(other)).booleanValue()) {
                        return;
                     }
                  } else if ((node.kinds & 262144) != 0 && node instanceof ModifierBase) {
                     ModifierNode delegate = ((ModifierBase)node).delegate;
                     int matches = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kinds & 262144) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (pending == null) {
                                 pending = new NodeList(new ModifierNode[16]);
                              }

                              if (node != null) {
                                 pending.add(node);
                                 node = null;
                              }

                              pending.add(delegate);
                           }
                        }
                     }

                     if (matches == 1) {
                        continue;
                     }
                  }

                  // Takes the next node collected in pending for the inner loop.
                  node = NodeStacks.pop(pending);
               }
               break;
            }
         }
      }
   }

   /** The bytes the bitmap's pixels occupy (allocation size; 0 for a recycled bitmap). */
   public static final int getSizeInBytes(android.graphics.Bitmap bitmap) {
      if (bitmap == null || bitmap.isRecycled()) {
         return 0;
      }
      try {
         return bitmap.getAllocationByteCount();
      } catch (NullPointerException e) {
         return bitmap.getHeight() * bitmap.getRowBytes();
      }
   }
}
