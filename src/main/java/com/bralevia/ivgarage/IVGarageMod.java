package com.bralevia.ivgarage;

import com.bralevia.ivgarage.commands.GarageCommands;
import com.bralevia.ivgarage.ownership.VehicleOwnershipHooks;
import com.bralevia.ivgarage.registry.ModBlocks;
import com.bralevia.ivgarage.registry.ModItems;
import com.bralevia.ivgarage.spawn.SpawnStabilizer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(IVGarageMod.MODID)
public class IVGarageMod {
    public static final String MODID = "ivgarage";

    /**
     * Block and item registers go on the mod bus. Commands, ownership hooks and the spawn
     * stabilizer listen on the global Forge bus, and each handler object is created once here.
     */
    public IVGarageMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modBus);
        ModItems.register(modBus);

        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.register(new VehicleOwnershipHooks());

        MinecraftForge.EVENT_BUS.register(new SpawnStabilizer());
    }

    /**
     * Runs each time the command tree is rebuilt, so registration must be safe to repeat.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        GarageCommands.register(event.getDispatcher());
    }
}
