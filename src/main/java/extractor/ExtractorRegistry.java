/*
 * Lists the ExoPlayer extractors to build for a detected file type. register appends the
 * extractors for one FileTypes constant to the caller's list, and typeOrder gives the fallback
 * order in which those types are tried. Walking typeOrder and calling register for each type
 * yields one extractor per type, with two for MP4.
 */
package extractor;

import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.jpeg.JpegExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.util.FileTypes;

import java.util.List;

/**
 * The extractors for each file type, and the order in which app.media3.MultiHolder tries the
 * types that neither the Content-Type nor the URI named.
 */
public final class ExtractorRegistry {
    /**
     * Fourteen types, each of which has a case in register, so every entry adds at least one
     * extractor; FLV comes first and JPEG last.
     */
    public static final int[] typeOrder = {FileTypes.FLV, FileTypes.FLAC, FileTypes.WAV, FileTypes.MP4, FileTypes.AMR, FileTypes.PS, FileTypes.OGG, FileTypes.TS, FileTypes.MATROSKA, FileTypes.ADTS, FileTypes.AC3, FileTypes.AC4, FileTypes.MP3, FileTypes.JPEG};

    public static void register(int fileType, List list) {
        switch (fileType) {
            case FileTypes.AC3: list.add(new Ac3Extractor()); break;
            case FileTypes.AC4: list.add(new Ac4Extractor()); break;
            case FileTypes.ADTS: list.add(new AdtsExtractor()); break;
            case FileTypes.AMR: list.add(new AmrExtractor()); break;
            case FileTypes.FLAC: list.add(new FlacExtractor()); break;
            case FileTypes.FLV: list.add(new FlvExtractor()); break;
            case FileTypes.MATROSKA: list.add(new MatroskaExtractor()); break;
            case FileTypes.MP3: list.add(new Mp3Extractor()); break;
            // MP4 adds both the fragmented and the plain MP4 extractor, fragmented first, so a
            // list built from typeOrder holds fifteen extractors for fourteen types.
            case FileTypes.MP4: list.add(new FragmentedMp4Extractor()); list.add(new Mp4Extractor()); break;
            case FileTypes.OGG: list.add(new OggExtractor()); break;
            case FileTypes.PS: list.add(new PsExtractor()); break;
            case FileTypes.TS: list.add(new TsExtractor()); break;
            case FileTypes.WAV: list.add(new WavExtractor()); break;
            case FileTypes.JPEG: list.add(new JpegExtractor()); break;
            // A type without a case leaves the list unchanged.
            default: break;
        }
    }
}
