/*
 * Decodes a binary table section into Metadata with one AppInfoTable per application entry. An
 * entry qualifies when it has a name from a tag 2 descriptor with protocol 3 and a string from a
 * tag 21 descriptor. A ParsableBitArray skips fixed-width fields, and each nested loop stops at a
 * byte end computed from a length field.
 */
package metadata.dvb;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class DvbMetadataDecoder extends SimpleMetadataDecoder {

    @Override
    protected final Metadata decode(MetadataInputBuffer reference, ByteBuffer buffer) {
        // Reading this byte advances only the ByteBuffer; the bit array below starts at index 0 of
        // the backing array, so its first 12 skipped bits cover this byte again.
        if (buffer.get() != 116) {
            return null;
        }
        ParsableBitArray data = new ParsableBitArray(buffer.array(), buffer.limit());
        data.skipBits(12);
        int sectionLength = data.readBits(12);
        // The reader is at byte 3 here, so a length of 100 gives an end of 3 + 100 - 4 = 99, and
        // the last four bytes are never read as entries.
        int sectionNumberExtension = data.getBytePosition() + sectionLength - 4;
        data.skipBits(44);
        data.skipBytes(data.readBits(12));
        data.skipBits(16);

        List<AppInfoTable> childProtocol = new ArrayList<>();
        while (data.getBytePosition() < sectionNumberExtension) {
            data.skipBits(48);
            int applicationType = data.readBits(8);
            data.skipBits(4);
            int applicationDescriptorsEnd = data.readBits(12) + data.getBytePosition();

            String packageName = null;
            String className = null;
            while (data.getBytePosition() < applicationDescriptorsEnd) {
                int descriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                int position = data.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int protocolId = data.readBits(16);
                    data.skipBits(8);
                    if (protocolId == 3) {
                        while (data.getBytePosition()  < position) {
                            int nameLength = data.readBits(8);
                            byte[] array = new byte[nameLength];
                            data.readBytes(array, 0, nameLength);
                            packageName = new String(array, Charsets.UTF_8);
                            int extensionCount = data.readBits(8);
                            for (int j = 0; j < extensionCount; ++j) {
                                int extensionLength = data.readBits(8);
                                data.skipBytes(extensionLength);
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    byte[] array = new byte[descriptorLength];
                    data.readBytes(array, 0, descriptorLength);
                    className = new String(array, Charsets.UTF_8);
                }
                // Jumping to the precomputed end realigns the reader whatever the branch consumed,
                // and it also skips descriptors with other tags.
                data.setPosition(position * 8);
            }
            data.setPosition(applicationDescriptorsEnd * 8);
            // Entries missing either string are dropped; when several names appear, the last one
            // read wins.
            if (packageName != null && className != null) {
                childProtocol.add(
                        new AppInfoTable(applicationType, packageName + className));
            }
        }
        return childProtocol.isEmpty() ? null : new Metadata(childProtocol);
    }
}
