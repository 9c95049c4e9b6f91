// Stand-in for CameraX (androidx.camera, not served): a configuration read by option; each option is one typed key.
package androidx.camera.core.impl;

public interface Config {

    /** Fails with IllegalArgumentException when the option is unset. */
    <T> T retrieveOption(Option<T> option);

    <T> T retrieveOption(Option<T> option, T valueIfMissing);

    /** Told of each option a search finds; returning false stops the search. */
    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }

    final class Option<T> {
        public final String id;

        private Option(String id) {
            this.id = id;
        }

        public static <T> Option<T> create(String id) {
            return new Option<>(id);
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
