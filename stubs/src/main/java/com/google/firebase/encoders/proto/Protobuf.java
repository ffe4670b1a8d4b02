/* Stand-in for Firebase encoders' @Protobuf annotation (thinnest form; reached by no job). */
package com.google.firebase.encoders.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no tag element, unlike the library's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
