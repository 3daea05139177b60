package reactive.functions;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Called once per subscriber with its emitter, and may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface SingleOnSubscribe<T> {
  void subscribe(@NonNull SingleEmitter<T> emitter) throws Throwable;
}
