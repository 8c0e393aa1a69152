/*
 * Holds one eagerly created, shared INSTANCE of an otherwise empty class.
 */
package obnofen;

public final class Singleton {

    public final static Singleton INSTANCE = new Singleton();


}
