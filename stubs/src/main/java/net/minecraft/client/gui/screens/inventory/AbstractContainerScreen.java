// Host stand-in (see README).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected Minecraft f_96541_;
    protected int f_96543_, f_96544_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97731_;
    protected int leftPos, topPos;
    private Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; }

    /** Sizes the screen to the window and centres the image in it. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        leftPos = (width - f_97726_) / 2;
        topPos = (height - f_97727_) / 2;
    }

    /** Records the slot under the mouse, then draws the background. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = leftPos + slot.x, y = topPos + slot.y;
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) hoveredSlot = slot;
        }
        m_7286_(graphics, partialTick, mouseX, mouseY);
    }

    /** A mouse click on the middle of the menu's slot at that index, as a player makes it. */
    public void clickSlot(int index) {
        Slot slot = f_97732_.f_38839_.get(index);
        int x = leftPos + slot.x + 8, y = topPos + slot.y + 8;
        render(new GuiGraphics(), x, y, 0);
        m_6375_(x, y, 0);
    }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
}
