/*
 * Empty marker interface: it declares no methods for implementers to supply.
 */
package app.webapi;

public interface WebListener {

}
