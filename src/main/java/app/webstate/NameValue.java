/*
 * Holds a fixed name and value pair plus a mutable ready flag, which starts false.
 */
package app.webstate;

public final class NameValue {
  public final String name;
  public final String value;
  public boolean ready;

  public NameValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

}
