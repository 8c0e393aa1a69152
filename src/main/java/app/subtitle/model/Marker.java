/*
 * Empty class with no fields or methods; it carries no data.
 */
package app.subtitle.model;

public final class Marker {
}
