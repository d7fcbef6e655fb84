// Stand-in for the maker's SDK class stark.common.basic.utils.RxUtil: runs work in the background and hands its result to the main thread.
package stark.common.basic.utils;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /**
     * doBackground runs on an RxJava io thread; each value it emits (null included) reaches
     * accept on the main thread.
     */
    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        create(null, callback);
    }

    /**
     * As {@link #create(Callback)}; results are dropped once the owner is destroyed.
     */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        Emitter<T> emitter = new Emitter<>(owner, callback);
        Schedulers.io().scheduleDirect(() -> {
            try {
                callback.doBackground(emitter);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Posts each value to the main thread; unlike RxJava's own emitter it lets null through.
     */
    private static class Emitter<T> implements ObservableEmitter<T> {
        private final LifecycleOwner mOwner;
        private final Callback<T> mCallback;

        Emitter(LifecycleOwner owner, Callback<T> callback) {
            mOwner = owner;
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (!isDisposed()) {
                    mCallback.accept(value);
                }
            });
        }

        @Override
        public void onError(Throwable error) {
            Log.e("RxUtil", "doBackground failed", error);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void setDisposable(Disposable d) {
        }

        @Override
        public void setCancellable(Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            return mOwner != null && mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            onError(t);
            return true;
        }
    }
}
