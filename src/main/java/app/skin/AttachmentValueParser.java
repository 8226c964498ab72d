/*
 * Recognizes and strips the three reference prefixes used for byte attachments, string attachments
 * and entities; each is* method tests a prefix and the matching get* method removes it.
 */
package app.skin;

import com.lannonia.common.wonhot.facade.AttachmentParser;

public class AttachmentValueParser implements AttachmentParser {
    private static AttachmentValueParser instance;

    private AttachmentValueParser() {
    }

    /**
     * Creates the one shared instance on the first call under a class lock; later calls return
     * that same object.
     */
    public static AttachmentValueParser getInstance() {
        if (instance == null) {
            synchronized (AttachmentValueParser.class) {
                if (instance == null) {
                    instance = new AttachmentValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBytesAttachmentValue(String str) {
        // Cuts off the prefix length without checking that the prefix is there, so callers test
        // isBytesAttachment first; a string shorter than the prefix makes substring throw.
        return str.substring("@bytes_attachment/".length());
    }

    @Override
    public String getEntityValue(String str) {
        return str.substring("@entity/".length());
    }

    @Override
    public String getStringAttachmentValue(String str) {
        return str.substring("@string_attachment/".length());
    }

    @Override
    public boolean isBytesAttachment(String str) {
        return str.startsWith("@bytes_attachment/");
    }

    @Override
    public boolean isEntity(String str) {
        return str.startsWith("@entity/");
    }

    @Override
    public boolean isStringAttachment(String str) {
        return str.startsWith("@string_attachment/");
    }
}
