// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
