package com.bralevia.ivgarage;

import com.bralevia.ivgarage.garage.GarageEntry;
import com.bralevia.ivgarage.garage.GarageSavedData;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * The mod loaded on the stand-in host as the start loads it, driven by the start's actions. The
 * mod keeps some state per player for the whole JVM, so each test has players of its own.
 */
class Host {
    final MinecraftServer server;

    Host(Path world) throws ReflectiveOperationException {
        server = new MinecraftServer(world);
    }

    Host act(String... lines) {
        for (String line : lines) server.run(line);
        return this;
    }

    /** The player joins, places a vehicle beside them, so claims it, and gets on it. */
    Host claimAndRide(String name) {
        return act("join " + name, "hold mts:vehicle_item", "use", "summon mts:builder_existing", "ride");
    }

    ServerPlayer player() {
        return server.getPlayer();
    }

    String lastMessage() {
        List<String> messages = player().messages;
        return messages.get(messages.size() - 1);
    }

    List<Entity> vehicles() {
        return server.getLevel().getEntities().stream()
                .filter(e -> EntityType.m_20613_(e.m_6095_()).toString().equals("mts:builder_existing")).toList();
    }

    List<GarageEntry> garage() {
        return GarageSavedData.get(server.getLevel()).getGarage(player().m_20148_());
    }

    List<ItemStack> certificates() {
        Inventory inv = player().m_150109_();
        return Stream.of(inv.f_35974_, inv.f_35975_, inv.f_35976_).flatMap(List::stream)
                .filter(stack -> stack.toString().startsWith("ivgarage:technical_certificate")).toList();
    }

    String owner(Entity vehicle) {
        return vehicle.getPersistentData().m_128461_("ivgarage_owner");
    }

    String vehicleId(Entity vehicle) {
        return vehicle.getPersistentData().m_128461_("ivgarage_vehicle_id");
    }
}
