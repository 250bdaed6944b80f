package app.camera;

import android.hardware.Camera;

import java.util.List;

import coroutines.BaseContinuation;
import decoding.DecodeInput;
import execution.ExecutionTarget;

/** Stand-in for the camera library's device (the library is not served): the camera it opened. */
public class FrameDecoder {
    public final CameraController camera;

    public FrameDecoder(CameraController camera) {
        this.camera = camera;
    }

    /**
     * getCameraParameters: the flash mode the configuration asks for where the camera supports it,
     * else off. A resumed continuation supplies the configuration it saved.
     */
    public static Object decode(FrameDecoder device, DecodeInput configuration, BaseContinuation continuation) {
        if (continuation instanceof DecodeContinuation && ((DecodeContinuation) continuation).label < 0) {
            DecodeContinuation resumed = (DecodeContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            configuration = resumed.input;
        }
        List<String> modes = device.camera.camera.getParameters().getSupportedFlashModes();
        ExecutionTarget parameters = new ExecutionTarget();
        // Only the flash mode is chosen, whereas Fotoapparat's getCameraParameters picks every
        // parameter from the camera's capabilities.
        parameters.flashMode = modes != null && modes.contains(configuration.flashMode)
                ? configuration.flashMode : Camera.Parameters.FLASH_MODE_OFF;
        return parameters;
    }
}
