/*
 * Runs every camera call at once on the caller's thread, where Fotoapparat queues them on its own
 * camera executor.
 */
package s4;

import android.content.Context;
import android.hardware.Camera;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for the camera library's camera (Fotoapparat is not served): drives
 * android.hardware.Camera. b() opens the camera of the selected lens and applies what the
 * configuration's selectors pick from what it supports, then hands each preview frame (NV21) to
 * the frame processor; d() applies flash and exposure updates, a() the zoom (0 to 1), c() releases
 * the camera. Failures go to the error callback.
 */
public final class c_2 {
    private final CameraView view;
    private final Function1 lensPosition;
    private final Function1 errorCallback;
    private x4.a_2 configuration;
    private float zoom;
    /** The open device while started. */
    public Camera camera;

    /**
     * The focus view is ignored here, so tapping it sets no focal point, unlike in Fotoapparat.
     */
    public c_2(Context context, CameraView view, FocusView focusView, Function1 lensPosition,
            x4.a_2 configuration, Function1 errorCallback) {
        this.view = view;
        this.lensPosition = lensPosition;
        this.configuration = configuration;
        this.errorCallback = errorCallback;
    }

    /** Sets the zoom, from 0 (none) to 1 (the camera's largest). */
    public void a(float level) {
        // Fotoapparat rejects a level outside 0 to 1; here any level is stored and scaled as
        // given.
        zoom = level;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            applyZoom(parameters);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    /** Starts the camera and its preview. */
    public void b() {
        if (camera != null) {
            return;
        }
        try {
            List<v4.b_2> lenses = new ArrayList<>();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                lenses.add(new v4.b_2(info.facing));
            }
            Object lens = lenses.isEmpty() ? null : lensPosition.invoke(lenses);
            if (lens == null) {
                throw new b5.a_2("No camera with the selected lens", null);
            }
            camera = Camera.open(lenses.indexOf(lens));
            Camera.Parameters parameters = camera.getParameters();
            apply(parameters, configuration);
            applyZoom(parameters);
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            i5.i_2 frameSize = new i5.i_2(size.width, size.height);
            Function1 frameProcessor = configuration.getFrameProcessor();
            camera.setPreviewDisplay(view.getHolder());
            camera.setPreviewCallback((data, device) -> {
                if (frameProcessor != null) {
                    frameProcessor.invoke(new n5.a_2(frameSize, data));
                }
            });
            camera.startPreview();
        } catch (Exception e) {
            c();
            fail(e);
        }
    }

    /** Stops the preview and releases the camera. */
    public void c() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Applies the update's flash and exposure selectors, now if started, else at the next start. */
    public void d(x4.c_2 update) {
        configuration = configuration.with(update);
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            apply(parameters, new x4.a_2(update.flashMode, null, null, update.exposureCompensation,
                    null, null, null, null, null, null));
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        if (errorCallback != null) {
            errorCallback.invoke(e instanceof b5.a_2 ? e : new b5.a_2(e.getMessage(), e));
        }
    }

    private void applyZoom(Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.round(zoom * parameters.getMaxZoom()));
        }
    }

    private static void apply(Camera.Parameters parameters, x4.a_2 configuration) {
        List<Object> modes = new ArrayList<>();
        for (String mode : orEmpty(parameters.getSupportedFlashModes())) {
            modes.add(new i5.c_2(mode));
        }
        Object flash = select(configuration.getFlashMode(), modes);
        if (flash != null) {
            parameters.setFlashMode(((i5.c_2) flash).mode);
        }
        modes = new ArrayList<>();
        for (String mode : orEmpty(parameters.getSupportedFocusModes())) {
            modes.add(new i5.e_2(mode));
        }
        Object focus = select(configuration.getFocusMode(), modes);
        if (focus != null) {
            parameters.setFocusMode(((i5.e_2) focus).mode);
        }
        modes = new ArrayList<>();
        for (String mode : orEmpty(parameters.getSupportedAntibanding())) {
            modes.add(new i5.a_2(mode));
        }
        Object antiBanding = select(configuration.getAntiBandingMode(), modes);
        if (antiBanding != null) {
            parameters.setAntibanding(((i5.a_2) antiBanding).mode);
        }
        Object quality = select(configuration.getJpegQuality(), new IntRange(0, 100));
        if (quality != null) {
            parameters.setJpegQuality((Integer) quality);
        }
        IntRange exposures = new IntRange(parameters.getMinExposureCompensation(),
                parameters.getMaxExposureCompensation());
        Object exposure = exposures.isEmpty() ? null : select(configuration.getExposureCompensation(), exposures);
        if (exposure != null) {
            parameters.setExposureCompensation((Integer) exposure);
        }
        Object fps = select(configuration.getPreviewFpsRange(), orEmpty(parameters.getSupportedPreviewFpsRange()));
        if (fps != null) {
            parameters.setPreviewFpsRange(((int[]) fps)[0], ((int[]) fps)[1]);
        }
        Object picture = select(configuration.getPictureResolution(), resolutions(parameters.getSupportedPictureSizes()));
        if (picture != null) {
            parameters.setPictureSize(((i5.i_2) picture).a, ((i5.i_2) picture).b);
        }
        Object preview = select(configuration.getPreviewResolution(), resolutions(parameters.getSupportedPreviewSizes()));
        if (preview != null) {
            parameters.setPreviewSize(((i5.i_2) preview).a, ((i5.i_2) preview).b);
        }
    }

    private static Object select(Function1 selector, Iterable<?> available) {
        return selector == null || !available.iterator().hasNext() ? null : selector.invoke(available);
    }

    private static List<i5.i_2> resolutions(List<Camera.Size> sizes) {
        List<i5.i_2> resolutions = new ArrayList<>();
        for (Camera.Size size : orEmpty(sizes)) {
            resolutions.add(new i5.i_2(size.width, size.height));
        }
        return resolutions;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
