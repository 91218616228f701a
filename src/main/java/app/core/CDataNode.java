/*
 * Renders a text node's text between CDATA opening and closing markers, appended unchanged and
 * without escaping.
 */
package app.core;

public final class CDataNode extends TextNode {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<![CDATA[");
        sb.append(this.text);
        sb.append("]]>");
        return sb.toString();
    }

    public CDataNode(int lineNumber, int columnNumber) {
        super(lineNumber, columnNumber);
    }
}
