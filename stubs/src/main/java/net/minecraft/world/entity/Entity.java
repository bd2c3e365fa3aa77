// Host stand-in (see README).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public float f_19789_;
    private Component customName;
    private CompoundTag persistentData = new CompoundTag();
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public float m_146908_() { return yRot; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public double m_20280_(Entity other) { return m_20182_().distanceToSqr(other.m_20182_()); }

    public boolean m_8077_() { return customName != null; }

    public Component m_7770_() { return customName; }

    public void setCustomName(Component name) { customName = name; }

    public CompoundTag getPersistentData() { return persistentData; }

    public Entity m_20202_() { return vehicle; }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    public void startRiding(Entity other) {
        // Nothing is checked, unlike Minecraft, which refuses to let an entity ride itself or its
        // own passenger.
        stopRiding();
        vehicle = other;
        other.passengers.add(this);
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public boolean m_6084_() { return !removed; }

    /** Takes the entity out of its level; it gets off what it rides, and its riders get off. */
    public void m_146870_() {
        removed = true;
        stopRiding();
        m_20197_().forEach(Entity::stopRiding);
        level.removeEntity(this);
    }

    /** One tick: the entity moves by its motion. */
    public void tick() {
        // The position steps by the motion with no collision, whereas Minecraft's base Entity.tick
        // does not move the entity.
        x += deltaMovement.f_82479_;
        y += deltaMovement.f_82480_;
        z += deltaMovement.f_82481_;
    }

    /** Writes nothing and gives false for an entity that rides another, as Minecraft's does. */
    public boolean m_20223_(CompoundTag tag) {
        if (vehicle != null) return false;
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        tag.m_128365_("Pos", list(DoubleTag.m_128500_(x), DoubleTag.m_128500_(y), DoubleTag.m_128500_(z)));
        tag.m_128365_("Motion", list(DoubleTag.m_128500_(deltaMovement.f_82479_), DoubleTag.m_128500_(deltaMovement.f_82480_), DoubleTag.m_128500_(deltaMovement.f_82481_)));
        tag.m_128365_("Rotation", list(FloatTag.m_128566_(yRot), FloatTag.m_128566_(xRot)));
        // The UUID is stored as a string, where Minecraft stores an int array and writes the
        // custom name as JSON text.
        tag.m_128359_("UUID", uuid.toString());
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        // Riders are not written, where Minecraft nests them under a Passengers list.
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        return true;
    }

    /** Reads back what m_20223_ writes; what the tag lacks stays as it is. */
    public void load(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rotation = tag.m_128437_("Rotation", 5);
        if (pos.size() == 3) m_7678_(number(pos, 0), number(pos, 1), number(pos, 2), yRot, xRot);
        if (motion.size() == 3) m_20334_(number(motion, 0), number(motion, 1), number(motion, 2));
        if (rotation.size() == 2) m_7678_(x, y, z, (float) number(rotation, 0), (float) number(rotation, 1));
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        persistentData = tag.m_128469_("ForgeData");
    }

    private static ListTag list(NumericTag... values) {
        ListTag list = new ListTag();
        list.addAll(List.of(values));
        return list;
    }

    private static double number(ListTag list, int index) { return ((NumericTag) list.get(index)).m_7061_(); }

    @Override
    public String toString() {
        return EntityType.m_20613_(type) + " at " + m_20182_() + (customName != null ? " named " + customName.getString() : "") + " " + persistentData;
    }
}
