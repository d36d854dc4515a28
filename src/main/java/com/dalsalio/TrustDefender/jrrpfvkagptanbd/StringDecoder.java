/*
 * Both methods ignore every char argument, so callers get back the input they passed whatever keys
 * they use; the private constructor prevents instances.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * Helper for the SDK's hidden string literals. It decodes nothing: each method returns the
 * text it is given, unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decodeWithTwoKeys(String text, char key, char index) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char key1, char key2, char index) {
        return text;
    }
}
