// Host stand-in (see README).
package net.minecraft.world.item;

public class Item {
    /**
     * Unlike Minecraft, ignores the properties.
     */
    public Item(Item.Properties properties) {
    }

    public static class Properties {
        public Properties m_41497_(Rarity rarity) { return this; }

        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
