// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2.RxPermissionsFragment), which no registry here
// serves: the headless fragment that makes the system permission request and hands each answer to whoever waits
// for that permission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Unlike the library's fragment, which calls setRetainInstance(true) in onCreate, this one is not
 * retained, so a fragment the system recreates after a configuration change starts with an empty
 * pending map.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

    Observable<Boolean> request(String[] permissions) {
        List<Observable<Boolean>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            PublishSubject<Boolean> answer = pending.get(permission);
            if (answer == null) {
                answer = PublishSubject.create();
                pending.put(permission, answer);
                toAsk.add(permission);
            }
            answers.add(answer);
        }
        Observable<Boolean> allGranted = Observable.merge(answers).all(granted -> granted).toObservable();
        if (!toAsk.isEmpty()) {
            requestPermissions(toAsk.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PublishSubject<Boolean> answer = pending.remove(permissions[i]);
            if (answer != null) {
                answer.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onComplete();
            }
        }
    }
}
