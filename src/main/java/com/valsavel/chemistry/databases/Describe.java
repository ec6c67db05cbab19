/*
 * Runtime-retained annotation for classes, carrying a name and a description; because it is
 * @Inherited, reflection on a subclass also finds the superclass's annotation.
 */
package com.valsavel.chemistry.databases;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Describe
{
	String name() default "";
	String description() default "no description";
}
