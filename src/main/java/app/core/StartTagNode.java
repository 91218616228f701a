/*
 * An XML start-tag node that prints itself as markup and drops its attributes when its state is
 * cleared or it is recycled.
 */
package app.core;

public final class StartTagNode extends XmlNode {

  public StartTagNode(int type, XmlNodeInfo info) {
    super(type, info);
  }

  @Override
  public final String toString() {
    // A self-closing tag ends with "/>" and any other with ">"; a null tag name prints as [unset].
    String end = selfClosing ? "/>" : ">";
    if (hasAttributes() && attributes.size > 0) {
      // With attributes, the result is "<", the name, a space, the attribute list's own text and
      // the ending.
      return "<" + (tagName != null ? tagName : "[unset]") +  " "+attributes.toString() + end;
    }
    return StringBuilders.appendTag(new StringBuilder("<"), tagName != null ? tagName : "[unset]", end);
  }

  @Override
  public final XmlNode clearState() {
    super.clearState();
    attributes = null;
    return this;
  }

  @Override
  public final void recycle() {
    // Recycling does nothing beyond clearing state, so attributes are dropped here too.
    clearState();
  }
}
