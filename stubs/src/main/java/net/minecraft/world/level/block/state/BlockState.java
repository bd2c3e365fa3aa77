// Host stand-in (see README).
package net.minecraft.world.level.block.state;

public class BlockState {
}
