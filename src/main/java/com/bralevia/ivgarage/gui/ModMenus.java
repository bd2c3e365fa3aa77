/*
 * Registers the garage menu type under the "ivgarage" namespace. register must receive the event
 * bus before any GarageMenu is built, because its constructor calls GARAGE_MENU.get().
 */
package com.bralevia.ivgarage.gui;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "ivgarage");

    public static final RegistryObject<MenuType<GarageMenu>> GARAGE_MENU =
            MENUS.register("garage_menu",
                    () -> IForgeMenuType.create(GarageMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
