package adapters;

import android.hardware.camera2.CameraDevice;

import app.ads.banner.TintedBannerListener;

import java.util.LinkedHashSet;

/**
 * Camera-device state callback of a session repository: once the device is disconnected or
 * fails, the sessions being created or open on it are dropped from the repository.
 */
public final class DeviceStateCallback extends CameraDevice.StateCallback {
    public final TintedBannerListener repository;

    public DeviceStateCallback(TintedBannerListener repository) {
        this.repository = repository;
    }

    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        dropSessions();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        dropSessions();
    }

    private void dropSessions() {
        synchronized (repository.stateLock) {
            ((LinkedHashSet) repository.listeners).clear();
            ((LinkedHashSet) repository.adUnitId).clear();
        }
    }
}
