// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

public class AdError {
    private final String message;

    /**
     * Holds only a message, while the SDK's AdError also carries an error code.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
