// Host stand-in (see README).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/** One item with its tag; the stand-in's stacks are never more than one. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** Kept in the tag under display/Name, as Minecraft keeps it. */
    public ItemStack m_41714_(Component name) {
        if (tag == null) tag = new CompoundTag();
        CompoundTag display = tag.m_128469_("display");
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    @Override
    public String toString() { return BuiltInRegistries.f_257033_.m_7981_(m_41720_()) + (tag != null ? " " + tag : ""); }
}
