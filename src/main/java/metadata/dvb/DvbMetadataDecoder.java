package metadata.dvb;

import com.google.android.exoplayer3.metadata.Metadata;
import com.google.android.exoplayer3.metadata.dvbsi.AppInfoTable;
import com.google.android.gms.internal.ads.i_przm9_2;

import app.util.AppUtils;

import common.Charsets;

import metadata.InputBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class DvbMetadataDecoder extends AppUtils {

    @Override
    public final Metadata decodeBuffer(InputBuffer reference, ByteBuffer buffer) {
        // Only sections whose first byte is 116 are parsed. Anything else yields null.
        if (buffer.get() != 116) {
            return null;
        }
        // Bit reader: i_rp9mz skips bits, i_rzm9p reads bits, i_rm9pz is the byte position,
        // i_rp9zm skips bytes, i_rzp9m reads bytes, i_rpm9z sets the bit position.
        i_przm9_2 data = new i_przm9_2(buffer.array(), buffer.limit(), 3, (byte) 0);
        data.i_rp9mz(12);
        int sectionLength = data.i_rzm9p(12);
        // End of the application loop, excluding the section's final 4 bytes. With sectionLength
        // 100 at byte 3, parsing stops at byte 99.
        int sectionNumberExtension = data.i_rm9pz() + sectionLength - 4;
        data.i_rp9mz(44);
        // Skips the common descriptor block by its 12-bit length.
        data.i_rp9zm(data.i_rzm9p(12));
        data.i_rp9mz(16);

        List<AppInfoTable> childProtocol = new ArrayList<>();
        while (data.i_rm9pz() < sectionNumberExtension) {
            data.i_rp9mz(48);
            int applicationType = data.i_rzm9p(8);
            data.i_rp9mz(4);
            // Absolute end of this application's descriptors.
            int applicationDescriptorsEnd = data.i_rzm9p(12) + data.i_rm9pz();

            String packageName = null;
            String className = null;
            while (data.i_rm9pz() < applicationDescriptorsEnd) {
                int descriptorTag = data.i_rzm9p(8);
                int descriptorLength = data.i_rzm9p(8);
                int position = data.i_rm9pz() + descriptorLength;
                // Tag 2 with protocol 3 holds length-prefixed names. Their extensions are skipped,
                // and the last name read is kept.
                if (descriptorTag == 2) {
                    int protocolId = data.i_rzm9p(16);
                    data.i_rp9mz(8);
                    if (protocolId == 3) {
                        while (data.i_rm9pz()  < position) {
                            int nameLength = data.i_rzm9p(8);
                            byte[] array = new byte[nameLength];
                            data.i_rzp9m(nameLength, array);
                            packageName = new String(array, Charsets.UTF_8);
                            int extensionCount = data.i_rzm9p(8);
                            for (int j = 0; j < extensionCount; ++j) {
                                int extensionLength = data.i_rzm9p(8);
                                data.i_rp9zm(extensionLength);
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    byte[] array = new byte[descriptorLength];
                    data.i_rzp9m(descriptorLength, array);
                    className = new String(array, Charsets.UTF_8);
                }
                // Seeks to the descriptor's end in bits, so unknown tags and partial reads never
                // misalign the next tag.
                data.i_rpm9z(position * 8);
            }
            data.i_rpm9z(applicationDescriptorsEnd * 8);
            // An application is added only when both names were found, as their concatenation.
            if (packageName != null && className != null) {
                childProtocol.add(
                        new AppInfoTable(applicationType, packageName + className));
            }
        }
        return childProtocol.isEmpty() ? null : new Metadata(childProtocol);
    }
}
