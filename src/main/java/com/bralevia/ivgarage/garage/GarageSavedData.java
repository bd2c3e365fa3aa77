/*
 * Keeps every player's garage as a list of GarageEntry in the level's saved data, keyed by player
 * UUID. GarageService changes the lists that getGarage returns and then marks this data dirty, and
 * the save turns the map into one NBT compound per owner. load reverses that layout, so the two
 * must keep the same key names.
 */
package com.bralevia.ivgarage.garage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class GarageSavedData extends SavedData {
    public static final String DATA_NAME = "ivgarage_data";

    /**
     * Each player's list order defines the slot numbers: slot n is at index n - 1.
     */
    private final Map<UUID, List<GarageEntry>> garages = new HashMap<>();

    public static GarageSavedData get(ServerLevel level) {
        // Returns the instance stored under DATA_NAME in the level's data storage, loading it with
        // load or creating an empty one on first use.
        return level.m_8895_().m_164861_(
                GarageSavedData::load,
                GarageSavedData::new,
                DATA_NAME
        );
    }

    public List<GarageEntry> getGarage(UUID playerId) {
        // This returns the live list, so changes by callers reach the saved data. A lookup for a
        // new player also inserts an empty list, and that list is then written under the player's
        // key at the next save.
        return garages.computeIfAbsent(playerId, id -> new ArrayList<>());
    }

    /**
     * The entry at that 1-based slot of the player's garage, or null when the slot is out of range.
     */
    public GarageEntry getEntry(UUID playerId, int slot) {
        List<GarageEntry> garage = getGarage(playerId);
        // For example, with three entries slot 3 gives index 2, while slot 0 or slot 4 gives null.
        return slot >= 1 && slot <= garage.size() ? garage.get(slot - 1) : null;
    }

    /**
     * This version puts no cap on a garage, so this is what the menu can show: 6 rows of 9.
     */
    public int getMaxSlots() {
        return 54;
    }

    public static GarageSavedData load(CompoundTag tag) {
        GarageSavedData data = new GarageSavedData();
        // Each key under "garages" is an owner UUID string, and its value is a list of entry
        // compounds.
        CompoundTag root = tag.m_128469_("garages");

        for (String ownerKey : root.m_128431_()) {
            // A key that is not a UUID makes UUID.fromString throw IllegalArgumentException, which
            // stops the whole load.
            UUID owner = UUID.fromString(ownerKey);
            // 10 = compound tag type
            ListTag list = root.m_128437_(ownerKey, 10);
            List<GarageEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CompoundTag e = list.m_128728_(i);
                // Each entry needs a vehicleId that parses as a UUID, for the same reason as the
                // owner key.
                UUID vehicleId = UUID.fromString(e.m_128461_("vehicleId"));
                String name = e.m_128461_("displayName");
                CompoundTag vehicleNbt = e.m_128469_("vehicleNbt");
                entries.add(new GarageEntry(vehicleId, name, vehicleNbt));
            }
            data.garages.put(owner, entries);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag root = new CompoundTag();
        for (var entry : garages.entrySet()) {
            UUID owner = entry.getKey();
            ListTag list = new ListTag();
            for (GarageEntry ge : entry.getValue()) {
                CompoundTag e = new CompoundTag();
                e.m_128359_("vehicleId", ge.vehicleId().toString());
                e.m_128359_("displayName", ge.displayName());
                // A copy of the tag is written, so the saved tree is not the same object the entry
                // keeps.
                e.m_128365_("vehicleNbt", ge.vehicleNbt().m_6426_());
                list.add(e);
            }
            root.m_128365_(owner.toString(), list);
        }
        // The key "garages" must match the one load reads.
        tag.m_128365_("garages", root);
        return tag;
    }
}
