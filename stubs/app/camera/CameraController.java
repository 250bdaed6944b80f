package app.camera;

import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

import coroutines.BaseContinuation;
import execution.ExecutionTarget;
import focus.FocusLock;
import kotlin.Unit;

/**
 * Stand-in for the camera library's camera device (the library is not served): it drives an
 * android.hardware.Camera. Each step takes its continuation last; one whose label has the top bit
 * set resumes the step from the state it saved.
 */
public class CameraController {
    public final Camera camera;
    public ExecutionTarget parameters;
    public FocusLock focalRequest;

    public CameraController(Camera camera) {
        this.camera = camera;
    }

    /** updateParameters: keeps the parameters and applies their flash mode to the camera. */
    public static Object execute(CameraController device, ExecutionTarget target, BaseContinuation continuation) {
        if (continuation instanceof ExecuteContinuation && ((ExecuteContinuation) continuation).label < 0) {
            ExecuteContinuation resumed = (ExecuteContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            device = resumed.controller;
            target = resumed.target;
        }
        // Only the flash mode reaches the camera here, whereas Fotoapparat's updateParameters
        // applies every parameter the set holds.
        device.parameters = target;
        Camera.Parameters cameraParameters = device.camera.getParameters();
        cameraParameters.setFlashMode(target.flashMode);
        device.camera.setParameters(cameraParameters);
        return Unit.INSTANCE;
    }

    /** setFocalPoint: keeps the request and points the camera's focus at its area. */
    public static Object focus(CameraController device, FocusLock request, BaseContinuation continuation) {
        if (continuation instanceof FocusContinuation && ((FocusContinuation) continuation).label < 0) {
            FocusContinuation resumed = (FocusContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            device = resumed.controller;
            request = resumed.focusLock;
        }
        device.focalRequest = request;
        return device.applyParameters(device.camera, request, null);
    }

    /** updateFocusingAreas: focus and metering areas from the request, where the camera takes them. */
    public Object applyParameters(Camera camera, FocusLock request, BaseContinuation continuation) {
        List<Camera.Area> areas;
        Camera.Parameters cameraParameters;
        if (continuation instanceof ParametersContinuation && ((ParametersContinuation) continuation).label < 0) {
            ParametersContinuation resumed = (ParametersContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            areas = resumed.values;
            cameraParameters = resumed.parameters;
            camera = resumed.camera;
        } else {
            areas = Collections.singletonList(new Camera.Area(request.area, 1000));
            cameraParameters = camera.getParameters();
        }
        if (cameraParameters.getMaxNumFocusAreas() > 0) {
            cameraParameters.setFocusAreas(areas);
        }
        if (cameraParameters.getMaxNumMeteringAreas() > 0) {
            cameraParameters.setMeteringAreas(areas);
        }
        camera.setParameters(cameraParameters);
        return Unit.INSTANCE;
    }
}
