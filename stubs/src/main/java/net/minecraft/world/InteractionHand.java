// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
