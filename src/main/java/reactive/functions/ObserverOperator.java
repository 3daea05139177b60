package reactive.functions;

import androidx.annotation.NonNull;

/**
 * Wraps the downstream observer into one that accepts upstream values, and must never return null.
 */
@FunctionalInterface
public interface ObserverOperator<Downstream, Upstream> {
  @NonNull
  SingleObserver<? super Upstream> apply(@NonNull SingleObserver<? super Downstream> observer) throws Throwable;
}
