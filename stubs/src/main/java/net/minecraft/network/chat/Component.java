// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component m_237113_(String text) {
        return () -> text;
    }
}
