package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for IronSource's error (see IronSource).
 */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Returns "code: message" here, while the real getErrorMessage gives only the message.
     */
    public String getErrorMessage() {
        return errorCode + ": " + errorMessage;
    }
}
