/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CypressMessageEncoder {
    public static final CypressMessageEncoder INSTANCE = new CypressMessageEncoder();
}
