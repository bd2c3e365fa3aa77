// Host stand-in (see README).
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client of one player, with its own client-side level and player. */
public class Minecraft {
    public final Player player;
    public final MultiPlayerGameMode f_91072_;
    public AbstractContainerScreen<?> screen;

    public Minecraft(ServerPlayer serverPlayer) {
        player = new Player(new Level(true), serverPlayer.getName());
        f_91072_ = new MultiPlayerGameMode(serverPlayer);
    }
}
