// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double data;

    private DoubleTag(double data) { this.data = data; }

    /**
     * A new tag even for zero, unlike Minecraft's shared zero tag.
     */
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

    @Override
    public byte getId() { return 6; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeDouble(data); }

    @Override
    public DoubleTag m_6426_() { return this; }

    @Override
    public double m_7061_() { return data; }

    @Override
    public String toString() { return data + "d"; }
}
