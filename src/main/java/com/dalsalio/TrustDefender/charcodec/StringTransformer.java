/*
 * Declares only encodeWithShift and leaves to subclasses how the offset moves each character.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Transforms a string by shifting its characters.
 */
public abstract class StringTransformer {

    public abstract String encodeWithShift( String src, char offset );

}
