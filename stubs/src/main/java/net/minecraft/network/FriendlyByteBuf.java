// Host stand-in (see README).
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three ints (12 bytes), where Minecraft packs the position into one long.
        data.putInt(pos.x()).putInt(pos.y()).putInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() {
        BlockPos pos = new BlockPos(data.getInt(readerIndex), data.getInt(readerIndex + 4), data.getInt(readerIndex + 8));
        readerIndex += 12;
        return pos;
    }
}
