// Host stand-in (see README).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Every message the player has been told. */
    public final List<String> messages = new ArrayList<>();
    /** The client this player plays on: an integrated server is client and server in one. */
    public final Minecraft client;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        client = new Minecraft(this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    public void m_213846_(Component message) {
        messages.add(message.getString());
        System.out.println("[" + getName() + "] " + message.getString());
    }

    /** Closes the menu, and the client's screen with it. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        client.screen = null;
    }
}
