/*
 * Stand-in for RxPermissions 3 (not served): asks for runtime permissions through the platform's
 * request and emits one Permission per name.
 */
package com.tbruyelle.rxpermissions3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("rxpermissions" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                        for (String name : permissions) {
                            emitter.onNext(new Permission(name, Boolean.TRUE.equals(granted.get(name)),
                                    activity.shouldShowRequestPermissionRationale(name)));
                        }
                        emitter.onComplete();
                        launcher.get().unregister();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
