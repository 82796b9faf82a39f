/*
 * Checks the built APK against the generated resource class by running aapt and searching its text
 * output; each test reads the tool's whole output as one string and asserts expected entries.
 */
package com.lanlemex.EMUya;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    private static String aapt(String what) throws Exception {
        InputStream out = new ProcessBuilder("aapt", "dump", what, "target/EMUya.apk").start().getInputStream();
        // The "\A" delimiter makes next() return the entire stream as a single token.
        return new Scanner(out).useDelimiter("\\A").next();
    }

    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        String dump = aapt("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // %08x zero-pads the static id, so 0x7f020000 prints as "0x7f020000".
                String entry = String.format("resource 0x%08x com.lanlemex.EMUya:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }

    @Test
    public void labelAndIcon() throws Exception {
        String badging = aapt("badging");
        // (?s) lets .* cross newlines; [^']* accepts qualified folders such as drawable-hdpi.
        assertTrue(badging, badging.matches("(?s).*application: label='EMUya' icon='res/drawable[^']*/ouya_icon\\.png'.*"));
    }
}
