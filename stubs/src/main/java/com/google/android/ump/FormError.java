/* Stand-in for the consent SDK's form error (Google User Messaging Platform); the app only passes it on. */
package com.google.android.ump;

/**
 * Carries no code or message, unlike the SDK's.
 */
public class FormError {
}
