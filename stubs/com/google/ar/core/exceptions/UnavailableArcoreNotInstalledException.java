// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException): a reason ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableArcoreNotInstalledException extends UnavailableException {
    public UnavailableArcoreNotInstalledException() {
        super();
    }

    public UnavailableArcoreNotInstalledException(String message) {
        super(message);
    }
}
