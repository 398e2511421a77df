package cn.torroria.mall.library.util.rx;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Ends a stream with its dialog: {@link #dismiss} lets values through until the dialog's
 * lifecycle signals {@link #ON_DISMISS}.
 */
public final class RxLife {

    /** The lifecycle signal a dialog sends when it is dismissed. */
    public static final int ON_DISMISS = 1;

    private RxLife() {
    }

    public static <T> ObservableTransformer<T, T> dismiss(final Publisher<Integer> lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(Flowable.fromPublisher(lifecycle)
                        .filter(new Predicate<Integer>() {
                            @Override
                            public boolean test(Integer event) {
                                return event == ON_DISMISS;
                            }
                        })
                        .toObservable());
            }
        };
    }
}
