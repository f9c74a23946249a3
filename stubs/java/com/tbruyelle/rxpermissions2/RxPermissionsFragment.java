// Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions2): the headless fragment that asks
// the system for permissions and hands the answer to the waiting request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private ObservableEmitter<Boolean> pending;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // A second request before the answer replaces this emitter and leaves the first
        // unanswered; RxPermissions keeps a subject per permission.
        pending = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        ObservableEmitter<Boolean> emitter = pending;
        pending = null;
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
