package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Opens a file channel on what the implementing callback holds (a File, a ParcelFileDescriptor).
 */
public interface i_rmpz9_2 {
    FileChannel i_rmzp9() throws IOException;
}
