package reactive.functions;

import io.reactivex.rxjava3.disposables.Disposable;
import androidx.annotation.NonNull;

/**
 * Callbacks for a single-valued source: subscription handle first, then success or error.
 */
public interface SingleObserver<T> {
  void onSubscribe(@NonNull Disposable d);

  void onError(@NonNull Throwable e);

  void onSuccess(@NonNull T t);
}
