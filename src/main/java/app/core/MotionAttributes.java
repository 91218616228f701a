/*
 * Holds motion settings read from the Motion styleable attributes of a layout element. The static
 * attrMap turns each styleable index into a small case number, and loadFromAttributes switches on
 * that number to fill the matching field; indexes missing from the map read as 0 and match no
 * case. copyFrom copies part of another instance's settings, and isSet records that values were
 * loaded or copied.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionAttributes {
   public static final SparseIntArray attrMap;
   public float motionPathRotate;
   public float motionStagger;
   public String quantizeInterpolatorString;
   public float quantizeMotionPhase;
   public int quantizeMotionSteps;
   public String transitionEasing;
   public boolean isSet = false;
   public int pathMotionArc;
   public int drawPath;
   public int animateRelativeTo;
   public int animateCircleAngleTo;
   public int quantizeInterpolatorType;
   public int quantizeInterpolatorId;

   static {
      SparseIntArray map;
      (map = new SparseIntArray()).append(Styleable.Motion_motionPathRotate, 1);
      map.append(Styleable.Motion_pathMotionArc, 2);
      map.append(Styleable.Motion_transitionEasing, 3);
      map.append(Styleable.Motion_drawPath, 4);
      map.append(Styleable.Motion_animateRelativeTo, 5);
      map.append(Styleable.Motion_animateCircleAngleTo, 6);
      map.append(Styleable.Motion_motionStagger, 7);
      map.append(Styleable.Motion_quantizeMotionSteps, 8);
      map.append(Styleable.Motion_quantizeMotionPhase, 9);
      map.append(Styleable.Motion_quantizeMotionInterpolator, 10);
      attrMap = map;
   }

   /**
    * Copies isSet and six settings: animateRelativeTo, transitionEasing, pathMotionArc, drawPath,
    * motionPathRotate and motionStagger. The quantize fields and animateCircleAngleTo keep this
    * instance's values.
    */
   public final void copyFrom(MotionAttributes other) {
      this.isSet = other.isSet;
      this.animateRelativeTo = other.animateRelativeTo;
      this.transitionEasing = other.transitionEasing;
      this.pathMotionArc = other.pathMotionArc;
      this.drawPath = other.drawPath;
      this.motionPathRotate = other.motionPathRotate;
      this.motionStagger = other.motionStagger;
   }

   /**
    * Only attributes present in attrs are visited, and most reads fall back to the field's current
    * value, so absent attributes keep what was there; isSet becomes true even when none are
    * present.
    */
   public final void loadFromAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, Styleable.Motion);
      this.isSet = true;
      int indexCount = array.getIndexCount();

      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         switch(attrMap.get(index)) {
         case 1:
            this.motionPathRotate = array.getFloat(index, this.motionPathRotate);
            break;
         case 2:
            this.pathMotionArc = array.getInt(index, this.pathMotionArc);
            break;
         case 3:
            // Type 3 is TypedValue.TYPE_STRING: a string easing is kept as written, while an enum
            // value is an index into NAMED_EASING.
            if (array.peekValue(index).type == 3) {
               this.transitionEasing = array.getString(index);
            } else {
               this.transitionEasing = UndecidedSymbol.NAMED_EASING[array.getInteger(index, 0)];
            }
            break;
         case 4:
            // drawPath falls back to 0 rather than to its previous value.
            this.drawPath = array.getInt(index, 0);
            break;
         case 5:
            this.animateRelativeTo = MotionLookup.lookUpConstraintId(array, index, this.animateRelativeTo);
            break;
         case 6:
            this.animateCircleAngleTo = array.getInteger(index, this.animateCircleAngleTo);
            break;
         case 7:
            this.motionStagger = array.getFloat(index, this.motionStagger);
            break;
         case 8:
            this.quantizeMotionSteps = array.getInteger(index, this.quantizeMotionSteps);
            break;
         case 9:
            this.quantizeMotionPhase = array.getFloat(index, this.quantizeMotionPhase);
            break;
         case 10:
            // Type 1 is TypedValue.TYPE_REFERENCE: a valid resource id sets the type to -2. A
            // string with "/" after its first character, such as "@anim/x", is also resolved to an
            // id with type -2; any other string gives -1. Other values are stored as an integer
            // type.
            int type = array.peekValue(index).type;
            if (type == 1) {
               this.quantizeInterpolatorId = array.getResourceId(index, -1);
               if (this.quantizeInterpolatorId != -1) {
                  this.quantizeInterpolatorType = -2;
               }
            } else if (type == 3) {
               this.quantizeInterpolatorString = array.getString(index);
               if (this.quantizeInterpolatorString.indexOf("/") > 0) {
                  this.quantizeInterpolatorId = array.getResourceId(index, -1);
                  this.quantizeInterpolatorType = -2;
               } else {
                  this.quantizeInterpolatorType = -1;
               }
            } else {
               this.quantizeInterpolatorType = array.getInteger(index, this.quantizeInterpolatorId);
            }
         }
      }

      // The TypedArray must not be used after recycle(), so it comes only after every read.
      array.recycle();
   }
}
