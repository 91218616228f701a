/*
 * A layout modifier node that stores graphics-layer properties: scale, alpha, translation,
 * rotation, shadow, clip, shape and compositing. During measure, the child is measured and given
 * the same size. Placement is handed to a ViewStateEffectFactory that keeps the placeable and this
 * node, so it can read the current fields when it places the child.
 */
package app.core;

public final class SimpleGraphicsLayerModifier extends ModifierNodeBase implements MeasuringNode {
    public float scaleX;

    public float scaleY;

    public float alpha;

    public float translationX;

    public float translationY;

    public float shadowElevation;

    public float rotationX;

    public float rotationY;

    public float rotationZ;

    public float cameraDistance;

    /**
     * The transform origin is stored as one packed long, and toString prints it as that raw
     * number.
     */
    public long transformOrigin;

    public ColorInfo shape;

    public boolean clip;

    public RenderEffectSpec renderEffect;

    public long ambientShadowColor;

    public long spotShadowColor;

    public int compositingStrategy;

    @Override
    public final MeasureOutcome measure(MeasureContext measure, MeasurableItem measurable, long j) {
        // The child gets the incoming constraints unchanged, and this node reports the child's
        // width and height as its own size. It adds no alignment lines, which is the
        // EmptyIndexMap.
        PlacedItem placeable = measurable.measure(j);
        return measure.layout(placeable.width, placeable.height, EmptyIndexMap.INSTANCE, new ViewStateEffectFactory(placeable, 12, this));
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final String toString() {
        // The string always prints renderEffect=null, whatever the field holds.
        StringBuilder sb = new StringBuilder("SimpleGraphicsLayerModifier(");
        sb.append("scaleX=").append(this.scaleX);
        sb.append(", scaleY=").append(this.scaleY);
        sb.append(", alpha = ").append(this.alpha);
        sb.append(", translationX=").append(this.translationX);
        sb.append(", translationY=").append(this.translationY);
        sb.append(", shadowElevation=").append(this.shadowElevation);
        sb.append(", rotationX=").append(this.rotationX);
        sb.append(", rotationY=").append(this.rotationY);
        sb.append(", rotationZ=").append(this.rotationZ);
        sb.append(", cameraDistance=").append(this.cameraDistance);
        sb.append(", transformOrigin=").append((Object) ("TransformOrigin(packedValue=" + this.transformOrigin + ")"));
        sb.append(", shape=").append(this.shape);
        sb.append(", clip=").append(this.clip);
        sb.append(", renderEffect=null");
        sb.append(", ambientShadowColor=");
        // Each helper call gets a color and the label of the field that follows it, and the final
        // compositing value is appended afterwards.
        CryptoUtils.appendTime(this.ambientShadowColor, ", spotShadowColor=", sb);
        CryptoUtils.appendTime(this.spotShadowColor, ", compositingStrategy=", sb);
        sb.append((Object) ("CompositingStrategy(value=" + this.compositingStrategy + ")"));
        sb.append(')');
        return sb.toString();
    }
}
