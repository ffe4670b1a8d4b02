/*
 * Single-method contract turning one value into another, untyped on both sides.
 */
package app.network;

public interface Converter {
    Object convert(Object value);
}
