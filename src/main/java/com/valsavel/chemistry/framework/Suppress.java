/*
 * Memberless marker for methods, parameters and fields; SOURCE retention drops it at compile time,
 * so reflection cannot see it.
 */
package com.valsavel.chemistry.framework;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface Suppress {
}
