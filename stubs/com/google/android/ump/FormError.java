// Stand-in for the User Messaging Platform (com.google.android.ump, not served here): a consent form
// or update error. The stand-in never fails, so only a test makes one.
package com.google.android.ump;

/**
 * Lacks the ErrorCode constants of the real FormError.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
