/*
 * Builds a read-only chest-style menu that lists a player's garage entries and turns a chosen slot
 * into a spawn request. On the server, the row count comes from GarageSavedData's max slots, and
 * each filled slot gets a named icon. GarageScreen reports the clicked slot back through m_6366_,
 * which passes the pad position and slot number to GarageService.spawnFromSlot and sends the
 * result message to the player.
 */
package com.bralevia.ivgarage.gui;

import com.bralevia.ivgarage.garage.GarageEntry;
import com.bralevia.ivgarage.garage.GarageSavedData;
import com.bralevia.ivgarage.garage.GarageService;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GarageMenu extends AbstractContainerMenu {

    private final BlockPos padPos;

    private final SimpleContainer container;
    public final int rows; // 1..6

    // Client-side factory
    public GarageMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        // Reads the pad position from the buffer and delegates, so the client copy goes down the
        // path where inv.f_35978_ is not a ServerPlayer.
        this(id, inv, buf.m_130135_());
    }

    // Server-side
    public GarageMenu(int id, Inventory inv, BlockPos padPos) {
        super(ModMenus.GARAGE_MENU.get(), id);
        this.padPos = padPos;

        // These defaults stay in place when no ServerPlayer is present, giving six rows of empty
        // slots.
        int r = 6;
        SimpleContainer c = new SimpleContainer(6 * 9);

        if (inv.f_35978_ instanceof ServerPlayer sp) {
            GarageSavedData data = GarageSavedData.get(sp.m_284548_());
            int maxSlots = data.getMaxSlots();

            // Clamps to between one and six rows of nine: maxSlots 20 gives ceil(2.22) = 3 rows, 0
            // gives 1 row, and 100 gives 6.
            r = Math.max(1, Math.min(6, (int) Math.ceil(maxSlots / 9.0)));
            c = new SimpleContainer(r * 9);

            UUID owner = sp.m_20148_();
            // Garage slots are numbered from 1 and container indices from 0, so slot 5 fills index
            // 4; entries numbered past r * 9 are not shown.
            for (int slot = 1; slot <= r * 9; slot++) {
                GarageEntry e = data.getEntry(owner, slot);
                if (e != null) {
                    ItemStack icon = new ItemStack(Items.f_42449_);
                    icon.m_41714_(Component.m_237113_(slot + ") " + e.displayName()));
                    c.m_6836_(slot - 1, icon);
                }
            }
        }

        this.rows = r;
        this.container = c;

        // Чисто дисплейные слоты (нельзя взять/положить)
        addDisplaySlots();
    }

    /**
     * Must run after rows and container are assigned, since it reads both. Slots are laid out row
     * by row, 18 pixels apart from offset (8, 18), so index 10 sits in column 1 of row 1.
     */
    private void addDisplaySlots() {
        int index = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < 9; x++) {
                int sx = 8 + x * 18;
                int sy = 18 + y * 18;
                this.m_38897_(new Slot(container, index++, sx, sy) {
                    @Override public boolean m_8010_(Player player) { return false; }
                    @Override public boolean m_5857_(ItemStack stack) { return false; }
                });
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * slot is the 1-based number the screen sends. Out-of-range slots return false without calling
     * the service. The result message is sent either way, and only success closes the menu.
     */
    @Override
    public boolean m_6366_(Player player, int slot) {
        if (player instanceof ServerPlayer sp) {
            if (slot < 1 || slot > rows * 9) return false;

            GarageService.Result res = GarageService.spawnFromSlot(sp, padPos, slot);
            sp.m_213846_(Component.m_237113_(res.message()));

            if (res.ok()) {
                // закрываем Garage GUI
                sp.m_6915_();
            }
            return res.ok();
        }
        return false;
    }
}
