/*
 * Consumer that appends each accepted object to the one TextStringBuilder given at construction,
 * so repeated calls accumulate in call order; andThen uses the interface's default chaining. The
 * mode is stored, but every mode takes the same path in both methods.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.text.TextStringBuilder;

public final class BuilderAppender implements Consumer {

    public final int mode;

    public final TextStringBuilder builder;

    public BuilderAppender(final TextStringBuilder builder, final int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(final Object value) {
        int mode = this.mode;
        TextStringBuilder builder = this.builder;
        switch (mode) {
            case 0:
                builder.append(value);
                break;
            default:
                builder.append(value);
        }
    }

    @Override
    public final Consumer andThen(final Consumer consumer) {
        switch (mode) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
