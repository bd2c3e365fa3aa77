// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    /**
     * Always a new tag, unlike Minecraft's cached small values.
     */
    public static IntTag m_128679_(int data) { return new IntTag(data); }

    @Override
    public byte getId() { return 3; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeInt(data); }

    @Override
    public IntTag m_6426_() { return this; }

    @Override
    public double m_7061_() { return data; }

    @Override
    public String toString() { return String.valueOf(data); }
}
