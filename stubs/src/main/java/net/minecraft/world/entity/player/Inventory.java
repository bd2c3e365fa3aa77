// Host stand-in (see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = stacks(36);
    public final List<ItemStack> f_35975_ = stacks(4);
    public final List<ItemStack> f_35976_ = stacks(1);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    private static List<ItemStack> stacks(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    /** The item in the main hand. */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Puts the stack in the first free slot of the 36; false when none is free. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
