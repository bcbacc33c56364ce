package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * Marks a class that has no Dart counterpart.
 */
public @interface DartIgnore
{
}
