package unnamed;

import java.util.ArrayDeque;

/**
 * Chains the field descriptors of one message: each toBuilder starts the next field after the
 * given one, and finish returns the whole chain in registration order.
 */
public final class DescriptorSupport {
    private DescriptorSupport() {
    }

    public static FieldTag annotate(Class<FieldTag> propertyType, FieldTag descriptor) {
        return propertyType.cast(descriptor);
    }

    public static FieldTagBuilder toBuilder(FieldTag previous, int intEncoding) {
        return new FieldTagBuilder(intEncoding, previous);
    }

    public static FieldTag[] finish(FieldTag last) {
        ArrayDeque<FieldTag> chain = new ArrayDeque<>();
        for (FieldTag field = last; field != null; field = field.previous) {
            chain.addFirst(field);
        }
        return chain.toArray(new FieldTag[0]);
    }
}
