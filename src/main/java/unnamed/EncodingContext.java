package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Receives the fields of an encoded message and writes them to a CodedOutput. A message's fields
 * are its declared instance fields in declaration order, matched with the registered descriptors;
 * numbers are written as varints (int, long, bool, enum ordinal) or raw fixed bits (float,
 * double); a nested message is written length-delimited with the encoder registered for its class.
 */
public final class EncodingContext {
    public final Map<Class<?>, ? extends TypedMarker> encoders;
    public final CodedOutput output;
    /** Writes the fields' tags and values to output. */
    public final FieldWriterHelper writer;

    public EncodingContext(Map<Class<?>, ? extends TypedMarker> encoders, CodedOutput output) {
        this.encoders = encoders;
        this.output = output;
        this.writer = new FieldWriterHelper(output);
    }

    public void addFields(FieldTag[] fields, Object message) {
        List<Field> values = new ArrayList<>();
        for (Field field : message.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                values.add(field);
            }
        }
        if (values.size() < fields.length) {
            throw new EncodingException(message.getClass().getName() + " has " + values.size() + " fields, " + fields.length + " are registered");
        }
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = values.get(i);
                field.setAccessible(true);
                add(fields[i], field.get(message));
            } catch (IllegalAccessException e) {
                throw new EncodingException(e.toString());
            }
        }
    }

    /** Null values are left out; each element of a collection is a repeated field. */
    public void add(FieldTag field, Object value) {
        int tag = field.tag;
        if (value == null) {
            return;
        }
        if (value instanceof Collection<?> repeated) {
            for (Object element : repeated) {
                add(field, element);
            }
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            writer.writeInt32(tag, ((Number) value).intValue());
        } else if (value instanceof Long number) {
            writer.writeInt64(tag, number);
        } else if (value instanceof Boolean flag) {
            writer.writeBool(tag, flag);
        } else if (value instanceof Float number) {
            writer.writeFloat(tag, number);
        } else if (value instanceof Double number) {
            writer.writeDouble(tag, number);
        } else if (value instanceof Enum<?> constant) {
            writer.writeEnum(tag, constant.ordinal());
        } else if (value instanceof CharSequence text) {
            writer.writeBytes(tag, new ProtoBytes(text.toString().getBytes(ProtoCharsets.CHARSET)));
        } else if (value instanceof byte[] bytes) {
            writer.writeBytes(tag, new ProtoBytes(bytes));
        } else {
            TypedMarker encoder = encoders.get(value.getClass());
            CodedOutput nested = new CodedOutput();
            (encoder != null ? encoder : FallbackEncoder.INSTANCE).encode(value, new EncodingContext(encoders, nested));
            writer.writeBytes(tag, new ProtoBytes(nested.toByteArray()));
        }
    }
}
