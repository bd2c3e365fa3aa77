// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraft.world.level.block.state;

public class BlockState {
}
