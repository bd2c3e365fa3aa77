/*
 * Lets players store vehicles they own into per-player garage lists and spawn them back later,
 * using ownership tags in the entity's persistent data and a certificate item. Claiming writes an
 * owner and a random vehicle id into the entity and gives the player a certificate with the same
 * id. Storing needs the player to ride the vehicle, own it and hold that certificate. It then
 * saves the entity's full tag into GarageSavedData and removes the entity. Spawning clones that
 * tag, moves it and any mirrored coordinates to the pad, writes ownership again, adds the entity
 * to the level and passes it to SpawnStabilizer before deleting the slot.
 */
package com.bralevia.ivgarage.garage;

import com.bralevia.ivgarage.spawn.SpawnStabilizer;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

public class GarageService {

    /**
     * Entity type id of the real vehicle. The graph search and the radius search both accept only
     * entities whose type id equals this string.
     */
    private static final String REAL_VEHICLE_STRING = "mts:builder_existing";

    /**
     * Both are stored as strings in the entity's persistent data: the owner's UUID and a random
     * per-vehicle UUID.
     */
    private static final String NBT_OWNER = "ivgarage_owner";
    private static final String NBT_VEHICLE_ID = "ivgarage_vehicle_id";

    // Technical Certificate item id + NBT keys
    private static final String CERT_ITEM_ID = "ivgarage:technical_certificate";
    /**
     * Keys inside the certificate's item tag. When matching, the owner key is optional but the
     * vehicle id key is required.
     */
    private static final String CERT_NBT_VEHICLE_ID = "vehicleId";
    private static final String CERT_NBT_OWNER = "owner";

    // Saved-original coords keys INSIDE vehicleNbt
    private static final String SAVED_OLD_X = "ivgarage_saved_x";
    private static final String SAVED_OLD_Y = "ivgarage_saved_y";
    private static final String SAVED_OLD_Z = "ivgarage_saved_z";

    // Anti-spam / anti-repeat spawn protection (per player)
    private static final long SPAWN_COOLDOWN_TICKS = 20L; // 1 second
    /**
     * Maps player UUID to the level game time of that player's last accepted spawn attempt. It is
     * kept only in memory, so it starts empty after a restart.
     */
    private static final Map<UUID, Long> LAST_SPAWN_TICK = new HashMap<>();

    /**
     * ok sets the command's return code, and message is shown to the player as is.
     */
    public record Result(boolean ok, String message) {}

    /**
     * Does nothing if an owner tag is already present, so a vehicle keeps its first owner and id,
     * and a repeat call gives out no second certificate.
     */
    public static void claimVehicleAndIssueCertificate(ServerPlayer owner, Entity vehicle) {
        CompoundTag p = vehicle.getPersistentData();

        // Already claimed
        if (p.m_128441_(NBT_OWNER)) return;

        // A fresh random id per claim ties this entity to exactly the certificate issued below.
        UUID vehicleId = UUID.randomUUID();
        p.m_128359_(NBT_OWNER, owner.m_20148_().toString());
        p.m_128359_(NBT_VEHICLE_ID, vehicleId.toString());

        // Issue certificate
        issueCertificate(owner, vehicleId);
    }

    public static boolean hasOwner(Entity vehicle) {
        // Only the owner key is checked here; the vehicle id key may still be absent.
        return vehicle.getPersistentData().m_128441_(NBT_OWNER);
    }

    // --------------------------
    // STORE: requires player riding owned vehicle AND matching certificate in inventory
    // --------------------------
    public static Result storeNearestOwnedVehicle(ServerPlayer player, BlockPos terminalPos, double radius) {
        ServerLevel level = player.m_284548_();
        GarageSavedData data = GarageSavedData.get(level);

        // Riding comes first because the target search below starts from the entity the player
        // rides.
        if (player.m_20202_() == null) return new Result(false, "You must be sitting in your vehicle to store it.");

        // Pick the REAL vehicle (graph first, then radius fallback)
        Entity target = getRiddenOrNearestOwnedVehicle(player);
        if (target == null) return new Result(false, "Sit in your owned vehicle (or move closer to it).");

        // Ownership validation required
        CompoundTag p = target.getPersistentData();
        // Both keys are needed: the owner for the check below, and the id to match the certificate
        // and to key the garage entry.
        if (!p.m_128441_(NBT_OWNER) || !p.m_128441_(NBT_VEHICLE_ID)) {
            return new Result(false, "This vehicle is not registered/owned yet. Place it again or contact staff.");
        }
        if (!p.m_128461_(NBT_OWNER).equals(player.m_20148_().toString())) {
            return new Result(false, "That vehicle is not yours.");
        }

        // This string must match a certificate's vehicleId exactly, and it is parsed as a UUID
        // below.
        String vehicleId = p.m_128461_(NBT_VEHICLE_ID);

        // Certificate validation required (anywhere in inventory)
        if (!hasMatchingCertificateAnywhere(player, vehicleId)) {
            return new Result(false, "You need the matching Technical Certificate (anywhere in your inventory).");
        }

        // Save the current vehicle NBT
        CompoundTag vehicleTag = new CompoundTag();
        // The full entity save includes its persistent data, so the owner and vehicle id travel
        // with the stored tag. It writes nothing for a vehicle that rides another entity.
        if (!target.m_20223_(vehicleTag)) return new Result(false, "This vehicle can't be saved while it rides something.");

        // Save ORIGINAL ridden position so spawn can rewrite any mirrored coords
        vehicleTag.m_128347_(SAVED_OLD_X, target.m_20185_());
        vehicleTag.m_128347_(SAVED_OLD_Y, target.m_20186_());
        vehicleTag.m_128347_(SAVED_OLD_Z, target.m_20189_());

        // Remove position fields too (but KEEP SAVED_OLD_* so spawn can rewrite mirrored data)
        vehicleTag.m_128473_("Pos");
        // Pos, Motion and Rotation are written fresh at spawn. Without UUID, the spawned entity
        // does not reuse the stored entity's UUID.
        vehicleTag.m_128473_("Motion");
        vehicleTag.m_128473_("Rotation");
        vehicleTag.m_128473_("UUID");

        // An id that is not a UUID string throws IllegalArgumentException here, after the checks
        // but before anything is stored.
        UUID vid = UUID.fromString(vehicleId);
        // Uses the custom name if the entity has one, otherwise the type id.
        String name = readableName(target);

        List<GarageEntry> garage = data.getGarage(player.m_20148_());
        // New entries are appended, so the slot number is the list size after the add: with two
        // stored vehicles this one becomes slot 3.
        garage.add(new GarageEntry(vid, name, vehicleTag));
        // The list is the live one from the saved data, so marking it dirty is what gets the new
        // entry written to disk.
        data.m_77762_();

        // The entity is removed only after its entry is in the garage, so a failed check above
        // leaves it in the world.
        target.m_146870_();

        return new Result(true, "Stored vehicle: " + name + " (Slot " + garage.size() + ")");
    }

    // --------------------------
    // SPAWN: no cert required
    // --------------------------
    public static Result spawnFromSlot(ServerPlayer player, BlockPos padPos, int slot1Based) {
        ServerLevel level = player.m_284548_();

        // ---- Anti-spam / anti-repeat spawn protection ----
        long now = level.m_46467_();
        Long last = LAST_SPAWN_TICK.get(player.m_20148_());
        // For example, with the last attempt at tick 100, an attempt at tick 115 is refused (15 <
        // 20) and one at tick 120 goes through.
        if (last != null && (now - last) < SPAWN_COOLDOWN_TICKS) {
            return new Result(false, "");
        }
        // The tick is recorded before the garage and slot checks. Any attempt past this point,
        // even one that fails, restarts the cooldown, and an attempt refused by the cooldown
        // returns an empty message.
        LAST_SPAWN_TICK.put(player.m_20148_(), now);

        GarageSavedData data = GarageSavedData.get(level);
        List<GarageEntry> garage = data.getGarage(player.m_20148_());

        if (garage.isEmpty()) return new Result(false, "Your garage is empty.");
        // The command parser only enforces slot >= 1, so this check covers direct callers and the
        // upper bound.
        if (slot1Based < 1 || slot1Based > garage.size()) return new Result(false, "Invalid slot. Use /garage list.");

        int idx = slot1Based - 1;
        // The entry stays in the list until the entity is added to the level, so any failure below
        // keeps the vehicle in the garage.
        GarageEntry entry = garage.get(idx);

        // Spawn one block above the pad
        BlockPos spawnPos = padPos.m_7494_();

        // Clone stored NBT
        CompoundTag spawnTag = entry.vehicleNbt().m_6426_();
        // EntityType creation reads the entity type from "id", so a tag without it cannot become
        // an entity.
        if (!spawnTag.m_128441_("id")) return new Result(false, "Stored data missing entity id (NBT). Cannot spawn.");

        // Coords
        double newX = spawnPos.m_123341_() + 0.5;
        double newY = spawnPos.m_123342_();
        double newZ = spawnPos.m_123343_() + 0.5;

        // Old coords (saved during store) + clean them so they don't linger in the spawned entity
        double oldX = spawnTag.m_128441_(SAVED_OLD_X) ? spawnTag.m_128459_(SAVED_OLD_X) : Double.NaN;
        double oldY = spawnTag.m_128441_(SAVED_OLD_Y) ? spawnTag.m_128459_(SAVED_OLD_Y) : Double.NaN;
        double oldZ = spawnTag.m_128441_(SAVED_OLD_Z) ? spawnTag.m_128459_(SAVED_OLD_Z) : Double.NaN;

        // Removing them before the rewrite also keeps them out of it. Their names end in x, y or z
        // and their values equal the old position exactly, so otherwise they would match.
        spawnTag.m_128473_(SAVED_OLD_X);
        spawnTag.m_128473_(SAVED_OLD_Y);
        spawnTag.m_128473_(SAVED_OLD_Z);

        // Set vanilla spawn position on the clone
        ListTag posList = new ListTag();
        // Pos is ordered x, y, z. It is written before the rewrite, but it holds only the new
        // values, so it never matches the old position unless the two positions are within 0.05 of
        // each other.
        posList.add(DoubleTag.m_128500_(newX));
        posList.add(DoubleTag.m_128500_(newY));
        posList.add(DoubleTag.m_128500_(newZ));
        spawnTag.m_128365_("Pos", posList);

        ListTag rotList = new ListTag();
        // Yaw comes from the player and pitch is 0, the same values used when the entity is moved
        // below.
        rotList.add(FloatTag.m_128566_(player.m_146908_()));
        rotList.add(FloatTag.m_128566_(0.0F));
        spawnTag.m_128365_("Rotation", rotList);

        ListTag motionList = new ListTag();
        motionList.add(DoubleTag.m_128500_(0.0));
        motionList.add(DoubleTag.m_128500_(0.0));
        motionList.add(DoubleTag.m_128500_(0.0));
        spawnTag.m_128365_("Motion", motionList);

        // Enforce ForgeData ownership
        CompoundTag forgeData = spawnTag.m_128441_("ForgeData") ? spawnTag.m_128469_("ForgeData") : new CompoundTag();
        forgeData.m_128359_(NBT_OWNER, player.m_20148_().toString());
        forgeData.m_128359_(NBT_VEHICLE_ID, entry.vehicleId().toString());
        spawnTag.m_128365_("ForgeData", forgeData);

        // Rewrite ANY mirrored coords matching old position -> new position
        if (!Double.isNaN(oldX) && !Double.isNaN(oldY) && !Double.isNaN(oldZ)) {
            // For example, stored at (100.3, 64.0, -20.7) and spawned at (5.5, 71.0, 5.5), a
            // nested "posX" of 100.32 becomes 5.5 and a list [100.3, 64.0, -20.7] becomes [5.5,
            // 71.0, 5.5].
            rewriteAllMatchingCoords(spawnTag, oldX, oldY, oldZ, newX, newY, newZ);
        }

        // Drop the stored UUID
        spawnTag.m_128473_("UUID");

        // Spawn entity
        Entity spawned = EntityType.m_20645_(spawnTag, level, ent -> {
            // The entity is moved to the pad again after loading, with the player's yaw and pitch
            // 0.
            ent.m_7678_(newX, newY, newZ, player.m_146908_(), 0.0F);
            return ent;
        });

        // Null means no entity could be made from the tag, for example when the id is not a known
        // entity type.
        if (spawned == null) return new Result(false, "Failed to spawn vehicle from saved data.");

        // Ensure ownership stays correct on the spawned entity
        CompoundTag p = spawned.getPersistentData();
        // Ownership is written again after loading, so the spawned entity keeps this player and
        // the stored vehicle id.
        p.m_128359_(NBT_OWNER, player.m_20148_().toString());
        p.m_128359_(NBT_VEHICLE_ID, entry.vehicleId().toString());

        // If the level refuses the entity, the entry stays in the garage, but the cooldown has
        // already been recorded.
        boolean added = level.m_7967_(spawned);
        if (!added) return new Result(false, "Spawn failed (server refused entity).");

        // Passes the spawn position, the player's yaw, pitch 0 and a span of 200 ticks, which is
        // ten times the cooldown.
        SpawnStabilizer.pinForTicks(level, spawned, newX, newY, newZ, player.m_146908_(), 0.0F, 200);

        // Remove from storage
        garage.remove(idx);
        data.m_77762_();

        return new Result(true, "Spawned vehicle: " + entry.displayName() + " (Slot " + slot1Based + ")");
    }

    public static String listGarage(ServerPlayer player) {
        List<GarageEntry> garage = GarageSavedData.get(player.m_284548_()).getGarage(player.m_20148_());
        if (garage.isEmpty()) return "Garage is empty.";

        StringBuilder sb = new StringBuilder("Your garage:\n");
        for (int i = 0; i < garage.size(); i++) {
            // Numbers start at 1 to match the slot argument that spawn takes.
            sb.append("  ").append(i + 1).append(") ").append(garage.get(i).displayName()).append("\n");
        }
        return sb.toString();
    }

    // --------------------------
    // Command: /garage makecertificate
    // --------------------------
    public static Result giveCertificateForRiddenVehicle(ServerPlayer player) {
        if (player.m_20202_() == null) return new Result(false, "You must be sitting in a vehicle.");

        // Uses the same target search as storing, so a certificate is only issued for a vehicle
        // that storing would also find.
        Entity target = getRiddenOrNearestOwnedVehicle(player);
        if (target == null) return new Result(false, "Sit in your owned vehicle (or move closer to it).");

        CompoundTag p = target.getPersistentData();
        // An unclaimed vehicle gets no certificate here; claiming is the only place that creates
        // the id.
        if (!p.m_128441_(NBT_OWNER) || !p.m_128441_(NBT_VEHICLE_ID)) {
            return new Result(false, "This vehicle isn't registered yet.");
        }
        if (!p.m_128461_(NBT_OWNER).equals(player.m_20148_().toString())) {
            return new Result(false, "You are not the owner of this vehicle.");
        }

        // Each call issues another certificate with the same id. Any of these copies passes the
        // store check.
        UUID vehicleId = UUID.fromString(p.m_128461_(NBT_VEHICLE_ID));
        issueCertificate(player, vehicleId);
        return new Result(true, "Technical Certificate issued for vehicleId: " + vehicleId);
    }

    // --------------------------
    // Helpers
    // --------------------------

    private static Entity getRiddenOrNearestOwnedVehicle(ServerPlayer player) {
        Entity ridden = player.m_20202_();
        // Without a ridden entity neither search runs, even if an owned vehicle is close by.
        if (ridden == null) return null;

        // 1) Graph search to find REAL vehicle
        Entity byGraph = findRealVehicleByGraph(ridden, 20);
        // The graph result is not checked for an owner here; callers check ownership afterwards.
        if (byGraph != null) return byGraph;

        // 2) Fallback: radius search for owned real vehicle
        return findNearestOwnedRealVehicle(player.m_284548_(), player, 6.0);
    }

    /**
     * Breadth-first search over riding links in both directions: up to the ridden entity and down
     * to the passengers. It returns the nearest entity whose type id is REAL_VEHICLE_STRING, and
     * that can be the start entity itself.
     */
    private static Entity findRealVehicleByGraph(Entity start, int maxDepth) {
        ArrayDeque<EntityDepth> q = new ArrayDeque<>();
        HashSet<Integer> seen = new HashSet<>();

        q.add(new EntityDepth(start, 0));
        // Entity ids in the seen set keep a passenger and its vehicle from adding each other again
        // and again.
        seen.add(start.m_19879_());

        while (!q.isEmpty()) {
            EntityDepth cur = q.poll();
            Entity e = cur.e;

            ResourceLocation key = EntityType.m_20613_(e.m_6095_());
            if (key != null && key.toString().equals(REAL_VEHICLE_STRING)) return e;

            // Entities at maxDepth are still checked, but their neighbours are not queued.
            if (cur.depth >= maxDepth) continue;

            Entity up = e.m_20202_();
            if (up != null && seen.add(up.m_19879_())) q.add(new EntityDepth(up, cur.depth + 1));

            for (Entity down : e.m_20197_()) {
                if (down != null && seen.add(down.m_19879_())) q.add(new EntityDepth(down, cur.depth + 1));
            }
        }

        return null;
    }

    /**
     * Pairs an entity with its number of riding links from the start entity.
     */
    private record EntityDepth(Entity e, int depth) {}

    private static Entity findNearestOwnedRealVehicle(ServerLevel level, ServerPlayer player, double radius) {
        // The box is the player's block grown by radius on every side: with radius 6 it spans 13
        // blocks on each axis.
        AABB area = new AABB(player.m_20183_()).m_82400_(radius);
        Entity best = null;
        double bestDist = Double.MAX_VALUE;

        for (Entity e : level.m_45976_(Entity.class, area)) {
            ResourceLocation key = EntityType.m_20613_(e.m_6095_());
            // Only entities of the real vehicle type count.
            if (key == null || !key.toString().equals(REAL_VEHICLE_STRING)) continue;

            CompoundTag p = e.getPersistentData();
            if (!p.m_128441_(NBT_OWNER)) continue;
            // Only entities owned by this player count.
            if (!p.m_128461_(NBT_OWNER).equals(player.m_20148_().toString())) continue;

            double d = e.m_20280_(player);
            // A strictly smaller distance is needed to replace the best, so among equal distances
            // the first one found wins.
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    private static void issueCertificate(ServerPlayer player, UUID vehicleId) {
        ResourceLocation certRL = ResourceLocation.m_135820_(CERT_ITEM_ID);
        // If the id cannot be parsed, no certificate is given and the caller still reports
        // success.
        if (certRL == null) return;

        Item certItem = BuiltInRegistries.f_257033_.m_7745_(certRL);
        // If the certificate item is not available, no certificate is given and claiming or
        // makecertificate still succeed.
        if (certItem == null || certItem == Items.f_41852_) return;

        ItemStack cert = new ItemStack(certItem);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_(CERT_NBT_VEHICLE_ID, vehicleId.toString());
        tag.m_128359_(CERT_NBT_OWNER, player.m_20148_().toString());
        // The tag holds the vehicle id and owner that isMatchingCertificate checks.
        cert.m_41751_(tag);

        cert.m_41714_(Component.m_237113_("Technical Certificate"));

        boolean added = player.m_150109_().m_36054_(cert);
        // If the inventory cannot take the certificate, it is dropped at the player's position
        // instead.
        if (!added) player.m_36176_(cert, false);
    }

    // Scan ENTIRE inventory (including off-hand)
    private static boolean hasMatchingCertificateAnywhere(ServerPlayer player, String vehicleId) {
        // Checks the three inventory lists one after the other and stops at the first match.
        for (ItemStack s : player.m_150109_().f_35974_) if (isMatchingCertificate(s, player, vehicleId)) return true;
        for (ItemStack s : player.m_150109_().f_35976_) if (isMatchingCertificate(s, player, vehicleId)) return true;
        for (ItemStack s : player.m_150109_().f_35975_) if (isMatchingCertificate(s, player, vehicleId)) return true;
        return false;
    }

    private static boolean isMatchingCertificate(ItemStack stack, ServerPlayer player, String vehicleId) {
        // Empty or null stacks never match.
        if (stack == null || stack.m_41619_()) return false;

        ResourceLocation itemKey = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        // The item must be the certificate item, compared by its registry id string.
        if (itemKey == null || !itemKey.toString().equals(CERT_ITEM_ID)) return false;

        if (!stack.m_41782_()) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return false;

        if (!tag.m_128441_(CERT_NBT_VEHICLE_ID)) return false;
        // The vehicle id must be present and equal to the vehicle's id string.
        if (!tag.m_128461_(CERT_NBT_VEHICLE_ID).equals(vehicleId)) return false;

        // The owner is checked only when the key is present, so a certificate without an owner
        // matches for any holder of the right vehicle id.
        if (tag.m_128441_(CERT_NBT_OWNER)) {
            if (!tag.m_128461_(CERT_NBT_OWNER).equals(player.m_20148_().toString())) return false;
        }

        return true;
    }

    private static String readableName(Entity e) {
        if (e.m_8077_()) return e.m_7770_().getString();
        ResourceLocation k = EntityType.m_20613_(e.m_6095_());
        // Falls back to "unknown" when the type has no registry id.
        return k != null ? k.toString() : "unknown";
    }

    /**
     * Recursively replaces numeric values whose key ends in x/y/z and that match the old position,
     * and three-element numeric lists matching the old position, with the new coordinates.
     */
    private static void rewriteAllMatchingCoords(Tag tag, double oldX, double oldY, double oldZ,
                                                double newX, double newY, double newZ) {
        // A value counts as equal to the old coordinate when it is within 0.05 of it.
        final double EPS = 0.05;
        
        if (tag instanceof CompoundTag c) {
            // The keys are copied because the compound is written to during the loop.
            for (String key : new HashSet<>(c.m_128431_())) {
                Tag v = c.m_128423_(key);
                if (v instanceof NumericTag num) {
                    double d = num.m_7061_();
                    String k = key.toLowerCase(Locale.ROOT);

                    // The key is matched by its last letter only, case-insensitive, and any match
                    // is written as a double whatever its old numeric type. For example, "posX" =
                    // 100.32 with old x 100.3 differs by 0.02 and becomes newX.
                    if (k.endsWith("x") && Math.abs(d - oldX) <= EPS) c.m_128347_(key, newX);
                    if (k.endsWith("y") && Math.abs(d - oldY) <= EPS) c.m_128347_(key, newY);
                    if (k.endsWith("z") && Math.abs(d - oldZ) <= EPS) c.m_128347_(key, newZ);
                }
            }

            // Recurse
            for (String key : new HashSet<>(c.m_128431_())) {
                // Recursion reaches nested compounds and lists. Numeric values are handled above,
                // and here they fall through without changes.
                Tag v = c.m_128423_(key);
                if (v != null) rewriteAllMatchingCoords(v, oldX, oldY, oldZ, newX, newY, newZ);
            }
        } else if (tag instanceof ListTag list) {
            // A three-number list is rewritten only when all three axes match, keeping the type
            // of its numbers, since a list holds one type.
            if (list.size() == 3 && list.get(0) instanceof NumericTag nx && list.get(1) instanceof NumericTag ny && list.get(2) instanceof NumericTag nz) {
                double dx = nx.m_7061_();
                double dy = ny.m_7061_();
                double dz = nz.m_7061_();
                // All three axes must match. An int list [100, 64, -21] does not match old (100.3,
                // 64.0, -20.7), because 0.3 is more than 0.05.
                if (Math.abs(dx - oldX) <= EPS && Math.abs(dy - oldY) <= EPS && Math.abs(dz - oldZ) <= EPS) {
                    list.set(0, sameType(nx, newX));
                    list.set(1, sameType(ny, newY));
                    list.set(2, sameType(nz, newZ));
                }
            }
            // Elements are visited after the set, so the new number tags are reached too, and they
            // are left as they are.
            for (int i = 0; i < list.size(); i++) {
                Tag v = list.get(i);
                if (v != null) rewriteAllMatchingCoords(v, oldX, oldY, oldZ, newX, newY, newZ);
            }
        }
    }

    /** The value as a tag of old's type, since a float or int list takes no doubles. */
    private static Tag sameType(NumericTag old, double value) {
        if (old instanceof FloatTag) return FloatTag.m_128566_((float) value);
        // Int values are rounded down: 5.5 becomes 5 and -0.5 becomes -1.
        if (old instanceof IntTag) return IntTag.m_128679_((int) Math.floor(value));
        return DoubleTag.m_128500_(value);
    }
}
