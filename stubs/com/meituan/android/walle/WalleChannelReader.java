package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stands for Walle's channel reader (com.meituan.android.walle), which no registry serves. Reads
 * the channel that a channel packer wrote into the installed APK's signing block: the entry with id
 * 0x71777777 holds a JSON object whose "channel" is the channel.
 */
public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = readChannel(context);
        return channel == null ? defaultChannel : channel;
    }

    private static String readChannel(Context context) {
        if (context == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long centralDirectoryOffset = centralDirectoryOffset(apk);
            // the block ends with its size (uint64) and the magic, right before the central directory
            ByteBuffer footer = read(apk, centralDirectoryOffset - 24, 24);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDirectoryOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                int length = (int) pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    String json = new String(pairs.array(), pairs.position(), length - 4, StandardCharsets.UTF_8);
                    return new JSONObject(json).optString("channel", null);
                }
                pairs.position(pairs.position() + length - 4);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        int tailLength = (int) Math.min(apk.length(), 0xFFFF + 22);
        ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
        for (int i = tailLength - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        throw new IOException("No end of central directory");
    }

    private static ByteBuffer read(RandomAccessFile apk, long position, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(position);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
