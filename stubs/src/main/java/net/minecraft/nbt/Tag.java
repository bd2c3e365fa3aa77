// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    /** The type id that NbtIo writes before the payload. */
    byte getId();

    void write(DataOutput out) throws IOException;

    Tag m_6426_();
}
