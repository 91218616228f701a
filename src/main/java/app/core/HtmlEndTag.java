/*
 * End-tag node whose text form is "</" + name + ">". A null name prints as "[unset]", so the name
 * "div" gives "</div>".
 */
package app.core;

public final class HtmlEndTag extends XmlNode {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("</");
        
        String str = this.name;
        if (str == null) {
            str = "[unset]";
        }
        
        return StringBuilderUtils.appendAndBuild(sb, str, ">");
    }

    public HtmlEndTag(int i, XmlNodeInfo xmlNodeInfo) {
        super(i, xmlNodeInfo);
    }
}
