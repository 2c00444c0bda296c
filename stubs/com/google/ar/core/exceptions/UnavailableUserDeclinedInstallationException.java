// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException): a reason ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends UnavailableException {
    public UnavailableUserDeclinedInstallationException() {
        super();
    }

    public UnavailableUserDeclinedInstallationException(String message) {
        super(message);
    }
}
