/*
 * Base class whose subclasses handle a ListNode in visit.
 */
package app.core;

public abstract class ResultVisitor {
    public abstract void visit(ListNode refactoredSnippetNode);
}
