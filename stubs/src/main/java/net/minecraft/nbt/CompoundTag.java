// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Getters give Minecraft's defaults for a missing key or a wrong type. */
public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order here; Minecraft backs the compound with a HashMap.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    public void m_128347_(String key, double value) { tags.put(key, DoubleTag.m_128500_(value)); }

    public void m_128473_(String key) { tags.remove(key); }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.getAsString() : ""; }

    public double m_128459_(String key) { return tags.get(key) instanceof NumericTag tag ? tag.m_7061_() : 0.0; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag tag && (tag.isEmpty() || tag.getElementType() == type) ? tag : new ListTag();
    }

    @Override
    public byte getId() { return 10; }

    /** Each entry as its type id, key and payload, closed by a 0. */
    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public String toString() {
        // Keys print unsorted and unquoted; Minecraft's text form sorts them and quotes any that
        // are not simple.
        return tags.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
