// Host stand-in (see README).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);

    void m_6836_(int slot, ItemStack stack);
}
