/*
 * Declares one callback through which an acceptor receives another acceptor.
 */
package app.core;

public interface Acceptor {
   void accept(Acceptor other);
}
