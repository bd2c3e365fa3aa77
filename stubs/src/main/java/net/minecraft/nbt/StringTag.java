// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String data;

    public StringTag(String data) { this.data = data; }

    public String getAsString() { return data; }

    @Override
    public byte getId() { return 8; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeUTF(data); }

    @Override
    public StringTag m_6426_() { return this; }

    /**
     * The text is quoted without escaping quotes or backslashes inside it, unlike Minecraft's.
     */
    @Override
    public String toString() { return '"' + data + '"'; }
}
