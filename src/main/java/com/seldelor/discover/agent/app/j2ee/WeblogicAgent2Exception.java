/*
 * Public checked exception that carries either a message or an underlying cause and keeps no state
 * beyond what Exception holds.
 */
package com.seldelor.discover.agent.app.j2ee;

public class WeblogicAgent2Exception extends Exception {

    private static final long serialVersionUID = 1L;

    public WeblogicAgent2Exception() {
        super();
    }

    public WeblogicAgent2Exception(String message) {
        super(message);
    }

    public WeblogicAgent2Exception(Throwable cause) {
        super(cause);
    }
}
