// Host stand-in (see README).
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * Opens the menu on the server, then does the client's part: builds its menu from the buffer,
     * copies the server slots' items into it, and opens the screen registered for the menu type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraDataWriter.accept(buf);
        player.f_36096_ = menu;

        Minecraft client = player.client;
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.player.m_150109_(), buf);
        for (int i = 0; i < menu.f_38839_.size(); i++) clientMenu.f_38839_.get(i).set(menu.f_38839_.get(i).getItem().m_41777_());
        client.screen = MenuScreens.create(menu.getType(), clientMenu, client.player.m_150109_(), provider.getDisplayName());
        if (client.screen == null) System.out.println("No screen is registered for the menu " + provider.getDisplayName().getString());
        else client.screen.init(client, 427, 240);
    }
}
