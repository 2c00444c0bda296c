// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableApkTooOldException): a reason ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableApkTooOldException extends UnavailableException {
    public UnavailableApkTooOldException() {
        super();
    }

    public UnavailableApkTooOldException(String message) {
        super(message);
    }
}
