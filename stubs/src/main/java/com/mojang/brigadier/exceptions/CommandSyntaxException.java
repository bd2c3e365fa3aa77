// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
