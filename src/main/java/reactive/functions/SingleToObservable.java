package reactive.functions;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Turns a whole Single upstream into an Observable, and must never return null.
 */
@FunctionalInterface
public interface SingleToObservable<Upstream, Downstream> {
    @NonNull
    Observable<Downstream> apply(@NonNull final Single<Upstream> upstream);
}
