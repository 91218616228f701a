/*
 * Sets one View property from a float, chosen by propertyId: 0 alpha, 1 elevation, 2 and 3 pivot X
 * and Y, 4 to 6 rotation, rotation X and rotation Y, 7 and 8 scale X and Y, and 9 and 10
 * translation X and Y. Each value first passes through the inherited toValue.
 */
package app.core;

import android.view.View;

public final class ViewFloatProperty extends AttributeBase {
    public final int propertyId;

    public ViewFloatProperty(int propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public final void applyValue(View view, float value) {
        switch (propertyId) {
            case 0:
                view.setAlpha(toValue(value));
                return;
            case 1:
                view.setElevation(toValue(value));
                return;
            case 2:
                view.setPivotX(toValue(value));
                return;
            case 3:
                view.setPivotY(toValue(value));
                return;
            case 4:
                view.setRotation(toValue(value));
                return;
            case 5:
                view.setRotationX(toValue(value));
                return;
            case 6:
                view.setRotationY(toValue(value));
                return;
            case 7:
                view.setScaleX(toValue(value));
                return;
            case 8:
                view.setScaleY(toValue(value));
                return;
            case 9:
                view.setTranslationX(toValue(value));
                return;
            case 10:
                view.setTranslationY(toValue(value));
                return;
            default:
                // Any id outside 0 to 10, negative ones included, sets translation Z.
                view.setTranslationZ(toValue(value));
                return;
        }
    }
}
