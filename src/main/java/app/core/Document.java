/*
 * Holds the top of a node tree: a list of child nodes, attributes that are created on first
 * request, and the output settings. Copying takes two steps. shallowCopy copies the tag, location,
 * attributes and settings but not the children. shallowCopyWithParent then gives the clone its own
 * list holding the same child node objects. The head and tail printers are empty, so the document
 * writes no markup for itself.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Root node of a parsed markup tree: its base URI, the output settings used when printing, and its children. */
public class Document extends Node2 {
    public final TagName tag;
    public Attributes attributes;
    public ParserConfig outputSettings = new ParserConfig();
    public final String location;
    public List<Node2> children = new ArrayList<>();

    /**
     * The tag name is wrapped once, and baseUri is kept as location, which baseUri() returns.
     */
    public Document(String tagName, String baseUri) {
        this.tag = new TagName(tagName);
        this.location = baseUri;
    }

    public Document() {
        // The no-argument form uses the tag "#root" and an empty base URI.
        this("#root", "");
    }

    @Override
    public Attributes attributes() {
        // The attributes are created lazily, so hasAttributes() stays false until something asks
        // for them.
        if (attributes == null) {
            attributes = new Attributes();
        }
        return attributes;
    }

    @Override
    public String baseUri() {
        return location;
    }

    @Override
    public int childNodeSize() {
        return children.size();
    }

    @Override
    public Node2 shallowCopy() {
        Document copy = new Document(tag.name, location);
        // Null attributes stay null in the copy, so the copy reports hasAttributes() the same way
        // as this node.
        if (attributes != null) {
            copy.attributes = attributes.clone();
        }
        copy.outputSettings = outputSettings.clone();
        return copy;
    }

    @Override
    public Node2 shallowCopyWithParent(Node2 newParent) {
        // The cast needs the parent class's copy to return a Document. The new list holds the same
        // child nodes, so the clone's list can change without touching this one, but the children
        // themselves are shared.
        Document clone = (Document) super.shallowCopyWithParent(newParent);
        clone.children = new ArrayList<>(children);
        return clone;
    }

    @Override
    public List childNodes() {
        // Returns the live list, so adding or removing through it changes this document's
        // children.
        return children;
    }

    @Override
    public boolean hasAttributes() {
        return attributes != null;
    }

    @Override
    public String nodeName() {
        // The node name is fixed and does not follow the tag name.
        return "#document";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, ParserConfig out) throws IOException {
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, ParserConfig out) throws IOException {
    }

    /** The name of an element's tag. */
    public static final class TagName {
        public final String name;

        public TagName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
