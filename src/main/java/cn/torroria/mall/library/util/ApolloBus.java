package cn.torroria.mall.library.util;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * The mall's way to hear the app's Apollo events with RxJava consumers instead of @Receive methods:
 * register(tag, onNext, onError) hears each event of the tag (the event's object, or the tag
 * itself when it carries none); unregister() stops every registration. It relays the tags the mall
 * listens to: a payment succeeded, a user signed in or out.
 */
public final class ApolloBus {

    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";
    /** Signed in with the SMS code. */
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /** Signed in with one-key login. */
    public static final String LOGIN_SUCCESS_ONE_KEY = "login_success";
    public static final String LOGIN_OUT_SUCCESS = "LOGIN_OUT_SUCCESS";

    private static ApolloBus sDefault;

    private final PublishSubject<Object[]> mEvents = PublishSubject.create();
    private final CompositeDisposable mRegistrations = new CompositeDisposable();

    private ApolloBus() {
        Apollo.bind(new Relay());
    }

    public static synchronized ApolloBus getDefault() {
        if (sDefault == null) {
            sDefault = new ApolloBus();
        }
        return sDefault;
    }

    public void register(final String tag, final Consumer<Object> onNext, Consumer<Throwable> onError) {
        mRegistrations.add(mEvents
                .filter(new Predicate<Object[]>() {
                    @Override
                    public boolean test(Object[] event) {
                        return tag.equals(event[0]);
                    }
                })
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] event) throws Exception {
                        onNext.accept(event[1]);
                    }
                }, onError));
    }

    public void unregister() {
        mRegistrations.clear();
    }

    private void post(String tag, Object event) {
        mEvents.onNext(new Object[]{tag, event == null ? tag : event});
    }

    /** Bound to Apollo once: hands the relayed tags' events on. */
    private final class Relay {

        @Receive(EVENT_PAY_SUCCESS)
        public void paySuccess(Object event) {
            post(EVENT_PAY_SUCCESS, event);
        }

        @Receive(LOGIN_SUCCESS)
        public void loginSuccess(Object event) {
            post(LOGIN_SUCCESS, event);
        }

        @Receive(LOGIN_SUCCESS_ONE_KEY)
        public void oneKeyLoginSuccess(Object event) {
            post(LOGIN_SUCCESS_ONE_KEY, event);
        }

        @Receive(LOGIN_OUT_SUCCESS)
        public void logoutSuccess(Object event) {
            post(LOGIN_OUT_SUCCESS, event);
        }
    }
}
