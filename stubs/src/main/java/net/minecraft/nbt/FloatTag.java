// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) { this.data = data; }

    /**
     * A new tag even for zero, unlike Minecraft's shared zero tag.
     */
    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    @Override
    public byte getId() { return 5; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeFloat(data); }

    @Override
    public FloatTag m_6426_() { return this; }

    @Override
    public double m_7061_() { return data; }

    @Override
    public String toString() { return data + "f"; }
}
