// Host stand-in (see README).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41852_ = register("minecraft:air");
    public static final Item f_42449_ = register("minecraft:minecart");

    /** A plain item under that id in the item registry. */
    public static Item register(String id) {
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.f_257033_.register(ResourceLocation.m_135820_(id), item);
        return item;
    }
}
