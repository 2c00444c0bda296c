// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableException): base of the reasons ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableException extends Exception {
    public UnavailableException() {
        super();
    }

    public UnavailableException(String message) {
        super(message);
    }
}
