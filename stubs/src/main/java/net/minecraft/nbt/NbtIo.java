// Host stand-in (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reads and writes a compound in the binary form that the tags write themselves in. */
public class NbtIo {
    public static CompoundTag read(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return (CompoundTag) readTag(in.readByte(), in);
        }
    }

    public static void write(CompoundTag tag, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            // Unlike Minecraft's NbtIo, which writes an empty name after the root tag's type byte,
            // this puts the payload straight after it, so files written by either cannot be read
            // by the other.
            out.writeByte(tag.getId());
            tag.write(out);
        }
    }

    private static Tag readTag(byte type, DataInput in) throws IOException {
        switch (type) {
            case 3: return IntTag.m_128679_(in.readInt());
            case 5: return FloatTag.m_128566_(in.readFloat());
            case 6: return DoubleTag.m_128500_(in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                byte elementType = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(readTag(elementType, in));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (byte entryType = in.readByte(); entryType != 0; entryType = in.readByte()) {
                    compound.m_128365_(in.readUTF(), readTag(entryType, in));
                }
                return compound;
            }
            // Only int, float, double, string, list and compound tags are read; Minecraft's NbtIo
            // also reads byte, short, long and array tags.
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
