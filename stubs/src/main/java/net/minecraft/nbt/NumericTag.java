// Host stand-in (see README).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract double m_7061_();
}
