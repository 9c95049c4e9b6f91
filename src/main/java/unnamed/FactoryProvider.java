package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

/**
 * Builds one of four objects from three wrapped providers, chosen by selector: a SyncLock, a
 * SessionHolder, an InstallRunner, or an InstallManager picked from app meta-data. The casts
 * assume each selector comes with providers of matching types; a mismatch throws
 * ClassCastException at the cast.
 */
public final class FactoryProvider implements ParamsProvider {

    /**
     * Values 0, 1 and 2 pick their case. Any other value, negatives included, falls through to the
     * meta-data lookup.
     */
    public final int selector;
    public final ParamsProvider firstFactory;
    public final ParamsProvider secondFactory;
    public final ParamsProvider thirdFactory;

    public FactoryProvider(ParamsProvider first, ParamsProvider second, ParamsProvider third, int selectorValue) {

        this.selector = selectorValue;
        this.firstFactory = first;
        this.secondFactory = second;
        this.thirdFactory = third;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                Object binder = firstFactory.get();
                StateStore store = (StateStore) secondFactory.get();
                // The context is read from the third provider's holder rather than through get(),
                // and a null context fails the check before anything is built.
                Context context = ((ContextProvider) thirdFactory).holder.value;
                Checks.checkNotNull(context);
                return new SyncLock((ServiceBinder) binder, store, context);
            }
            case 1: {
                Context context = ((ContextModule) firstFactory).getContext();
                Object sessionStore = secondFactory.get();
                Object runner = thirdFactory.get();
                return new SessionHolder(context, (SessionStore) sessionStore, (InstallRunner) runner);
            }
            case 2: {
                Object registry = firstFactory.get();
                Object verifier = secondFactory.get();
                InstallExecutor executor = (InstallExecutor) thirdFactory.get();
                return new InstallRunner((InstallRegistry) registry, (InstallVerifier) verifier, executor);
            }
            default: {
                Context context = ((ContextModule) firstFactory).getContext();
                // Both managers are wrapped, but get() is called only on the chosen one below.
                LazyValue defaultManager = LazyProvider.of(secondFactory);
                LazyValue testingManager = LazyProvider.of(thirdFactory);
                String testingDir = null;
                // A "local_testing_dir" meta-data entry selects the testing manager.
                readMetaData:
                {
                    BaseBundle metaData;
                    try {
                        // 128 is PackageManager.GET_META_DATA. A missing package or null meta-data
                        // breaks out early and leaves testingDir null.
                        metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        if (metaData == null) {
                            break readMetaData;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        break readMetaData;
                    }
                    testingDir = metaData.getString("local_testing_dir");
                }

                InstallManager manager;
                if (testingDir == null) {
                    // With no "local_testing_dir" entry the default manager is used; any non-null
                    // value selects the testing manager.
                    manager = (InstallManager) ((LazyProvider) defaultManager).get();
                } else {
                    manager = (InstallManager) ((LazyProvider) testingManager).get();
                }

                // A null manager from either provider fails here instead of being returned.
                Checks.checkNotNull(manager);
                return manager;
            }
        }
    }
}
