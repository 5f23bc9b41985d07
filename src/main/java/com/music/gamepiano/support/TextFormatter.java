package com.music.gamepiano.support;

/**
 * Turns a label such as "first song" into a title: "First Song".
 */
public class TextFormatter {

    public static String format(String label) {
        StringBuilder title = new StringBuilder();
        for (String word : label.split(" ")) {
            if (title.length() > 0) {
                title.append(' ');
            }
            if (!word.isEmpty()) {
                title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return title.toString();
    }
}
