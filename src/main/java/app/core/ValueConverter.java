/*
 * Packs many one-argument conversions into one Lambda class: each shared instance carries an
 * opcode, and invoke switches on it to cast the argument and build the result. Most opcodes come
 * in forward and back pairs between app value types (dp values, packed offsets and sizes,
 * rectangles) and the VectorN holders. Others return Unit, report night mode from Resources, walk
 * to a View's parent, or read a lifecycle owner from a view tag. An argument of the wrong type for
 * the opcode fails with ClassCastException.
 */
package app.core;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;
import com.ab.main.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ValueConverter extends Lambda implements Action2 {
    /**
     * These are shared instances, each with arity 1, and the opcode alone decides what each one
     * does in invoke. Opcodes 0 to 4 and 7 return Unit whatever the argument.
     */
    public static final ValueConverter IGNORE_ACTION = new ValueConverter(1, 0);
    public static final ValueConverter IGNORE_EVENT = new ValueConverter(1, 1);
    public static final ValueConverter IGNORE_BLOCK = new ValueConverter(1, 2);
    public static final ValueConverter IGNORE_SCOPE = new ValueConverter(1, 3);
    public static final ValueConverter IGNORE_UPDATE = new ValueConverter(1, 4);
    public static final ValueConverter SET_PROPERTY_TRUE = new ValueConverter(1, 5);
    public static final ValueConverter NIGHT_MODE = new ValueConverter(1, 6);
    public static final ValueConverter NOOP_LIST = new ValueConverter(1, 7);
    public static final ValueConverter THROWING = new ValueConverter(1, 8);
    public static final ValueConverter DP_TO_FLOAT = new ValueConverter(1, 11);
    public static final ValueConverter FLOAT_TO_DP = new ValueConverter(1, 12);
    public static final ValueConverter NUMBER_TO_FLOAT = new ValueConverter(1, 13);
    public static final ValueConverter FLOAT_VALUE = new ValueConverter(1, 14);
    public static final ValueConverter INT_TO_FLOAT = new ValueConverter(1, 19);
    public static final ValueConverter FLOAT_TO_INT = new ValueConverter(1, 20);
    public static final ValueConverter DP_OFFSET_TO_OFFSET = new ValueConverter(1, 9);
    public static final ValueConverter OFFSET_TO_DP_OFFSET = new ValueConverter(1, 10);
    public static final ValueConverter PACKED_TO_OFFSET = new ValueConverter(1, 15);
    public static final ValueConverter OFFSET_TO_PACKED = new ValueConverter(1, 16);
    public static final ValueConverter INT_SIZE_TO_OFFSET = new ValueConverter(1, 17);
    public static final ValueConverter OFFSET_TO_INT_SIZE = new ValueConverter(1, 18);
    public static final ValueConverter POSITION_TO_OFFSET = new ValueConverter(1, 21);
    public static final ValueConverter OFFSET_TO_POSITION = new ValueConverter(1, 22);
    public static final ValueConverter BOUNDS_TO_RECT = new ValueConverter(1, 23);
    public static final ValueConverter RECT_TO_BOUNDS = new ValueConverter(1, 24);
    public static final ValueConverter SIZE_TO_OFFSET = new ValueConverter(1, 25);
    public static final ValueConverter OFFSET_TO_SIZE = new ValueConverter(1, 26);
    public static final ValueConverter VIEW_PARENT = new ValueConverter(1, 27);
    public static final ValueConverter VIEW_LIFECYCLE_OWNER = new ValueConverter(1, 28);
    public static final ValueConverter VIEW_PARENT_DEFAULT = new ValueConverter(1, 29);
    /**
     * Values 0 to 28 have their own case in invoke, and any other value takes the default branch.
     */
    public final int opcode;

    public ValueConverter(int arity, int opcode) {
        super(arity);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                PropertyReceiver propertyReceiver = (PropertyReceiver) obj;
                KProperty[] registryEntryArr = PropertyRegistry.entries;
                PropertyKey propertyKey = PropertyKeys.controller;
                KProperty registryEntry = PropertyRegistry.entries[5];
                // Dispatches Boolean.TRUE to the receiver through PropertyKeys.controller, then
                // returns Unit.
                propertyKey.dispatch(propertyReceiver, Boolean.TRUE);
                return unit;
            case 6:
                Resources resources = (Resources) obj;
                Intrinsics.checkNotNullParameter(resources, "resources");
                // uiMode is masked with the night-mode bits (48) and compared to the night value
                // (32), so the result is true only when night mode is set and false for both the
                // day and undefined settings.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 7:
                return unit;
            case 8:
                // throw null throws NullPointerException, so this opcode never returns.
                throw null;
            case 9: {
                // x is packed in the high 32 bits, y in the low 32 bits
                long packed = ((DpOffset) obj).packedValue;
                long unspecified = DpOffset.UNSPECIFIED;
                // The unspecified sentinel has no coordinates, so it is rejected with
                // IllegalStateException before any unpacking.
                if (packed == unspecified) {
                    String message = "DpOffset is unspecified".toString();
                    throw new IllegalStateException(message);
                }
                // Each half is reinterpreted as raw float bits, not converted numerically.
                float x = Float.intBitsToFloat((int) (packed >> 32));
                if (packed == unspecified) {
                    String message = "DpOffset is unspecified".toString();
                    throw new IllegalStateException(message);
                }
                float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                return new Vector2(x, y);
            }
            case 10: {
                Vector2 vector = (Vector2) obj;
                long packed = DpOffsets.pack(vector.v1, vector.v2);
                return new DpOffset(packed);
            }
            case 11: {
                float value = ((DpValue) obj).value;
                return new Vector1(value);
            }
            case 12: {
                float value = ((Vector1) obj).value;
                return new DpValue(value);
            }
            case 13: {
                // Any Number is accepted, but floatValue can lose precision for large longs or
                // doubles.
                float floatValue = ((Number) obj).floatValue();
                return new Vector1(floatValue);
            }
            case 14:
                // The float comes back boxed as a Float.
                return ((Vector1) obj).value;
            case 15: {
                long packed = ((PackedIntOffset) obj).packedValue;
                int stability = PackedIntOffset.STABILITY;
                // The signed high and low 32-bit halves become x and y. Example: a packed value
                // with high word -1 and low word 5 gives (-1, 5).
                return new Vector2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 16: {
                Vector2 vector = (Vector2) obj;
                // Both components go through MathUtils.roundToInt before packing, so fractional
                // parts are lost on a round trip.
                long packed = IntOffsets.pack(MathUtils.roundToInt(vector.v1), MathUtils.roundToInt(vector.v2));
                return new PackedIntOffset(packed);
            }
            case 17: {
                long packed = ((PackedIntSize) obj).packedValue;
                return new Vector2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 18: {
                Vector2 vector = (Vector2) obj;
                long packed = IntSizes.pack(MathUtils.roundToInt(vector.v1), MathUtils.roundToInt(vector.v2));
                return new PackedIntSize(packed);
            }
            case 19: {
                // intValue drops the fraction first, so 2.7 becomes 2 and then 2.0f.
                float value = ((Number) obj).intValue();
                return new Vector1(value);
            }
            case 20:
                // The cast truncates toward zero (2.7 becomes 2, -2.7 becomes -2), turns NaN into
                // 0 and clamps values outside the int range.
                return (int) ((Vector1) obj).value;
            case 21: {
                long packed = ((PackedOffset) obj).packedValue;
                float x = PackedOffset.getX(packed);
                float y = PackedOffset.getY(packed);
                return new Vector2(x, y);
            }
            case 22: {
                Vector2 vector = (Vector2) obj;
                // Packs with Sizes.pack, the same helper that case 26 uses.
                long packed = Sizes.pack(vector.v1, vector.v2);
                return new PackedOffset(packed);
            }
            case 23: {
                FloatRect rect = (FloatRect) obj;
                float left = rect.left;
                float right = rect.right;
                float bottom = rect.bottom;
                float top = rect.top;
                // The rect's sides are reordered to left, top, right, bottom for the vector.
                return new Vector4(left, top, right, bottom);
            }
            case 24: {
                Vector4 vector = (Vector4) obj;
                float v1 = vector.v1;
                float v2 = vector.v2;
                float v3 = vector.v3;
                float v4 = vector.v4;
                // Components are passed in v1 to v4 order, the order in which case 23 fills them.
                return new FloatRect(v1, v2, v3, v4);
            }
            case 25: {
                long packed = ((PackedSize) obj).packedValue;
                float width = PackedSize.getWidth(packed);
                float height = PackedSize.getHeight(packed);
                return new Vector2(width, height);
            }
            case 26: {
                Vector2 vector = (Vector2) obj;
                long packed = Sizes.pack(vector.v1, vector.v2);
                return new PackedSize(packed);
            }
            case 27: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "currentView");
                ViewParent parent = view.getParent();
                // Returns null when there is no parent or the parent is not a View, as at the root
                // of a window's hierarchy.
                return parent instanceof View ? (View) parent : null;
            }
            case 28: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "viewParent");
                // Returns the LifecycleOwner stored under the view_tree_lifecycle_owner tag, or
                // null if the tag is missing or holds another type.
                Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
                return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            }
            default: {
                // Opcode 29 and any unknown opcode land here and return the same parent View as
                // opcode 27.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
        }
    }
}
