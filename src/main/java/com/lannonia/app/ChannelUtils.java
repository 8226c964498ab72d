/*
 * Reads the channel name bundled as the channel.txt asset and normalizes it: StringUtils.trim
 * strips carriage returns, newlines and spaces, and then any newline left inside is deleted.
 * Returns null when the asset cannot be opened or read.
 */
package com.lannonia.app;

import android.content.Context;

import com.lannonia.common.base.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;

public class ChannelUtils {

    private static final String CHANNEL_FILE_NAME = "channel.txt";

    public static String getAssetsChannel(Context context) {
        try (InputStream inputStream = context.getAssets().open(CHANNEL_FILE_NAME)) {
            int readBytes = -1;
            StringBuilder builder = new StringBuilder();
            byte[] block = new byte[20];
            while (true) {
                readBytes = inputStream.read(block);
                if (readBytes == -1) {
                    break;
                }

                // Each chunk is decoded on its own with the platform default charset.
                builder.append(new String(block, 0, readBytes));
            }

            String channel = builder.toString();
            channel = StringUtils.trim(channel, '\r');
            channel = StringUtils.trim(channel, '\n');
            channel = StringUtils.trim(channel, ' ');
            // Removes newlines anywhere in the text, not just at its ends.
            channel = channel.replace("\n", "");
            return channel;
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
