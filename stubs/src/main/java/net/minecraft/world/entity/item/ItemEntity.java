// Host stand-in (see README).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        // Unlike Minecraft, gives the item no random starting motion.
        m_7678_(x, y, z, 0, 0);
        this.item = item;
    }

    @Override
    public String toString() { return super.toString() + " holding " + item; }
}
