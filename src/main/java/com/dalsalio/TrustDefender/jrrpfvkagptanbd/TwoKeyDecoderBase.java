/*
 * Declares one decode method that takes two keys and is defined by subclasses.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * A decoder keyed by two chars.
 */
public abstract class TwoKeyDecoderBase {

    public abstract String decode(String input, char key1, char key2);
}
