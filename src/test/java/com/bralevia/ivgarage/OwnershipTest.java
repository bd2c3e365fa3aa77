/*
 * Checks the claim made when an mts:builder_existing appears: after a nearby recent use of the
 * vehicle item it gets the player's UUID as owner, a non-empty vehicle id and a certificate
 * holding that id; otherwise it stays unowned, and an owned vehicle keeps its id when it spawns
 * again.
 */
package com.bralevia.ivgarage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OwnershipTest {
    @Test
    void placedVehicleIsClaimedWithACertificate(@TempDir Path world) throws Exception {
        Host host = new Host(world).act("join Olga", "hold mts:vehicle_item", "use", "summon mts:builder_existing");

        Entity vehicle = host.vehicles().get(0);
        assertEquals(host.player().m_20148_().toString(), host.owner(vehicle));
        assertEquals(1, host.certificates().size());
        assertEquals(host.vehicleId(vehicle), host.certificates().get(0).m_41783_().m_128461_("vehicleId"));
        assertFalse(host.vehicleId(vehicle).isEmpty());
    }

    @Test
    void vehicleStaysUnclaimedWithoutARecentNearbyUseOfAnotherItem(@TempDir Path world) throws Exception {
        Host host = new Host(world).act("join Nina", "summon mts:builder_existing");
        // A summon with no prior use only produces this debug chat line.
        assertEquals("[IVGarage DEBUG] vehicle spawned but NO recent use found. Not claiming.", host.lastMessage());

        // Each case 100 blocks from the others: the mod's own item, a use 61 ticks old, the only
        // player 12 blocks away, and a seat.
        host.act("join Ivo", "tp 100 64 0", "hold ivgarage:technical_certificate", "use", "summon mts:builder_existing");
        host.act("join Ugo", "tp 200 64 0", "hold mts:vehicle_item", "use", "tick 61", "summon mts:builder_existing");
        host.act("join Ada", "tp 300 64 0", "hold mts:vehicle_item", "use", "summon mts:builder_existing 312 64 0");
        host.act("join Eli", "tp 400 64 0", "hold mts:vehicle_item", "use", "summon mts:builder_seat");

        // Four builder_existing: Nina's, Ivo's, Ugo's and Ada's, since Eli's summon is a seat.
        assertEquals(4, host.vehicles().size());
        for (Entity e : host.server.getLevel().getEntities()) {
            // A missing owner tag reads as an empty string, so this checks that no tag was
            // written.
            if (!(e instanceof Player)) assertEquals("", host.owner(e));
        }
    }

    @Test
    void ownedVehicleIsNotClaimedAgain(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Otto");
        String vehicleId = host.vehicleId(host.vehicles().get(0));
        // The item is used again just before spawn 1, so the returning vehicle has a recent use
        // but is skipped as already owned.
        host.act("/garage store", "use", "/garage spawn 1");

        assertTrue(host.player().messages.contains("[IVGarage DEBUG] vehicle spawned but already owned, skipping."));
        assertEquals(vehicleId, host.vehicleId(host.vehicles().get(0)));
        // No second certificate is handed out for it.
        assertEquals(1, host.certificates().size());
    }
}
