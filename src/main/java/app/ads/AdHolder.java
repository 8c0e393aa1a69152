/*
 * Holds one static, mutable AdHolder reference that any code may read or replace.
 */
package app.ads;

public final class AdHolder {

    public static AdHolder instance;
}
