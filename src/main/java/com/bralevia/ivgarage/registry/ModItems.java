/*
 * Declares this mod's items in a deferred item register: block items for the terminal and spawn
 * pad, plus the technical certificate. Each supplier runs during Forge's item registration, which
 * comes after blocks are registered. That order is what lets the block items resolve the ModBlocks
 * entries.
 */
package com.bralevia.ivgarage.registry;

import com.bralevia.ivgarage.items.TechnicalCertificateItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ivgarage");

    /**
     * Calling get() on the block entry is only valid inside this supplier, once blocks have been
     * registered.
     */
    public static final RegistryObject<Item> GARAGE_TERMINAL_ITEM =
            ITEMS.register("garage_terminal", () -> new BlockItem(
                    ModBlocks.GARAGE_TERMINAL.get(),
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)
            ));

    public static final RegistryObject<Item> GARAGE_SPAWN_PAD_ITEM =
            ITEMS.register("garage_spawn_pad", () -> new BlockItem(
                    ModBlocks.GARAGE_SPAWN_PAD.get(),
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)
            ));

    /**
     * The certificate stacks only to 1, so each certificate occupies its own slot.
     */
    public static final RegistryObject<Item> TECHNICAL_CERTIFICATE =
            ITEMS.register("technical_certificate", () -> new TechnicalCertificateItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.RARE)
            ));

    /**
     * Like ModBlocks.register, this must be attached to the mod event bus during construction.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
