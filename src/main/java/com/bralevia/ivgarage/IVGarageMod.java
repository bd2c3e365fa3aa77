package com.bralevia.ivgarage;

import com.bralevia.ivgarage.commands.GarageCommands;
import com.bralevia.ivgarage.gui.GarageScreen;
import com.bralevia.ivgarage.gui.ModMenus;
import com.bralevia.ivgarage.ownership.VehicleOwnershipHooks;
import com.bralevia.ivgarage.registry.ModBlocks;
import com.bralevia.ivgarage.registry.ModItems;
import com.bralevia.ivgarage.spawn.SpawnStabilizer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(IVGarageMod.MODID)
public class IVGarageMod {
    public static final String MODID = "ivgarage";

    /**
     * Block and item registers go on the mod bus. Commands, ownership hooks and the spawn
     * stabilizer listen on the global Forge bus, and each handler object is created once here.
     * The menu register and the client setup go on the mod bus too.
     */
    public IVGarageMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModMenus.register(modBus);
        modBus.addListener(this::onClientSetup);

        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.register(new VehicleOwnershipHooks());

        MinecraftForge.EVENT_BUS.register(new SpawnStabilizer());
    }

    /**
     * Registers the garage screen for the garage menu, so the client opens it for the pad.
     */
    private void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.GARAGE_MENU.get(), GarageScreen::new));
    }

    /**
     * Runs each time the command tree is rebuilt, so registration must be safe to repeat.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        GarageCommands.register(event.getDispatcher());
    }
}
