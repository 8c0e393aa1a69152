/*
 * Holds a reference to a SearchWebFragment and nothing else.
 */
package app.filter;

public final class HostedMethod {

    public final SearchWebFragment host;

    public HostedMethod(SearchWebFragment host) {
        this.host = host;
    }
}
