/*
 * Holds two mutable static strings, both starting empty; image_target is visible only within this
 * package.
 */
package com.example.speech_to_text;

public class Common {

    public static String image_speak = "";

    static String image_target = "";
}
