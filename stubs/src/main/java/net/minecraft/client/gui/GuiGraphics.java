// Host stand-in (see README).
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

/** The renderer is not rebuilt: drawing does nothing. */
public class GuiGraphics {
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }
}
