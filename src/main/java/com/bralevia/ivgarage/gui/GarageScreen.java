/*
 * Draws the garage menu on the chest background texture and turns a click on a slot into a
 * numbered request to the menu. The panel height follows the menu's rows, and the click handler
 * shifts the slot's 0-based index to the 1-based number GarageMenu checks.
 */
package com.bralevia.ivgarage.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class GarageScreen extends AbstractContainerScreen<GarageMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    public GarageScreen(GarageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        // With 3 rows the height is 168, which puts f_97731_ at 74.
        this.f_97727_ = 114 + menu.rows * 18; // генерик-54
        this.f_97731_ = this.f_97727_ - 94;
    }

    /**
     * The top strip is rows * 18 plus 17 pixels of header, and the bottom strip comes from texture
     * row 126; with 3 rows, the inventory part starts 71 pixels down.
     */
    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        // верхняя часть (9*rows + шапка)
        g.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97732_.rows * 18 + 17);
        // нижняя часть (инвентарь)
        g.m_280218_(TEXTURE, x, y + this.f_97732_.rows * 18 + 17, 0, 126, this.f_97726_, 96);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        Slot slot = this.getSlotUnderMouse();
        // Clicks on slots that pass m_6657_ are consumed even when f_96541_ or f_91072_ is null,
        // so they never reach the default handling.
        if (slot != null && slot.m_6657_()) {
            int slotIndex1Based = slot.f_40219_ + 1; // наши номера слотов 1..N
            if (f_96541_ != null && f_96541_.f_91072_ != null) {
                f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, slotIndex1Based);
            }
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }
}
