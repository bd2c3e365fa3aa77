// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraft.world.phys;

public class BlockHitResult {
}
