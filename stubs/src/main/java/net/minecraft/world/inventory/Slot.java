// Host stand-in (see README).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    /** The slot's index in its menu. */
    public int f_40219_;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    /**
     * Unlike Minecraft, does not call setChanged after storing the stack.
     */
    public void set(ItemStack stack) { container.m_6836_(slot, stack); }

    public boolean m_6657_() { return !getItem().m_41619_(); }

    public boolean m_8010_(Player player) { return true; }

    public boolean m_5857_(ItemStack stack) { return true; }
}
