/*
 * Four priority levels declared from IMMEDIATE to LOW, so ordinal() runs from 0 for IMMEDIATE to 3
 * for LOW.
 */
package app.core;

public enum FetchPriority {
   IMMEDIATE,
   HIGH,
   NORMAL,
   LOW;
}
