package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.Size;
import android.view.Surface;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's front camera, its video and audio encoders and its MP4 writer, which Robolectric has
 * not: a plain stand-in at the device level, under CameraX's own camera2 backend and Recorder
 * (CameraX's test fakes are not served). setUp, run by the recorder's tests and the start command,
 * adds a front camera (camera2 characteristics, camcorder profile) and H.264/AAC encoders to
 * Robolectric's CameraManager and MediaCodecList, and a fresh CameraX. Codec (registered in
 * robolectric.properties): Robolectric's codec, plus the persistent input surface CameraX hands the
 * camera; fed that way, it stands in for the camera's frames with a key frame each 1/30 s. Muxer
 * (registered there too): at stop, writes a real MP4 of ffmpeg's test pattern (Debian's
 * /usr/bin/ffmpeg) as long as the video written, and tells Robolectric's MediaMetadataRetriever
 * the duration ffprobe reads from it.
 */
public final class CameraDevice {
    private CameraDevice() {}

    public static void setUp(Context context) throws Exception {
        ProcessCameraProvider.shutdown().get(5, TimeUnit.SECONDS); // CameraX outlives a test; the next gets a new one
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = shadowOf(front);
        c.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        c.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN);
        c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* BLOB: JPEG */}) {
            for (Size size : new Size[] {new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) sizes.addOutputSize(format, size);
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        for (int quality : new int[] {CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_720P}) {
            ShadowCamcorderProfile.addProfile(1, quality, ShadowCamcorderProfile.createProfile(
                    60, quality, 2 /* MPEG-4 */, 2 /* H.264 */, 4_000_000, 30, 1280, 720, 3 /* AAC */, 96_000, 44_100, 1));
        }
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000); // room on the storage the video goes to
        encoder("c2.device.avc.encoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720),
                MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel41);
        encoder("c2.device.aac.encoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44_100, 1),
                MediaCodecInfo.CodecProfileLevel.AACObjectLC, 0);
    }

    private static void encoder(String name, MediaFormat format, int profile, int level) {
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.profile = profile;
        profileLevel.level = level;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {profileLevel})
                        .setColorFormats(level == 0 ? null : new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
    }

    /** The encoder: Robolectric's, plus the input surface and the frames the camera would draw. */
    @Implements(MediaCodec.class)
    public static class Codec extends ShadowMediaCodec {
        private String name;
        private volatile Thread frames;
        private volatile boolean endOfStream;

        @Override
        @Implementation
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
            super.__constructor__(name, nameIsType, encoder);
            this.name = !nameIsType ? name : name.startsWith("video/") ? "c2.device.avc.encoder" : "c2.device.aac.encoder";
        }

        @Implementation
        protected String getCanonicalName() {
            return name;
        }

        @Implementation
        protected MediaCodecInfo getCodecInfo() {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.getName().equals(name)) return info;
            }
            return null;
        }

        @Implementation
        protected static Surface native_createPersistentInputSurface() {
            Class<?> persistent = ReflectionHelpers.loadClass(MediaCodec.class.getClassLoader(), "android.media.MediaCodec$PersistentSurface");
            return (Surface) ReflectionHelpers.callConstructor(persistent);
        }

        @Implementation
        protected void native_setInputSurface(Surface surface) {
            frames = new Thread(this::sendFrames, "camera-frames");
        }

        @Override
        @Implementation
        protected void native_start() {
            super.native_start();
            endOfStream = false;
            if (frames != null && !frames.isAlive()) {
                frames = new Thread(this::sendFrames, "camera-frames");
                frames.start();
            }
        }

        @Implementation
        protected void signalEndOfInputStream() {
            endOfStream = true;
        }

        @Implementation
        protected void native_stop() {
            Thread running = frames;
            endOfStream = true;
            if (running != null) running.interrupt();
        }

        @Implementation
        protected void native_release() {
            native_stop();
        }

        /** A key frame each 1/30 s (CameraX stamps frames with System.nanoTime), then the end of the stream. */
        private void sendFrames() {
            List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
            try {
                while (true) {
                    boolean end = endOfStream;
                    Integer index = null;
                    synchronized (free) {
                        if (!free.isEmpty()) index = free.get(0);
                    }
                    if (index != null) {
                        ByteBuffer input = getBuffer(true, index);
                        input.clear();
                        input.put(new byte[] {0, 0, 0, 1, 0x65});
                        native_queueInputBuffer(index, 0, 5, System.nanoTime() / 1000,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : MediaCodec.BUFFER_FLAG_KEY_FRAME);
                        if (end) return;
                    }
                    Thread.sleep(index != null ? 33 : 2);
                }
            } catch (InterruptedException | RuntimeException stopped) {
                // The codec was stopped or released.
            }
        }
    }

    /** The MP4 writer: at stop, ffmpeg's test pattern as long as the video frames written. */
    @Implements(MediaMuxer.class)
    public static class Muxer {
        private String path;
        private int tracks;
        private int videoTrack = -1;
        private long first = -1;
        private long last;

        @Implementation
        protected void __constructor__(String path, int format) {
            this.path = path;
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) videoTrack = tracks;
            return tracks++;
        }

        @Implementation
        protected void start() {}

        @Implementation
        protected void setOrientationHint(int degrees) {}

        @Implementation
        protected void setLocation(float latitude, float longitude) {}

        @Implementation
        protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            if (track != videoTrack) return;
            if (first < 0) first = info.presentationTimeUs;
            last = info.presentationTimeUs;
        }

        @Implementation
        protected void stop() {
            try {
                write();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private void write() throws Exception {
            double seconds = Math.max(first < 0 ? 0 : last - first + 33_333, 100_000) / 1e6;
            run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30",
                    "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-f", "mp4", path);
            String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path);
            String ms = String.valueOf(Math.round(Double.parseDouble(duration.trim()) * 1000));
            // Android reads a file path and its file:// form as one file; Robolectric keys each string.
            for (Uri uri : new Uri[] {Uri.fromFile(new File(path)), Uri.parse(path)}) {
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                        uri), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
            }
        }

        private static String run(String... command) throws Exception {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) throw new IllegalStateException(command[0] + " failed: " + output);
            return output;
        }

        @Implementation
        protected void release() {}
    }
}
