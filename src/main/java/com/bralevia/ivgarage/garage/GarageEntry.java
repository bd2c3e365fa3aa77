/*
 * One stored vehicle: its ownership id, its list name and its saved entity tag.
 */
package com.bralevia.ivgarage.garage;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public record GarageEntry(
        UUID vehicleId,
        String displayName,
        CompoundTag vehicleNbt
) {}
