/*
 * Modifier node holding a painter, color info, alpha and content scale. On construction it
 * attaches one draw node whose callback refers back to this wrapper. Alpha starts from
 * Defaults.alpha, and the content scale stays null until assigned.
 */
package app.core;

import androidx.compose.ui.layout.ContentScale;

public final class LayoutWrapper extends ModifierBase {
    public float alpha;
    public Painter scope;
    public ColorInfo density;
    public ContentScale content;
    public final DrawNode node;

    public LayoutWrapper(PainterImpl painter0, ColorInfo colorInfo0) {
        super();
        this.alpha = Defaults.alpha;
        this.scope = painter0;
        this.density = colorInfo0;
        NodeCallback drawFunc = new NodeCallback(3, this);
        NodeSpec spec = new NodeSpec();
        spec.kind = NodeKinds.defaultKind;
        DrawNode drawNode = new DrawNode(spec, drawFunc);
        this.attachNode(drawNode);
        this.node = drawNode;
    }
}
