package app.callbacks;

import builder.PreviewBuilder;
import camera.Preview;
import encoder.EncoderFactory;
import functions.Function0;
import impl.ImageOutputConfig;
import impl.OptionsBundle;
import impl.PreviewConfig;
import runtime.Lambda;
import video.MediaSpec;
import video.MediaSpecBuilder;
import video.Recorder;

/**
 * Factories used as no-argument functions. PREVIEW builds a Preview and RECORDER builds a
 * Recorder.
 */
public final class ProviderFactory extends Lambda implements Function0 {

    public static final ProviderFactory PREVIEW = new ProviderFactory(0, 0);

    public static final ProviderFactory RECORDER = new ProviderFactory(0, 1);

    public final int kind;

    public ProviderFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        // Every invoke builds a new object; nothing is cached here.
        switch (this.kind) {
            case 0: {
                PreviewBuilder previewBuilder = new PreviewBuilder(3);
                PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.mutableConfig));
                // The config is validated before the Preview is constructed.
                ImageOutputConfig.validateConfig(previewConfig);
                Preview preview = new Preview(previewConfig);
                preview.surfaceProviderExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
                return preview;
            }
            default: {
                EncoderFactory encoderFactory = Recorder.DEFAULT_ENCODER_FACTORY;
                MediaSpecBuilder mediaSpecBuilder = MediaSpec.builder();
                // The same encoder factory is passed for both encoder arguments.
                return new Recorder(mediaSpecBuilder.build(), encoderFactory, encoderFactory);
            }
        }
    }
}
