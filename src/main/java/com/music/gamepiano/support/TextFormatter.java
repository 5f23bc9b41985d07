/*
 * Splits on single spaces, so an empty piece keeps its space: "first  song" becomes "First  Song",
 * and outer spaces are trimmed.
 */
package com.music.gamepiano.support;

/** Turns a label such as "first song" into a title: "First Song". */
public class TextFormatter {

    public static String format(String label) {
        String title = "";
        for (String word : label.split(" ")) {
            title += word.isEmpty() ? " " : Character.toUpperCase(word.charAt(0)) + word.substring(1) + " ";
        }
        return title.trim();
    }
}
