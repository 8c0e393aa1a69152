/*
 * Holds one public name field, which is null until assigned.
 */
package app.entity;

public final class NameHolder {
    public NameHolder() {
    }

    public String name;
}
