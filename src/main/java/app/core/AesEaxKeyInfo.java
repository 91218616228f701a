/*
 * Empty final subclass of KeyBase; AesEaxRegistry wraps its class in a ClassKeyEntry.
 */
package app.core;

public final class AesEaxKeyInfo extends KeyBase {}
