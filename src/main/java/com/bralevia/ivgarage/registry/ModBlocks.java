/*
 * Declares this mod's two garage blocks in a deferred block register under the "ivgarage"
 * namespace. The suppliers only build block instances when the register is attached to a mod event
 * bus through register. Both blocks share hardness and the same property chain, and differ only in
 * map colour and block class.
 */
package com.bralevia.ivgarage.registry;

import com.bralevia.ivgarage.blocks.GarageSpawnPadBlock;
import com.bralevia.ivgarage.blocks.GarageTerminalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Entries are created lazily; reading a RegistryObject before registration has run throws.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "ivgarage");

    /**
     * The id "garage_terminal" must match the block item in ModItems and the ignored item in
     * VehicleOwnershipHooks.
     */
    public static final RegistryObject<Block> GARAGE_TERMINAL =
            BLOCKS.register("garage_terminal", () -> new GarageTerminalBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60978_(3.0f)
                            .m_60999_()
            ));

    public static final RegistryObject<Block> GARAGE_SPAWN_PAD =
            BLOCKS.register("garage_spawn_pad", () -> new GarageSpawnPadBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60978_(3.0f)
                            .m_60999_()
            ));

    /**
     * Must be called once during mod construction, before the registry events fire.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
