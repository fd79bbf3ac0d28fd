/*
 * Stand-in for RxPermissions 3 (not served): asks for runtime permissions through the platform's
 * request and emits one Permission per name, or one for them all.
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

    /** One Permission for all the names: granted when each is, with a rationale to show when any has one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(each -> new Permission(String.join(", ", permissions),
                each.stream().allMatch(p -> p.granted),
                each.stream().anyMatch(p -> p.shouldShowRequestPermissionRationale))).toObservable();
    }
}
