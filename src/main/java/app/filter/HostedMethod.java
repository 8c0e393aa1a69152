package app.filter;

import app.web.UserAgentHolder;

public final class HostedMethod extends UserAgentHolder {

    public final SearchWebFragment host;

    public HostedMethod(SearchWebFragment host) {
        this.host = host;
    }
}
