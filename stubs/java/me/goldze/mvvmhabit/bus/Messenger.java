// Stands in for MVVMHabit (me.goldze.mvvmhabit): an in-process message bus. A recipient registers an
// action (no payload) or a consumer (payload of a class) under a token; sendNoMsg(token) runs the
// actions under that token, send(message, token) runs the consumers under that token whose class
// accepts the message. Delivery runs at once on the main thread; a send from another thread is handed
// to the main thread. Recipients are held weakly and dropped by unregister(recipient) (BaseActivity/
// BaseFragment unregister themselves when destroyed, BaseViewModel when cleared).
package me.goldze.mvvmhabit.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class Messenger {

    private static volatile Messenger defaultInstance;

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> messageClass;
        final BindingAction action;
        final BindingConsumer<Object> consumer;

        @SuppressWarnings("unchecked")
        Registration(Object recipient, Object token, Class<?> messageClass, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.messageClass = messageClass;
            this.action = action;
            this.consumer = (BindingConsumer<Object>) consumer;
        }
    }

    /** Registers an action run by sendNoMsg(token). */
    public void register(Object recipient, Object token, BindingAction action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /** Registers a consumer run by send(message, token) for messages of the class. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> consumer) {
        add(new Registration(recipient, token, tClass, null, consumer));
    }

    private void add(Registration registration) {
        if (registration.recipient.get() == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(registration);
        }
    }

    /** Runs the actions registered under the token. */
    public void sendNoMsg(Object token) {
        deliver(token, null, false);
    }

    /** Runs the consumers registered under the token whose class accepts the message. */
    public <T> void send(T message, Object token) {
        deliver(token, message, true);
    }

    /** Drops every registration of the recipient. */
    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Object r = it.next().recipient.get();
                if (r == null || r == recipient) {
                    it.remove();
                }
            }
        }
    }

    private void deliver(final Object token, final Object message, final boolean withMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(token, message, withMessage);
                }
            });
            return;
        }
        List<Registration> matching = new ArrayList<>();
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration reg = it.next();
                if (reg.recipient.get() == null) {
                    it.remove();
                    continue;
                }
                if (!equal(reg.token, token)) {
                    continue;
                }
                if (withMessage) {
                    if (reg.consumer != null && (message == null || reg.messageClass == null
                            || reg.messageClass.isInstance(message))) {
                        matching.add(reg);
                    }
                } else if (reg.action != null) {
                    matching.add(reg);
                }
            }
        }
        for (Registration reg : matching) {
            if (withMessage) {
                reg.consumer.call(message);
            } else {
                reg.action.call();
            }
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
