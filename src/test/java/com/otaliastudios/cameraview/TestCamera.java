package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;

/** Hands a taken picture to the listeners of a CameraView, as its camera engine does. */
public final class TestCamera {

    public static void deliverPicture(CameraView view, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.format = PictureFormat.JPEG;
        PictureResult result = new PictureResult(stub);
        for (CameraListener listener : view.mListeners) {
            listener.onPictureTaken(result);
        }
    }
}
