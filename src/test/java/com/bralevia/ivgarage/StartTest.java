/*
 * Checks what startup of the mod leaves on a fresh server: registry entries for two blocks, their
 * block items, the certificate item and the menu type, one garage command with four subcommands,
 * and garage data that survives a stop and restart on one folder.
 */
package com.bralevia.ivgarage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bralevia.ivgarage.blocks.GarageSpawnPadBlock;
import com.bralevia.ivgarage.blocks.GarageTerminalBlock;
import com.bralevia.ivgarage.items.TechnicalCertificateItem;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("ivgarage", path);
    }

    @Test
    void modLoadsWithItsBlocksItemsMenuAndCommands(@TempDir Path world) throws Exception {
        Host host = new Host(world);

        assertInstanceOf(GarageTerminalBlock.class, ForgeRegistries.BLOCKS.m_7745_(id("garage_terminal")));
        assertInstanceOf(GarageSpawnPadBlock.class, ForgeRegistries.BLOCKS.m_7745_(id("garage_spawn_pad")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.m_7745_(id("garage_terminal")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.m_7745_(id("garage_spawn_pad")));
        assertInstanceOf(TechnicalCertificateItem.class, ForgeRegistries.ITEMS.m_7745_(id("technical_certificate")));
        assertNotNull(ForgeRegistries.MENU_TYPES.m_7745_(id("garage_menu")));

        // The garage literal must be the first child of the root, that is, the first command
        // registered.
        ArgumentBuilder<?, ?> garage = host.server.getCommands().getRoot().getArguments().get(0);
        assertEquals("garage", garage.getName());
        // The subcommands are expected in this exact order, the order they were added.
        assertEquals(List.of("list", "store", "spawn", "makecertificate"),
                garage.getArguments().stream().map(ArgumentBuilder::getName).toList());
    }

    @Test
    void garageStoredBeforeAStopIsListedAfterARestart(@TempDir Path world) throws Exception {
        // Only the folder links the two hosts, so stop must have written the stored entry to disk
        // for the restart to list it.
        new Host(world).claimAndRide("Rita").act("/garage store").server.stop();

        Host restarted = new Host(world).act("join Rita", "/garage list");
        assertEquals("Your garage:\n  1) mts:builder_existing\n", restarted.lastMessage());
    }
}
