// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableSdkTooOldException): a reason ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableSdkTooOldException extends UnavailableException {
    public UnavailableSdkTooOldException() {
        super();
    }

    public UnavailableSdkTooOldException(String message) {
        super(message);
    }
}
