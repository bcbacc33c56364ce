/*
 * Snapshots the JVM system properties into a map sorted by key, with path-like values spread over
 * indented lines, and offers that map either as separate text lines or printed to standard output,
 * which is all main does.
 */
package com.taldevia.util.system;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringUtil;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

@DartIgnore
public class SystemUtil {

    /**
     * Builds a new map on every call, so later property changes show up, and TreeMap keeps the
     * keys in alphabetical order.
     */
    public static TreeMap<String, String> getPropertyMap() {
        TreeMap<String, String> aMap = new TreeMap<>();
        for (Object aPropertyKey : System.getProperties().keySet()) {
            String aProperty = (String) aPropertyKey;
            String aValue = System.getProperty(aProperty);
            String[] aMultiLineProperties = new String[]{"java.class.path", "java.library.path", "sun.boot.class.path", "java.ext.dirs", "java.endorsed.dirs"};

            // Path-like properties are shown with one entry per indented line
            if (Util.paramContained(aProperty, aMultiLineProperties)) {
                // The platform's path separator splits entries, e.g. "a:b" becomes "\n\ta\n\tb".
                aValue = "\n\t" + aValue.replace(File.pathSeparator, "\n\t");
            }
            aMap.put(aProperty, aValue);
        }
        return aMap;
    }

    public static List<String> getPropertyListAsString() {
        return StringUtil.getLines(StringUtil.formatAsString(getPropertyMap(), '\n', '='));
    }


    /**
     * Formats with the same '\n' and '=' arguments as getPropertyListAsString, so both show the
     * same content.
     */
    public static void logProperties() {
        System.out.println(StringUtil.formatAsString(getPropertyMap(), '\n', '='));
    }

    public static void main(String[] args) {
        logProperties();
    }

}
