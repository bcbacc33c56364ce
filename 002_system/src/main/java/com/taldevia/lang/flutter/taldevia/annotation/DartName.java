package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * Gives the name that a constructor or member takes on the Dart side.
 */
public @interface DartName
{
	String name();
}
