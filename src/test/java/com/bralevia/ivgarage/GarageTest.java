package com.bralevia.ivgarage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GarageTest {
    @Test
    void storeTakesTheVehicleOfTheRiddenSeat(@TempDir Path world) throws Exception {
        // A builder_seat is summoned beside the claimed vehicle before ride; store is expected to
        // resolve the vehicle, not the seat.
        Host host = new Host(world).act("join Sam", "hold mts:vehicle_item", "use",
                "summon mts:builder_existing 3 64 0", "summon mts:builder_seat 2 64 0", "ride");
        // The store message shows a custom name when one is set, otherwise the type id.
        host.vehicles().get(0).setCustomName(Component.m_237113_("Red Bus"));
        host.act("/garage store");

        assertEquals("Stored vehicle: Red Bus (Slot 1)", host.lastMessage());
        assertTrue(host.vehicles().isEmpty());
        assertEquals(1, host.garage().size());
    }

    @Test
    void listNumbersTheEntriesFromOne(@TempDir Path world) throws Exception {
        Host host = new Host(world).act("join Lou", "/garage list");
        assertEquals("Garage is empty.", host.lastMessage());

        host.claimAndRide("Lou").act("/garage store").claimAndRide("Lou").act("/garage store", "/garage list");
        // Entries are numbered from 1 in store order, two-space indented, each ending in a
        // newline.
        assertEquals("Your garage:\n  1) mts:builder_existing\n  2) mts:builder_existing\n", host.lastMessage());
    }

    @Test
    void spawnBringsTheVehicleBackPinnedInPlace(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Pia");
        Entity stored = host.vehicles().get(0);
        String vehicleId = host.vehicleId(stored);
        // The old position goes into lastX and lastPos first, so the checks below show that spawn
        // overwrites both with the new position.
        stored.getPersistentData().m_128347_("lastX", stored.m_20185_());
        ListTag lastPos = new ListTag();
        List.of(stored.m_20185_(), stored.m_20186_(), stored.m_20189_()).forEach(d -> lastPos.add(FloatTag.m_128566_(d.floatValue())));
        stored.getPersistentData().m_128365_("lastPos", lastPos);
        host.act("/garage store");
        host.player().m_7678_(10, 64, 20, 90, 0);
        host.act("/garage spawn 1");

        assertEquals("Spawned vehicle: mts:builder_existing (Slot 1)", host.lastMessage());
        Entity vehicle = host.vehicles().get(0);
        // Spawn uses the centre of the player's block, one block up: x 10 gives 10.5, y 64 gives
        // 65.0, z 20 gives 20.5, and yaw 90 is copied.
        assertEquals(List.of(10.5, 65.0, 20.5, 90.0), List.of(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(), (double) vehicle.m_146908_()));
        assertEquals(host.player().m_20148_().toString(), host.owner(vehicle));
        assertEquals(vehicleId, host.vehicleId(vehicle));
        assertEquals(10.5, vehicle.getPersistentData().m_128459_("lastX"));
        // List type 5 asks for float elements; a list of another type would read as empty.
        assertEquals("[10.5f, 65.0f, 20.5f]", vehicle.getPersistentData().m_128437_("lastPos", 5).toString());
        assertTrue(host.garage().isEmpty());

        // A tick of a second level comes first, yet a push of 1 on x still leaves the vehicle
        // where it is on its next tick.
        new ServerLevel(host.server, world.resolve("other-dimension")).tick();
        vehicle.m_20334_(1, 0, 0);
        host.act("tick");
        assertEquals(10.5, vehicle.m_20185_());
        // After 199 more ticks, 200 in all, the same push moves it from 10.5 to 11.5, so the pin
        // has ended.
        host.act("tick 199");
        vehicle.m_20334_(1, 0, 0);
        host.act("tick");
        assertEquals(11.5, vehicle.m_20185_());
    }

    @Test
    void makecertificateGivesACertificateThatMatchesLikeTheFirst(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Max").act("/garage makecertificate");
        List<ItemStack> certificates = host.certificates();
        assertEquals(2, certificates.size());
        assertEquals(certificates.get(0).m_41783_().m_128461_("vehicleId"), certificates.get(1).m_41783_().m_128461_("vehicleId"));

        // With main slot 2 emptied, store still finds a matching certificate.
        host.player().m_150109_().f_35974_.set(2, ItemStack.f_41583_);
        host.act("/garage store");
        assertEquals("Stored vehicle: mts:builder_existing (Slot 1)", host.lastMessage());
    }

    @Test
    void terminalStoresTheVehicleThePlayerSitsIn(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Tom").act("useblock ivgarage:garage_terminal 5 64 5");

        assertEquals("Stored vehicle: mts:builder_existing (Slot 1)", host.lastMessage());
        assertTrue(host.vehicles().isEmpty());
        assertEquals(1, host.garage().size());
    }

    @Test
    void storeRefusesAndLeavesTheVehicleInPlace(@TempDir Path world) throws Exception {
        // The vehicle is summoned near Kim without a recent item use, so it stays unowned.
        Host host = new Host(world).act("join Kim", "tp 100 64 0", "summon mts:builder_existing", "/garage store");
        assertEquals("You must be sitting in your vehicle to store it.", host.lastMessage());
        host.act("ride", "/garage store");
        assertEquals("This vehicle is not registered/owned yet. Place it again or contact staff.", host.lastMessage());

        // Kim then rides Lee's vehicle.
        host.claimAndRide("Lee").act("join Kim", "tp 2 64 0", "ride", "/garage store");
        assertEquals("That vehicle is not yours.", host.lastMessage());

        // Back as Lee, emptying main slot 1 makes store refuse for want of a certificate.
        host.act("join Lee").player().m_150109_().f_35974_.set(1, ItemStack.f_41583_);
        host.act("/garage store");
        assertEquals("You need the matching Technical Certificate (anywhere in your inventory).", host.lastMessage());
        assertEquals(2, host.vehicles().size());

        // Ned's vehicle is made to ride the first vehicle in the level, so store refuses even
        // though Ned sits in his own.
        host.act("join Ned", "tp 50 64 50").claimAndRide("Ned").player().m_20202_().startRiding(host.vehicles().get(0));
        host.act("/garage store");
        assertEquals("This vehicle can't be saved while it rides something.", host.lastMessage());
        assertEquals(3, host.vehicles().size());
        assertTrue(host.garage().isEmpty());
    }

    @Test
    void spawnRefusesAnEmptyGarageASlotPastTheEndARepeatAndZero(@TempDir Path world) throws Exception {
        Host host = new Host(world).act("join Vic", "/garage spawn 1");
        assertEquals("Your garage is empty.", host.lastMessage());

        host.act("tick 20").claimAndRide("Vic").act("/garage store", "/garage spawn 2");
        assertEquals("Invalid slot. Use /garage list.", host.lastMessage());

        host.act("tick 20", "/garage spawn 1", "/garage spawn 1");
        // A second spawn straight after a spawn gets an empty reply and spawns nothing.
        assertEquals("", host.lastMessage());
        assertEquals(1, host.vehicles().size());

        host.act("/garage spawn 0");
        // The text is IntegerArgumentType's, so the slot argument has minimum 1 and 0 never
        // reaches the mod's command.
        assertEquals("Integer must not be less than 1, found 0", host.lastMessage());
    }

    @Test
    void padScreenClickSpawnsTheVehicleOnThePad(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Pat").act("/garage store", "useblock ivgarage:garage_spawn_pad 8 64 8", "click 1");

        Entity vehicle = host.vehicles().get(0);
        // The vehicle lands on the centre of the block above the pad: 8 gives 8.5, 64 gives 65.0.
        assertEquals(List.of(8.5, 65.0, 8.5), List.of(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_()));
        assertEquals(host.player().m_20148_().toString(), host.owner(vehicle));
        assertTrue(host.garage().isEmpty());
        assertNull(host.player().f_36096_);
        assertNull(host.player().client.screen);
    }

    @Test
    void padScreenShowsEachEntryAndIgnoresAClickOnAnEmptySlot(@TempDir Path world) throws Exception {
        Host host = new Host(world).claimAndRide("Pam").act("/garage store", "useblock ivgarage:garage_spawn_pad 8 64 8", "click 2");

        // Each entry shows as a minecart named with its number and type id.
        assertEquals("minecraft:minecart {display:{Name:\"1) mts:builder_existing\"}}", host.player().f_36096_.f_38839_.get(0).getItem().toString());
        assertTrue(host.vehicles().isEmpty());
        assertEquals(1, host.garage().size());
        // A click on an empty slot leaves the screen open.
        assertNotNull(host.player().client.screen);
    }
}
