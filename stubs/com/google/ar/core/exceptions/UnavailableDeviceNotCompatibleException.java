// Stand-in for ARCore (com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException): a reason ARCore cannot be used.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
    public UnavailableDeviceNotCompatibleException() {
        super();
    }

    public UnavailableDeviceNotCompatibleException(String message) {
        super(message);
    }
}
