/*
 * Base for nodes in a parsed markup tree, holding the parent link and the node's index among its
 * siblings. Subclasses supply the children, attributes, names and the head and tail output.
 * Structural edits such as addChildren and removeChild keep each child's siblingIndex equal to its
 * position in the parent's list, which nextSibling and the serializer rely on. Serialization walks
 * down from this node without recursion, calling head on the way down and tail on the way up.
 * Copies shallow-clone each node and then replace its children level by level.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class Node2 implements Cloneable {
    public static final List EMPTY_NODES = Collections.emptyList();
    public Node2 parentNode;
    /**
     * Position in the parent's child list; a stale value makes nextSibling and removeChild act on
     * the wrong node.
     */
    public int siblingIndex;

    public static void appendIndent(Appendable accum, int depth, ParserConfig out) throws IOException {
        accum.append('\n');
        // Indent width is depth times the configured bufferSize, capped at maxDepth unless
        // maxDepth is -1. Depth 3 with size 2 and a cap of 5 gives 5 spaces. Widths under 21 come
        // from the shared prebuilt space strings.
        int indentAmount = out.bufferSize;
        int width = depth * indentAmount;
        if (!(width >= 0)) {
            throw new ValidationException("width must be >= 0");
        }
        int maxDepth = out.maxDepth;
        Validate.isTrue(maxDepth >= -1);
        if (maxDepth != -1) {
            width = Math.min(width, maxDepth);
        }
        String spaces;
        if (width < 21) {
            spaces = StringUtil.spaces[width];
        } else {
            char[] chars = new char[width];
            for (int i = 0; i < width; i++) {
                chars[i] = ' ';
            }
            spaces = String.valueOf(chars);
        }
        accum.append(spaces);
    }

    @Override // java.lang.Object
    public Object clone() {
        return deepCopy();
    }

    public final boolean equals(Object o) {
        // Equality is identity only, so two nodes with the same content are never equal.
        return this == o;
    }

    @Override // java.lang.Object
    public String toString() {
        return outerHtml();
    }

    public String absUrl(String attributeKey) {
        Validate.notEmpty(attributeKey);
        // Returns empty when the attribute is absent; otherwise the value is resolved against the
        // base URI.
        if (!hasAttributes() || attributes().indexOfKey(attributeKey) == -1) {
            return "";
        }
        String baseUri = baseUri();
        Attributes attributes = attributes();
        String relUrl = "";
        int i = attributes.indexOfKey(attributeKey);
        if (i != -1 && attributes.vals[i] != null) {
            relUrl = (String) attributes.vals[i];
        }
        // strip control characters before parsing the urls
        Pattern controlChars = StringUtil.controlChars;
        String base = controlChars.matcher(baseUri).replaceAll("");
        String rel = controlChars.matcher(relUrl).replaceAll("");
        URL baseUrl;
        // If the base URI does not parse, the value is returned in external form when it is itself
        // a URL. Otherwise it is kept as-is when validUriScheme finds a match in it, and empty is
        // returned in all other cases.
        try {
            baseUrl = new URL(base);
        } catch (MalformedURLException e) {
            try {
                return new URL(rel).toExternalForm();
            } catch (MalformedURLException e2) {
                return StringUtil.validUriScheme.matcher(rel).find() ? rel : "";
            }
        }
        try {
            // Resolution against the parsed base is done by StringUtil.resolveAgainst; on failure
            // the same scheme check decides between the raw value and empty.
            return StringUtil.resolveAgainst(rel, baseUrl).toExternalForm();
        } catch (MalformedURLException e) {
            return StringUtil.validUriScheme.matcher(rel).find() ? rel : "";
        }
    }

    public final void addChildren(final int index, final Node2... children) {
        Validate.notNull(children);
        if (children.length == 0) {
            return;
        }
        final List nodes = childNodes();
        // When the children are exactly all of one parent's children, in the same order, that
        // parent's list is cleared in one step instead of removing each child, and only the parent
        // links and indexes are updated.
        Node2 firstParent = children[0].parent();
        if (firstParent != null && firstParent.childNodeSize() == children.length) {
            List<Node2> firstParentNodes = firstParent.childNodes();
            int i = children.length;
            boolean sameList = true;
            while (true) {
                i--;
                if (i < 0) {
                    break;
                } else if (children[i] != firstParentNodes.get(i)) {
                    sameList = false;
                    break;
                }
            }
            if (sameList) {
                boolean wasEmpty = childNodeSize() == 0;
                firstParent.childNodes().clear();
                nodes.addAll(index, Arrays.asList(children));
                int i2 = children.length;
                while (true) {
                    i2--;
                    if (i2 >= 0) {
                        children[i2].parentNode = this;
                    } else {
                        // Reindexing is skipped only when this node had no children and the first
                        // moved child is already at index 0, since the children keep their old
                        // indexes 0 to n-1.
                        if (!wasEmpty || children[0].siblingIndex != 0) {
                            reindexChildren(index);
                            return;
                        }
                        return;
                    }
                }
            }
        }
        // Null entries are rejected before any child is detached, so a bad array leaves the tree
        // unchanged.
        for (Node2 element : children) {
            if (element == null) {
                throw new ValidationException("Array must not contain any null objects");
            }
        }
        for (Node2 child : children) {
            Node2 parent = child.parentNode;
            if (parent != null) {
                // Each child leaves its old parent first, which also renumbers that parent's
                // remaining children.
                parent.removeChild(child);
            }
            child.parentNode = this;
        }
        nodes.addAll(index, Arrays.asList(children));
        // Indexes from the insertion point onward are renumbered, because every later child has
        // shifted.
        reindexChildren(index);
    }

    public String attr(String attributeKey) {
        Validate.notNull(attributeKey);
        if (!hasAttributes()) {
            return "";
        }
        Attributes attributes = attributes();
        String val = "";
        int i = attributes.indexOfKey(attributeKey);
        if (i != -1 && attributes.vals[i] != null) {
            val = (String) attributes.vals[i];
        }
        // A non-empty stored value wins. Only when it is empty or missing does an "abs:" prefix
        // fall back to resolving the rest of the key, so "abs:href" returns the absolute form of
        // href.
        if (val.length() > 0) {
            return val;
        }
        if (attributeKey.startsWith("abs:")) {
            return absUrl(attributeKey.substring(4));
        }
        return "";
    }

    public abstract Attributes attributes();

    public abstract String baseUri();

    public abstract int childNodeSize();

    public Node2 deepCopy() {
        // The root copy gets no parent. Each node taken from the queue has every entry in its
        // child list replaced by a shallow copy that points at it, so the subtree is copied level
        // by level without recursion.
        Node2 thisClone = shallowCopyWithParent(null);
        LinkedList<Node2> nodesToProcess = new LinkedList<>();
        nodesToProcess.add(thisClone);
        while (!nodesToProcess.isEmpty()) {
            Node2 currParent = nodesToProcess.remove();
            int size = currParent.childNodeSize();
            for (int i = 0; i < size; i++) {
                List<Node2> childNodes = currParent.childNodes();
                Node2 childClone = childNodes.get(i).shallowCopyWithParent(currParent);
                childNodes.set(i, childClone);
                nodesToProcess.add(childClone);
            }
        }
        return thisClone;
    }

    public Node2 shallowCopyWithParent(Node2 newParent) {
        try {
            Node2 clone = (Node2) super.clone();
            clone.parentNode = newParent;
            // A detached copy starts at index 0; a copy under a new parent keeps the original
            // position.
            clone.siblingIndex = newParent == null ? 0 : this.siblingIndex;
            // A detached copy of a non-document node inside a Document is placed under a new
            // Document with the same tag name, base URI, attributes and output settings, so
            // serializing it still uses those settings.
            if (newParent == null && !(this instanceof Document)) {
                Node2 root = root();
                Document doc = root instanceof Document ? (Document) root : null;
                if (doc != null) {
                    Document newDoc = new Document(doc.tag.name, doc.baseUri());
                    Attributes attributes = doc.attributes;
                    if (attributes != null) {
                        newDoc.attributes = attributes.clone();
                    }
                    newDoc.outputSettings = doc.outputSettings.clone();
                    clone.parentNode = newDoc;
                    newDoc.childNodes().add(clone);
                }
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract Node2 shallowCopy();

    public abstract List childNodes();

    public final boolean hasAttr(String attributeKey) {
        Validate.notNull(attributeKey);
        if (!hasAttributes()) {
            return false;
        }
        if (attributeKey.startsWith("abs:")) {
            String key = attributeKey.substring(4);
            // An "abs:" key counts as present only when the bare attribute exists and resolves to
            // a non-empty URL; otherwise the literal key is checked.
            if (attributes().indexOfKey(key) != -1 && !absUrl(key).isEmpty()) {
                return true;
            }
        }
        return attributes().indexOfKey(attributeKey) != -1;
    }

    public abstract boolean hasAttributes();

    public final boolean isNodeNamed(String name) {
        return normalName().equals(name);
    }

    public final Node2 nextSibling() {
        Node2 parent = this.parentNode;
        if (parent == null) {
            return null;
        }
        List nodes = parent.childNodes();
        int siblingIndex = this.siblingIndex + 1;
        if (nodes.size() > siblingIndex) {
            return (Node2) nodes.get(siblingIndex);
        }
        return null;
    }

    public abstract String nodeName();

    public String normalName() {
        return nodeName();
    }

    public String outerHtml() {
        StringBuilder accum = StringUtil.borrowBuilder();
        appendOuterHtml(accum);
        return StringUtil.releaseBuilder(accum);
    }

    public final void appendOuterHtml(StringBuilder accum) {
        Node2 root = root();
        Document document = root instanceof Document ? (Document) root : null;
        // A detached tree is serialized with the settings of a new default Document.
        ParserConfig out = (document == null ? new Document() : document).outputSettings;
        CharsetEncoder cEncoder = out.charset.newEncoder();
        // The encoder is stored in the settings' cache for the head and tail callbacks to use
        // during this walk.
        out.cache.set(cEncoder);
        Node2 cur = this;
        int depth = 0;
        while (cur != null) {
            Node2 parent = cur.parentNode;
            // The child count and next sibling are saved before head runs, so the walk can recover
            // if head detaches or replaces the node.
            int oldSize = parent != null ? parent.childNodeSize() : 0;
            Node2 next = cur.nextSibling();
            try {
                cur.outerHtmlHead(accum, depth, out);
            } catch (IOException e) {
                throw new IllegalStateSignal(e);
            }
            // the head callback may have removed or replaced the current node
            if (parent != null && cur.parentNode == null) {
                // A changed child count means the node was removed, so the walk goes to the saved
                // next sibling or climbs to the parent. An unchanged count means it was replaced,
                // and the replacement at the same index is visited instead.
                if (oldSize != parent.childNodeSize()) {
                    if (next == null) {
                        depth--;
                        cur = parent;
                        continue;
                    }
                    cur = next;
                    continue;
                }
                int indexInList = cur.siblingIndex;
                cur = (Node2) parent.childNodes().get(indexInList);
            }
            // Descend into the first child before writing any tail.
            if (cur.childNodeSize() > 0) {
                cur = (Node2) cur.childNodes().get(0);
                depth++;
                continue;
            }
            // Leaving the last child of a level writes tails upward, skipping "#text" nodes, until
            // a node with a next sibling is reached or depth returns to 0.
            while (cur.nextSibling() == null && depth > 0) {
                if (!cur.nodeName().equals("#text")) {
                    try {
                        cur.outerHtmlTail(accum, depth, out);
                    } catch (IOException e) {
                        throw new IllegalStateSignal(e);
                    }
                }
                cur = cur.parentNode;
                depth--;
            }
            if (!cur.nodeName().equals("#text")) {
                try {
                    cur.outerHtmlTail(accum, depth, out);
                } catch (IOException e) {
                    throw new IllegalStateSignal(e);
                }
            }
            // Stops after the starting node's tail, so siblings of this node are never written.
            if (cur == this) {
                break;
            }
            cur = cur.nextSibling();
        }
    }

    public abstract void outerHtmlHead(Appendable accum, int depth, ParserConfig out) throws IOException;

    public abstract void outerHtmlTail(Appendable accum, int depth, ParserConfig out) throws IOException;

    public Node2 parent() {
        return this.parentNode;
    }

    /**
     * Renumbers from start to the end; positions before start are left as they are.
     */
    public final void reindexChildren(int start) {
        int size = childNodeSize();
        if (size == 0) {
            return;
        }
        List childNodes = childNodes();
        for (int i = start; i < size; i++) {
            ((Node2) childNodes.get(i)).siblingIndex = i;
        }
    }

    public final void removeFromParent() {
        Node2 parent = this.parentNode;
        if (parent != null) {
            parent.removeChild(this);
        }
    }

    public void removeChild(Node2 out) {
        // The child must belong to this node. Its list slot is removed, later siblings are
        // renumbered, and its parent link is cleared last.
        Validate.isTrue(out.parentNode == this);
        int index = out.siblingIndex;
        childNodes().remove(index);
        reindexChildren(index);
        out.parentNode = null;
    }

    public Node2 root() {
        Node2 node = this;
        while (true) {
            Node2 parent = node.parentNode;
            if (parent != null) {
                node = parent;
            } else {
                return node;
            }
        }
    }
}
