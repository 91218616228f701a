/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package app.core;

public final class ReportRecord70 {
}
