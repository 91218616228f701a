/*
 * A Provider that builds one of three objects on each get, chosen by the kind fixed by whichever
 * constructor ran: kind 0 builds a DnsResolver2, kind 1 a NetworkMonitor, and any other kind a
 * QueryEngine. The four provider fields hold the inputs. They are filled either from constructor
 * arguments or from singleton providers, and get pulls each of them before constructing, so every
 * call returns a new instance. Factories chain together, since the third constructor takes another
 * ComponentFactory as its third input.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ComponentFactory implements Provider {

    /**
     * Selects the branch in get. Each constructor sets it to 0, 1 or 2, so it always matches which
     * providers that constructor filled.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ComponentFactory(ValueProvider3 fourth) {
        this.kind = 0;
        this.firstProvider = DispatcherProvider.INSTANCE;
        this.secondProvider = SchedulerProvider.INSTANCE;
        this.thirdProvider = ClockProvider.INSTANCE;
        this.fourthProvider = fourth;
    }

    public ComponentFactory(ResponseTracker first, Provider second, ResponseTracker third) {
        this.kind = 1;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = SchedulerProvider.INSTANCE;
    }

    public ComponentFactory(Provider first, Provider second, ComponentFactory third,
                            Provider fourth) {
        this.kind = 2;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        // All four providers are pulled in field order before anything is constructed, so any work
        // those providers do happens again on every call.
        switch (kind) {
            case 0:
                ResolverConfig first = (ResolverConfig) firstProvider.get();
                ResolverConfig second = (ResolverConfig) secondProvider.get();
                Object third = thirdProvider.get();
                Object fourth = fourthProvider.get();

                return new DnsResolver2(first, second,
                        (DnsCache) third, (RetryPolicy) fourth);
            case 1:
                Context context = (Context) firstProvider.get();
                CloseableHandle closeableHandle = (CloseableHandle) secondProvider.get();
                SocketSettings socketSettings = (SocketSettings) thirdProvider.get();
                ResolverConfig resolverConfig = (ResolverConfig) fourthProvider.get();

                return new NetworkMonitor(context,
                        closeableHandle, socketSettings);
            // The default branch serves kind 2, whose third input is cast to NetworkMonitor, the
            // type a kind 1 ComponentFactory yields.
            default:
                Executor executor = (Executor) firstProvider.get();
                CloseableHandle closeableHandle1 = (CloseableHandle) secondProvider.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) thirdProvider.get();
                Listener3 listener3 = (Listener3) fourthProvider.get();

                return new QueryEngine(executor, closeableHandle1,
                        networkMonitor, listener3);
        }
    }
}
