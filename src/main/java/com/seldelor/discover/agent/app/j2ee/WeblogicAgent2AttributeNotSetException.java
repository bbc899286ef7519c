/*
 * Package-private checked exception that adds nothing to Exception except an optional message, so
 * it is visible only within this package.
 */
package com.seldelor.discover.agent.app.j2ee;

class WeblogicAgent2AttributeNotSetException extends Exception {

        private static final long serialVersionUID = 1L;

        public WeblogicAgent2AttributeNotSetException() {
            super();
        }

        public WeblogicAgent2AttributeNotSetException(String message) {
            super(message);
        }
    }
