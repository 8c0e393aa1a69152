/*
 * A marker interface with no methods, so it places no contract on implementers.
 */
package cast.client;

public interface CastService {
}
