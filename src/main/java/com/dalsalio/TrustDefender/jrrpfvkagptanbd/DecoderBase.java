/*
 * Declares one decode method; subclasses define how the key turns the input into the output.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * A decoder keyed by one char.
 */
public abstract class DecoderBase {

    public abstract String decode(String input, char key);
}
