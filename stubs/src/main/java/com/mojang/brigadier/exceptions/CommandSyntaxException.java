// Stand-in for Brigadier's CommandSyntaxException: unknown or incomplete input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {

    public CommandSyntaxException(String message, String input, int cursor) {
        // Shows the whole input before the cursor; Brigadier keeps only ten characters after
        // "...".
        super(message + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]");
    }
}
