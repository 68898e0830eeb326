/*
 * An empty class with no fields or methods of its own.
 */
package app.shared.core.model;

public class ChartPoint {
}
