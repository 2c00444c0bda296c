// Stand-in for ARCore (com.google.ar.core.exceptions.CameraNotAvailableException): the camera cannot be opened.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
    public CameraNotAvailableException() {
        super();
    }

    public CameraNotAvailableException(String message) {
        super(message);
    }
}
