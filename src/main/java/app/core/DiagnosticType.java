/*
 * Lists the four network diagnostic kinds: DNS lookup, ping, traceroute and HTTP.
 */
package app.core;

public enum DiagnosticType
{
    DNS,
    PING,
    TRACEROUTE,
    HTTP,
}
